/*
 * Shows a dropdown popup with a vertical list of strings. The entry equal to defaultStr is
 * highlighted through TitleSpannerAdapter. Tapping an entry passes its string and index to the
 * caller's listener and then closes the popup. All setup happens in the main constructor: it
 * inflates the layout, wires the adapter, picks a bordered or plain white background, and sets the
 * window to take focus and close on outside touches.
 */
package school.lg.overseas.school.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.MaxHeightRecyclerView;
import school.lg.overseas.school.view.pop.adapter.TitleSpannerAdapter;

/**
 * des:头部弹出pop
 */
public class TitleSpannerPop extends PopupWindow {

    private Context mContext;
    private View mRootView;
    private List<String> dataList;
    private TitleSpannerAdapter mAdapter;
    private LinearLayout popContainer;
    private MaxHeightRecyclerView mRecyclerView;
    private String defaultStr;


    /**
     * The dataList given to the adapter is the same list the click handler indexes, so a tapped
     * position always maps back to the string shown in that row.
     */
    public TitleSpannerPop(Context context, List<String> dataList, String defaultStr, boolean setContainerBg, final onItemClickListen listen) {
        super(context);
        this.mContext = context;
        this.dataList = dataList;
        this.defaultStr = defaultStr;
        mRootView = LayoutInflater.from(context).inflate(R.layout.pop_title_spanner_layout, null);
        popContainer = mRootView.findViewById(R.id.popContainer);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TitleSpannerAdapter(defaultStr);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(dataList);
        if (setContainerBg) {
            popContainer.setBackground(mContext.getResources().getDrawable(R.drawable.shape_4_corner_whith_gray_stoke));
            mRecyclerView.setLayoutParams((LinearLayout.LayoutParams) mRecyclerView.getLayoutParams());
        } else {
            popContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        //item的事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener may be null; the popup still closes after a tap.
                if (listen != null) {
                    listen.onItemClick(dataList.get(position), position);
                }
                dismiss();
            }
        });

        setContentView(mRootView);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A transparent but non-null background lets outside touches close the popup on older
        // Android versions; focusability lets the back key close it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Defaults setContainerBg to true, which gives the bordered rounded background.
     */
    public TitleSpannerPop(Context context, List<String> dataList, String defaultStr, onItemClickListen listen) {
        this(context, dataList, defaultStr, true, listen);
    }


    public interface onItemClickListen {
        void onItemClick(String s, int position);
    }
}
