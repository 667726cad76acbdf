/*
 * Lists school search results with the name, rank, address, title and an image whose path is
 * prefixed with the data host. When isShowMajor is true, each row also fills a horizontal nested
 * list of that school's majors. Otherwise the nested list is hidden.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.SearchSchoolBean;
import school.lg.overseas.school.utils.GlideUtil;

public class SchoolSearchAdapter extends BaseQuickAdapter<SearchSchoolBean, BaseViewHolder> {
    /**
     * This flag is read on every bind. setShowMajor does not refresh the list, so rows that are
     * already bound keep their old state until they are bound again.
     */
    private boolean isShowMajor = false;
    /**
     * This field and the layout manager are overwritten on each bind, so they only ever hold the
     * most recently bound row's instances.
     */
    private SchoolSearchMajorAdapter mAdapter;
    private LinearLayoutManager manager;

    public SchoolSearchAdapter() {
        super(R.layout.item_search_school_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSchoolBean item) {
        helper.setText(R.id.cn_name, item.getName());
        // The Chinese labels read "Rank:" here and "Address:" on the next line.
        helper.setText(R.id.ranking, "排名：" + item.getRank());
        helper.setText(R.id.address, "地址：" + item.getSeat());
        helper.setText(R.id.en_name, item.getTitle());
        GlideUtil.load("https://schools.campus-data.example" + item.getImage(), helper.getView(R.id.iv));

        RecyclerView recyclerView = helper.getView(R.id.rv_major);
        // A new adapter and layout manager are created for every bind while the flag is on. A
        // RecyclerView cannot share one layout manager with another view, so each row needs its
        // own.
        if (isShowMajor) {
            mAdapter = new SchoolSearchMajorAdapter();
            manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(item.getMajor());
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void setShowMajor(boolean isShowMajor) {
        this.isShowMajor = isShowMajor;
    }
}
