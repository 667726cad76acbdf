/*
 * Sends share-record and collection changes to the server through HttpUtil and turns each reply
 * into a PermissionCallback call. All three methods follow one pattern. Each subscribes to its
 * request and treats a reply code of 1 as success and any other code as failure. On a request
 * error it shows the message as a toast and then reports failure.
 */
package school.lg.overseas.school.manager;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.callback.PermissionCallback;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.MyToastUtils;

public class ShareRecordManager {

    //添加分享记录
    public static void addShare(int type , String id, final PermissionCallback permissionCallback){


        HttpUtil.addShare(id,type).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean resultBean) {
                // Only code 1 counts as success; for example, a reply with code 0 reaches
                // onFailure.
                if (resultBean.getCode()==1){
                    permissionCallback.onSuccessful();
                }else {
                    permissionCallback.onFailure();
                }

            }

            @Override
            public void _onError(int code, String msg) {
                // The user sees msg before the caller gets onFailure, so callers need not show
                // their own error text.
                MyToastUtils.showNormalToast(msg);
                permissionCallback.onFailure();
            }
        });


    }



    //删除分享记录
    public static void deleteShare(String id, final PermissionCallback permissionCallback){

        HttpUtil.deleteShare(id).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean resultBean) {
                if (resultBean.getCode()==1){
                    permissionCallback.onSuccessful();
                }else {
                    permissionCallback.onFailure();
                }

            }

            @Override
            public void _onError(int code, String msg) {
                MyToastUtils.showNormalToast(msg);
                permissionCallback.onFailure();
            }
        });

    }


    //取消收藏
    public static void deleteCollection(String id, final PermissionCallback permissionCallback){

        HttpUtil.deleteCollection(id).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean resultBean) {
                if (resultBean.getCode()==1){
                    permissionCallback.onSuccessful();
                }else {
                    permissionCallback.onFailure();
                }

            }

            @Override
            public void _onError(int code, String msg) {
                MyToastUtils.showNormalToast(msg);
                permissionCallback.onFailure();
            }
        });

    }


}
