/*
 * Shows a layout with three evaluation entries and opens the matching evaluation screen when one
 * is tapped; the companion binding class routes all three views to the single click handler below.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.view.View;

import butterknife.OnClick;

import java.util.Objects;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.ui.home.evaluation.admissionevaluation.AdmissionEvaluationActivity;
import school.lg.overseas.school.ui.home.evaluation.backgroundevaluation.BackgroundEvaluationActivity;
import school.lg.overseas.school.ui.home.evaluation.schoolselectionevaluation.SchoolEvaluationActivity;

public class EvaluationFragment extends BaseFrgmentV2 {
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_evaluation;
    }

    @OnClick({R.id.ll_ev_bg, R.id.ll_ev_school, R.id.ll_ev_admi})
    public void onViewClicked(View view) {
        // Each branch passes the host activity through requireNonNull, so a click that arrives
        // after the fragment is detached throws instead of starting a screen with a null context.
        switch (view.getId()) {
            case R.id.ll_ev_bg:
                BackgroundEvaluationActivity.start(Objects.requireNonNull(getActivity()));
                break;
            case R.id.ll_ev_school:
                SchoolEvaluationActivity.start(Objects.requireNonNull(getActivity()));
                break;
            case R.id.ll_ev_admi:
                // The admission screen takes three extra strings, and this entry point opens it
                // with all three empty.
                AdmissionEvaluationActivity.start(Objects.requireNonNull(getActivity()), "", "", "");
                break;
        }
    }
}
