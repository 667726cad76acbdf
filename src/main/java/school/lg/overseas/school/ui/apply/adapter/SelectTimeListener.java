/*
 * Callback for a chosen date: the year-month-day string plus its month and day indices.
 */
package school.lg.overseas.school.ui.apply.adapter;

import android.view.View;

public interface SelectTimeListener {

    public void select(View v, String time,int parentPosition, int ChildPosition);

}
