/*
 * Screen for internships with a fixed toolbar title. start launches it from any Context, and the
 * two overrides supply the title text and the content layout to BaseActivityV2.
 */
package school.lg.overseas.school.ui.home.activity;

import android.content.Context;
import android.content.Intent;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;

public class FieldWorkActivity extends BaseActivityV2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FieldWorkActivity.class));
    }

    @Override
    protected void initToolbar() {
        // The base toolbar setup runs first; only the title text is changed here.
        super.initToolbar();
        tv_title.setText("找实习");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_internship;
    }
}
