/*
 * Fills each apply-list row from an ApplyAllBean: title, helped count, an image under a fixed site
 * prefix, and a price area. When the item's time is set and not yet past, the row shows a discount
 * price beside a struck-through old price and a live countdown; otherwise it shows the plain
 * price. The countdown's Disposable is kept as a tag on its TextView, so a recycled row stops the
 * old timer before it binds a new item.
 */
package school.lg.overseas.school.ui.service.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.utils.TimeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.ApplyAllBean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.RxHelper;

public class ApplyAllAdapter extends BaseQuickAdapter<ApplyAllBean, BaseViewHolder> {


    public ApplyAllAdapter() {
        super(R.layout.item_apply_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAllBean item) {

        helper.setText(R.id.tvApplyTitle, item.getName());
        // An empty view count shows 2462 in its place.
        helper.setText(R.id.tvApplyViews, "已帮助" + (TextUtils.isEmpty(item.getViewCount()) ? 2462 : item.getViewCount()) + "人");
        GlideUtil.load("https://www.apply-site.example" + item.getImage(), (ImageView) helper.getView(R.id.ivApplyImage));

        // Parsed with the given pattern and compared to the current time to pick the price mode
        // below.
        long time = TimeUtil.stringToLong(item.getTime(), "yyyy-MM-dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();

        // Rows are recycled, so the timer left by an earlier item is disposed first; otherwise two
        // countdowns would write into the same TextView.
        Object previousCountDown = ((TextView) helper.getView(R.id.tvDiscountTime)).getTag(R.id.tvDiscountTime);
        if (previousCountDown instanceof Disposable) {
            ((Disposable) previousCountDown).dispose();
        }

        //限时特惠
        if (!TextUtils.isEmpty(item.getTime()) && time >= currentTimeMillis) {
            // Discount mode: the plain price is hidden and the discount block shown.
            helper.setGone(R.id.tvApplyPrcie, false);
            helper.setGone(R.id.llDiscount, true);
            TextView tvDiscountPrice = (TextView) helper.getView(R.id.tvDiscountPraice);
            TextView tvCountTime = (TextView) helper.getView(R.id.tvDiscountTime);
            SpanUtils spanUtils = new SpanUtils();
            // getPhone is shown as the discount price in red at 12dp, followed by getOldSchool
            // struck through at 10dp.
            spanUtils.append("限时特惠￥" + item.getPhone()).setForegroundColor(mContext.getResources().getColor(R.color.color_red_tip)).setFontSize(SizeUtils.dp2px(12f));

            //显示原价
            spanUtils.append("  " + item.getOldSchool()).setForegroundColor(mContext.getResources().getColor(R.color.font_dark_dark))
                    .setStrikethrough().setFontSize(SizeUtils.dp2px(10f));
            tvDiscountPrice.setText(spanUtils.create());


            // Remaining whole seconds, truncated by integer division: an end time 90,500 ms away
            // gives 90; each emitted value is formatted as hours, minutes and seconds.
            Disposable countDown = RxHelper.countDown((int) ((time - currentTimeMillis) / 1000)).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    tvCountTime.setText(TimeUtil.getSecondToHHMMSS(integer, mContext));
                }
            });
            // Stored under the same id key that is read back at the next bind.
            tvCountTime.setTag(R.id.tvDiscountTime, countDown);
        } else {
            // Past or missing time: the discount block is hidden and getPhone is shown as the
            // plain price.
            helper.setGone(R.id.tvApplyPrcie, true);
            helper.setGone(R.id.llDiscount, false);
            helper.setText(R.id.tvApplyPrcie, item.getPhone());
        }


    }
}
