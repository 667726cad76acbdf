/*
 * Shows a centered status dialog with an icon and a message, and can close itself. The constructor
 * inflates the layout, sizes the window and finds both views, and the chained setters fill them.
 * setAutoDismiss(true) subscribes to a countdown from RxHelper. When that countdown emits zero,
 * the optional listener runs and the dialog closes.
 */
package school.lg.overseas.school.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import school.lg.overseas.school.R;
import school.lg.overseas.school.utils.RxHelper;

/**
 * 自动消失 或者..
 */
public class BaseTipPop extends Dialog {
    private boolean isAutoDismiss = false;

    private OnAtuoDissmissListener dissmissListener;

    private TextView tvTip;
    private ImageView ivTip;

    public BaseTipPop(Context context) {
        this(context, R.style.ActionSheetDialogStyleNoBim);
    }

    public BaseTipPop(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_pop_tip);
        initDialog();
        tvTip = findViewById(R.id.tv_tip);
        ivTip = findViewById(R.id.iv_tip);
    }

    /**
     * Called from the constructor. It centers the window and wraps both dimensions, so the dialog
     * is only as large as its icon and text.
     */
    public void initDialog() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    public BaseTipPop setTipText(String tip) {
        if (tvTip != null) {
            tvTip.setText(tip);
        }
        return this;
    }

    /**
     * true picks the ok icon and false the warning icon. setTipDrawable accepts any other image
     * resource.
     */
    public BaseTipPop setTipOk(boolean isOk) {
        if (ivTip != null) {
            if (isOk) {
                ivTip.setImageResource(R.mipmap.ic_tip_ok);
            } else {
                ivTip.setImageResource(R.mipmap.ic_tip_wran);
            }
        }
        return this;
    }


    public BaseTipPop setTipText(int tipResId) {
        if (tvTip != null) {
            tvTip.setText(getContext().getString(tipResId));
        }
        return this;
    }

    public BaseTipPop setTipDrawable(int tipResId) {
        if (ivTip != null) {
            ivTip.setImageResource(tipResId);
        }
        return this;
    }

    /**
     * The countdown starts at this call, not at show(). Each call with true subscribes again, so
     * two calls give two timers. Emitted values other than 0 are ignored. At 0 the listener runs
     * first, then the dialog closes. Passing false only records the flag and cancels nothing.
     */
    public BaseTipPop setAutoDismiss(boolean autoDismiss) {
        isAutoDismiss = autoDismiss;
        if (autoDismiss) {
            RxHelper.countDown(2).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    if (integer == 0) {
                        if (dissmissListener != null) {
                            dissmissListener.dismiss();
                        }
                        dismiss();
                    }
                }
            });
        }
        return this;
    }

    public BaseTipPop setOnAtuoDissmissListener(OnAtuoDissmissListener dissmissListener) {
        this.dissmissListener = dissmissListener;
        return this;
    }

    public interface OnAtuoDissmissListener {
        void dismiss();
    }
}
