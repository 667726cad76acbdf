package com.lg.dengpan.videolibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain dialog that shows one tip; a tap on it closes it.
 */
public class SimpleTipDialog extends Dialog {

    public SimpleTipDialog(Context context, String tip) {
        super(context);
        TextView tv = new TextView(context);
        tv.setText(tip);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(48, 48, 48, 48);
        tv.setOnClickListener(v -> dismiss());
        setContentView(tv);
    }
}
