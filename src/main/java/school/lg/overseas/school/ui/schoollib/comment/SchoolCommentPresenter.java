/*
 * Sends school comment, reply and like requests through HttpUtil and routes each response to the
 * view in mView, either as data or as a toast with the server or error message. A result code of 1
 * counts as success. The two pop methods attach a listener to a PopHelper. The comment pop sends a
 * new comment only when the flag is true, and the reply pop sends a reply only when it is false.
 * Both listeners return false.
 */
package school.lg.overseas.school.ui.schoollib.comment;

import java.util.HashMap;
import java.util.Map;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.utils.PopHelper;

/**
 * Extends the raw Presenter, so mView is typed as BaseView and its calls need no cast.
 */
public class SchoolCommentPresenter extends SchoolCommentConstruct.Presenter {

    @Override
    public void getComment(String id, String commentId, int type, final int page) {
        HttpUtil.loadSchoolComment(id, commentId, type,page)
                .subscribe(new AweSomeSubscriber<AbroadReplyBean>() {
                    @Override
                    public void _onNext(AbroadReplyBean abroadReplyBean) {
                        // Top-level comments in discuss take priority over the child list in
                        // sonData. For example, an empty discuss with three sonData items shows
                        // those three. When both are empty, page 1 shows nothing, while any later
                        // page passes null to the view and shows a no-more-comments toast.
                        if(abroadReplyBean.getDiscuss()!=null&&abroadReplyBean.getDiscuss().size()>0){
                            mView.showComment(abroadReplyBean.getDiscuss());
                        }else if(abroadReplyBean.getSonData()!=null &&abroadReplyBean.getSonData().size()>0){
                            mView.showComment(abroadReplyBean.getSonData());
                        }else{
                            if(page!=1){
                                mView.showComment(null);
                                mView.showToast("没有更多评论了");
                            }

                        }

                    }

                    @Override
                    public void _onError(int errCode, String errMsg) {
                        mView.showToast(errMsg);
                    }
                });
    }

    @Override
    public void sendComment(String id, String comment, int type) {
        HttpUtil.sendSchoolComment(id, comment, type)
                .subscribe(new AweSomeSubscriber<ResultBean<AbroadReplyBean>>() {
                    @Override
                    public void _onNext(ResultBean<AbroadReplyBean> ResultBean) {
                        // Only code 1 hands the created comment to the view; any other code shows
                        // the server message instead.
                        if (ResultBean.getCode() == 1) {
                            mView.showCommentOk(ResultBean.getData());
                        } else {
                            mView.showToast(ResultBean.getMessage());
                        }
                    }

                    @Override
                    public void _onError(int errCode, String errMsg) {
                        mView.showToast(errMsg);
                    }
                });
    }

    @Override
    public void initCommentPop(PopHelper popHelper, final int commentType) {
        popHelper.setPopListener(new PopHelper.PopListener() {
            @Override
            public boolean popListener(String comment, String choice, boolean isArtic) {
                // The one-element array is not set to true here, so the listener returns false
                // each time, whatever the request later does.
                final boolean isOk[] = {false};
                if (isArtic) {
                    // The pop's choice value is sent as the target id, and the typed text is sent
                    // as the comment body.
                    sendComment(choice, comment, commentType);
                }
                return isOk[0];
            }
        });

    }


    @Override
    public void addLike(String schId) {
        HttpUtil.addSchoolLike(schId).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean ResultBean) {
             if(ResultBean.getCode()==1){
                 mView.showLike();
             }else{
                 mView.showToast(ResultBean.getMessage());
             }
            }

            @Override
            public void _onError(int errCode, String errMsg) {
                mView.showToast(errMsg);
            }
        });
    }

    @Override
    public void sendReply(AbroadReplyBean replyBean, final int type, final int position) {
        // The request fields come from the bean being replied to. Its id becomes commentId, its
        // nickname and uid name the person addressed, and content holds the text that setReplyPop
        // stored in it.
        Map<String,String> map=new HashMap<>();
        map.put("contentId",replyBean.getContentId());
        map.put("content",replyBean.getComment());
        map.put("replyName",replyBean.getNickname());
        map.put("replyUid",replyBean.getUid());
        map.put("commentId",replyBean.getId());
        map.put("type",type+"");
        HttpUtil.sendSchoolReply(map) .subscribe(new AweSomeSubscriber<ResultBean<AbroadReplyBean>>() {
            @Override
            public void _onNext(ResultBean<AbroadReplyBean> abroadReplyBeanResultBean) {
                if(abroadReplyBeanResultBean.getCode()==1){
                    mView.showReplay(abroadReplyBeanResultBean.getData(),position);
                }
                // The message is shown after every response, including successful ones that also
                // add the reply at position.
                mView.showToast(abroadReplyBeanResultBean.getMessage());
            }

            @Override
            public void _onError(int errCode, String errMsg) {
                mView.showToast(errMsg);
            }
        });
    }

    @Override
    public void setReplyPop(PopHelper popHelper, final AbroadReplyBean replyBean, final int commentType, final int position) {
popHelper.setPopListener(new PopHelper.PopListener() {
    @Override
    public boolean popListener(String comment, String choice, boolean isArtic) {
        final boolean isOk[] = {false};
        if (!isArtic) {
            // The bean passed to setReplyPop is changed in place, so its comment field keeps the
            // typed text after the reply is sent.
            replyBean.setComment(comment);
            sendReply(replyBean,commentType,position);
        }
        return isOk[0];
    }
});
    }
}
