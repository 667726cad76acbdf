/*
 * Binds each reply to a row of item_all_reply, showing name, time, avatar, like count and a
 * coloured line that reads as a reply to the header comment's author. Like taps on num and num_img
 * are registered as child clicks for the activity to handle. setLikeNum raises one row's count
 * locally after a successful like.
 */
package school.lg.overseas.school.ui.found.community.detail;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.SensitivewordFilter;

public class AbroadReplyAdapter extends BaseQuickAdapter<AbroadReplyBean, BaseViewHolder> {
    private Context context;
    private String replyName;
    private int likePosition = -1;
    private TextView tvLike;

    public AbroadReplyAdapter(Context context, String name, int layoutResId) {
        super(layoutResId);
        this.context = context;
        this.replyName = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadReplyBean item) {
        helper.setText(R.id.name, item.getNickname());
        helper.setText(R.id.time, item.getCreateTime());
        // Uses comment when it is non-empty and falls back to content; the text follows a
        // two-character prefix, the replied-to name and a full-width colon.
        String result = "回复" + replyName + "：" + (TextUtils.isEmpty(item.getComment()) ? item.getContent() : item.getComment());
        tvLike = helper.getView(R.id.num);
        result = new SensitivewordFilter(context).replaceSensitiveWord(result, 2, "*");
        // the coloured name is the one written after "回复"
        setTextColor(helper.getView(R.id.reply_name), result, String.valueOf(replyName));
        GlideUtil.load("https://liuxue.school-host.example/" + item.getImage(), helper.getView(R.id.head));
        helper.addOnClickListener(R.id.num);
        helper.addOnClickListener(R.id.num_img);
        helper.setText(R.id.num, item.getFane());
    }

    private void setTextColor(TextView textView, String msg, String name) {
        SpannableString ss = new SpannableString(msg);//定义文字
        // The span ranges assume that layout: with name "Ann" the prefix 0–2 is gray, the name 2–5
        // is in the accent colour, the colon at 5 is left unstyled and the text from 6 to the end
        // is black.
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_text)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 2, name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), name.length() + 3, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }


    public void setLikeNum(int likePosition) {
        this.likePosition = likePosition;
        AbroadReplyBean item = getData().get(likePosition);
        // An empty count becomes "1", otherwise it is parsed and raised by one; the row is then
        // redrawn with notifyItemChanged.
        if (TextUtils.isEmpty(item.getFane())) {
            item.setFane("1");
        } else {
            item.setFane("" + (Integer.parseInt(item.getFane()) + 1));
        }
        notifyItemChanged(likePosition,item);
    }


}
