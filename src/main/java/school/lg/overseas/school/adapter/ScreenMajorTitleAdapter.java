/*
 * Lists ScreenLittleData names in item_select_major_title cells and keeps one row marked as
 * selected through setSelected, which the layout's state drawables can show. Row 0 starts out
 * selected. A tap moves the selection, redraws all rows, and then gives the listener the new
 * index.
 */
package school.lg.overseas.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.ScreenLittleData;
import school.lg.overseas.school.callback.SelectListener;

/**
 * A school's major categories; the tapped one is highlighted and reported to the listener.
 */
public class ScreenMajorTitleAdapter extends RecyclerView.Adapter<ScreenMajorTitleAdapter.ViewHolder> {
    private Context context;
    private List<ScreenLittleData> datas;
    private SelectListener listener;
    /**
     * Index of the highlighted row. It starts at 0 and is not reset when the list changes, so an
     * index past the end highlights nothing.
     */
    private int selectIndex = 0;

    public ScreenMajorTitleAdapter(Context context, List<ScreenLittleData> datas, SelectListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_major_title, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(datas.get(position).getName());
        // Set on every bind, so a recycled cell drops a highlight it showed for another row.
        holder.name.setSelected(position == selectIndex);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so it matches the current row order.
                selectIndex = holder.getAdapterPosition();
                // Only the index is stored, so a full refresh is what clears the old highlight and
                // draws the new one.
                notifyDataSetChanged();
                // Called after the refresh is requested, with the same index that is now
                // highlighted.
                listener.select(selectIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.tv_left);
        }
    }
}
