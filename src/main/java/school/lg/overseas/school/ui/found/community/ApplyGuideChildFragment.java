/*
 * Fragment showing an apply-guide list of expandable groups inside a NestedScrollView, fed by the
 * host through setDataSource. setUI runs from both initWidget and setDataSource and builds the
 * list only once the adapter and the data both exist, so either order works. A fragment of any
 * type other than TYPE_A flattens each group's children at once. A TYPE_A fragment first fetches a
 * university ranking and puts up to four ranking rows plus a "more" row into the first group.
 * rvScrollToPosition opens a group and scrolls the outer view to it, or stores the request in
 * mScrollTag for setDefaultScroll to replay after layout.
 */
package school.lg.overseas.school.ui.found.community;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.RankingBaseModel;
import school.lg.overseas.school.bean.UniversityModel;
import school.lg.overseas.school.bean.found.ApplyChildModel;
import school.lg.overseas.school.bean.found.ApplyModel;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.found.adapter.ApplyGuideAdapter;

public class ApplyGuideChildFragment extends BaseFrgmentV2 {

    /**
     * Both views are injected by ButterKnife through ApplyGuideChildFragment_ViewBinding.
     */
    @BindView(R.id.rv_apply)
    RecyclerView rvApply;
    @BindView(R.id.netScrollView)
    NestedScrollView netScrollView;


    private ApplyGuideAdapter applyGuideAdapter;
    private final String args_key = "args_key";
    /**
     * Defaults to TYPE_B, so a fragment without arguments takes the path without the ranking
     * request.
     */
    private int type = TYPE_B;
    /**
     * These values serve both as the fragment's mode and as adapter view types;
     * ApplyGuideAdapter.setExpand uses TYPE_A to recognise header rows.
     */
    public final static int TYPE_A = 0;
    public final static int TYPE_B = 1;
    public final static int TYPE_C = 2;

    /**
     * Holds a group index waiting to be scrolled to; -1 means no pending request.
     */
    private int mScrollTag=-1;//默认不指出第几项需要点击/滚动显示

    /**
     * Group list from the host; it stays null until setDataSource is called.
     */
    private List<ApplyChildModel> childModels;

    /**
     * Passes the type through the arguments bundle, where initWidget reads it back.
     */
    public ApplyGuideChildFragment newInstance(int type) {
        ApplyGuideChildFragment applyGuideChildFragment = new ApplyGuideChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(args_key, type);
        applyGuideChildFragment.setArguments(bundle);
        return applyGuideChildFragment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if (getArguments() != null) {
            type = getArguments().getInt(args_key);
        }
        initRv();
        setUI();
    }

    private void initRv() {
        rvApply.setLayoutManager(new LinearLayoutManager(getContext()));
        rvApply.setNestedScrollingEnabled(true);
        // The adapter starts with no data; bindToRecyclerView lets it look up item views later,
        // which setExpand relies on.
        applyGuideAdapter = new ApplyGuideAdapter(null);
        applyGuideAdapter.bindToRecyclerView(rvApply);
        rvApply.setAdapter(applyGuideAdapter);
    }

    /**
     * May run before or after initWidget; setUI returns early until both the adapter and the data
     * exist.
     */
    public void setDataSource(List<ApplyChildModel> childModels) {
        this.childModels = childModels;
        setUI();
    }

    private void setUI() {
        if (applyGuideAdapter == null || childModels == null) return;
        // The layout listener is registered before the new data is set, so a pending scroll runs
        // on the layout pass that follows.
        setDefaultScroll();
        if (type != TYPE_A) {
            List<MultiItemEntity> list = new ArrayList<>();
            for (ApplyChildModel applyChildModel : childModels) {
                // Each child gets view type 1 so the adapter binds it as an entry row, and is then
                // added as a sub item so that expand can insert it.
                for (ApplyModel applyModel : applyChildModel.getData()) {
                    applyModel.setViewType(1);
                    applyChildModel.addSubItem(applyModel);
                }
                list.add(applyChildModel);
            }
            // Only the group headers go into the list; their children appear when a group is
            // expanded.
            applyGuideAdapter.setNewData(list);
        } else {
            getCollageRank(childModels);
        }
    }

    public void setDefaultScroll(){
        // Acts only when rvScrollToPosition was called while rvApply was still null.
        if (mScrollTag!=-1){
            rvApply .getViewTreeObserver() .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.e("数据", "onGlobalLayout: " );
                    try {
                        // Waits 100 ms after the first global layout before scrolling, because
                        // rvScrollToPosition sums the heights of rows that are already attached.
                        rvApply.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rvScrollToPosition(mScrollTag);
                            }
                        },100);
                    }catch (Exception e){
                        Log.e("自动滑动异常","_onNext: "+e);
                    }

                    // The listener removes itself, so the replay happens once for each
                    // registration.
                    rvApply.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }


    //拿到大学排名
    private void getCollageRank(final List<ApplyChildModel> applies) {

        HttpUtil.getCollageRank().subscribe(new AweSomeSubscriber<RankingBaseModel>() {
            @Override
            public void _onNext(RankingBaseModel rankingTitles) {
                List<UniversityModel> models = rankingTitles.getClasses();
                List<MultiItemEntity> list = new ArrayList<>();
                // The first group receives the ranking rows instead of its own getData entries,
                // which are added only for the later groups; applies must not be empty.
                ApplyChildModel applyChildModel = applies.get(0);
                //添加大学排名
                for (int i = 0; i < Math.min(models.size(), 4); i++) {
                    UniversityModel universityModel = models.get(i);
                    // The category "大学排名" is what ApplyGuideAdapter checks to open the ranking
                    // screen instead of an article.
                    ApplyModel applyModel = new ApplyModel(1, "大学排名", universityModel.getId(), universityModel.getName(), "");
                    applyChildModel.addSubItem(applyModel);
                }
                // View type 2 makes the adapter bind this as the row that opens the rankings home
                // screen.
                ApplyModel applyModelMore = new ApplyModel(2, "", "", "更多排名", "");
                applyChildModel.addSubItem(applyModelMore);
                list.add(applyChildModel);
                for (int i = 1; i < applies.size(); i++) {
                    applyChildModel = applies.get(i);
                    for (ApplyModel applyModel : applyChildModel.getData()) {
                        applyModel.setViewType(1);
                        applyChildModel.addSubItem(applyModel);
                    }
                    list.add(applyChildModel);
                }
                applyGuideAdapter.setNewData(list);
                // Opens the ranking group straight away; its header is at position 0.
                applyGuideAdapter.expand(0, true);
            }

            @Override
            public void _onError(int mCode, String mMsg) {
                // On failure every group is built the plain way, with no ranking rows and no group
                // opened.
                List<MultiItemEntity> list = new ArrayList<>();
                for (ApplyChildModel applyChildModel : applies) {
                    for (ApplyModel applyModel : applyChildModel.getData()) {
                        applyModel.setViewType(1);
                        applyChildModel.addSubItem(applyModel);
                    }
                    list.add(applyChildModel);
                }
                applyGuideAdapter.setNewData(list);
            }
        });
    }

    /**
     * 滚动到指定的类型
     *
     * @param scrollType 类型id
     */


    public void scrollToType(int scrollType) {
        // Maps a section id to a group index for rvScrollToPosition. Ids 1 and 6 both go to group
        // 4, and ids outside 1–7 do nothing.
        switch (scrollType) {
            case 1:
                Log.e("申请指南模块-申请中", "文书写作指导");
                rvScrollToPosition(4);
                break;
            case 2:
                Log.e("申请指南模块-申请中", "申请材料");
                rvScrollToPosition(3);
                break;
            case 3:
                Log.e("申请指南模块-申请后", "签证办理");
                rvScrollToPosition(1);
                break;
            case 4:
                Log.e("申请指南模块-申请后", "入学材料");
                rvScrollToPosition(5);
                break;
            case 5:
                Log.e("申请指南模块-申请后", "行前准备");
                rvScrollToPosition(2);
                break;
            case 6:
                Log.e("申请指南模块-申请后", "海外租房");
                rvScrollToPosition(4);
                break;
            case 7:
                Log.e("申请指南模块-申请后", "海外就业");
                rvScrollToPosition(6);
                break;
        }
    }








    private int scrollHeight=0;
    /**
     * scrollType is a zero-based group index, and it is passed unchanged to
     * ApplyGuideAdapter.setExpand.
     */
    public void rvScrollToPosition(int scrollType) {
        if (rvApply!=null){
            applyGuideAdapter.setExpand(scrollType);
            scrollHeight=0;
            // getChildAt indexes the row views currently attached, so a row without an attached
            // view adds no height.
            for (int i=0;i<scrollType;i++){
                View view = rvApply.getChildAt(i);
                if (view!=null){
                    scrollHeight+=view.getHeight();
                }
            }
            // Adds 8dp of spacing per preceding row. Example: index 3 with rows 100px tall, where
            // 8dp is 24px, gives 300 + 72 = 372.
            scrollHeight+=SizeUtils.dp2px(8)*scrollType;
            // Scrolls the outer NestedScrollView rather than the RecyclerView, since the list sits
            // inside it.
            netScrollView.scrollTo(0,scrollHeight);
        }else {
            // Only stores the index; setDefaultScroll replays it the next time setUI runs.
            mScrollTag=scrollType;
        }
    }




    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_apply_item;
    }

}
