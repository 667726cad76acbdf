/*
 * Runs the reply screen's four network actions through HttpUtil and turns each response into a
 * view callback. Each subscription uses an AweSomeSubscriber whose error callback here shows the
 * message as a toast. Success paths check either the returned list or the result code.
 * initCommentPop ties a popup's send action to sendComment, so posting a reply needs no further
 * wiring from the activity.
 */
package school.lg.overseas.school.ui.found.community.detail;

import java.util.List;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.PopHelper;

public class AbroadReplyPresenter extends AbroadReplyConstruct.Presenter {
    @Override
    void getMoreReply(String userId, String contentId, String pid, final String userName, int page) {
        HttpUtil.getMoreComment(userId, contentId, pid, userName, page)
                .subscribe(new AweSomeSubscriber<AbroadReplyBean>() {
                    @Override
                    public void _onNext(AbroadReplyBean bean) {
                        // A null or an empty sonData both mean the page has no replies: the
                        // load-more indicator is stopped and a toast is shown, so showCommentData
                        // only ever receives a non-empty list from here.
                        List<AbroadReplyBean> sonData = bean.getSonData();
                        if (sonData == null) {
                            mView.showNoMoreComment();
                            mView.showToast("没有更多评论了");
                            return;
                        }
                        if (sonData.size()==0){
                            mView.showNoMoreComment();
                            mView.showToast("没有更多评论了");
                            return;
                        }
                        mView.showCommentData(sonData);
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    void sendComment(String userId, String contentId, String pid, String comment, String userName) {
        HttpUtil.addDiscuss(userId, contentId, pid, comment, userName)
                .subscribe(new AweSomeSubscriber<ResultBean<AbroadReplyBean>>() {
                    @Override
                    public void _onNext(ResultBean<AbroadReplyBean> resultBean) {
                        // Code 1 marks success and closes the popup; the server message is toasted
                        // on success and failure alike.
                        if (resultBean.getCode() == 1) mView.showCommentOk();
                        mView.showToast(resultBean.getMessage());
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    void addLikeComment(String userId, String pid, String userName) {
        HttpUtil.addLikeForComment(userId, pid, userName)
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // Only code 1 raises a counter; any other code leaves the counters
                        // unchanged and shows the message instead.
                        if (resultBean.getCode() == 1) mView.showLikeOk();
                        else {
                            mView.showToast(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    void initCommentPop(PopHelper popHelper, final String pid, final String userName) {
        popHelper.setPopListener(new PopHelper.PopListener() {
            @Override
            public boolean popListener(String content, String id, boolean isArtic) {
                // Whatever isArtic is, the reply is posted as the current user, with the popup's
                // id as content id and this comment's pid as parent.
                if (isArtic) {
                    sendComment(UserSource.getUser().getUid(), id, pid, content, userName);
                } else {
                    sendComment(UserSource.getUser().getUid(), id, pid, content, userName);
                }
                return false;
            }
        });

    }
}
