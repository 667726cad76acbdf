/*
 * Shows the account deletion screen: the start helper launches it, initWidget sets the toolbar
 * title after the base setup has run, and the returned layout id tells the base activity what to
 * inflate.
 */
package school.lg.overseas.school.ui.setting;

import android.content.Context;
import android.content.Intent;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;

public class AccountLoginOutActivity extends BaseActivityV2  {

    public static void start(Context context) {
        Intent starter = new Intent(context, AccountLoginOutActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("账号注销");
    }

    @Override
    protected int getContentLayoutId() {
        return  R.layout.activity_account_login_out_layout;
    }


}
