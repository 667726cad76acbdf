/*
 * Collects feedback text and a contact phone and posts them with HttpUtil.feedBack. initWidget
 * prefills the phone for a logged-in user. onViewClicked checks the content, sends both trimmed
 * values and closes the screen only when the reply code is 1.
 */
package school.lg.overseas.school.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;

/**
 * 意见反馈: the feedback text and a phone to answer on, which starts as the account's phone.
 */
public class FeedbackActivity extends BaseActivityV2 {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("意见反馈");
        // A logged-out user starts with an empty phone field, which can still be filled in by
        // hand.
        if (UserSource.isLogin()) {
            etPhone.setText(UserSource.getUser().getPhone());
        }
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        String content = etContent.getText().toString().trim();
        // Input of only spaces trims to empty and is stopped here; the phone is not checked and
        // may be sent empty.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        HttpUtil.feedBack(etPhone.getText().toString().trim(), content).compose(this.<ResultBean>bindToLifecycle())
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // The server's message is shown on success and on failure alike.
                        showToast(resultBean.getMessage());
                        if (resultBean.getCode() == 1) {
                            finish();
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
