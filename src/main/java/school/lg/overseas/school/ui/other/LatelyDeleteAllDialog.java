/*
 * Confirmation dialog for wiping the browsing history. OK calls PracticeManager.deleteAll, then
 * notifies mListener with the clicked view, then dismisses; cancel only dismisses. setContext sets
 * the prompt text.
 */
package school.lg.overseas.school.ui.other;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.db.PracticeManager;

/**
 * 清空浏览记录: asks first, then clears the whole browsing history and tells the listener.
 */
public class LatelyDeleteAllDialog extends Dialog {
    /**
     * Optional; when it is unset, the history is still cleared, just with no callback.
     */
    private View.OnClickListener mListener;

    public LatelyDeleteAllDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.pop_delect);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            PracticeManager.getInstance().deleteAll();
            if (mListener != null) {
                mListener.onClick(v);
            }
            dismiss();
        });
        findViewById(com.privetix.pay.R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setContext(String text) {
        ((TextView) findViewById(R.id.tv_tip)).setText(text);
    }

    public void setmListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }
}
