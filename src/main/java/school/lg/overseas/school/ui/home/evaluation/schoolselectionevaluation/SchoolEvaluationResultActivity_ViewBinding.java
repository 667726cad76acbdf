/*
 * Binds the view with id score_notice into the result activity's scoreNotice field, and clears
 * that field again on unbind.
 */
package school.lg.overseas.school.ui.home.evaluation.schoolselectionevaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class SchoolEvaluationResultActivity_ViewBinding implements Unbinder {
  private SchoolEvaluationResultActivity target;

  public SchoolEvaluationResultActivity_ViewBinding(SchoolEvaluationResultActivity target) {
    // Uses the window's decor view as the root that is searched for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolEvaluationResultActivity_ViewBinding(SchoolEvaluationResultActivity target,
      View source) {
    this.target = target;

    target.scoreNotice = Utils.findRequiredViewAsType(source, R.id.score_notice, "field 'scoreNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolEvaluationResultActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreNotice = null;
  }
}
