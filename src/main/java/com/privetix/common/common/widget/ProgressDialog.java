/*
 * Wraps one LoadingDialog so screens can show and hide a loading indicator with an optional cancel
 * callback. The constructor builds the dialog at once, applying the cancel flag, the listener and
 * a default tip. There are two ways to hide it: one drops the dialog reference, after which show
 * and setTip do nothing because nothing rebuilds it; the other keeps the dialog so it can be shown
 * again.
 */
package com.privetix.common.common.widget;

import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialog {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 0;

    private Context context;
    private LoadingDialog mProgressDialog;
    private OnProgressCancelListener mProgressCancelListener;
    private boolean cancelable = true;


    public ProgressDialog(Context context, boolean cancelable, OnProgressCancelListener mProgressCancelListener) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        initProgressDialog();
    }

    public ProgressDialog(Context context, boolean cancelable) {
        this(context, cancelable, null);
    }

    public ProgressDialog(Context context) {
        // Single-argument form builds a dialog that can't be cancelled and has no listener.
        this(context, false, null);
    }


    private void initProgressDialog() {
        // The null check stops a second call from replacing an existing dialog.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.create(context);
            // Overrides the false value that LoadingDialog.create sets.
            mProgressDialog.setCancelable(cancelable);
            // With no listener given, cancelling only closes the dialog.
            if (mProgressCancelListener != null) {
                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
            mProgressDialog.setTip("正在加载···");
        }
    }

    public void showProgressDialog() {
        // Checking isShowing makes repeated show calls no-ops.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 隐藏进度条，mProgressDialog置空
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 隐藏进度条，mProgressDialog保留
     */
    public void dismissProgressDialogContinue() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void setTip(String tip) {
        if (mProgressDialog != null) {
            // Changes the visible text only if the dialog hasn't been shown yet, because
            // LoadingDialog reads the tip in onCreate.
            mProgressDialog.setTip(tip);
        }
    }


    /**
     * Invoked from the dialog's cancel event; back-press cancelling needs the cancelable flag set
     * to true.
     */
    public interface OnProgressCancelListener {
        void onCancelProgress();
    }


}
