/*
 * Subclass of BaseViewHolder that adds nothing; its constructor just passes the item view up.
 */
package school.lg.overseas.school.ui.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class LgwBaseViewHolder extends BaseViewHolder {
    public LgwBaseViewHolder(View view) {
        super(view);
    }
}
