/*
 * Opens a screen titled "出国留学" that shows the activity_document_more layout, with no logic beyond
 * the base activity.
 */
package school.lg.overseas.school.ui.home.activity;

import android.content.Context;
import android.content.Intent;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;

public class MallActivity extends BaseActivityV2 {

    /**
     * Starts the screen from any Context; RecommendAdapter's "more" link uses it for goods cards.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MallActivity.class));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        tv_title.setText("出国留学");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_document_more;
    }
}
