/*
 * Shows a modal, title-less loading dialog whose translucent panel holds a text tip. The tip is
 * kept in a field and only written to the view when onCreate inflates the layout, so setTip must
 * be called before the dialog is first shown to take effect.
 */
package com.privetix.common.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.common.R;

public class LoadingDialog extends Dialog {

    private String tip = "加载中...";

    public LoadingDialog(Context context) {
        super(context);
    }

    public static synchronized LoadingDialog create(Context mContext) {
        LoadingDialog dialog = new LoadingDialog(mContext);
        // Not cancelable by default; ProgressDialog overrides this afterwards with its own flag.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features can't be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_loadding);
        LinearLayout ll = (LinearLayout) findViewById(R.id.LinearLayout);
        TextView tv = (TextView) findViewById(R.id.tv);
        tv.setText(tip);
        // Alpha 210 of 255 leaves the panel's background about 82% opaque.
        ll.getBackground().setAlpha(210);
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

}
