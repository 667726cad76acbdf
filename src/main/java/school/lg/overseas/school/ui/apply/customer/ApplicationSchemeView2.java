/*
 * Inflates a fixed layout into this RelativeLayout, fills its tip with today's formatted date and
 * the next calendar year, and forwards taps on two text views to listeners that the host sets
 * later. Taps before a listener is set do nothing, because each forwarding handler checks for
 * null.
 */
package school.lg.overseas.school.ui.apply.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

import school.lg.overseas.school.R;
import school.lg.overseas.school.utils.TimeUtils;

public class ApplicationSchemeView2 extends RelativeLayout {

    /**
     * Assigned once in findView; initView dereferences them, so findView must run before it.
     */
    private TextView tvTip, tvOk, tvUtil;
    // 右边点击
    private View.OnClickListener rightListener;
    // 左边点击
    private View.OnClickListener leftListener;

    public ApplicationSchemeView2(Context context) {
        this(context, null);
    }

    public ApplicationSchemeView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here; inflating with this as root attaches the layout's
     * children straight to this view before the lookups run.
     */
    public ApplicationSchemeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater.inflate(R.layout.fragment_main_apply_appliaction_2, this);
        findView(rootView);
        initView();
    }

    /***
     * 初始化View
     */
    private void initView() {
        // Despite its name, this holds the full date string in the YYYY_MM_dd pattern and fills
        // the tip's first placeholder, while the current year plus one fills the second.
        String currentYear = TimeUtils.formatDate(System.currentTimeMillis(), TimeUtils.YYYY_MM_dd);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tvTip.setText(String.format(getContext().getString(R.string.str_apply_tip_2), currentYear, year + 1));
        // tv_util goes to the right listener and tv_ok to the left one; the fields are read at tap
        // time, so setters called after construction still apply.
        tvUtil.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });


    }

    private void findView(View rootView) {
        tvTip = rootView.findViewById(R.id.tv_tip);
        tvOk = rootView.findViewById(R.id.tv_ok);
        tvUtil = rootView.findViewById(R.id.tv_util);

    }

    public void setOnRightListener(View.OnClickListener listener) {
        this.rightListener = listener;
    }

    public void setOnLeftListener(View.OnClickListener listener) {
        this.leftListener = listener;
    }
}
