/*
 * Binds Enroll records to item_my_evaluation rows. Each row shows a school–major title, a chance
 * line and the creation time. A tap passes the row index to a SelectListener, which receives only
 * the index, so it must read the record from the same list.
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
import school.lg.overseas.school.bean.Enroll;
import school.lg.overseas.school.callback.SelectListener;

/**
 * My admission reports: target school and major, chance and date; a tap hands the row's position on.
 */
public class EnrollListAdapter extends RecyclerView.Adapter<EnrollListAdapter.ViewHolder> {
    private Context context;
    private List<Enroll> datas;
    private SelectListener selectListener;

    public EnrollListAdapter(Context context, List<Enroll> datas, SelectListener selectListener) {
        this.context = context;
        this.datas = datas;
        // Must not be null, because every tap calls it without a check.
        this.selectListener = selectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_evaluation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Enroll enroll = datas.get(position);
        // School and major are joined with a dash: school MIT and major Finance give MIT-Finance.
        // A null part prints as null.
        holder.tv_title.setText(enroll.getSchool() + "-" + enroll.getMajor());
        // The percent string is placed between the label and a percent sign: percent 65 reads 录取概率
        // 65%.
        holder.tv_content.setText("录取概率 " + enroll.getPercent() + "%");
        holder.tv_time.setText(enroll.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. It matches the list only while rows
                // keep their order until they are bound again.
                selectListener.select(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
