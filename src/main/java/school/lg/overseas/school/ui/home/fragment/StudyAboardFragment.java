/*
 * Shows a vertical list in one of two modes, chosen by the "type" argument: 0 lists activities
 * handed in through arguments or setShowData, and any other value fetches study-abroad news and
 * shows at most three items. Arguments are read in initArgs, the list, adapter and footer are
 * built in initWidget, and initData starts the news request. Both modes use a footer whose click
 * posts a FoundPageChangeEvent on RxBus under the GO_FOUND code. Item clicks open the matching
 * detail activity by id.
 */
package school.lg.overseas.school.ui.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.pay.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.adapter.HomeActiveAdapter;
import school.lg.overseas.school.adapter.HomeNewsAdapter;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.newhome.ActiveBean;
import school.lg.overseas.school.event.FoundPageChangeEvent;
import school.lg.overseas.school.event.RxBusCode;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadHomeBean;
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;

public class StudyAboardFragment extends BaseFrgmentV2 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Mode selector: 0 means activities and any other value means news; it stays 0 when the
     * argument is absent.
     */
    private int Type = 0;
    private HomeActiveAdapter activeAdapter;
    private HomeNewsAdapter newsAdapter;

    /**
     * The list goes into the bundle as Serializable, so the caller must pass a serializable List
     * such as ArrayList or the cast throws ClassCastException; a null list simply leaves the key
     * out.
     */
    public static StudyAboardFragment newInstance(int t,List<ActiveBean> activeBeans) {
        Bundle bundle = new Bundle();
        StudyAboardFragment fragment = new StudyAboardFragment();
        bundle.putInt("type", t);
        if (activeBeans != null) {
            bundle.putSerializable("list", (Serializable) activeBeans);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            Type = bundle.getInt("type", 0);
            // Yields null when no list was passed, a case that both initRv and setShowData handle.
            activeBeans = (List<ActiveBean>) bundle.getSerializable("list");
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Created before initRv so the news callback always has a list to append to.
        abroadBeanList = new ArrayList<>();
        initRv();
        Log.e("内容", "initWidget: " + Type);
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        if (Type == 0) {
            if (activeAdapter == null) {
                initActiveAdapter();
            }
            // In activity mode the adapter is built first, which also inflates the footer before
            // addFootView attaches it.
            if (activeBeans != null) {
                activeAdapter.setNewData(activeBeans);
            }
            addFootView();
        } else {
            // The footer must exist before addNewsFootView runs, since that method skips silently
            // when footView is null.
            initFootView();
            newsAdapter = new HomeNewsAdapter();
            recyclerView.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AbroadBean abroadBean = (AbroadBean) adapter.getData().get(position);
                    Log.e("资讯", "onItemClick: " + abroadBean.toString());
                    AbroadInformationDetailActivity.start(getContext(), abroadBean.getId());
                }
            });
            addNewsFootView();

        }
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    /**
     * Only news mode loads from the network; activity data comes from arguments or setShowData.
     */
    public void refreshData() {
        if (Type == 1) {
            initNewsData();
        }
    }

    private void addNewsFootView() {
        if (footView != null && newsAdapter != null) {
            newsAdapter.addFooterView(footView);
        }
    }

    /**
     * Guards addFootView so the footer is added to the activity adapter only once.
     */
    private boolean isAddFoot = false;
    private View footView;
    private TextView footTv;

    private void initFootView() {
        footView = LayoutInflater.from(getContext()).inflate(school.lg.overseas.school.R.layout.layout_active_info_footer_view, null);
        footTv = footView.findViewById(school.lg.overseas.school.R.id.foot_tv);
        if (Type == 0) {
            footTv.setText("查看更多留学活动");
        } else {
            footTv.setText("查看更多留学资讯");
        }
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The posted page index follows the mode: 0 for activities, 1 for every other
                // type.
                if (Type == 0) {
                    RxBus.getDefault().post(new FoundPageChangeEvent(0), RxBusCode.GO_FOUND);
                } else {
                    RxBus.getDefault().post(new FoundPageChangeEvent(1), RxBusCode.GO_FOUND);
                }
            }
        });
    }

    private void addFootView() {
        if (footView != null && !isAddFoot) {
            isAddFoot = true;
            activeAdapter.addFooterView(footView);
        }
    }

    /**
     * When true, the next news response replaces the list instead of appending to it.
     */
    private boolean isRefresh=false;
    private List<AbroadBean> abroadBeanList;

    private void initNewsData() {
        //获取资讯
        HttpUtil.getgetAboardInformation("plan", 1).subscribe(new AweSomeSubscriber<AbroadHomeBean>() {
            @Override
            public void _onNext(AbroadHomeBean abroadHomeBean) {
                if (isRefresh) {
                    abroadBeanList.clear();
                    isRefresh = false;
                }
                if (abroadHomeBean.getData() != null) {
                    // Keeps only the first three items: a response with 5 entries adds indices 0,
                    // 1 and 2, while one with 2 entries is added whole. A null data list adds
                    // nothing but the adapter is still refreshed.
                    if (abroadHomeBean.getData().size() > 3) {
                        abroadBeanList.addAll(abroadHomeBean.getData().subList(0, 3));
                    } else {
                        abroadBeanList.addAll(abroadHomeBean.getData());
                    }
                }
                newsAdapter.setNewData(abroadBeanList);
            }

            @Override
            public void _onError(int i, String s) {

            }
        });
    }

    private List<ActiveBean> activeBeans;

    /**
     * Inflates the footer first, then installs a new adapter on the RecyclerView in place of any
     * earlier one.
     */
    private void initActiveAdapter() {
        initFootView();
        activeAdapter = new HomeActiveAdapter();
        recyclerView.setAdapter(activeAdapter);
        activeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the sign-up button opens the online consultation page; clicks on other
                // child views are just logged.
                if (view.getId() == school.lg.overseas.school.R.id.signUpTv) {
                    OnlineActivity.start(getContext(), ConstantBySean.SHANG_QIAO, "在线咨询");
                } else {
                    Log.e("点击活动", "onItemChildClick: " + position);
                }
            }
        });
        activeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, so the cast expects that data to hold
                // ActiveBean items.
                ActiveBean activeBean = (ActiveBean) adapter.getData().get(position);
                ActivitiesDetailActivity.start(getContext(), activeBean.getId());
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return school.lg.overseas.school.R.layout.fragment_study_aboard_layout;
    }

    /**
     * Does nothing unless in activity mode. The list is cleared and refilled in place; with no
     * adapter yet, one is created and given the list, otherwise the existing adapter is only told
     * to redraw. Passing null data makes addAll throw.
     */
    public void setShowData(List<ActiveBean> data) {
        Log.e("设置数据", "setShowData: " + Type);
        if (Type == 0) {
            if (activeBeans != null) {
                activeBeans.clear();
            } else {
                activeBeans = new ArrayList<>();
            }
            activeBeans.addAll(data);
            if (activeAdapter != null) {
                activeAdapter.notifyDataSetChanged();
            } else {
                initActiveAdapter();
                activeAdapter.setNewData(activeBeans);
            }
        }
    }
}
