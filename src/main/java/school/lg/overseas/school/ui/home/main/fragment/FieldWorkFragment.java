/*
 * Shows internships as one non-paged list. When the fragment is created with a nonzero position,
 * it scrolls down past that many rows once the first load has been laid out. newInstance stores
 * the position in the arguments, initBefore reads it back, and firstLoadComplete starts the scroll
 * after the next layout pass. The adapter, layout manager and data source reach the base list
 * class through its overrides.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;

import java.util.List;

import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.FieldWorkBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.home.main.adapter.FieldWorkAdapter;

/**
 * 实习界面
 */
public class FieldWorkFragment extends BaseListFragment<FieldWorkBean> {
    private FieldWorkAdapter mAdapter;
    private int mPos = 0; //实习单独界面，显示第多少行
    /**
     * Holds the height for the current scroll step and is reset to zero on each loop pass.
     */
    private int smollHeight = 0;
    public static FieldWorkFragment newInstance(int pos) {
        FieldWorkFragment fieldWorkFragment = new FieldWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fieldWorkFragment.setArguments(bundle);
        return fieldWorkFragment;
    }
    @Override
    protected void initBefore(View view) {
        super.initBefore(view);
        // A missing key falls back to 0, which turns the automatic scroll off.
        mPos = getArguments().getInt("pos", 0);

    }

    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        mAdapter = new FieldWorkAdapter();
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Flowable<List<FieldWorkBean>> bindData(final int page) {
        // The page argument is ignored, so every call requests the same full list.
        return HttpUtil.getInternshipList();
    }

    @Override
    protected Boolean isLoadMore() {
        return false;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        rvList.setNestedScrollingEnabled(true);
        rvList.setHasFixedSize(true);


    }

    @Override
    protected void firstLoadComplete() {
        super.firstLoadComplete();
        if (mPos != 0) {
            // Waits for the recycler to lay out the loaded rows, because a row's height is known
            // only after layout.
            rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {

                        // The scroll is posted 100 ms later instead of running inside the layout
                        // callback.
                        rvList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSmoothToPostion();
                            }
                        }, 100);

                    } catch (Exception e) {
                        Log.e("实习页面自动滑动", " " + e.getMessage());
                    }
                    // The listener removes itself after its first call, so the scroll happens once
                    // and not on every later layout.
                    rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }


    private void mSmoothToPostion() {
        Log.e("孩子长度", "mSmoothToPostion: " + rvList.getLayoutManager().getChildCount() );
            // Scrolls by one row height for each row before mPos. With mPos 3 and rows of 200, 180
            // and 220 pixels, the total scroll is 600. A row the layout manager cannot find adds
            // nothing, because its height stays 0.
            for (int i = 0; i < mPos; i++) {
                smollHeight = 0;
                View child = rvList.getLayoutManager().findViewByPosition(i);
                if (child != null) {
                    smollHeight = child.getHeight();
                } else {
                    Log.e("child==null", "mSmoothToPostion: " + i);
                }
                rvList.scrollBy(0, smollHeight);
            }



    }
}
