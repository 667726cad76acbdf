/*
 * Fills one case row from a CaseBean, giving the same three text views one of two label sets
 * depending on whether the case names an admitted school.
 */
package school.lg.overseas.school.ui.found.caselib;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.CaseBean;
import school.lg.overseas.school.utils.GlideUtil;

public class CaseItemAdapter extends BaseQuickAdapter<CaseBean, BaseViewHolder> {
    public CaseItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseBean item) {
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        GlideUtil.load("https://www.school-app.example/" + item.getImage(), iv);
        helper.setText(R.id.name, item.getName());
        // With no abroad school (null or empty) the row reads as a score case: score, class type
        // taken from title and score-release time taken from hot. Otherwise it reads as an
        // admission: school, hardware conditions taken from score, and major.
        if (TextUtils.isEmpty(item.getAbroadSchool())) {
            helper.setText(R.id.school_1, "分数:" + item.getScore());
            helper.setText(R.id.major_1, "所报班型:" + item.getTitle());
            helper.setText(R.id.condition_1, "出分时间:" + item.getHot());
        } else {
            helper.setText(R.id.school_1, "录取学校:" + item.getAbroadSchool());
            helper.setText(R.id.condition_1, "硬件条件:" + item.getScore());
            helper.setText(R.id.major_1, "录取专业:" + item.getMajor());
        }

    }
}
