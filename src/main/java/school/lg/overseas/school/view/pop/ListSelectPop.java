/*
 * Shows a single-choice list of strings in a popup anchored to a view, with an optional confirm
 * and cancel bar. initPopupContent finds the views, creates the adapter and wires the clicks.
 * onCreate then loads any data stored by setData, shows or hides the bar and applies the preset
 * selection. Without the bar, a tap reports the choice at once; with it, a tap only marks the row
 * and the confirm button reports it.
 */
package school.lg.overseas.school.view.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.pop.adapter.ListSelectAdapter;

public class ListSelectPop extends PartShadowPopupView {
    private Context context;
    private LinearLayout llBottom;

    //保存要设置的数据，adapter为空时在onCreate中设置
    private List<String> data;

    private onSelectCallBack mOnSelectCallBack;
    /**
     * Handle returned by the builder in showPop. The button handlers call dismiss() on it, so they
     * assume showPop has already run.
     */
    private BasePopupView show;
    private TextView tvCancel, tvOk;

    private ListSelectAdapter selectAdapter;
    //传进来的值
    private int selectIndex = -1;

    private RecyclerView recyclerView;
    //是否需要底部弹窗，确定取消
    private boolean isShowBottom = true;

    public ListSelectPop(Context context) {
        super(context);
        this.context = context;
    }

    public static ListSelectPop creat(Context context) {
        return new ListSelectPop(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Log.i("测试onCreate", "--");
        // Data set before the adapter existed is loaded here, but only while the adapter is still
        // empty, so items already shown are not replaced.
        if (this.data != null) {
            if (selectAdapter != null && selectAdapter.getData().size() == 0) {
                selectAdapter.setNewData(data);
            }
        }

        // The bar flag and the preset index are read here, so isShowBottom and setSelectIndex have
        // to be called before the popup is first created. This code relies on selectAdapter and
        // llBottom having been set by initPopupContent.
        if (isShowBottom) {
            llBottom.setVisibility(VISIBLE);
        } else {
            llBottom.setVisibility(GONE);
        }
        //给adapter加载已经选择的东西的位置

        selectAdapter.setSelectIndex(selectIndex);

    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.rv_common);
        tvCancel = findViewById(com.privetix.pay.R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        llBottom = findViewById(R.id.ll_bottom);
        initOnClickLister();
        setPopWindDow();
    }

    private void setPopWindDow() {
        if (selectAdapter == null) {
            selectAdapter = new ListSelectAdapter();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(selectAdapter);

        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectAdapter.setSelectIndex(position);
                // Example: with data ["A","B","C"] and the bar hidden, tapping row 1 reports ("B",
                // 1) and closes the popup. With the bar shown, the same tap only marks row 1 for
                // the confirm button.
                if (!isShowBottom) {
                    //直接回调的
                    if (mOnSelectCallBack != null) {
                        mOnSelectCallBack.onSelect(( selectAdapter.getData()) .get(position), position);
                    }
                    if (show != null) {
                        show.dismiss();
                    }

                }
            }


        });
    }

    private void initOnClickLister() {
        tvCancel.setOnClickListener(v -> show.dismiss());

        tvOk.setOnClickListener(v -> {
            // Empty selected content means nothing was picked, so a toast asks for a choice and
            // the popup stays open. Otherwise the content and index go to the callback before the
            // popup closes.
            if (TextUtils.isEmpty(selectAdapter.getSelectContent())) {
                MyToastUtils.showNormalToast(context, "请选择!");
            } else {
                if (mOnSelectCallBack != null) {
                    mOnSelectCallBack.onSelect(selectAdapter.getSelectContent(),
                            selectAdapter.getSelectIndex());
                }
                show.dismiss();
            }
        });
    }


    //选择时回调的接口
    public interface onSelectCallBack {
        void onSelect(String content, int index);
    }

    public void setOnSelectCallBack(onSelectCallBack mOnSelectCallBack) {
        this.mOnSelectCallBack = mOnSelectCallBack;
    }

    //设置传进来的数据
    public void setData(List<String> data) {
        // Before creation the adapter is null, so the list is only kept for onCreate. Afterwards
        // it replaces the adapter's items directly.
        this.data = data;
        if (selectAdapter != null) {
            selectAdapter.setNewData(data);
        }
    }


    /**
     * Only the first call uses the given view as the anchor. Later calls ignore the argument and
     * re-show the same popup.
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

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.white_frame_rl);
    }

    public void isShowBottom(boolean isShowBottom) {
        this.isShowBottom = isShowBottom;
    }


    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.common_select_recyclerview;
    }
}
