/*
 * Shows a two-column picker anchored to a view. The left list holds ScreenLittleData groups, and
 * the right list shows the children of the tapped group. initPopupContent builds both adapters and
 * wires the clicks. onCreate fills the lists from the data stored by setData. The confirm button
 * reports the selected child's text and major id. Left taps index the same data field that was
 * given to the left adapter, so the two must stay in step.
 */
package school.lg.overseas.school.view.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.ScreenLittleData;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.pop.adapter.MajorSelectLeftAdapter;
import school.lg.overseas.school.view.pop.adapter.MajorSelectRightAdapter;

public class MajorListSelectPop extends PartShadowPopupView {
    private Context context;
    private onSelectCallBack mOnSelectCallBack;

    private List<ScreenLittleData> data;

    private RecyclerView recyclerViewLeft;
    private RecyclerView recyclerViewRight;

    private MajorSelectLeftAdapter leftAdapter;
    private MajorSelectRightAdapter rightAdapter;

    private TextView tvCancel, tvOk;
    private BasePopupView show;


    public MajorListSelectPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerViewLeft = findViewById(R.id.major_title);
        recyclerViewRight = findViewById(R.id.major_content);
        initRecyclerView();
        initTextView();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs only while the left list is empty. The right list starts with the first group's
        // children, and it stays empty when data is null or empty.
        if (this.leftAdapter != null && leftAdapter.getData().size() == 0) {
            leftAdapter.setNewData(data);
            if (data != null && !data.isEmpty()) {
                rightAdapter.setNewData(data.get(0).getChild());
            }
        }
    }

    private void initRecyclerView() {
        if (leftAdapter == null) {
            leftAdapter = new MajorSelectLeftAdapter();
        }
        if (rightAdapter == null) {
            rightAdapter = new MajorSelectRightAdapter();
        }

        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewLeft.setHasFixedSize(true);
        recyclerViewLeft.setAdapter(leftAdapter);

        recyclerViewRight.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRight.setHasFixedSize(true);
        recyclerViewRight.setAdapter(rightAdapter);

        setRecyclerLisener();
    }

    private void setRecyclerLisener() {
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the stored data field, which is the list loaded into the
                // left adapter. Example: tapping group 2 loads data.get(2).getChild() into the
                // right list.
                leftAdapter.setSelectIndex(position);
                //加载右边的东西
                rightAdapter.setNewData(data.get(position).getChild());
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only marks the row. Nothing is reported until the confirm button is pressed.
                rightAdapter.setSelectIndex(position);
            }
        });
    }

    private void initTextView() {
        tvCancel = findViewById(com.privetix.pay.R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(view -> {
            // show stays null until showPop runs, hence the check before dismissing.
            if (show != null) {
                show.dismiss();
            }
        });
        tvOk.setOnClickListener(v -> {
            // Empty selected content means no major was picked, so a toast asks for one and the
            // popup stays open. Otherwise the callback gets the content and the major id from the
            // right adapter, and then the popup closes.
            if (TextUtils.isEmpty(rightAdapter.getSelectContent())) {
                MyToastUtils.showNormalToast(context, "请选择要查询的专业");
            } else {
                if (mOnSelectCallBack != null) {
                    mOnSelectCallBack.onSelect(rightAdapter.getSelectContent(), rightAdapter.getSelectMajorId());
                }
                if (show != null) {
                    show.dismiss();
                }
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.common_two_recyclerview;
    }

    /**
     * Only the first call anchors to the view and keeps the handle. Later calls re-show the same
     * popup and ignore the argument.
     */
    public void showPop(View view) {
        if (show != null) {
            show();
        } else {
            show = new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .popupType(PopupType.AttachView)
                    .atView(view)
                    .asCustom(this)
                    .show();
        }
    }

    /**
     * Only stores the list. It reaches the adapters in onCreate, so it has to be called before the
     * popup is first created.
     */
    public void setData(List<ScreenLittleData> data) {
        this.data = data;
    }

    //选择专业时回调的接口
    public interface onSelectCallBack {
        void onSelect(String content, String majorId);
    }

    public void setOnSelectCallBack(onSelectCallBack mOnSelectCallBack) {
        this.mOnSelectCallBack = mOnSelectCallBack;
    }
}
