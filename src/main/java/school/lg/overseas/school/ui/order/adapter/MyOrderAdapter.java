/*
 * Binds each MyOrderBean to an item_order row for an order list: it loads the first course's
 * image, shows the content name, the order number and the payable amount, and makes the row's
 * go-next view open OnlineActivity with ConstantBySean.SHANG_QIAO.
 */
package school.lg.overseas.school.ui.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.order.MyOrderBean;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {

  public MyOrderAdapter() {
    super(R.layout.item_order);
  }

  /**
   * Runs once for each row that is bound. It reads item.getCourse().get(0), so every order needs
   * at least one course, or the bind fails.
   */
  @Override
  protected void convert(BaseViewHolder helper, MyOrderBean item) {
    //设置图片
    GlideUtil.load("https://app.example/" + item.getCourse().get(0).getImage(), helper.getView(R.id.ivApplyImage));
    helper.setText(R.id.tvApplyTitle, item.getContentName());
    helper.setText(R.id.tvOrderId, "订单编号：" + item.getOrderNumber());
    helper.setText(R.id.tvOrderPrice, "￥" + item.getPayable());
    // A new listener is set on every bind and replaces the listener from the row's previous item.
    // The click does not use the bound order.
    helper.getView(R.id.tvGoNext).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        OnlineActivity.start(mContext, ConstantBySean.SHANG_QIAO);
      }
    });

  }


}
