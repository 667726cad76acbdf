/*
 * Lists error types as checkbox rows and writes each toggle back into its ReportErrorBean, so the
 * bean list itself holds the selection. getDatas returns that same list, from which the caller can
 * read which types the user checked.
 */
package school.lg.overseas.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.ReportErrorBean;

public class ReportErrorAdapter extends RecyclerView.Adapter<ReportErrorAdapter.ViewHolder> {
    private Context context;
    private List<ReportErrorBean> datas;

    public ReportErrorAdapter(Context context, List<ReportErrorBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_error, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ReportErrorBean reportErrorBean = datas.get(position);
        holder.tv_type.setText(reportErrorBean.getType());
        // drop the recycled holder's listener so it does not update the previous item
        holder.checkBox.setOnCheckedChangeListener(null);
        // The bean's state is restored while no listener is attached, so binding never writes
        // back. Only user toggles reach setCheck.
        holder.checkBox.setChecked(reportErrorBean.getCheck());

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes into the bean captured at this bind, not the one at the current position.
                // That is why the listener is replaced on every bind.
                reportErrorBean.setCheck(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Returns the adapter's own list, including the check flags the rows have set.
     */
    public List<ReportErrorBean> getDatas() {
        return datas;
    }

    public


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type;
        private CheckBox checkBox;

        public ViewHolder(View v) {
            super(v);
            //自动排版
            AutoUtils.autoSize(v);
            tv_type=v.findViewById(R.id.tv_type);
            checkBox=v.findViewById(R.id.cb);

        }
    }
}
