/*
 * Sends a like for a case reply and reports the outcome through an optional callback. The request
 * is not bound to any lifecycle.
 */
package school.lg.overseas.school.ui.example.helper;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;

public class CaseCommentHelper {

    public static void caseCommentZan(String caseId, final CaseCallBack callBack) {
        HttpUtil.caseAddReplyLike(caseId).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean resultBean) {
                // A reply with any code other than 1 calls neither onSuccess nor onFail, so the
                // caller hears nothing.
                if (resultBean.getCode() == 1) {
                    if (callBack != null) {
                        callBack.onSuccess();
                    }
                }
            }

            @Override
            public void _onError(int code, String msg) {
                if (callBack != null) {
                    callBack.onFail(msg);
                }
            }
        });
    }


    /**
     * Either callback method may go unused, because a null callback is allowed.
     */
    public interface CaseCallBack {
        void onSuccess();
        void onFail(String msg);
    }
}
