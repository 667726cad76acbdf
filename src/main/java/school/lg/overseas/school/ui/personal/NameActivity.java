/*
 * Lets the user enter a nickname and sends it to the server. On success it writes the nickname and
 * a check flag of 1 into the locally stored user, posts a RefreshEvent, and returns RESULT_OK to
 * the activity that started it through start. The field is prefilled from the stored user in
 * initWidget. A blank entry is rejected before any request is made.
 */
package school.lg.overseas.school.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;

/**
 * 设置昵称: asked after the first code login. A saved nickname marks the stored user as checked,
 * so the next code login skips this screen.
 */
public class NameActivity extends BaseActivityV2 {

    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Started for a result so the caller gets RESULT_OK only after a successful save;
     * PersonalCenterActivity uses this to redraw the nickname.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, NameActivity.class), requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_name;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("设置昵称");
        etName.setText(UserSource.getUser().getNickname());
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // Trimming makes an all-space entry count as empty, and the trimmed text is both what is
        // sent and what is stored.
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入昵称");
            return;
        }
        HttpUtil.setNickName(name).compose(this.<ResultBean<User>>bindToLifecycle())
                .subscribe(new AweSomeSubscriber<ResultBean<User>>() {
                    @Override
                    public void _onNext(ResultBean<User> resultBean) {
                        // Only code 1 counts as success. Any other code shows the server message,
                        // keeps the screen open and leaves the stored user unchanged.
                        if (resultBean.getCode() != 1) {
                            showToast(resultBean.getMessage());
                            return;
                        }
                        // The stored user is read, edited and then written back with setUser; only
                        // that write keeps the change.
                        User user = UserSource.getUser();
                        user.setNickname(name);
                        user.setCheck(1);
                        UserSource.setUser(user);
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.fresh_apply, true));
                        // The result is set before finish so it reaches the caller's
                        // onActivityResult.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
