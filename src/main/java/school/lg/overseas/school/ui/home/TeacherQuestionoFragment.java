/*
 * Inflates fragment_teacher_question and loads no data of its own.
 */
package school.lg.overseas.school.ui.home;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;

public class TeacherQuestionoFragment extends BaseFrgmentV2 {
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_teacher_question;
    }


    @Override
    protected void initData() {
        super.initData();

    }

}
