/*
 * Declares the presenter and view contract for paging through, posting, replying to and liking
 * school comments. The presenter receives its view through onCreate and reports results back to it
 * through the BaseView callbacks.
 */
package school.lg.overseas.school.ui.home.schoollib.comment;

import java.util.List;

import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.utils.PopHelper;

/**
 * 评论发送，回复等共用接口
 * */
public interface SchoolCommentConstruct {

    abstract class Presenter<V extends BaseView>{
        /**
         * Set by onCreate. Implementations report every result through mView, so onCreate must be
         * called before any other operation.
         */
        protected V mView;

        public void onCreate(V view){
            this.mView=view;
        }

        public abstract void getComment(String schoolId, String id,int type, int page);

        public abstract void sendComment(String targetId,String comment,int type);

        public abstract void initCommentPop(PopHelper popHelper,int type);

        public abstract void setReplyPop(PopHelper popHelper,AbroadReplyBean replyBean,int type,int position);

        public abstract void sendReply(AbroadReplyBean replyBean,int type,int position);

        public abstract void addLike(String targetId);

    }

    interface BaseView{

        /**
         * Shows a message, for example a server or network error.
         */
        void showToast(String msg);

        void showComment(List<AbroadReplyBean> list);

        void showCommentOk(AbroadReplyBean bean);

        void showReplay(AbroadReplyBean bean,int position);

        void showLike();

    }

}
