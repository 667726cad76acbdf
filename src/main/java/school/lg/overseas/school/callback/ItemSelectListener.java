/*
 * Selection callbacks: one takes a bare position, the other also the view holder.
 */
package school.lg.overseas.school.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSelectListener {
    void  select( int pos);

    void itemSelectListener(RecyclerView.ViewHolder holder, int pos);
}
