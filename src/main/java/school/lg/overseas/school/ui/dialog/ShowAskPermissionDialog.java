/*
 * Builds a non-cancelable alert dialog asking the user about a permission, with a message and
 * agree and disagree buttons. The Builder stores the context, message and listener, and create()
 * inflates the layout, wires each button to the matching listener callback and returns the dialog
 * without showing it, so the caller must call show().
 */
package school.lg.overseas.school.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import school.lg.overseas.school.R;

public class ShowAskPermissionDialog extends AlertDialog {

    protected ShowAskPermissionDialog(Context context) {
        super(context);
    }

    protected ShowAskPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private View dialogView;
        private TextView tvDisagree, tvAgree;
        private TextView contentTv;
        private OnDialogcChoiceListener listener;
        private String contentStr;
        private ShowAskPermissionDialog dialog;

        public Builder(Context context, String msg, OnDialogcChoiceListener listener) {
            this.contentStr = msg;
            this.mContext = context;
            this.listener = listener;
        }

        /**
         * Each call makes a new dialog and a fresh view, overwriting the fields kept from any
         * earlier call.
         */
        public ShowAskPermissionDialog create() {
            dialog = new ShowAskPermissionDialog(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            dialogView = inflater.inflate(R.layout.dialog_askpermisson_layout,null);
            contentTv = dialogView.findViewById(R.id.contentTv);
            tvDisagree = dialogView.findViewById(R.id.tvDisagree);
            tvAgree = dialogView.findViewById(R.id.tvAgree);
            tvDisagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener makes both buttons do nothing; neither handler dismisses the
                    // dialog itself.
                    if (listener != null) {

                        listener.onCancel();
                    }
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onOk();
                    }
                }
            });


            // A null message leaves the layout's own text in place.
            if (contentStr != null) {

                contentTv.setText(contentStr);
            }
            dialog.setView(dialogView);
            // The back key and outside taps are ignored, so the dialog waits for a button press.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }
    }


}
