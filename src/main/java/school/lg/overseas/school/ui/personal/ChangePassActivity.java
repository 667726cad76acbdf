/*
 * Lets a signed-in user change their password. Two password fields feed a validator that keeps the
 * confirm button disabled until the pair is acceptable, and pressing the button sends both values
 * through HttpUtil.updatePassword. A success code of 1 shows a self-dismissing tip; when it
 * dismisses, the stored user is cleared, MyApplication.getInstance().finishAll() is called and
 * LoginActivity is opened. Two eye icons switch each field between masked and plain text, and a
 * text link leaves for ForgetPasswordActivity instead.
 */
package school.lg.overseas.school.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import school.lg.overseas.school.MyApplication;
import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.ForgetPasswordActivity;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.pop.BaseTipPop;

/**
 * 修改密码
 */
public class ChangePassActivity extends BaseActivityV2 {

    @BindView(R.id.old_et)
    EditText oldEt;
    @BindView(R.id.new_et)
    EditText newEt;
    @BindView(R.id.iv_see_psw_old)
    ImageView ivSeePswOld;
    @BindView(R.id.iv_see_psw_new)
    ImageView ivSeePswNew;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_phone_update)
    TextView tvPhoneUpdate;

    /**
     * Static entry point; it passes no extras, so the screen needs no arguments from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePassActivity.class));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tv_title.setText("修改密码");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Start disabled; the text-change subscriptions below then decide when the button may be
        // enabled.
        btOk.setEnabled(false);
        // Each field's change stream re-runs setPassListent with its own new text and the other
        // field's current text, so an edit to either field re-checks the pair.
        // RxTextView.textChanges also emits the current text on subscribe, which runs an initial
        // check.
        RxTextView.textChanges(oldEt).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                setPassListent(charSequence.toString(), newEt.getText().toString());
            }
        });
        RxTextView.textChanges(newEt).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                setPassListent(oldEt.getText().toString(), charSequence.toString());
            }
        });
    }

    /**
     * Recomputes the button state from scratch: it is disabled first and only the final branch
     * turns it back on, so any failing rule leaves it off. The rules run in order: both fields
     * non-empty, new differs from old, new is at least 6 characters. Example: old "abc123" and new
     * "abc12" pass the first two rules and fail the length check (5 < 6), so a toast appears and
     * the button stays off; typing one more character enables it. A toast fires on every change
     * while a rule fails.
     */
    private void setPassListent(String oldPass, String newPass) {
        btOk.setEnabled(false);
        // Empty fields produce no toast, so nothing is shown while the user is still filling in
        // the first field.
        if (TextUtils.isEmpty(newPass) || TextUtils.isEmpty(oldPass)) {
            // nothing to check until both fields are filled in
        } else if (TextUtils.equals(oldPass, newPass)) {
            MyToastUtils.showNormalToast(this, "新密码不能与旧密码一样哦");
        } else if (newPass.length() < 6) {
            MyToastUtils.showNormalToast(this, "新密码长度不能小于6位哦");

        } else {
            btOk.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_see_psw_old, R.id.iv_see_psw_new, R.id.bt_ok, R.id.tv_phone_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_see_psw_old:
                // The icon's selected state is the visibility flag. Selected shows plain text via
                // HideReturnsTransformationMethod; unselected masks the text again.
                ivSeePswOld.setSelected(!ivSeePswOld.isSelected());
                if (ivSeePswOld.isSelected()) {
                    oldEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_see_psw_new:
                // Same toggle for the new-password field, tracked separately from the old one.
                ivSeePswNew.setSelected(!ivSeePswNew.isSelected());
                if (ivSeePswNew.isSelected()) {
                    newEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.bt_ok:
                // Reads the fields at click time. The button is only enabled after setPassListent
                // last accepted the pair, so these values met its rules.
                HttpUtil.updatePassword(oldEt.getText().toString(), newEt.getText().toString()).subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // Only code 1 counts as success; any other code shows the server's message
                        // and leaves the user on this screen.
                        if (resultBean.getCode() == 1) {
                            new BaseTipPop(ChangePassActivity.this).setTipText("密码修改成功\n请重新登录")
                                    .setTipDrawable(R.mipmap.ic_tip_ok)
                                    .setAutoDismiss(true)
                                    .setOnAtuoDissmissListener(new BaseTipPop.OnAtuoDissmissListener() {
                                        @Override
                                        public void dismiss() {
                                            // Runs when the tip auto-dismisses. The stored user is
                                            // cleared before LoginActivity starts, so login begins
                                            // without the old user data.
                                            UserSource.clearUser();
                                            MyApplication.getInstance().finishAll();
                                            LoginActivity.start(ChangePassActivity.this, 0);
                                        }
                                    }).show();
                        } else
                            MyToastUtils.showNormalToast(ChangePassActivity.this, resultBean.getMessage());
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        // Failures reported through AweSomeSubscriber are shown with their message
                        // as-is.
                        MyToastUtils.showNormalToast(ChangePassActivity.this, msg);
                    }
                });
                break;
            case R.id.tv_phone_update:
                // Hands off to ForgetPasswordActivity with this screen's title and the value 1004,
                // then finishes so Back does not return here.
                ForgetPasswordActivity.start(this, "修改密码", 1004);
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_pass;
    }
}
