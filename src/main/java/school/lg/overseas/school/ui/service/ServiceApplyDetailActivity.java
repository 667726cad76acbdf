/*
 * Shows the detail page of a study-abroad application service. It reads a service id from the
 * launch intent, then runs two requests at once: one fills the title, three HTML sections and the
 * price text, the other sets the consult button from whether the current user has already booked.
 * A horizontal list of four fixed selling-point cards is built locally, with no request. Tapping
 * the consult button books the service only after the detail has arrived, because the booking
 * needs the loaded bean's id. A successful booking shows a popup and disables the button.
 */
package school.lg.overseas.school.ui.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.apply.ServiceBannerBean;
import school.lg.overseas.school.bean.apply.ServiceCourseDetailBean;
import school.lg.overseas.school.constant.ProductOrderType;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.CenterTraTipPop;
import school.lg.overseas.school.ui.service.adapter.ApplyGoodAdapter;
import school.lg.overseas.school.view.web.CommenWebView;

/**
 * 申请详情
 */
public class ServiceApplyDetailActivity extends BaseActivityV2 {

    @BindView(R.id.tvhhhhTitle)
    TextView tvhhhhTitle;
    @BindView(R.id.web1)
    CommenWebView web1;
    @BindView(R.id.web2)
    CommenWebView web2;
    @BindView(R.id.web3)
    CommenWebView web3;
    @BindView(R.id.tvPrcie)
    TextView tvPrcie;
    @BindView(R.id.tvZiXun)
    TextView tvZiXun;
    @BindView(R.id.rvApplyGood)
    RecyclerView rvApplyGood;
    /**
     * Starts empty and is replaced in initArgs. getStringExtra returns null when the extra is
     * absent, so it can become null.
     */
    String id = "";
    /**
     * Set only by a successful detail response and null until then. onViewClicked returns early
     * while it is null.
     */
    private ServiceCourseDetailBean detailBean;

    /**
     * Puts the id under the key "id", the same key initArgs reads back.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ServiceApplyDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        id = getIntent().getStringExtra("id");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The selling-point list needs no server data, so it is filled during widget setup rather
        // than in initData.
        initApplyGood();
    }

    @Override
    protected void initData() {
        super.initData();
        // The detail request and the booking-status request below start together, so their
        // responses may arrive in either order. Both error handlers are empty, so a failure leaves
        // the views as the layout defines them.
        HttpUtil.getApplyDetail(id).subscribe(new AweSomeSubscriber<ResultBean<ServiceCourseDetailBean>>() {
            @Override
            public void _onNext(ResultBean<ServiceCourseDetailBean> serviceCourseDetailBeanResultBean) {
                // Keeps the bean for onViewClicked, which books with the bean's id rather than the
                // intent id.
                detailBean = serviceCourseDetailBeanResultBean.getData();
                tvhhhhTitle.setText(serviceCourseDetailBeanResultBean.getData().getName());
                tv_title.setText(serviceCourseDetailBeanResultBean.getData().getCatName());
                web1.setText(serviceCourseDetailBeanResultBean.getData().getDescription(), "https://www.school-site.example");
                web2.setText(serviceCourseDetailBeanResultBean.getData().getFlag(), "https://www.school-site.example");
                web3.setText(serviceCourseDetailBeanResultBean.getData().getSynopsis(), "https://www.school-site.example");
                tvPrcie.setText("￥" + serviceCourseDetailBeanResultBean.getData().getPhone());
            }

            @Override
            public void _onError(int status, String msg) {

            }
        });
        // The booking-status check is keyed by this page's id, the current user's uid and the
        // abroad product type. The booking in onViewClicked uses the same user and product type.
        HttpUtil.courseIsRetention(id, UserSource.getUser().getUid(), ProductOrderType.PRODUCT_ABROAD_NEW)
                .subscribe(new AweSomeSubscriber<ResultBean<Boolean>>() {
                    @Override
                    public void _onNext(ResultBean<Boolean> booleanResultBean) {
                        // An isRetention of 0 means not yet booked, so the button reads "立即咨询" and
                        // is enabled. Any other value shows "已预约" and disables it, which stops a
                        // second booking.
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
        return R.layout.activity_service_apply_deatail;
    }


    /**
     * Cards scroll horizontally. setHasFixedSize tells the RecyclerView its own size does not
     * change with adapter content.
     */
    private void initApplyGood() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvApplyGood.setLayoutManager(layoutManager);
        rvApplyGood.setHasFixedSize(true);
        ApplyGoodAdapter applyGoodAdapter = new ApplyGoodAdapter(getApplyGoodData());
        rvApplyGood.setAdapter(applyGoodAdapter);
    }

    /**
     * Builds a new list of four cards each call, each with an image resource, a title and a
     * description. List order is the display order, 1 to 4.
     */
    public List<ServiceBannerBean> getApplyGoodData() {
        List<ServiceBannerBean> applyGoodBeans = new ArrayList<>();
        ServiceBannerBean applyGoodBean1 = new ServiceBannerBean();
        ServiceBannerBean applyGoodBean2 = new ServiceBannerBean();
        ServiceBannerBean applyGoodBean3 = new ServiceBannerBean();
        ServiceBannerBean applyGoodBean4 = new ServiceBannerBean();

        applyGoodBean1.setImgResId(R.mipmap.ic_apply_good_1);
        applyGoodBean1.setTitle("专业导师团队");
        applyGoodBean1.setContent("行业工作经验6年以上，有美国TOP30和英国G5录取案例");

        applyGoodBean2.setImgResId(R.mipmap.ic_apply_good_2);
        applyGoodBean2.setTitle("专业背景提升");
        applyGoodBean2.setContent("高含金量软性背景提升项目,海量世界名企实习岗位任你挑选");

        applyGoodBean3.setImgResId(R.mipmap.ic_apply_good_3);
        applyGoodBean3.setTitle("优质文书创作");
        applyGoodBean3.setContent("高级文服团队全员作战,告别模板化、流水化作业,创造独一无二的个性文书");

        applyGoodBean4.setImgResId(R.mipmap.ic_apply_good_4);
        applyGoodBean4.setTitle("流程公开透明");
        applyGoodBean4.setContent("拒绝繁琐流程\n省时省力了解最新进度\n");

        applyGoodBeans.add(applyGoodBean1);
        applyGoodBeans.add(applyGoodBean2);
        applyGoodBeans.add(applyGoodBean3);
        applyGoodBeans.add(applyGoodBean4);
        return applyGoodBeans;
    }

    /**
     * ButterKnife attaches this handler through a debounced listener. It does nothing until the
     * detail request has succeeded.
     */
    @OnClick(R.id.tvZiXun)
    public void onViewClicked() {
        if (detailBean == null) {
            return;
        }

        // Books with the loaded bean's id, the current user's uid and phone, and the same product
        // type used for the status check.
        HttpUtil.reserveCourseNew(detailBean.getId(), UserSource.getUser().getUid(), UserSource.getUser().getPhone(),
                ProductOrderType.PRODUCT_ABROAD_NEW)
                .subscribe(new AweSomeSubscriber<ResultBean<Boolean>>() {
                    @Override
                    public void _onNext(ResultBean<Boolean> result) {
                        // On success the popup confirms the booking. The button switches to the
                        // same booked state that the status check shows when isRetention is
                        // non-zero.
                        CenterTraTipPop pop = new CenterTraTipPop(ServiceApplyDetailActivity.this);
                        pop.setTextInfo("预约成功\n小助手会尽快与您取得联系", 1000).showPop();

                        tvZiXun.setText("已预约");
                        tvZiXun.setEnabled(false);
                    }

                    @Override
                    public void _onError(int status, String msg) {
                        // On failure the server message is shown as a toast and the button stays
                        // enabled, so the user can tap again.
                        ToastUtils.showShort(msg);
                    }
                });

    }
}
