/*
 * Shows a course detail page for one of two course families chosen by the "type" extra. Type 4
 * loads a GMAT course and any other type an IELTS course, and checkType records the matching order
 * type for both the booking-status check and the booking request. When the detail arrives, setUi
 * fills the header image, price, tags, title and buy count, then builds the two-tab pager. Its
 * fragments receive the loaded bean, so the tabs appear only after a successful load. The tab
 * strip turns grey when the app bar is fully collapsed, and the bottom booking bar is hidden on
 * the recommend tab.
 */
package school.lg.overseas.school.ui.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.privetix.common.common.app.Fragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.tab.BaseOnTransitionTextListener;
import school.lg.overseas.school.adapter.tab.TabIndicatorViewPagerAdapter;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.apply.ServiceCourseDetailBean;
import school.lg.overseas.school.constant.ProductOrderType;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.CenterTraTipPop;
import school.lg.overseas.school.ui.service.adapter.ServiceCourseTabAdapter;
import school.lg.overseas.school.ui.service.fragment.ServiceCourseDetailIntroduceFragment;
import school.lg.overseas.school.ui.service.fragment.ServiceCourseDetailRecommendFragment;
import school.lg.overseas.school.utils.GlideUtil;

public class ServiceCourseDetailActivity extends BaseActivityV2 {
    @BindView(com.privetix.pay.R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.indicator_tab)
    FixedIndicatorView indicator_tab;
    @BindView(R.id.tvZiXun)
    TextView tvZiXun;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_buy_count)
    TextView tv_buy_count;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.recycler_table)
    RecyclerView recycler_table;


    /**
     * Both come from the intent in initArgs. A missing type defaults to 0, which takes the IELTS
     * branch.
     */
    String id = "";
    int type = 0;
    /**
     * initData overwrites this before any request runs. The booking-status request reads it after
     * the branch, so it always uses the type chosen there.
     */
    int checkType = ProductOrderType.PRODUCT_GMAT;
    /**
     * Titles are in the same order as the fragments from getFragment: introduction first,
     * recommendations second.
     */
    private List<String> tabTitles = Arrays.asList("课程介绍", "推荐课程");
    private IndicatorViewPager indicatorViewPager;
    private TabIndicatorViewPagerAdapter tabAdapter;
    private ServiceCourseDetailBean detailBean;
    /**
     * Each successful detail response overwrites this before calling setUi. In the GMAT branch it
     * prefixes the image path, and in both branches it is passed to the introduction fragment.
     */
    private String url = "https://ielts.school-site.example/";


    public static void show(Context context, String id, int type) {
        Intent intent = new Intent(context, ServiceCourseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is expanded and reaches minus the total
                // scroll range when fully collapsed. For example, with a range of 300 and an
                // offset of -300 the difference is 0 and the strip turns gray_bg. Any partial
                // offset such as -120 gives white.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    indicator_tab.setBackgroundColor(ContextCompat.getColor(ServiceCourseDetailActivity.this,
                            R.color.gray_bg));

                } else {
                    indicator_tab.setBackgroundColor(ContextCompat.getColor(ServiceCourseDetailActivity.this, R.color.white));
                }
            }
        });
        tvZiXun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a detail response has set detailBean.
                if (detailBean == null) {
                    return;
                }
                // Books under checkType so the order type matches the course family that was
                // loaded.
                HttpUtil.reserveCourseNew(detailBean.getId(), UserSource.getUser().getUid(), UserSource.getUser().getPhone(),
                        checkType)
                        .subscribe(new AweSomeSubscriber<ResultBean<Boolean>>() {
                            @Override
                            public void _onNext(ResultBean<Boolean> result) {
                                CenterTraTipPop pop = new CenterTraTipPop(ServiceCourseDetailActivity.this);
                                pop.setTextInfo("预约成功\n小助手会尽快与您取得联系", 1000).showPop();
                                tvZiXun.setText("已预约");
                                tvZiXun.setEnabled(false);
                            }

                            @Override
                            public void _onError(int status, String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });

            }
        });
        recycler_table.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The tag list is empty until setUi passes it a non-null tag list.
        markAdapter = new ServiceCourseTabAdapter();
        recycler_table.setAdapter(markAdapter);
    }

    private ServiceCourseTabAdapter markAdapter;

    @Override
    protected void initData() {
        super.initData();
        // The loading view is hidden in both the success and error callbacks of whichever detail
        // request runs.
        showLoading();
        // Type 4 means a GMAT course. Every other value, including the default 0, is treated as
        // IELTS.
        if (type == 4) {
            checkType = ProductOrderType.PRODUCT_GMAT;
            HttpUtil.getCourseGmatDetail(id).subscribe(new AweSomeSubscriber<ResultBean<ServiceCourseDetailBean>>() {
                @Override
                public void _onNext(ResultBean<ServiceCourseDetailBean> serviceCourseDetailBeanResultBean) {
                    url = "http://www.gmat-site.example/";
                    setUi(serviceCourseDetailBeanResultBean.getData());
                    hideLoading();
                }

                @Override
                public void _onError(int status, String msg) {
                    hideLoading();
                    ToastUtils.showShort(msg);
                }
            });
        } else {
            checkType = ProductOrderType.PRODUCT_IELTS_NEW;
            HttpUtil.getCourseIELTSDetailNew(id).subscribe(new AweSomeSubscriber<ResultBean<ServiceCourseDetailBean>>() {
                @Override
                public void _onNext(ResultBean<ServiceCourseDetailBean> serviceCourseDetailBeanResultBean) {
                    url = "https://www.prep-site.example/";
                    setUi(serviceCourseDetailBeanResultBean.getData());
                    hideLoading();
                }

                @Override
                public void _onError(int status, String msg) {
                    hideLoading();
                    ToastUtils.showShort(msg);
                }
            });
        }


        // Runs in parallel with the detail request, using the checkType just set by the branch
        // above. Errors are ignored and leave the button as laid out.
        HttpUtil.courseIsRetention(id, UserSource.getUser().getUid(), checkType)
                .subscribe(new AweSomeSubscriber<ResultBean<Boolean>>() {
                    @Override
                    public void _onNext(ResultBean<Boolean> booleanResultBean) {
                        // An isRetention of 0 means not yet booked and enables "立即咨询". Any other
                        // value shows "已预约" disabled.
                        if (booleanResultBean.getIsRetention() == 0) {
                            tvZiXun.setText("立即咨询");
                            tvZiXun.setEnabled(true);
                        } else {
                            tvZiXun.setText("已预约");
                            tvZiXun.setEnabled(false);
                        }
                    }

                    @Override
                    public void _onError(int status, String msg) {

                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_service_course_new_detail;
    }

    @Override
    protected int getToolBarLayoutId() {
        return 0;
    }

    /**
     * Called from setUi on each successful detail load. detailBean must already be set, because
     * getFragment reads it.
     */
    private void initTabAndViewPage() {
        indicatorViewPager = new IndicatorViewPager(indicator_tab, viewPager);
        indicator_tab.setScrollBar(new LayoutBar(this, R.layout.tab_indicator, ScrollBar.Gravity.CENTENT_BACKGROUND));
        indicatorViewPager.setIndicatorOnTransitionListener(new BaseOnTransitionTextListener()
                .setBold(true, false)
                .setColorId(this, R.color.font_dark_dark_333333, R.color.font_dark_dark_666666)
                .setSizeId(this, R.dimen.font_14, R.dimen.font_14));

        tabAdapter = new TabIndicatorViewPagerAdapter(this, R.layout.tab_text, getSupportFragmentManager(),
                getFragment(), tabTitles, 0f);
        indicatorViewPager.setAdapter(tabAdapter);
        // An offscreen limit of 2 keeps both tab pages alive when switching between them.
        indicatorViewPager.setPageOffscreenLimit(2);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Index 1 is the recommend tab, whose position in tabTitles and getFragment is
                // fixed. The booking bar is hidden there and shown on the introduction tab.
                if (currentItem == 1) {
                    layout_bottom.setVisibility(View.GONE);
                } else {
                    layout_bottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds a new fragment list each call, in tabTitles order. The introduction fragment gets the
     * whole bean, url and checkType, while the recommend fragment gets the bean id and the page
     * type.
     */
    private List<Fragment> getFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ServiceCourseDetailIntroduceFragment.Companion.getInstance(detailBean, url, checkType));
        fragments.add(ServiceCourseDetailRecommendFragment.Companion.getInstance(detailBean.getId(), type));
        return fragments;
    }

    private void setUi(ServiceCourseDetailBean data) {
        // Stored before initTabAndViewPage runs, so getFragment sees this bean.
        detailBean = data;
        Log.e("测试 cesium", "shuju ");
        // GMAT data holds a relative image path joined to url, with the price taken from the score
        // field and tags from getTag. IELTS data uses course_image as given, with price and
        // course_tag. Prices render as a 10 sp "￥" followed by the value at 16 sp.
        if (type == 4) {
            GlideUtil.load(url + data.getImage(), iv_image);
            tv_price.setText(new SpanUtils().append("￥").setFontSize(10, true).append(data.getScore()).setFontSize(16, true)
                    .create());
            // A null tag list leaves the adapter's current contents untouched.
            if (data.getTag() != null)
                markAdapter.setNewData(data.getTag());
        } else {
            GlideUtil.load(data.getCourse_image(), iv_image);
            tv_price.setText(new SpanUtils().append("￥").setFontSize(10, true).append(data.getPrice()).setFontSize(16, true)
                    .create());
            if (data.getCourse_tag() != null)
                markAdapter.setNewData(data.getCourse_tag());
        }
        tv_main_title.setText(data.getName());
        // The count is followed by fixed text. For example, a viewCount of 12 shows "12人已购买".
        tv_buy_count.setText(data.getViewCount() + "人已购买");
        // The tabs are built last so the fragments receive the loaded bean and the url set by the
        // response callback.
        initTabAndViewPage();


    }

}
