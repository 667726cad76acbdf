/*
 * Binds one question row: comment and like counts, question text, tags, author name and head
 * image, add time, and up to four attached pictures that open full size when tapped.
 */
package school.lg.overseas.school.ui.found.questionanswer.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.utils.glide.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.QuestionData;
import school.lg.overseas.school.ui.other.ImgActivity;
import school.lg.overseas.school.utils.TimeUtils;
import school.lg.overseas.school.view.MultiImage.MultiImageView;
import school.lg.overseas.school.view.MultiImage.PhotoInfo;

public class QuestionItemAdapter extends BaseQuickAdapter<QuestionData, BaseViewHolder> {
    public QuestionItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionData item) {
        // With no praise value the number is left out and only the suffix text is shown.
        String comm = "";
        if (!TextUtils.isEmpty(item.getPraise())) {
            comm = item.getPraise() + "人点赞";
        } else {
            comm = "人点赞";
        }
        // The comment count is the size of the answer list, for example 3 answers and praise "12"
        // give "3评论·12人点赞".
        helper.setText(R.id.tv_like_comment, String.format("%d评论·%s", item.getAnswer().size(), comm));


        helper.setText(R.id.content, item.getQuestion());


        // Each tag name gets one leading space and two trailing spaces, so tags "A" and "B" give "
        // A   B  ".
        String flag = "";
        for (int i = 0; i < item.getTags().size(); i++) {
            flag += " " + item.getTags().get(i).getName() + "  ";
        }
        helper.setText(R.id.tag, flag);
        CircleImageView img = helper.getView(R.id.remark_head_img);
        // Image URLs, here and for the pictures below, are a prefix derived from the add time by
        // TimeUtils.imgUrlFormat plus the stored path, with a default image as placeholder.
        GlideUtil.load(TimeUtils.imgUrlFormat(item.getAddTime()) + item.getImage(), img, R.mipmap.short_defult);
        String userName;
        // The nickname is used whenever it is not null, even if it is empty; the user name is only
        // the fallback for null.
        if (item.getNickname() == null) {
            userName = item.getUserName();
        } else {
            userName = item.getNickname();
        }
        // An empty name, or one equal to "admin" after trimming, is replaced by a fixed fallback
        // name.
        helper.setText(R.id.remark_user_name, TextUtils.isEmpty(userName) ? "申友会员" : userName.trim().equals("admin") ? "申友会员" : userName);

        helper.setText(R.id.remark_time, item.getAddTime());
        final MultiImageView multiImageView = helper.getView(R.id.remark_multiImagView);
        if (!TextUtils.isEmpty(item.getPictures())) {
            final List<PhotoInfo> photoInfos = new ArrayList<>();
            multiImageView.setVisibility(View.VISIBLE);
            String pic = item.getPictures();
            // Pictures are stored as one comma-separated string; a string without a comma is
            // treated as a single picture.
            if (pic.contains(",")) {
                String[] picArr = pic.split(",");
                for (int i = 0; i < picArr.length; i++) {
                    // Only indices 0 to 3 are kept, so at most four pictures are shown; five paths
                    // give four thumbnails.
                    if (i <= 3) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.url = TimeUtils.imgUrlFormat(item.getAddTime()) + picArr[i];
                        photoInfos.add(photoInfo);
                    }
                }
            } else {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.url = TimeUtils.imgUrlFormat(item.getAddTime()) + pic;
                photoInfos.add(photoInfo);
            }
            multiImageView.setList(photoInfos);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped thumbnail's position indexes the same photo list, so the matching
                    // full URL is opened.
                    ImgActivity.start(multiImageView.getContext(), photoInfos.get(position).getUrl());
                }
            });
        } else {
            // Hidden rather than left with old images, since recycled rows may have shown pictures
            // before.
            multiImageView.setVisibility(View.GONE);
        }
    }
}
