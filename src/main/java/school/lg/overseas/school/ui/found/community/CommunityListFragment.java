/*
 * Shows one paged list of abroad articles whose data source is chosen by a string tag carried in
 * the fragment arguments. newInstance stores the tag under the key "tag", and getArgs reads it
 * back into the tag field. The tag then drives three things: the row adapter (image host and rank
 * badges), the extra passed to the detail screen, and which HTTP call bindData makes. tag is null
 * until getArgs has run, so getBaseAdapter, the click handler and bindData depend on it having run
 * first.
 */
package school.lg.overseas.school.ui.found.community;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadHomeBean;
import school.lg.overseas.school.ui.found.community.adapter.CommunityItemAdapter;
import school.lg.overseas.school.ui.found.community.detail.AbroadDetailActivity;

public class CommunityListFragment extends BaseListFragment<AbroadBean> {

    /**
     * Tag values; apart from community and hot, each value (including "all") is passed as-is as
     * the category argument of getgetAboardInformation.
     */
    public static final String TYPE_ALL = "all";
    public static final String TYPE_HOT = "hot";  //热点
    public static final String TYPE_Plan = "plan";  //留学规划
    public static final String TYPE_Exam = "exam";  //留学考试
    public static final String TYPE_Country = "country";  //留学国家
    public static final String TYPE_Procedure = "procedure";  //留学流程
    public static final String TYPE_COMMUNITY = "community";  //留学社区

    private final String args_key = "tag";

    private String tag;

    /**
     * Instance method, so callers write new CommunityListFragment().newInstance(tag); the receiver
     * is discarded and the returned fresh fragment carries the tag in its arguments.
     */
    public CommunityListFragment newInstance(String param) {
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle args = new Bundle();
        args.putString(args_key, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // Without arguments the tag field stays null.
        if (getArguments() != null) {
            tag = getArguments().getString(args_key);
        }

    }

    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        return new CommunityItemAdapter(R.layout.item_community, tag);
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The row at the clicked position is cast to AbroadBean. Its id and this fragment's tag go
        // to the detail screen, so it knows which source the item came from.
        AbroadBean abroadBean = (AbroadBean) adapter.getData().get(position);
        AbroadDetailActivity.start(getActivity(), abroadBean.getId(), tag);
    }


    @Override
    protected Flowable<List<AbroadBean>> bindData(int page) {
        // Each branch maps the AbroadHomeBean response to the list of the page. Community uses the
        // "study" community endpoint and getData(), hot uses the headline endpoint, and every
        // other tag uses the generic information endpoint.
        if (tag.equals(TYPE_COMMUNITY)) { //留学社区
            return HttpUtil.getAbroadCommunity2("study", page)
                    .map(new Function<AbroadHomeBean, List<AbroadBean>>() {
                        @Override
                        public List<AbroadBean> apply(AbroadHomeBean homeBean) throws Exception {
                            return homeBean.getData();
                        }
                    });
        } else if (tag.equals(CommunityListFragment.TYPE_HOT)) { //热点
            return HttpUtil.getAboardHeadLine(page).map(new Function<AbroadHomeBean, List<AbroadBean>>() {
                @Override
                public List<AbroadBean> apply(AbroadHomeBean homeBean) throws Exception {
                    // Inside this branch tag already equals TYPE_HOT, so the headline list is what
                    // gets returned.
                    if (tag.equals(CommunityListFragment.TYPE_HOT)) {
                        return homeBean.getHeadline();
                    } else {
                        return homeBean.getData();
                    }
                }
            });
        } else {
            // For example, tag "plan" on page 2 calls getgetAboardInformation("plan", 2).
            return HttpUtil.getgetAboardInformation(tag, page).map(new Function<AbroadHomeBean, List<AbroadBean>>() {
                @Override
                public List<AbroadBean> apply(AbroadHomeBean homeBean) throws Exception {
                    // This branch is reached only for tags other than community and hot, so the
                    // test fails and getData() is returned.
                    if (tag.equals(TYPE_HOT)) {
                        return homeBean.getHeadline();
                    } else {
                        return homeBean.getData();
                    }
                }
            });
        }
    }


}
