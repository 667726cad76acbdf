/*
 * Confirmation dialog for one history entry. setContext must be called before OK is tapped,
 * because it supplies the prompt and the type and id that OK passes to PracticeManager.deleteOne.
 * After the delete, each LatelyFragment attached to the host activity is told to refresh.
 */
package school.lg.overseas.school.ui.other;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import school.lg.overseas.school.R;
import school.lg.overseas.school.db.PracticeManager;
import school.lg.overseas.school.ui.personal.lately.LatelyFragment;

/**
 * 删除一条浏览记录: asks first, then removes the record of that type and id from the browsing history and
 * refreshes the lists on screen.
 */
public class LatelyDeleteDialog extends Dialog {
    private String id;
    private int type;

    public LatelyDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.pop_delect);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            PracticeManager.getInstance().deleteOne(0, type, id);
            // The constructor's context is cast to FragmentActivity, so the dialog must be built
            // with such an activity.
            for (Fragment f : ((FragmentActivity) context).getSupportFragmentManager().getFragments())
                if (f instanceof LatelyFragment) ((LatelyFragment) f).setBaseListRefresh();
            dismiss();
        });
        findViewById(com.privetix.pay.R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setContext(String text, String id, int type) {
        ((TextView) findViewById(R.id.tv_tip)).setText(text);
        this.id = id;
        this.type = type;
    }
}
