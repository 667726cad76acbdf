/*
 * A compound view that behaves the same as ApplicationSchemeView1 and uses the same layout and
 * adapter: a step list, a tip line, an update button and a customer-service button. setData
 * replaces the adapter's rows, and update clicks are forwarded to the listener given to
 * setListener. The service button opens OnlineActivity with a fixed target and title, and
 * setTipGone hides the tip and both buttons.
 */
package school.lg.overseas.school.ui.apply.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.ApplyStepBean;
import school.lg.overseas.school.ui.apply.adapter.ApplicationSchemeView1Adapter;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;

public class ApplicationSchemeView1_2 extends RelativeLayout {

    private RecyclerView recyclerView;
    private ApplicationSchemeView1Adapter mAdapter;
    private TextView tvKefu;
    private TextView tvUpdate;

    private TextView tvTip;
    private OnClickListener listener;

    /**
     * The shorter constructors delegate with null attributes and style 0, so all inflation and
     * wiring happen in the three-argument constructor.
     */
    public ApplicationSchemeView1_2(Context context) {
        this(context, null);
    }

    public ApplicationSchemeView1_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplicationSchemeView1_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.fragment_main_apply_appliaction_1, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvKefu = (TextView) view.findViewById(R.id.tv_kefu);
        tvUpdate = (TextView) view.findViewById(R.id.tv_update);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ApplicationSchemeView1Adapter(R.layout.fragment_main_apply_appliaction_1_item);
        recyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the list moves with its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        
        tvUpdate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the update click does nothing; the listener can be set after
                // construction.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        tvKefu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineActivity.start(getContext(), ConstantBySean.SHANG_QIAO, "在线咨询");
            }
        });
    }

    public void setData(List<ApplyStepBean> data) {
        // Replaces all rows in the adapter with the given list.
        if (mAdapter != null) mAdapter.setNewData(data);
    }

    /**
     * Hides the tip and both buttons together, leaving only the list visible.
     */
    public void setTipGone() {
        tvTip.setVisibility(GONE);
        tvKefu.setVisibility(GONE);
        tvUpdate.setVisibility(GONE);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
