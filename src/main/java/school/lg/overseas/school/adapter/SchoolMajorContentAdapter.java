/*
 * Lists SearchSchoolLitle names in item_select_major_content cells, with the text in tv_right. A
 * tap reports the row's adapter position to a SelectListener. The listener gets only the index, so
 * it must resolve it against the same list the adapter shows.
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
import school.lg.overseas.school.bean.SearchSchoolLitle;
import school.lg.overseas.school.callback.SelectListener;

/**
 * The majors of one category; a tap reports the row to the listener.
 */
public class SchoolMajorContentAdapter extends RecyclerView.Adapter<SchoolMajorContentAdapter.ViewHolder> {
    private Context context;
    private List<SearchSchoolLitle> datas;
    private SelectListener listener;

    public SchoolMajorContentAdapter(Context context, List<SearchSchoolLitle> datas, SelectListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_major_content, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(datas.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time, so it follows rows inserted or removed
                // since binding. It is NO_POSITION (-1) while a layout update is pending.
                listener.select(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.tv_right);
        }
    }
}
