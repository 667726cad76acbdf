/*
 * Displays a block of HTML text in the single TextView of tv_layout.
 */
package school.lg.overseas.school.ui.home;

import android.widget.TextView;

import butterknife.BindView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.utils.HtmlUtil;

public class TeacherBaseInfoFragment extends BaseFrgmentV2 {
    @BindView(R.id.content)
    TextView content;

    /**
     * Renders the text through HtmlUtil.fromHtml. content is filled by view binding, so call this
     * only after the view exists.
     */
    public void setData(String data) {
        content.setText(HtmlUtil.fromHtml(data));
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.tv_layout;
    }


}
