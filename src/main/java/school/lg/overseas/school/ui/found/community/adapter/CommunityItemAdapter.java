/*
 * Binds AbroadBean rows for CommunityListFragment. Each row gets a title (falling back to the
 * name), the view count with the date part of the creation time, an image whose host depends on
 * the tag, and, for the hot tag only, a numbered rank badge.
 */
package school.lg.overseas.school.ui.found.community.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.ui.found.community.CommunityListFragment;
import school.lg.overseas.school.utils.GlideUtil;

public class CommunityItemAdapter extends BaseQuickAdapter<AbroadBean, BaseViewHolder> {

    private String tag;

    /**
     * Rank badge colours: red for ranks 1–3 and orange from rank 4 on.
     */
    private int colorUp = Color.parseColor("#ff0000");
    private int colorDown = Color.parseColor("#ff6600");


    public CommunityItemAdapter(int layoutResId, String tag) {
        super(layoutResId);
        this.tag = tag;
    }


    @Override
    protected void convert(BaseViewHolder helper, AbroadBean bean) {
        // An empty or null title falls back to the name.
        String title = TextUtils.isEmpty(bean.getTitle()) ? bean.getName() : bean.getTitle();
        helper.setText(R.id.tv_content, title);
        String createTime = bean.getCreateTime();
        // Spaces become "&" and the string is split on "&", so split[0] is the text before the
        // first space (or before any "&" already present); for "a b" that gives "a".
        String replace = createTime.replace(" ", "&");
        String[] split = replace.split("&");
        String realName = "";
        // An empty creation time is shown as-is.
        if (createTime.length() > 0) {
            realName = split[0];
        } else {
            realName = createTime;
        }
        // Produces, for example, "12阅读\t\ta": the view count, "阅读", two tabs, then the date part.
        helper.setText(R.id.tv_num, String.format("%s阅读\t\t%s", bean.getViewCount(), realName));

        String url = "";
        // The community tag loads images from the bbs host and every other tag from the www host;
        // bean.getImage() is appended to whichever host is chosen.
        if (tag.equals(CommunityListFragment.TYPE_COMMUNITY)) { //留学社区
            url = "http://bbs.studyabroad.example/";
        } else {
            url = "https://www.studyabroad.example/";
        }

        GlideUtil.load(url + bean.getImage(), (ImageView) helper.getView(R.id.iv_image));

        if (tag.equals(CommunityListFragment.TYPE_HOT)) { //热点
            // setGone(id, true) makes the badge visible; every tag other than hot hides it.
            helper.setGone(R.id.tv_sort, true);
            helper.setText(R.id.tv_sort, String.valueOf(helper.getAdapterPosition() + 1));
            // The rank is the adapter position plus 1: positions 0–2 show 1–3 in red, and position
            // 3 shows "4" in orange.
            if ((helper.getAdapterPosition() + 1) > 3) {
                helper.setTextColor(R.id.tv_sort, colorDown);
            } else {
                helper.setTextColor(R.id.tv_sort, colorUp);
            }
        } else {
            helper.setGone(R.id.tv_sort, false);
        }


    }
}
