/*
 * Shows one page of advisor items for a category id and opens the advisor detail screen when an
 * item is tapped. The id is passed in through the fragment arguments and read back in initArgs.
 * bindData then uses it for every paged request. The base list class drives paging, the adapter
 * and item clicks through the overridden hooks.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.AdiviserItem;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.adviser.AdviserDetailActivity;
import school.lg.overseas.school.ui.home.main.adapter.AdvisorAdapter;

//顾问
public class AdvisorChildFragment extends BaseListFragment<AdiviserItem> {

    private String catId;

    private final String args_key = "catId";

    /**
     * Builds a fresh fragment with the id stored in its arguments bundle; the receiver instance
     * itself is left unconfigured, so callers must use the returned fragment.
     */
    public AdvisorChildFragment newInstance(String catId) {
        AdvisorChildFragment fragment= new AdvisorChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(args_key,catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Reads the id that newInstance stored; this relies on the fragment having been created
        // through newInstance, because getArguments() is null otherwise.
        catId = getArguments().getString(args_key);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the category "0" page reloads on every resume, and only when the base class reports
        // that it may load.
        if (TextUtils.equals(catId, "0")) {
            if (isCanLoadData()) {
                setBaseListRefresh();
            }
        }
    }

    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        return new AdvisorAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Flowable<List<AdiviserItem>> bindData(int page) {
        // Unwraps the response so the base list receives just the item list for the requested
        // page.
        return HttpUtil.adiviserList(catId,page).map(new Function<ResultBean<List<AdiviserItem>>, List<AdiviserItem>>() {
            @Override
            public List<AdiviserItem> apply(ResultBean<List<AdiviserItem>> bean) throws Exception {
                return bean.getData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The position indexes the adapter's current data, so the item is the one in the row that
        // was tapped.
        AdiviserItem adiviserItem = (AdiviserItem) adapter.getData().get(position);
        AdviserDetailActivity.start(getContext(),adiviserItem.getId());
    }
}
