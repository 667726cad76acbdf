/*
 * Binds AnalysisBean rows to item_analysis cells. The tag sets the heading, and the content fills
 * the body. The list is held by reference, so the caller changes it and notifies the adapter; a
 * null list shows no rows.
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
import school.lg.overseas.school.bean.AdmissionResultsBean.DataBean.ResBean.AnalysisBean;

/**
 * Admission report: one row per analysed item, named by its tag (0 GPA, 1 GMAT/GRE, 2 TOEFL/IELTS,
 * 3 school background, 11 SAT), with the server's comment.
 */
public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.ViewHolder> {
    private Context context;
    private List<AnalysisBean> datas;

    public AnalysisAdapter(Context context, List<AnalysisBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnalysisBean bean = datas.get(position);
        // Only the listed tags set a heading. Any other tag sets no text, so a recycled cell keeps
        // the heading it showed last; for example, tag 5 bound after a GPA row still reads GPA.
        switch (bean.getTag()) {
            case 0:
                holder.tv_name.setText("GPA");
                break;
            case 1:
                holder.tv_name.setText("GMAT/GRE");
                break;
            case 2:
                holder.tv_name.setText("TOEFL/IELTS");
                break;
            case 3:
                // The school-background heading, written in Chinese.
                holder.tv_name.setText("院校背景");
                break;
            case 11:
                holder.tv_name.setText("SAT");
                break;
        }
        // Content is set for every tag, including tags that have no heading.
        holder.tv_content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_content;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
