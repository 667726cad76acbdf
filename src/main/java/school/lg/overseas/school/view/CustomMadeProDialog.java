/*
 * Shows a centred popup that gathers four picks, each from its own TitleSpannerLayout drop-down
 * whose options come from FixedListUtil lists. The drop-downs are found and filled in onCreate.
 * Each drop-down's selection callback raises one flag, and once all four flags are up the commit
 * view is enabled. Pressing commit reads each field's shown text in turn, shows a toast for the
 * first empty one and stops. Only when all four hold text are they handed to the listener. showPop
 * builds the XPopup wrapper on its first call and re-shows this view on later calls.
 */
package school.lg.overseas.school.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupType;

import school.lg.overseas.school.R;
import school.lg.overseas.school.callback.NormalCallBack;
import school.lg.overseas.school.utils.FixedListUtil;
import school.lg.overseas.school.utils.MyToastUtils;

public class CustomMadeProDialog extends CenterPopupView {
    private Context mContext;
    private madeProListener mListener;

    public CustomMadeProDialog(Context context, madeProListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
    }

    private ImageView closeIv;
    private TitleSpannerLayout countory;
    private TitleSpannerLayout educationLevel;
    private TitleSpannerLayout educationNow;
    private TitleSpannerLayout studyAboard;
    private TextView commit;
    /**
     * Each flag belongs to one drop-down and is set true by its selection callback. Nothing shown
     * sets a flag back to false, so once all four have fired, commit stays enabled.
     */
    private Boolean isOneOk = false;
    private Boolean isTwoOk = false;
    private Boolean isThreeOk = false;
    private Boolean isFourOk = false;
    private View mRoot;
    private BasePopupView show;

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views can only be looked up after super.onCreate has inflated the layout from
        // getImplLayoutId, so every findViewById here depends on that order.
        mRoot = getRootView();
        countory = mRoot.findViewById(R.id.countory);
        educationLevel = mRoot.findViewById(R.id.educationLevel);
        educationNow = mRoot.findViewById(R.id.educationNow);
        studyAboard = mRoot.findViewById(R.id.studyAboard);
        closeIv = mRoot.findViewById(R.id.close);
        commit = mRoot.findViewById(R.id.commit);
        countory.setTSLData("目标国家/地区", "请选择国家/地区", FixedListUtil.getCustomProCountrys());
        educationLevel.setTSLData("目标学位", "本科/硕士/博士", FixedListUtil.getCustomProTargetdegree());
        educationNow.setTSLData("目前学历", "请填学历", FixedListUtil.getCustomProEduNow());
        studyAboard.setTSLData("准备留学日期", "2023/2024/2025", FixedListUtil.getTimeData());
        // The callbacks need the four fields found above, so this call must come after the
        // lookups; calling it earlier would throw on a null field.
        setEditCallBack();
        closeIv.setOnClickListener(v -> {
            dismiss();
        });
        commit.setOnClickListener(v -> {
            // The checks run in screen order: country, degree, current education, then date.
            // getCheckValue returns "" until the user picks something, because each label set
            // through setTSLData is only a hint. For example, with nothing picked the first toast
            // fires and the rest are never checked.
            String target = countory.getCheckValue();
            if (TextUtils.isEmpty(target)) {
                MyToastUtils.showNormalToast(mContext, "请先选择国家");
                return;
            }
            String student = educationLevel.getCheckValue();
            if (TextUtils.isEmpty(student)) {
                MyToastUtils.showNormalToast(mContext, "请先选择学位");
                return;
            }
            // The third value is the educationNow field's text; it fills the listener's budget
            // parameter as it stands.
            String budget = educationNow.getCheckValue();
            if (TextUtils.isEmpty(budget)) {
                MyToastUtils.showNormalToast(mContext, "请先选择学历");
                return;
            }
            String graduate = studyAboard.getCheckValue();
            if (TextUtils.isEmpty(graduate)) {
                MyToastUtils.showNormalToast(mContext, "请先选择留学日期");
                return;
            }
            // The listener must be non-null here. The dialog stays open after this call, so the
            // caller decides when to dismiss it.
            mListener.getCommitValue(target, student, budget, graduate);
        });
    }

    /**
     * The show field holds the BasePopupView returned by the first build. After that, show() is
     * called on this view directly and the builder options are not applied again.
     */
    public void showPop() {
        if (show != null) {
            show();
        } else {
            show = new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .popupType(PopupType.Center)
                    .asCustom(this)
                    .show();
        }
    }

    /**
     * Each field reports only success; onFail is left empty, so a failure changes no flag.
     */
    private void setEditCallBack() {
        countory.setCallBack(new NormalCallBack() {
            @Override
            public void onSuccess() {
                isOneOk = true;
                checkIsCanCommit();
            }

            @Override
            public void onFail() {

            }
        });
        educationLevel.setCallBack(new NormalCallBack() {
            @Override
            public void onSuccess() {
                isTwoOk = true;
                checkIsCanCommit();
            }

            @Override
            public void onFail() {

            }
        });
        educationNow.setCallBack(new NormalCallBack() {
            @Override
            public void onSuccess() {
                isThreeOk = true;
                checkIsCanCommit();
            }

            @Override
            public void onFail() {

            }
        });
        studyAboard.setCallBack(new NormalCallBack() {
            @Override
            public void onSuccess() {
                isFourOk = true;
                checkIsCanCommit();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Enables commit only when all four flags are true and never disables it. Commit still
     * re-checks every value, so that check does not rely on the enabled state.
     */
    private void checkIsCanCommit() {
        if (isOneOk && isTwoOk && isThreeOk && isFourOk) {
            commit.setEnabled(true);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_made_pro_layout;
    }

    public interface madeProListener {
        void getCommitValue(String target, String student, String budget, String graduate);
    }

}
