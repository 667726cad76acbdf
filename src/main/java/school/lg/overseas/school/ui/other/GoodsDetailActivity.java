/*
 * Shows one product, fetched by the id passed to start. initWidget sets the title and reads the id
 * from the intent, and initData uses that id to request the product. On a reply with data it fills
 * the name, price, HTML detail and image. A failure only shows a toast.
 */
package school.lg.overseas.school.ui.other;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetix.common.utils.HtmlUtil;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.Goods;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.MyToastUtils;

/**
 * Detail of a study-abroad service product: image, name, price and its detail text.
 */
public class GoodsDetailActivity extends BaseActivityV2 {

    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail;
    private String id;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("服务详情");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        super.initData();
        // bindToLifecycle ties the request to the activity, so a reply that arrives after the
        // activity closes does not touch its views.
        HttpUtil.getSchoolGoodsDetail(id)
                .compose(this.<Goods>bindToLifecycle())
                .subscribe(new AweSomeSubscriber<Goods>() {
                    @Override
                    public void _onNext(Goods goods) {
                        // A null response, or one without data, leaves the views as laid out and
                        // shows no message.
                        if (goods == null || goods.getData() == null) {
                            return;
                        }
                        Goods.DataBean data = goods.getData();
                        tvGoodsName.setText(data.getName());
                        // The price is shown as received, after the yuan sign; for example, 1999
                        // reads ¥1999.
                        tvGoodsPrice.setText("¥" + data.getPrice());
                        // The detail field holds HTML, which is turned into styled text rather
                        // than shown raw.
                        tvGoodsDetail.setText(HtmlUtil.fromHtml(data.getDetailed()));
                        GlideUtil.load(data.getImage(), ivGoods);
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        MyToastUtils.showNormalToast(msg);
                    }
                });
    }
}
