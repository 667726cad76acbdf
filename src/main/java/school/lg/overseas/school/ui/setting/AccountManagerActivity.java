/*
 * Offers two account options in a settings sub-screen. start launches it, onCreate binds the
 * annotated rows after the base creation, and one shared click handler sends the manage row to the
 * account safety screen and the password row to the password change screen.
 */
package school.lg.overseas.school.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.ui.personal.ChangePassActivity;

public class AccountManagerActivity extends BaseActivityV2 {

    public static void start(Context context) {
        Intent starter = new Intent(context, AccountManagerActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.rl_manage_account)
    RelativeLayout rlManageAccount;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rlChangePwd;


    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("账号管理");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so the annotated rows and the click handler are only
        // wired once this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account_manager_layout;
    }


    @OnClick({R.id.rl_manage_account, R.id.rl_change_pwd})
    public void onViewClicked(View view) {
        // Any other view id matches no case and the click does nothing.
        switch (view.getId()) {
            case R.id.rl_manage_account:
                AccountSafeManagerActivity.start(this);
                break;
            case R.id.rl_change_pwd:
                ChangePassActivity.start(this);
                break;
        }
    }
}
