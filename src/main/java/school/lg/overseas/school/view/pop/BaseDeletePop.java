/*
 * Shows a centered confirm dialog with a tip, a title and two buttons. The constructor inflates
 * the layout, sizes the window, looks up the views and wires the buttons. Confirming runs the
 * registered OnLeftListener and then closes the dialog; cancelling only closes it. The chained
 * setters return the same dialog, so the texts and the listener can be set in one expression
 * before show().
 */
package school.lg.overseas.school.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import school.lg.overseas.school.R;

/**
 * 选择是否删除对话框
 */
public class BaseDeletePop extends Dialog {
    private boolean isAutoDismiss = false;
    private OnLeftListener dissmissListener;

    private TextView tvOk, tvCancel, tvTittle, tvTip;

    public BaseDeletePop(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public BaseDeletePop(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.pop_delect);
        initDialog();
        tvTip = findViewById(R.id.tv_tip);
        tvCancel = findViewById(com.privetix.pay.R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        tvTittle = findViewById(R.id.tv_title);
        // The listener runs before dismiss(). With no listener set, the button just closes the
        // dialog.
        tvOk.setOnClickListener(view -> {
            if (dissmissListener != null) {
                dissmissListener.isLeft();
            }
            dismiss();
        });

        tvCancel.setOnClickListener(view -> dismiss());

    }

    /**
     * Called from the constructor. It centers the window and wraps both dimensions, so the dialog
     * takes the size of its content.
     */
    public void initDialog() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    /**
     * The null check makes the call a no-op if the layout has no tip view. The other text setters
     * guard their views the same way.
     */
    public BaseDeletePop setTipText(String tip) {
        if (tvTip != null) {
            tvTip.setText(tip);
        }
        return this;
    }


    public BaseDeletePop setTipText(int tipResId) {
        if (tvTip != null) {
            tvTip.setText(getContext().getString(tipResId));
        }
        return this;
    }

    public BaseDeletePop setTitleText(int tipResId) {
        if (tvTittle != null) {
            tvTittle.setText(getContext().getString(tipResId));
        }
        return this;
    }

    public BaseDeletePop setTitleText(String txt) {
        if (tvTittle != null) {
            tvTittle.setText(txt);
        }
        return this;
    }

    public BaseDeletePop setOnLeftListener(OnLeftListener dissmissListener) {
        this.dissmissListener = dissmissListener;
        return this;
    }

    public interface OnLeftListener {
        void isLeft();
    }
}
