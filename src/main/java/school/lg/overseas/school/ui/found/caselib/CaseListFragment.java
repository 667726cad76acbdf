/*
 * Loads CaseBean lists for one case category and hands them to BaseListFragment, which asks for
 * each page through bindData. The category id and the isLoadMore flag are written as arguments by
 * newInstance and read back in getArgs. That flag decides three things: the item layout for
 * CAT_GAMT, whether paging and refresh are on, and whether results are cut to a three-item
 * preview.
 */
package school.lg.overseas.school.ui.found.caselib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.CaseBean;
import school.lg.overseas.school.bean.HotCase;
import school.lg.overseas.school.http.HttpUtil;

public class CaseListFragment extends BaseListFragment<CaseBean> {
    /**
     * Category ids sent to the server; CaseFragment and CaseListActivity switch on these same
     * values.
     */
    public static final String CAT_ALL = "89";
    public static final String CAT_HOT = "88";
    public static final String CAT_GAMT = "91";

    /**
     * Argument keys shared by newInstance and getArgs.
     */
    private final String args_key = "tag";
    private final String args_key_more = "tag_more";
    private String catId;
    private boolean isLoadMore;

    /**
     * Builds and returns a separate fragment and leaves the instance it is called on unchanged, so
     * callers discard that receiver.
     */
    public CaseListFragment newInstance(String catId, boolean isLoadMore) {
        CaseListFragment fragment = new CaseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(args_key, catId);
        bundle.putBoolean(args_key_more, isLoadMore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // Without arguments, catId stays null and isLoadMore false, which sends bindData to
        // getCase with a null id and the caseX list.
        if (getArguments() != null) {
            catId = getArguments().getString(args_key);
            isLoadMore = getArguments().getBoolean(args_key_more);
        }
    }

    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        // Only the full CAT_GAMT list uses item_case_2; that category's preview and every other
        // category use item_case, e.g. catId 91 with isLoadMore false gets item_case.
        return TextUtils.equals(catId, CAT_GAMT) && isLoadMore? new CaseItemAdapter(R.layout.item_case_2) : new CaseItemAdapter(R.layout.item_case);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public Boolean isLoadMore() {
        return isLoadMore;
    }

    /**
     * The same flag turns on both paging and pull-to-refresh, so the embedded previews get
     * neither.
     */
    @Override
    protected Boolean isRefresh() {
        return isLoadMore;
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The position indexes the adapter's current data, and that item's id opens the case
        // detail screen.
        CaseBean item = (CaseBean) adapter.getData().get(position);
        school.lg.overseas.school.ui.example.activity.CaseDetailActivity.Companion.start(getActivity(), item.getId());
    }

    @Override
    protected Flowable<List<CaseBean>> bindData(int page) {
        // CAT_GAMT has its own endpoint and reads the score list; every other category passes
        // catId to getCase.
        if (!TextUtils.equals(CAT_GAMT, catId)) {
            return HttpUtil.getCase(page, catId)
                    .map(new Function<HotCase, List<CaseBean>>() {
                        @Override
                        public List<CaseBean> apply(HotCase hotCase) throws Exception {
                            List<CaseBean> list;
                            // One HotCase response carries several lists: CAT_HOT reads hot and
                            // any other id reads caseX.
                            if (CAT_HOT.equals(catId)) {
                                list = hotCase.getHot();
                            } else {
                                list = hotCase.getCaseX();
                            }
                            // Preview mode keeps exactly the first three items and returns an
                            // empty list when fewer arrive, e.g. 5 items give items 0 to 2, while
                            // 2 items give none.
                            if (!isLoadMore) {
                                List<CaseBean> listMax = new ArrayList<>();
                                if (list.size() >= 3) {
                                    listMax.add(list.get(0));
                                    listMax.add(list.get(1));
                                    listMax.add(list.get(2));
                                }
                                return listMax;
                            }
                            return list;
                        }
                    });
        } else {
            return HttpUtil.getGmatCase(page).map(new Function<HotCase, List<CaseBean>>() {
                @Override
                public List<CaseBean> apply(HotCase hotCase) throws Exception {
                    List<CaseBean> list = hotCase.getScore();
                    // Same three-item preview cut as in the getCase branch, applied to the score
                    // list.
                    if(!isLoadMore){
                        List<CaseBean> listMax = new ArrayList<>();
                        if(list.size()>=3){
                            listMax.add(list.get(0));
                            listMax.add(list.get(1));
                            listMax.add(list.get(2));
                        }
                        return listMax;
                    }
                    return list;
                }
            });
        }

    }


}
