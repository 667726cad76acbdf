/*
 * Binds each step of a study-abroad application plan to one of seven row layouts, chosen by the
 * item's type from 0 to 6. Every row first gets the same header: an order number taken from the
 * item's position in the adapter data, and a date range that opens the time-changing screen with
 * the full plan list when tapped. The switch then wires only the links in that type's layout,
 * either opening screens directly or posting RxBus events. The background counters and the full
 * plan list are set from outside and read when rows bind.
 */
package school.lg.overseas.school.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.utils.TimeUtil;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.GeneraPlan;
import school.lg.overseas.school.event.RxBusCode;
import school.lg.overseas.school.ui.example.activity.ChangeTimeActivity;
import school.lg.overseas.school.ui.home.NewHomeFragmentActivity;
import school.lg.overseas.school.ui.home.evaluation.admissionevaluation.AdmissionEvaluationActivity;
import school.lg.overseas.school.ui.home.evaluation.schoolselectionevaluation.SchoolEvaluationActivity;
import school.lg.overseas.school.ui.other.KnowledgeDetailActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.service.ServiceApplyDetailActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.OpenWeChat;
import school.lg.overseas.school.utils.user.IdentSPUtil;

public class ApplicationAdapter extends BaseMultiItemQuickAdapter<GeneraPlan, BaseViewHolder> {
    /**
     * Counts shown in brackets on the type 2 row. They start empty, so until setBackUpItemCount
     * runs each label ends with empty brackets, ().
     */
    private String DOM_PRACTICE = "";
    private String OUT_STUDY_TOUR = "";
    private String OUT_PRACTICE = "";
    private String SCIENCE_PRACTICE = "";
    private String PUBLIC_PROJECT = "";
    private String PROJECT_GAME = "";
    /**
     * Full plan list handed to the time-changing screen. It stays null until setAllPlanList is
     * called, and while it is null a tap on a row's date range does nothing.
     */
    private List<GeneraPlan> mAllPlanList;

    /**
     * Registers one layout per item type, so getItemType() of each GeneraPlan must return 0 to 6
     * or the base adapter has no layout for that row.
     */
    public ApplicationAdapter(List<GeneraPlan> datas) {
        super(datas);
        addItemType(0, R.layout.item_application_plan_layout);
        addItemType(1, R.layout.item_application_train_layout);
        addItemType(2, R.layout.item_application_back_up_layout);
        addItemType(3, R.layout.item_application_book_layout);
        addItemType(4, R.layout.item_application_application_layout);
        addItemType(5, R.layout.item_application_visa_layout);
        addItemType(6, R.layout.item_application_service_layout);
    }

    /**
     * Stores the reference without copying. It is read only when a date range is tapped, so it may
     * be set before or after binding.
     */
    public void setAllPlanList(List<GeneraPlan> mAllPlanList) {
        this.mAllPlanList = mAllPlanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneraPlan item) {
        // Read once per bind through IdentSPUtil and reused by the type 0 language link and the
        // type 1 exam suggestion, so a changed country appears only after the row binds again.
        String country = IdentSPUtil.getApplicationCountry();
        TextView numView = helper.getView(R.id.tv_order);
        TextView timeView = helper.getView(R.id.itemTime);
        timeView.setText(TimeUtil.getInterval(item.getStartTime(), item.getEndTime()));
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllPlanList != null) {
                    ChangeTimeActivity.Companion.start(mContext, item.getItemType(), mAllPlanList);
                }
            }
        });
        // The number comes from indexOf on the adapter data, so an item equal to an earlier one
        // takes the earlier number. The literal 0 prefix turns index 2 into 03 but index 9 into
        // 010.
        numView.setText("0" + (getData().indexOf(item) + 1));
        switch (item.getItemType()) {
            case 0:
            /*名校推荐*/
                helper.getView(R.id.schooSelectionCep).setOnClickListener(v -> SchoolEvaluationActivity.start(mContext));
                /*录取评估*/
                helper.getView(R.id.admissionCep).setOnClickListener(v -> AdmissionEvaluationActivity.start(mContext, "", "", ""));
                helper.getView(R.id.professionalSelection).setOnClickListener(v -> NewHomeFragmentActivity.start(mContext, 2, "专业"));
                helper.getView(R.id.appGuideTv).setOnClickListener(v -> RxBus.getDefault().post(RxBusCode.APPLICATION_GUIDE, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE));
                helper.getView(R.id.headStrom).setOnClickListener(v -> OnlineActivity.start(mContext, ConstantBySean.SHANG_QIAO));
                // Decided at tap time from the country read at bind. For the one country literal
                // checked here it opens the same online screen as the link above; otherwise it
                // calls OpenWeChat.goToIeltsTestWeChatProgram.
                helper.getView(R.id.languageEva).setOnClickListener(v -> {
                    if (country.equals("美国")) {
                        OnlineActivity.start(mContext, ConstantBySean.SHANG_QIAO);
                    } else {
                        OpenWeChat.goToIeltsTestWeChatProgram(mContext);
                    }
                });
                break;
            case 1:
                TextView targetCountry = helper.getView(R.id.targetCountry);
                TextView suggestionSub = helper.getView(R.id.suggestionSub);
                TextView subTv = helper.getView(R.id.subTv);
                ImageView subIv = helper.getView(R.id.subIv);
                targetCountry.setText("你的目标是:" + country);
                // Uses the same country test as the type 0 language link to set the suggestion
                // text, subject label and image together, so the three always agree.
                if (country.equals("美国")) {
                    suggestionSub.setText("建议你考:" + "托福");
                    subIv.setImageResource(R.mipmap.img_toefl);
                    subTv.setText("托福");
                } else {
                    suggestionSub.setText("建议你考:" + "雅思");
                    subTv.setText("雅思");
                    subIv.setImageResource(R.mipmap.icon_ieltes);
                }
                break;
            case 2:
                // Each label appends its matching counter in brackets; with a counter of 12 the
                // label text is followed by (12).
                helper.setText(R.id.backTv1, "国内实习" + "(" + DOM_PRACTICE + ")");
                helper.setText(R.id.backTv2, "国外游学" + "(" + OUT_STUDY_TOUR + ")");
                helper.setText(R.id.backTv3, "国外实习" + "(" + OUT_PRACTICE + ")");
                helper.setText(R.id.backTv4, "科研实习" + "(" + SCIENCE_PRACTICE + ")");
                helper.setText(R.id.backTv5, "公益项目" + "(" + PUBLIC_PROJECT + ")");
                helper.setText(R.id.backTv6, "项目比赛" + "(" + PROJECT_GAME + ")");
                helper.getView(R.id.backAll).setOnClickListener(v -> NewHomeFragmentActivity.startBackGroundUp(mContext, 0));
                // The index passed to startBackGroundUp does not follow label order: the six
                // labels send 0, 3, 1, 4, 6 and 5, and the whole-section link also sends 0.
                helper.getView(R.id.backTv1).setOnClickListener(v -> NewHomeFragmentActivity.startBackGroundUp(mContext, 0));
                helper.getView(R.id.backTv2).setOnClickListener(v -> NewHomeFragmentActivity.startBackGroundUp(mContext, 3));
                helper.getView(R.id.backTv3).setOnClickListener(v -> NewHomeFragmentActivity.startBackGroundUp(mContext, 1));
                helper.getView(R.id.backTv4).setOnClickListener(v -> NewHomeFragmentActivity.startBackGroundUp(mContext, 4));
                helper.getView(R.id.backTv5).setOnClickListener(v -> NewHomeFragmentActivity.startBackGroundUp(mContext, 6));
                helper.getView(R.id.backTv6).setOnClickListener(v -> NewHomeFragmentActivity.startBackGroundUp(mContext, 5));
                break;
            case 3:
                // Several links here and in cases 4 and 5 open detail screens by fixed string ids.
                // Two links in case 3 share one id, as do two links in case 4, so each pair opens
                // the same screen.
                helper.getView(R.id.bookGuide).setOnClickListener(v -> KnowledgeDetailActivity.start(mContext, "3069"));
                helper.getView(R.id.bookWrite).setOnClickListener(v -> ServiceApplyDetailActivity.show(mContext, "5896"));
                helper.getView(R.id.bookFix).setOnClickListener(v -> ServiceApplyDetailActivity.show(mContext, "5896"));
                // Each guide link posts its own first constant with the same second constant,
                // which lets one RxBus subscriber tell which guide section was tapped.
                helper.getView(R.id.bookWriteGuide).setOnClickListener(v -> RxBus.getDefault().post(RxBusCode.APPLICATION_GUIDE_BOOK_WRITE, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE));
                break;
            case 4:
                helper.getView(R.id.appGuide).setOnClickListener(v -> KnowledgeDetailActivity.start(mContext, "2898"));
                helper.getView(R.id.faceGuide).setOnClickListener(v -> ServiceApplyDetailActivity.show(mContext, "5894"));
                helper.getView(R.id.admissionGuide).setOnClickListener(v -> ServiceApplyDetailActivity.show(mContext, "5894"));
                helper.getView(R.id.submitShouldKnow).setOnClickListener(v -> RxBus.getDefault().post(RxBusCode.APPLICATION_GUIDE_SUBMIT_MATERIAL, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE));
                break;
            case 5:
                /*签证流程*/
                helper.getView(R.id.visaProces).setOnClickListener(v -> RxBus.getDefault().post(RxBusCode.APPLICATION_GUIDE_VISA_PROCESS, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE));
                /*学校材料*/
                helper.getView(R.id.schoolMater).setOnClickListener(v -> RxBus.getDefault().post(RxBusCode.APPLICATION_GUIDE_VISA_SCHOOL_MASTER, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE));
                /*出国上岸*/
                helper.getView(R.id.readyBeforeGo).setOnClickListener(v -> RxBus.getDefault().post(RxBusCode.APPLICATION_GUIDE_VISA_PREPAR_BEFORE_SCHOOL, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE));
                /*一站搞定*/
                helper.getView(R.id.doOneKey).setOnClickListener(v -> ServiceApplyDetailActivity.show(mContext, "5897"));
                break;
            case 6:
                /*公寓年审*/
                helper.getView(R.id.rentOut).setOnClickListener(v -> RxBus.getDefault().post(RxBusCode.APPLICATION_GUIDE_SERVICE_RENT, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE));
                /*保险续租*/
                helper.getView(R.id.empOut).setOnClickListener(v -> RxBus.getDefault().post(RxBusCode.APPLICATION_GUIDE_SERVICE_JOB, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE));
                /*一键搞定*/
                helper.getView(R.id.oneKey).setOnClickListener(v -> OnlineActivity.start(mContext, ConstantBySean.SHANG_QIAO));
                break;
        }
    }


    /**
     * Only stores the six values and refreshes nothing, so the type 2 row shows them the next time
     * it is bound, for example after the caller notifies the adapter.
     */
    public void setBackUpItemCount(String DOM_PRACTICE, String OUT_STUDY_TOUR, String OUT_PRACTICE, String SCIENCE_PRACTICE, String PUBLIC_PROJECT, String PROJECT_GAME) {
        this.DOM_PRACTICE = DOM_PRACTICE;
        this.OUT_STUDY_TOUR = OUT_STUDY_TOUR;
        this.OUT_PRACTICE = OUT_PRACTICE;
        this.SCIENCE_PRACTICE = SCIENCE_PRACTICE;
        this.PUBLIC_PROJECT = PUBLIC_PROJECT;
        this.PROJECT_GAME = PROJECT_GAME;
    }
}
