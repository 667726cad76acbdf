/*
 * Shows one category's majors as a list paged ten at a time and opens a major's detail screen on
 * tap. The category id travels in the arguments: newInstance stores it, initArgs reads it back,
 * and bindData sends it with each page request. bindData then unwraps the nested response to the
 * item list.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.MajorData;
import school.lg.overseas.school.bean.MajorLables;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.home.main.adapter.MajorAnalysisAdapter;
import school.lg.overseas.school.ui.schoollib.MajorDetailsActivity;

public class MajorAnalysisChildFragment extends BaseListFragment<MajorData> {
    private final String args_key = "catId";
    private String catId;


    /**
     * This is an instance method, so callers build a throwaway fragment first; the returned
     * fragment, not the receiver, carries the category id.
     */
    public MajorAnalysisChildFragment newInstance(String catId) {
        MajorAnalysisChildFragment fragment = new MajorAnalysisChildFragment();
        Bundle args = new Bundle();
        args.putString(args_key, catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Reads from getArguments() rather than the passed bundle, so the fragment must have been
        // built through newInstance.
        catId = getArguments().getString(args_key);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        return new MajorAnalysisAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Flowable<List<MajorData>> bindData(int page) {
        return HttpUtil.getMajorList(catId,page,10).map(new Function<MajorLables, List<MajorData>>() {
            @Override
            public List<MajorData> apply(MajorLables majorLables) throws Exception {
                // Only the inner item list is kept from the response, and the category data in the
                // same response is dropped.
                return majorLables.getData().getData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The tapped item is looked up by position in the adapter's current data.
        MajorData majorData=(MajorData) adapter.getData().get(position);
        MajorDetailsActivity.start(getContext(),majorData.getId());
    }
}
