/*
 * Runs one-tap login with the device's phone number through GYManager and then loads the user's
 * profile from the app server. oneLogin checks whether a pre-fetched number result is still valid;
 * if it is not, it calls ePreLogin first, and only its success leads on to eLogin. eLogin
 * registers an extra button, opens the authorization page with the theme from getConfig, and on
 * success hands the SDK token and gyuid to HttpUtil.oneLogin. The login token is then stored,
 * HttpUtil.getUserInfo is requested, and a merged User is saved through UserSource. The optional
 * listener hears onOk or onFail, and every callback checks it for null first.
 */
package school.lg.overseas.school.ui.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.cta.ELoginThemeConfig;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.http.HttpUtil;

/**
 * 一键登录
 */
public class OneLoginHelper {
    /**
     * Log tag; the eLogin callbacks append "onSuccess" or "onFailed" to it, so their logs carry a
     * longer tag.
     */
    private String TAG = "OneLoginHelper";

    /**
     * Used by setCustomConfig to build the extra button and load its drawable; oneLogin's own
     * context parameter is not read.
     */
    private Context context;
    /**
     * Optional receiver of the outcome; when null, results reach only the log and toasts.
     */
    private OneLoginListener onClickListener;

    public OneLoginHelper(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OneLoginListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Either path ends in eLogin only when a valid pre-login result exists; a failed ePreLogin
     * reports onFail and the authorization page is never opened.
     */
    public void oneLogin(Context context) {
        boolean preLoginResultValid = GYManager.getInstance().isPreLoginResultValid();
        if(preLoginResultValid) {// 预取号结果有效
            eLogin();
        }else {// 预取号结果无效，先调用预取号接口，成功后再调用一键登录
            GYManager.getInstance().ePreLogin(7000, new GyCallBack() {
                @Override
                public void onSuccess(GYResponse gyResponse) {
                    Log.d(TAG, gyResponse.toString());
                    eLogin();
                }

                @Override
                public void onFailed(GYResponse gyResponse) {
                    Log.d(TAG, gyResponse.toString());

                    if (onClickListener != null)onClickListener.onFail("请使用其他方式登录！");
                }
            });
        }
    }

    /**
     * setCustomConfig runs before eAccountLogin, so the extra button is already registered with
     * the SDK when the authorization page is built.
     */
    private void eLogin() {
        // 设置自定义UI布局样式
        setCustomConfig();
        // 调用一键登录接口
        GYManager.getInstance().eAccountLogin(getConfig(), new GyCallBack() {
            @Override
            public void onSuccess(final GYResponse response) {
                Log.d(TAG + "onSuccess", "response:" + response.toString());
                // The try only covers work done synchronously here, such as JSON parsing and
                // building the request chain; errors emitted later by that chain reach the
                // subscriber's _onError, not this catch.
                try {
                    User user = new User();
                    // getMsg() must be JSON holding a "data" object with a "token" string, e.g.
                    // {"data":{"token":"…"}}; anything else throws JSONException and ends in
                    // onFail("获取用户信息失败").
                    JSONObject jsonObject = new JSONObject(response.getMsg());
                    String gyuid = response.getGyuid();
                    String token = jsonObject.getJSONObject("data").getString("token");
                    Log.d(TAG, "gyuid:" + gyuid);
                    // concatMap waits for the login response, copies its check flag, and calls
                    // UserSource.setToken before HttpUtil.getUserInfo() is called, so the token is
                    // stored before the profile request is built.
                    HttpUtil.oneLogin(token, gyuid)
                            .concatMap(new Function<User, Publisher<ResultBean<User>>>() {
                                @Override
                                public Publisher<ResultBean<User>> apply(User loginUser) throws Exception {
                                    // Inside apply, loginUser is the value emitted by
                                    // HttpUtil.oneLogin; user is the outer local that gets saved.
                                    user.setCheck(loginUser.getCheck());
                                    UserSource.setToken(loginUser.getToken());
                                    return HttpUtil.getUserInfo();
                                }
                            })
                            .doOnNext(new Consumer<ResultBean<User>>() {
                                @Override
                                public void accept(ResultBean<User> userResultBean) throws Exception {
                                    // When getInfo() is null, nothing is saved here, yet _onNext
                                    // still runs: the page closes and onOk fires with the token
                                    // stored but no new User saved.
                                    if (userResultBean.getInfo() != null) {
                                        user.setNickname(userResultBean.getInfo().getNickname());
                                        user.setUsername(userResultBean.getInfo().getUsername());
                                        user.setUid(userResultBean.getInfo().getUid());
                                        user.setEmail(userResultBean.getInfo().getEmail());
                                        user.setPhone(userResultBean.getInfo().getPhone());

                                        // Saves a User carrying the check flag from the login
                                        // response and these five fields from the profile response.
                                        UserSource.setUser(user);
                                    }
                                }
                            })
                            .subscribe(new AweSomeSubscriber<ResultBean<User>>() {
                                @Override
                                public void _onNext(ResultBean<User> userResultBean) {
                                    // The SDK page is closed only on this success path; on
                                    // _onError it stays open while the listener receives the
                                    // message.
                                    GYManager.getInstance().finishAuthActivity();
                                    ToastUtils.showLong("登录成功");
                                    if (onClickListener != null)onClickListener.onOk();
                                }

                                @Override
                                public void _onError(int code, String msg) {
                                    if (onClickListener != null)onClickListener.onFail(msg);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (onClickListener != null)onClickListener.onFail("获取用户信息失败");
                }
            }

            @Override
            public void onFailed(GYResponse response) {
                Log.d(TAG + "onFailed", "response:" + response.toString());
                if (onClickListener != null)onClickListener.onFail("请使用其他方式登录！");
            }
        });
    }

    /**
     * 设置自定义UI布局样式
     */
    private void setCustomConfig() {
        // Builds the "other login method" button shown on the SDK page; setBackground below
        // replaces the transparent color with the purple border drawable.
        Button button = new Button(context);
        button.setText("其他方式登录");
        button.setTextColor(0xFF8454CC);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        button.setBackground(context.getResources().getDrawable(R.drawable.shape_small_corner_border_purple));


        // The button is 268×40 dp, centered horizontally, with a 320 dp top margin; dp2px converts
        // these values to pixels for the current screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(268), SizeUtils.dp2px(40));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, SizeUtils.dp2px(320), 0, 0);
        button.setLayoutParams(layoutParams);

        // A click only closes the authorization page; the listener is not told, so callers get
        // neither onOk nor onFail for this choice.
        AuthRegisterViewConfig config = new AuthRegisterViewConfig.Builder()
                .setView(button)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        GYManager.getInstance().finishAuthActivity();
                    }
                }).build();
        // Registers the button under the key "text_button"; registering again under the same key
        // is left to GYManager.
        GYManager.getInstance().addRegisterViewConfig("text_button", config);
    }

    /**
     * 配置授权页相关信息
     *
     * @return config
     */
    private ELoginThemeConfig getConfig() {
        // The login button gets the same 268×40 size as the custom button. Unticked privacy terms
        // make the SDK show "请同意服务条款" instead of logging in.
        ELoginThemeConfig.Builder builder = new ELoginThemeConfig.Builder();
        builder.setNavReturnImgHidden(true)
                .setStatusBar(Color.WHITE, -1, true)
                .setLogoImgView("login_bg", 250, 41, false, 100, 0, 0)
                .setNumberView(0xFFA8A8A8, 18, 180, 0, 0)
                .setNumberViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .setSwitchView("", 0, 0, false, 0, 0, 0)
                .setSwitchViewTypeface(Typeface.DEFAULT)
                .setLogBtnLayout("shape_bg_round_10px_purple_x", 268, 40, 260, 0, 0)//自定义登录按钮资源和位置；
                .setLogBtnTextView("一键登录", Color.WHITE, 14)//登录文本文字大小，颜色
                .setSloganView(0xFFA8A8A8, 0, 0, 0, 0)
                .setPrivacyLayout(256, 0, 18, 0)
                .setPrivacyCheckBox("login_unchecked", "login_checked", false, 18, 18)
                .setPrivacyClauseView(0xFFA8A8A8, 0xFF8454CC, 10)
                .setPrivacyTextView("登录即同意", "、", "、", "并授权使⽤本机号码登录")
                .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.ITALIC), Typeface.DEFAULT_BOLD)
                .setPrivacyClauseText("", "", "《用户协议》", "https://www.school-app.example/cn/index/privacy", "《隐私政策》", "https://www.school-app.example/cn/index/register-protocol?type=4&source=安卓")
                .setPrivacyUnCheckedToastText("请同意服务条款");
        return builder.build();
    }

    /**
     * 一键登录回调
     */
    interface OneLoginListener {
        /**
         * Called after the profile request emits and the authorization page has closed.
         */
        void onOk();

        /**
         * Receives a user-facing message: a fixed fallback text, or the error message passed to
         * _onError.
         */
        void onFail(String message);
    }
}
