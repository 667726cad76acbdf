/*
 * Declares the view-presenter contract for an abroad detail page: the presenter loads page data,
 * comments and hot items and hands them to the view through the BaseView callbacks.
 */
package school.lg.overseas.school.ui.found.community.detail;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import school.lg.overseas.school.ui.dicovery.adapter.AbroadCommentAdapter;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;

public interface AbroadConstruct {
    interface BaseView{
        void showToast(String error);

        void showHotData(List<AbroadBean> rows);

        void showComment(List<AbroadReplyBean> rows);

        void showPageData(AbroadBean obj);
    }

    abstract class Presenter<V extends BaseView> {
        protected V mView;

        /**
         * Must be called before any method that reports to mView, which stays null until then.
         */
        public void onCreate(V mView) {
            this.mView = mView;
        }

        /**
         * These abstract methods have package access, so only subclasses in this package can
         * implement them.
         */
        abstract void initCommentRv(RecyclerView commentRv, AbroadCommentAdapter commentAdapter, Context context);

        abstract void initHotRv(RecyclerView hotRv, Context context, List<AbroadBean> items);

        abstract void getPageData(String id);
    }
}
