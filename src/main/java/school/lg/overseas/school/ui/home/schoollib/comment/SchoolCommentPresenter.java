/*
 * Loads, posts, replies to and likes school comments through HttpUtil, and reports each result or
 * error message to the view stored by onCreate. initCommentPop and setReplyPop attach listeners to
 * a PopHelper. Those listeners forward the text entered in the popup to sendComment or sendReply,
 * along with the type and list position captured when the listener was attached. Every network
 * result arrives through an AweSomeSubscriber, whose _onError only shows the message as a toast.
 */
package school.lg.overseas.school.ui.home.schoollib.comment;

import java.util.HashMap;
import java.util.Map;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.utils.PopHelper;

public class SchoolCommentPresenter extends SchoolCommentConstruct.Presenter {

    @Override
    public void getComment(String schoolId,String target, int type, int page) {
        HttpUtil.loadSchoolComment(schoolId, target, type, page).subscribeWith(new AweSomeSubscriber<AbroadReplyBean>() {
            @Override
            public void _onNext(AbroadReplyBean abroadReplyBean) {
                // 评论列表可能在 discuss 或 sonData 中返回
                if (abroadReplyBean.getDiscuss() != null && abroadReplyBean.getDiscuss().size() > 0) {
                    // discuss takes priority: if it is non-empty, sonData is ignored even when it
                    // also holds items.
                    mView.showComment(abroadReplyBean.getDiscuss());
                } else if (abroadReplyBean.getSonData() != null && abroadReplyBean.getSonData().size() > 0) {
                    mView.showComment(abroadReplyBean.getSonData());
                } else {
                    // 第一页没有数据时不提示没有更多
                    if (page != 1) {
                        // For example, an empty page 3 calls showComment with null and shows a
                        // toast, while an empty page 1 calls nothing on the view. The view must
                        // therefore accept a null list.
                        mView.showComment(null);
                        mView.showToast("没有更多评论了");
                    }
                }
            }

            @Override
            public void _onError(int status, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void sendComment(String schoolId,String comment, int type) {
        HttpUtil.sendSchoolComment(schoolId, comment,type).subscribeWith(new AweSomeSubscriber<ResultBean<AbroadReplyBean>>() {
            @Override
            public void _onNext(ResultBean<AbroadReplyBean> resultBean) {
                // A code of 1 means success, and the posted comment from the response goes to the
                // view. Any other code only shows the server message.
                if (resultBean.getCode() == 1) {
                    mView.showCommentOk(resultBean.getData());
                }else {
                    mView.showToast(resultBean.getMessage());
                }
            }

            @Override
            public void _onError(int status, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void initCommentPop(PopHelper mReplyPop,int type) {
        mReplyPop.setPopListener(new PopHelper.PopListener() {
            @Override
            public boolean popListener(String comment1, String schoolId, boolean isComment) {
                boolean haveContent = false;
                // The text is posted only when the popup reports isComment as true. It is sent
                // under the schoolId the popup passes back and the type captured here.
                if (isComment) {
                    sendComment(schoolId,comment1,type);
                }
                return haveContent;
            }
        });
    }

    @Override
    public void setReplyPop(PopHelper replyPop, AbroadReplyBean replyBean,int type,int position) {
        replyPop.setPopListener(new PopHelper.PopListener() {
            @Override
            public boolean popListener(String comment, String abroadId, boolean isCancel) {
                boolean haveContent = false;
                if (!isCancel) {
                    // The entered text is stored on replyBean itself, and sendReply reads it back
                    // through getComment. position travels with it so the view can place the
                    // returned reply.
                    replyBean.setComment(comment);
                    sendReply(replyBean,type,position);
                }
                return haveContent;
            }
        });
    }

    @Override
    public void addLike(String targetId) {
        HttpUtil.addSchoolLike(targetId).subscribeWith(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean abroadReplyBean) {
                // This uses the same code-1 check as sendComment. showLike receives nothing from
                // the response.
                if (abroadReplyBean.getCode() == 1) {
                    mView.showLike();
                }else {
                    mView.showToast(abroadReplyBean.getMessage());
                }
            }

            @Override
            public void _onError(int status, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void sendReply(final AbroadReplyBean replyBean, int type, final int position) {
        // Every field except content and type is copied from replyBean's getters, so replyBean
        // must be fully filled. type is sent as its decimal string, for example 2 becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("contentId", replyBean.getContentId());
        map.put("content", replyBean.getComment());
        map.put("replyName", replyBean.getNickname());
        map.put("replyUid", replyBean.getUid());
        map.put("commentId", replyBean.getId());
        map.put("type", type+"");
        HttpUtil.sendSchoolReply(map).subscribeWith(new AweSomeSubscriber<ResultBean<AbroadReplyBean>>() {
            @Override
            public void _onNext(final ResultBean<AbroadReplyBean> result) {
                if (result.getCode() == 1) {
                    mView.showReplay(result.getData(),position);
                }
                // The server message is shown on success and failure alike, unlike sendComment,
                // which shows it only on failure.
                mView.showToast(result.getMessage());
            }

            @Override
            public void _onError(int status, String msg) {
                mView.showToast(msg);
            }
        });
    }
}
