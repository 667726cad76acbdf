/*
 * Gives an account safety screen whose single row leads to the account deletion screen. The base
 * activity inflates the layout returned here, initWidget titles it, and onCreate binds the row so
 * the click handler gets attached.
 */
package school.lg.overseas.school.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;

public class AccountSafeManagerActivity extends BaseActivityV2 {
    public static void start(Context context) {
        Intent starter = new Intent(context, AccountSafeManagerActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.rl_loginout)
    RelativeLayout rlLoginout;

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("账号安全管理");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account_safe_manager_layout;
    }


    /**
     * Bound to one view only, so it takes no View argument and every click opens the deletion
     * screen.
     */
    @OnClick(R.id.rl_loginout)
    public void onViewClicked() {
        AccountLoginOutActivity.start(this);
    }
}
