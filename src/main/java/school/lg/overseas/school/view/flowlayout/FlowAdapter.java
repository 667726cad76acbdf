package school.lg.overseas.school.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the child views of an AutoFlowLayout, one per item.
 */
public abstract class FlowAdapter<T> {

    private final List<T> data;

    public FlowAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(int position);
}
