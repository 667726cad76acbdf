/*
 * Shows a RecyclerView of label/value rows, one per ProjectDetailItemBean. onCreateViewHolder
 * inflates item_projectdetail, ViewHolder finds the two text views and scales them with AutoUtils,
 * and onBindViewHolder copies the bean's key and value into them. The list is held by reference
 * and may be null, which gives zero rows.
 */
package school.lg.overseas.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.ProjectDetailItemBean;

public class ProjectDetailAdapter extends RecyclerView.Adapter<ProjectDetailAdapter.ViewHolder> {
    private Context context;
    private List<ProjectDetailItemBean> datas;

    public ProjectDetailAdapter(Context context, List<ProjectDetailItemBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the visible rows change only
     * after the caller triggers a notify call.
     */
    public void setData(List<ProjectDetailItemBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_projectdetail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Needs no null check, since binding only happens for positions below getItemCount, which
        // is zero while datas is null.
        ProjectDetailItemBean bean = datas.get(position);
        holder.name.setText(bean.getKey());
        holder.value.setText(bean.getValue());

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public


    class ViewHolder extends RecyclerView.ViewHolder {

        private    TextView         name;
        private    TextView         value;


        public ViewHolder(View v) {
            super(v);
            //自动排版
            AutoUtils.autoSize(v);
            name = v.findViewById(R.id.tv_name);
            value = v.findViewById(R.id.tv_value);
        }
    }
}
