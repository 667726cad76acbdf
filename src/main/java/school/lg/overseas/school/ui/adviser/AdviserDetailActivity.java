/*
 * Adviser detail screen: it reads an adviser id from its intent, asks AdviserPresenter for the
 * adviser profile and related cases, and fills the header, tag list, service grid and horizontal
 * case list as the results come back. Button clicks go to onViewClicked and do one of four things:
 * close the screen, share a screenshot of the scroll view, open a question form that posts through
 * the presenter, or show a WeChat contact pop-up. The WeChat entry and the open question pop-up
 * are stored in fields so that later callbacks can reach them.
 */
package school.lg.overseas.school.ui.adviser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.bean.AdviserDetailData;
import school.lg.overseas.school.bean.school.CaseBean;
import school.lg.overseas.school.bean.school.WeChatBean;
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;
import school.lg.overseas.school.ui.other.ShareNormalDialog;
import school.lg.overseas.school.ui.schoollib.pop.AddSchoolWechatPop;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.HtmlUtil;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.utils.ScreenShotUtil;
import school.lg.overseas.school.utils.ShareProxy;

/**
 * Serves as the view half of AdviserConstruct; the presenter calls the show methods below with the
 * results of its requests.
 */
public class AdviserDetailActivity extends BaseActivityV2<AdviserConstruct.Presenter> implements AdviserConstruct.View {
    @BindView(R.id.adviserHeader)
    ImageView adviserHeader;
    @BindView(R.id.adviserInfo)
    TextView adviserInfo;
    @BindView(R.id.adviserLable)
    TextView adviserLable;
    @BindView(R.id.adviserName)
    AutofitTextView adviserName;
    @BindView(R.id.adviserRv)
    RecyclerView adviserRv;
    @BindView(R.id.adviserServiceRv)
    RecyclerView adviserServiceRv;
    @BindView(R.id.adviserToolbar)
    LinearLayout adviserToolbar;
    /**
     * Stores the pop-up most recently opened by showQuestionPop so that showCommitResult can
     * dismiss it after a successful post.
     */
    private AdviserCommitQuestionPop commitQuestionPop;
    @BindView(R.id.detailScrollView)
    ScrollView detailScrollView;
    /**
     * Adviser id taken from the "id" extra; it is sent with the profile, case and question
     * requests.
     */
    String id;
    @BindView(R.id.ivMBack)
    ImageView ivMBack;
    private AdviserLableAdapter lableAdapter;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.refresh)
    RelativeLayout refresh;
    @BindView(R.id.rlCase)
    RelativeLayout rlCase;
    private AdviserCaseAdapter schoolCaseAdapter;
    @BindView(R.id.schoolList)
    RecyclerView schoolList;
    private AdviserServiceAdapter serviceAdapter;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tttt)
    TextView tttt;
    @BindView(R.id.tvCommitQuestion)
    TextView tvCommitQuestion;
    @BindView(R.id.tvOrderTeacher)
    TextView tvOrderTeacher;
    /**
     * Stays null until showAdviserData finds a non-empty wechat list; the order button passes
     * whatever it holds to the pop-up.
     */
    private WeChatBean weChatBean;

    /**
     * Puts the id under the "id" key that initBefore reads.
     */
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, AdviserDetailActivity.class).putExtra("id", id));
    }

    @Override // school.lg.overseas.school.base.BaseActivityV2
    protected AdviserConstruct.Presenter initPresenter() {
        return new AdviserPresenter(this);
    }

    @Override // school.lg.overseas.school.base.BaseActivityV2
    protected int getToolBarLayoutId() {
        return 0;
    }

    @Override // school.lg.overseas.school.base.BaseActivityV2
    protected int getContentLayoutId() {
        return R.layout.activity_adiviser_detail;
    }

    @Override // school.lg.overseas.school.base.BaseActivityV2
    protected void initWidget() {
        super.initWidget();
        // The toolbar starts fully transparent so that it blends with the top of the page.
        this.adviserToolbar.getBackground().setAlpha(0);
        this.detailScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override // android.view.View.OnScrollChangeListener
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the very top the toolbar is transparent, and once the scroll passes 25 px it
                // turns opaque; between 1 and 25 px the alpha stays as it was, so scrolling from 0
                // to 10 keeps 0, and scrolling back from 100 to 10 keeps 255 until the view
                // reaches 0.
                if (scrollY == 0) {
                    AdviserDetailActivity.this.adviserToolbar.getBackground().setAlpha(0);
                } else if (Math.abs(scrollY) > 25) {
                    AdviserDetailActivity.this.adviserToolbar.getBackground().setAlpha(255);
                }
            }
        });
        // Both helpers create the adapters that showAdviserData and showCaseData write into, so
        // they have to run before either result arrives.
        dealRelatedCase();
        dealLable();
    }

    @Override // school.lg.overseas.school.base.BaseActivityV2
    protected void initBefore() {
        super.initBefore();
        // initData passes this id to both requests.
        this.id = getIntent().getStringExtra("id");
    }

    @Override // school.lg.overseas.school.base.BaseActivityV2
    protected void initData() {
        super.initData();
        // The two requests run independently, and each one fills its own part of the screen
        // whenever it finishes.
        this.mPresenter.getAdviserData(this.id);
        this.mPresenter.getAdviserCase(this.id);
    }

    private void dealLable() {
        this.adviserRv.setLayoutManager(new LinearLayoutManager(this));
        AdviserLableAdapter adviserLableAdapter = new AdviserLableAdapter();
        this.lableAdapter = adviserLableAdapter;
        this.adviserRv.setAdapter(adviserLableAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.adviserServiceRv.setLayoutManager(gridLayoutManager);
        AdviserServiceAdapter adviserServiceAdapter = new AdviserServiceAdapter();
        this.serviceAdapter = adviserServiceAdapter;
        this.adviserServiceRv.setAdapter(adviserServiceAdapter);
    }

    private void dealRelatedCase() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 0 is LinearLayoutManager.HORIZONTAL, so the related cases scroll sideways.
        linearLayoutManager.setOrientation(0);
        this.schoolList.setLayoutManager(linearLayoutManager);
        AdviserCaseAdapter adviserCaseAdapter = new AdviserCaseAdapter();
        this.schoolCaseAdapter = adviserCaseAdapter;
        this.schoolList.setAdapter(adviserCaseAdapter);
        this.schoolCaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen of the tapped case using that case's id taken from the
                // adapter.
                CaseDetailActivity.Companion.start(AdviserDetailActivity.this, AdviserDetailActivity.this.schoolCaseAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * Fills the header from one profile entry; the order button's label is built around the
     * adviser's name.
     */
    private void dealUI(AdviserDetailData.DataBean data) {
        this.tvOrderTeacher.setText("预约" + data.getName() + "老师");
        this.adviserName.setText(data.getName());
        this.adviserLable.setText(data.getA());
        GlideUtil.load(data.getImage(), this.adviserHeader);
        // The answer field holds HTML and is rendered as styled text.
        this.adviserInfo.setText(HtmlUtil.fromHtml(data.getAnswer()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the window's decor view, so the content layout has to
        // be in place before this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivMBack, R.id.share, R.id.tvOrderTeacher, R.id.tvCommitQuestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMBack /* 2131362481 */:
                finish();
                return;
            case R.id.share /* 2131363067 */:
                // The dialog passes back a share type. The callback saves a bitmap of the whole
                // scroll view to a file, shows a processing toast, and after 2000 ms hands the
                // file and the type to ShareProxy.
                new ShareNormalDialog(this, new ShareNormalDialog.ShareCallBack() {
                    @Override // school.lg.overseas.school.ui.other.ShareNormalDialog.ShareCallBack
                    public void callBack(final int typeName) {
                        final File imageData = ScreenShotUtil.ViewToBitmapToPath(AdviserDetailActivity.this.detailScrollView);
                        MyToastUtils.show(AdviserDetailActivity.this, "正在处理图片...");
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ShareProxy.getInstance().shareToWXImg(imageData, typeName);
                            }
                        }, 2000);
                    }
                }).showPop();
                return;
            case R.id.tvCommitQuestion /* 2131363278 */:
                showQuestionPop();
                return;
            case R.id.tvOrderTeacher /* 2131363295 */:
                // Builds a new pop-up on each tap; if showAdviserData has not stored a WeChat
                // entry yet, it receives null.
                AddSchoolWechatPop pop = new AddSchoolWechatPop(this);
                pop.setWechat(this.weChatBean);
                pop.showPop();
                return;
            default:
                return;
        }
    }

    private void showQuestionPop() {
        AdviserCommitQuestionPop adviserCommitQuestionPop = new AdviserCommitQuestionPop(this, new AdviserCommitQuestionPop.OnAdviserQuestionListener() {
            @Override // school.lg.overseas.school.ui.adviser.AdviserCommitQuestionPop.OnAdviserQuestionListener
            public void onContent(String content) {
                AdviserDetailActivity.this.mPresenter.commitQuestion(AdviserDetailActivity.this.id, content);
            }
        });
        // Each tap replaces the stored reference, so only the latest pop-up is dismissed on
        // success.
        this.commitQuestionPop = adviserCommitQuestionPop;
        adviserCommitQuestionPop.showPop();
    }

    @Override // school.lg.overseas.school.ui.adviser.AdviserConstruct.View
    public void showAdviserData(AdviserDetailData data) {
        // Only the first entry of the profile list is shown.
        dealUI(data.getData().get(0));
        // The WeChat entry is kept only when the list exists and has at least one item; otherwise
        // the previous value stays.
        if (!(data.getWechat() == null || data.getWechat().size() <= 0)) {
            this.weChatBean = data.getWechat().get(0);
        }
        // Tags fill the vertical list, and label entries fill the two-column service grid, one
        // list of strings per cell.
        this.lableAdapter.setNewData(data.getTag());
        this.serviceAdapter.setNewData(data.getLabel());
    }

    @Override // school.lg.overseas.school.ui.adviser.AdviserConstruct.View
    public void showCaseData(List<CaseBean> list) {
        // With a null or empty list the whole case section is hidden (8 is View.GONE) and the
        // adapter keeps its old data.
        if (list == null || list.size() == 0) {
            this.rlCase.setVisibility(8);
            return;
        }
        this.schoolCaseAdapter.setNewData(list);
    }

    @Override // school.lg.overseas.school.ui.adviser.AdviserConstruct.View
    public void showCommitResult() {
        // Shows a 16-size white message centred on the screen (17 is Gravity.CENTER) over a
        // translucent black background.
        ToastUtils.make().setBgColor(ContextCompat.getColor(this, R.color.transparent_black)).setTextColor(ContextCompat.getColor(this, R.color.white)).setTextSize(16).setGravity(17, 0, 0).show((CharSequence) "提交成功！\n稍后留学小助手会主动跟您联系。");
        AdviserCommitQuestionPop adviserCommitQuestionPop = this.commitQuestionPop;
        // The pop-up may not exist, for example when no question form was ever opened.
        if (adviserCommitQuestionPop != null) {
            adviserCommitQuestionPop.dismiss();
        }
    }
}
