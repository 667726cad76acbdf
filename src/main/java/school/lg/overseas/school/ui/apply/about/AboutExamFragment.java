/*
 * Lists exam-prep articles for one category inside the shared list-fragment base. newInstance
 * stores the category id in the fragment arguments, getArgs copies it into tag, and bindData uses
 * tag to request the list and unwrap the response's data. Tapping a row opens
 * AboutExamDetailActivity with that row's description. isLoadMore returns false, which turns off
 * paging.
 */
package school.lg.overseas.school.ui.apply.about;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;

public class AboutExamFragment extends BaseListFragment<AbroadBean> {
    private final String args_key = "tag";

    public static final int TYPE_TOFEL = 116;

    public static final int TYPE_IETLS = 172;

    public static final int TYPE_GMAT = 115;

    public static final int TYPE_GRE = 171;

    public static final int TYPE_SAT = 173;

    private int tag;

    /**
     * Creates and returns a new fragment carrying the id. The instance it is called on is not
     * touched, so callers may discard it.
     */
    public AboutExamFragment newInstance(int tag) {
        AboutExamFragment aboutExamFrahment = new AboutExamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(args_key, tag);
        aboutExamFrahment.setArguments(bundle);
        return aboutExamFrahment;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        if (getArguments() != null) {
            // If no arguments were set, tag keeps its default of 0 and that value is sent to the
            // request.
            tag = getArguments().getInt(args_key);
        }
    }

    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        return new AboutExamAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * The page index i is ignored, so each call requests the whole list for tag.
     */
    @Override
    protected Flowable<List<AbroadBean>> bindData(int i) {
        return HttpUtil.getAboutExam(tag).map(new Function<ResultBean<List<AbroadBean>>, List<AbroadBean>>() {
            @Override
            public List<AbroadBean> apply(ResultBean<List<AbroadBean>> listResultBean) throws Exception {
                // Only the data payload moves downstream; the rest of the ResultBean wrapper is
                // dropped here.
                return listResultBean.getData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The row is read from the adapter's data by position, so the position must index the list
        // the adapter is currently showing.
        AbroadBean bean = (AbroadBean) adapter.getData().get(position);
        AboutExamDetailActivity.start(getActivity(), bean.getDescription());
    }

    @Override
    protected Boolean isLoadMore() {
        return false;
    }
}
