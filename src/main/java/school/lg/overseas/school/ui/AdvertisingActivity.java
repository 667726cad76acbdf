/*
 * Gates the splash behind agreement, then runs two independent jobs: an ad request that only fills
 * the image and sets ad, and a countdown whose zero tick leaves. Both taps and the last tick go
 * through goMain, which stops the countdown, opens MainActivity and finishes. isFinishing() stops
 * a second caller from opening the main screen twice.
 */
package school.lg.overseas.school.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.common.utils.glide.GlideUtil;

import io.reactivex.disposables.Disposable;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.banner.BannerBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.http.NetworkTitle;
import school.lg.overseas.school.push.SplashAdDbUtil;
import school.lg.overseas.school.ui.dialog.OnDialogcChoiceListener;
import school.lg.overseas.school.ui.dialog.ProtocolTipDialog;
import school.lg.overseas.school.ui.dialog.ShowAskPermissionDialog;
import school.lg.overseas.school.utils.RxHelper;
import school.lg.overseas.school.utils.banner.BannerClickHelp;
import school.lg.overseas.school.utils.user.IdentSPUtil;

/**
 * Splash screen: shows the open-screen ad while counting down, then opens MainActivity. A tap on
 * the countdown skips, a tap on the ad follows it. Until the user has agreed to the agreements, it
 * first asks (the first disagreement gets a tip, a later one leaves the app).
 */
public class AdvertisingActivity extends BaseActivityV2 {

    /**
     * Passed to RxHelper.countDown; each emitted value is shown in the skip label, and the value 0
     * leads to goMain.
     */
    private static final int SECONDS = 3;

    // Bound by AdvertisingActivity_ViewBinding, which also sends both clicks to onViewClicked.
    ImageView advertisingImg;
    TextView advertisingCounterDown;

    /** The ad on show; null while none is shown. */
    private BannerBean ad;
    /**
     * Set only in showAd, so it stays null while the consent dialog is up.
     */
    private Disposable countDown;
    /**
     * Kept in a field so that the listener built with the dialog can dismiss it; it is assigned
     * before show(), so it is set when a button is pressed.
     */
    private ShowAskPermissionDialog consent;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected int getToolBarLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
        // No ad request or countdown starts until agreement is stored, either here or in onOk.
        if (IdentSPUtil.getIsAgreeProtocol()) showAd();
        else askConsent();
    }

    private void askConsent() {
        consent = new ShowAskPermissionDialog.Builder(this, getString(R.string.advertising_consent), new OnDialogcChoiceListener() {
            @Override
            public void onOk() {
                IdentSPUtil.setIsAgreeProtocol(true);
                consent.dismiss();
                showAd();
            }

            @Override
            public void onCancel() {
                // The first refusal sets the flag and shows the tip, leaving the consent dialog
                // open. A refusal after the flag is set closes the dialog and the app screen.
                if (IdentSPUtil.getIsTipDisagreeUserDialog()) {
                    consent.dismiss();
                    finish();
                    return;
                }
                IdentSPUtil.setIsTipDisagreeUserDialog();
                new ProtocolTipDialog().show(getSupportFragmentManager(), "protocolTip");
            }
        }).create();
        consent.show();
    }

    private void showAd() {
        HttpUtil.getAd().compose(bindLifecycle()).subscribe(new AweSomeSubscriber<ResultBean<BannerBean>>() {
            @Override
            public void _onNext(ResultBean<BannerBean> result) {
                BannerBean data = result.getData();
                // The ad's display type (once, daily, every start) decides with the stored record.
                if (data != null && !TextUtils.isEmpty(data.getImage()) && data.getDisplayType() != null
                        && new SplashAdDbUtil(AdvertisingActivity.this).isShowPop(data.getDisplayType(), data.getId())) {
                    ad = data;
                    GlideUtil.load(NetworkTitle.PICRESOURCE_LIUXUE + data.getImage(), advertisingImg);
                }
            }

            // Errors are dropped. The countdown still runs to the main screen.
            @Override
            public void _onError(int code, String msg) {
            }
        });
        // Subscribed right after the request rather than in its reply, so a slow or failed
        // response never holds the splash past the countdown.
        countDown = RxHelper.countDown(SECONDS).subscribe(seconds -> {
            advertisingCounterDown.setText(getString(R.string.advertising_skip, seconds));
            if (seconds == 0) goMain();
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advertising_img:
                if (ad != null) {
                    // The main screen is started before the ad target, so the target opens above
                    // it and Back returns to the main screen.
                    goMain();
                    BannerClickHelp.jump(this, ad);
                }
                break;
            case R.id.advertising_counter_down:
                goMain();
                break;
        }
    }

    private void goMain() {
        // A late tick after a tap reaches this point after finish(), and returns here.
        if (isFinishing()) return;
        countDown.dispose();
        MainActivity.start(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers leaving during the consent dialog, when showAd never ran.
        if (countDown != null) countDown.dispose();
        super.onDestroy();
    }
}
