/*
 * Provides a labelled drop-down field: a title, a value TextView that shows a hint until a choice
 * is made, and a tappable container. Tapping the container opens a TitleSpannerPop over the option
 * list. Choosing an option writes it into the value view and calls the registered NormalCallBack's
 * onSuccess. getCheckValue reads that text back. The options must be given through setTSLData or
 * setDataList before a tap will open anything.
 */
package school.lg.overseas.school.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.callback.NormalCallBack;
import school.lg.overseas.school.view.pop.TitleSpannerPop;

public class TitleSpannerLayout extends FrameLayout {
    private Context mContext;
    private View mRootView;
    private TextView titleTv;
    private RelativeLayout container;
    private TextView defaultTv;
    private TitleSpannerPop spPop;
    private List<String> dataList;
    private NormalCallBack callBack;


    public TitleSpannerLayout(Context context) {
        this(context, null);
    }

    public TitleSpannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleSpannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // The layout is inflated with no parent and then added, so the inflated root's layout_
        // attributes are not applied against this FrameLayout.
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_title_spanner_layout, null);
        titleTv = mRootView.findViewById(R.id.title);
        container = mRootView.findViewById(R.id.container);
        defaultTv = mRootView.findViewById(R.id.defaultTv);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionSpannerPop(v);
            }
        });
        addView(mRootView);
    }

    public void setTSLData(String titleStr, String defalutStr, List<String> optionList) {
        this.setTitleTv(titleStr);
        this.setDefaultStr(defalutStr);
        this.setDataList(optionList);
    }

    /**
     * The placeholder is set as a hint, not as text, so getText stays empty until a choice is
     * made; getCheckValue relies on this to return "".
     */
    public void setDefaultStr(String defalutStr) {
        if (defaultTv != null) {
            defaultTv.setHint(defalutStr);
        }
    }

    public void setTitleTv(String titleStr) {
        if (titleTv != null) {
            titleTv.setText(titleStr);
        }
    }

    public void setDataList(List<String> optionList) {
        this.dataList = optionList;
    }

    /**
     * A new pop is built on every tap. The current text is passed in, its width matches the tapped
     * container, and it drops down below that container. When dataList is null the tap is ignored.
     */
    private void showOptionSpannerPop(View v) {
        if (dataList != null) {
            spPop = new TitleSpannerPop(mContext, dataList, defaultTv.getText().toString(), (selected, position) -> {
                defaultTv.setText(selected);
                // onSuccess fires on every selection, including picking the same option again.
                if (callBack != null) {
                    callBack.onSuccess();
                }
            });
            spPop.setWidth(v.getWidth());
            spPop.showAsDropDown(v);
        }
    }

    /**
     * Returns "" both before any selection and if the value view was not found.
     */
    public String getCheckValue() {
        if (defaultTv != null) {
            return defaultTv.getText().toString();
        }
        return "";
    }

    public void setCallBack(NormalCallBack callBack) {
        this.callBack = callBack;
    }

}
