/*
 * Shows a list of strings, one item_analysis_disadvantage cell per string with the text in
 * tv_content, and no cell reacts to taps. The list is kept by reference, so the caller updates it
 * and then notifies the adapter. A null list shows nothing.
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

/**
 * Admission report: the server's short points (advantages and weak spots), one cell each.
 */
public class AnalysisdisadvantageAdapter extends RecyclerView.Adapter<AnalysisdisadvantageAdapter.ViewHolder> {
    private Context context;
    private List<String> datas;

    public AnalysisdisadvantageAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_analysis_disadvantage, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry shows as an empty cell, because TextView treats null text as empty.
        holder.tv_content.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        ViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
