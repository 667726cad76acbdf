/*
 * Sets the screen title and shows the installed version name, read at runtime through AppUtils.
 */
package school.lg.overseas.school.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;

/**
 * 关于: the app and the version installed.
 */
public class AboutThinkUActivity extends BaseActivityV2 {
    // bound by AboutThinkUActivity_ViewBinding
    TextView versonCode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutThinkUActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_think_u;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("关于");
        // For example, a version name of 3.2.1 shows as 当前版本 V3.2.1.
        versonCode.setText("当前版本 V" + AppUtils.getAppVersionName());
    }
}
