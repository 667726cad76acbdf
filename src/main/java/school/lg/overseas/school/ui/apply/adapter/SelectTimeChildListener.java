/*
 * Callback for a tap on a day cell, given as its index in one month's day list.
 */
package school.lg.overseas.school.ui.apply.adapter;

import android.view.View;

public interface SelectTimeChildListener {

    public void select(View view, int position);
}
