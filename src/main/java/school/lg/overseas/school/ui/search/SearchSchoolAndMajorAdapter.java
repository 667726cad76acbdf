/*
 * Binds each search result to the item_search row, setting its single text view to the bean's name
 * or, when the name is null or empty, to its question.
 */
package school.lg.overseas.school.ui.search;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.SearchSchoolBean;
import school.lg.overseas.school.callback.SelectListener;

public class SearchSchoolAndMajorAdapter extends QuikRecyclerAdapter<SearchSchoolBean> {
    private Context context;
    private SelectListener listener;
    private List<SearchSchoolBean>datas;
    public SearchSchoolAndMajorAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSchoolBean item) {
// TextUtils.isEmpty treats null and empty alike, so a null name also falls back to the question.
helper.setText(R.id.cn_name, TextUtils.isEmpty(item.getName())?item.getQuestion():item.getName());
    }
}
