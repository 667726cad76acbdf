/*
 * Defines the contract for school comment screens: a presenter base that keeps the view passed to
 * onCreate, and the view callbacks it drives with loaded comments, like results, new comments and
 * replies.
 */
package school.lg.overseas.school.ui.schoollib.comment;

import java.util.List;

import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.utils.PopHelper;

public interface SchoolCommentConstruct {

    abstract class Presenter<V extends BaseView> {

        /**
         * Stays null until onCreate runs, and subclasses use it from network callbacks, so
         * onCreate must be called before any request.
         */
        protected V mView;

        public void onCreate(V baseView) {
            mView = baseView;
        }

        public abstract void getComment(String id, String commentId, int type, int page);

        public abstract void sendComment(String id, String comment, int type);

        public abstract void initCommentPop(PopHelper popHelper, int commentType);

        public abstract void setReplyPop(PopHelper popHelper, AbroadReplyBean replyBean, int commentType, int position);

        public abstract void addLike(String schId);

        public abstract void sendReply(AbroadReplyBean replyBean, int type, int position);

    }

    interface BaseView {
        void showToast(String msg);

        void showComment(List<AbroadReplyBean> replyBeans);

        void showLike();

        void showCommentOk(AbroadReplyBean replyBeans);

        void showReplay(AbroadReplyBean replyBean, int position);

    }


}
