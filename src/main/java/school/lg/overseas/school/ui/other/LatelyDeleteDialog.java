package school.lg.overseas.school.ui.other;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.db.PracticeManager;

/**
 * 删除一条浏览记录: asks first, then removes the record of that type and id from the browsing history.
 */
public class LatelyDeleteDialog extends Dialog {
    private String id;
    private int type;

    public LatelyDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.pop_delect);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            PracticeManager.getInstance().deleteOne(0, type, id);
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
