/*
 * Shows a full-width, centered payment-success dialog. Its message is a string resource rendered
 * as HTML through HtmlUtil, and its OK button only closes the dialog.
 */
package school.lg.overseas.school.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.utils.HtmlUtil;

/**
 * 支付成功提示对话框
 */
public class PaySccuessTipPop extends Dialog {
    private boolean isAutoDismiss = false;

    private TextView tvOk;

    public PaySccuessTipPop(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public PaySccuessTipPop(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_pop_tip_pay_ok);
        initDialog();
        tvOk = findViewById(R.id.tvOk);
        final TextView tv_ppp = findViewById(R.id.tv_ppp);
        // The resource text goes through HtmlUtil.fromHtml, so its markup is rendered as styled
        // text instead of appearing literally.
        tv_ppp.setText(HtmlUtil.fromHtml(context.getString(R.string.str_pay_zixun)));
        tvOk.setOnClickListener(view -> dismiss());

    }


    /**
     * The width spans the screen and the height wraps the content, with the window centered
     * vertically.
     */
    private void initDialog() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


}
