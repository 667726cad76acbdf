/*
 * Shows a paged list of topics for one tag through the shared list base class, which gets each
 * page from bindData and is told by isLoadMore whether further pages may be fetched. The tag and
 * flag arrive through the fragment arguments in getArgs, which also registers for EventBus, and
 * onDestroy unregisters. The list reloads when the adapter calls its refresh listener or when a
 * RefreshEvent of type 601 arrives. A tap opens that topic's detail screen.
 */
package school.lg.overseas.school.ui.found.questionanswer.topic;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.CommunityTopicBean;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.commitquestion.TopicDetailActivity;
import school.lg.overseas.school.ui.found.questionanswer.adapter.HotTopicItemAdapter;

public class HotTopicFragment extends BaseListFragment<CommunityTopicBean.DataBeanX.DataBean> {

    /**
     * Empty by default; TopicSectionFragment passes "1", "" or "2", one per tab.
     */
    private String tag = "";

    private final String args_key = "tag";
    private final String args_key_load = "tag_load";


    /**
     * Stays true only when there are no arguments; if a bundle exists but lacks the key,
     * Bundle.getBoolean returns false.
     */
    private boolean isLoadMore = true;

    /**
     * Builds a new fragment and does not configure this one; both values go into the bundle so
     * that getArgs can restore them.
     */
    public HotTopicFragment newInstance(String tag, boolean isLoadMore) {
        HotTopicFragment fragment = new HotTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(args_key, tag);
        bundle.putBoolean(args_key_load, isLoadMore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        EventBus.getDefault().register(this);


        if (getArguments() != null) {
            tag = getArguments().getString(args_key);
            isLoadMore = getArguments().getBoolean(args_key_load);
        }
    }

    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        HotTopicItemAdapter hotTopicItemAdapter = new HotTopicItemAdapter(R.layout.item_hot_topic, getContext());
        // Whenever the adapter calls this listener, the whole list reloads through the base class,
        // the same path a 601 event takes.
        hotTopicItemAdapter.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setBaseListRefresh();
            }
        });
        return hotTopicItemAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public Boolean isLoadMore() {
        return isLoadMore;
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);

        CommunityTopicBean.DataBeanX.DataBean bean = (CommunityTopicBean.DataBeanX.DataBean) adapter.getData().get(position);
        TopicDetailActivity.start(getContext(), bean.getTopicId());
    }

    @Override
    protected Flowable<List<CommunityTopicBean.DataBeanX.DataBean>> bindData(int page) {

        // Requests page `page` with 15 as the size argument for the fragment's tag.
        return HttpUtil.getTopic(tag, page, 15).map(new Function<CommunityTopicBean, List<CommunityTopicBean.DataBeanX.DataBean>>() {

            @Override
            public List<CommunityTopicBean.DataBeanX.DataBean> apply(CommunityTopicBean communityTopicBean) throws Exception {
                // Only a response code of 1 yields items; any other code maps to an empty list, so
                // the response's data is not passed on.
                return communityTopicBean.getCode() == 1 ? communityTopicBean.getData().getData() : new ArrayList<CommunityTopicBean.DataBeanX.DataBean>();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEvent(RefreshEvent refreshEvent) {
        // 601: topic list refresh
        if (refreshEvent.isRefresh() && refreshEvent.getRefreshType() == 601)
            setBaseListRefresh();


    }
}
