/*
 * Binds SchoolTest records to item_my_evaluation rows, the same layout EnrollListAdapter uses. A
 * tap opens SchoolEvaluationResultActivity with that record's id. No listener is needed, because
 * the adapter's context starts the activity directly.
 */
package school.lg.overseas.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.SchoolTest;
import school.lg.overseas.school.ui.home.evaluation.schoolselectionevaluation.SchoolEvaluationResultActivity;

/**
 * My school-selection reports: intended major, score and date; a tap opens that report.
 */
public class SchoolTestAdapter extends RecyclerView.Adapter<SchoolTestAdapter.ViewHolder> {
    private Context context;
    private List<SchoolTest> datas;

    public SchoolTestAdapter(Context context, List<SchoolTest> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_evaluation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener captures this record rather than an index, and
        // therefore always opens the report shown in this row.
        final SchoolTest schoolTest = datas.get(position);
        // TextUtils.isEmpty treats null and empty the same way: no major gives 选校报告, and major
        // Finance gives 选校报告-Finance.
        holder.tv_title.setText(TextUtils.isEmpty(schoolTest.getMajor()) ? "选校报告" : "选校报告-" + schoolTest.getMajor());
        // The score is appended unchanged: a score of 85 reads 综合评分 85.
        holder.tv_content.setText("综合评分 " + schoolTest.getScore());
        holder.tv_time.setText(schoolTest.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchoolEvaluationResultActivity.start(context, schoolTest.getId());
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
