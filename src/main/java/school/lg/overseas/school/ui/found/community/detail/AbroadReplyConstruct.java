/*
 * Contract between the reply screen and its presenter: the view callbacks the presenter calls with
 * request results, and an abstract presenter that holds the view. onCreate must be called before
 * any request, because every callback goes through mView.
 */
package school.lg.overseas.school.ui.found.community.detail;

import java.util.List;

import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.utils.PopHelper;

public interface AbroadReplyConstruct {
        interface BaseView {
            void showCommentData(List<AbroadReplyBean> dataBeans);

            void showCommentOk();

            void showLikeOk();

            void showToast(String msg);

            void showNoMoreComment();
        }

        abstract class Presenter<V extends BaseView> {
            protected V mView;

            public void onCreate(V mView) {
                this.mView = mView;
            }

            /**
             * These abstract methods are package-private, so only classes in this package can call
             * or implement them.
             */
            abstract void getMoreReply(String userId, String contentId, String pid, String userName, int page);

            abstract void sendComment(String userId, String contentId, String pid, String comment, String userName);

            abstract void addLikeComment(String userId, String pid, String userName);

            abstract void initCommentPop(PopHelper popHelper, String pid, String userName);
        }
    }
