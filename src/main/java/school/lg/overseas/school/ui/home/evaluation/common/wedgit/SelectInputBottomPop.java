/*
 * A bottom dialog with a title, one text field and close and confirm icons, used to collect free
 * text and report it through an OnWheelSelectListener. The constructor shows the dialog at once,
 * which builds the content views, so setTitle and setEtContent called afterwards find their views;
 * before that they do nothing. Confirm passes the text with id 0 to the listener and closes the
 * dialog only when the text is non-empty.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class SelectInputBottomPop extends Dialog implements View.OnClickListener {

    private Context mContext;

    public SelectInputBottomPop(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public SelectInputBottomPop(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initDialog();
    }

    private ImageView ivClose;
    private ImageView ivOk;
    private TextView tv_title;
    private EditText etContent;

    /**
     * Strips the decor padding and stretches the window over the whole screen, anchored at the
     * bottom; touches outside the content do not dismiss it.
     */
    private void initDialog() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        this.setCanceledOnTouchOutside(false);
        // Showing here runs onCreate, which creates the title and text views that the setters
        // depend on.
        this.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_select_input);
        ivClose = findViewById(R.id.iv_close);
        ivOk = findViewById(R.id.iv_ok);
        tv_title = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_content);
        ivClose.setOnClickListener(this);
        ivOk.setOnClickListener(this);
    }

    private OnWheelSelectListener onWheelSelectListener;

    public SelectInputBottomPop setSelectListener(OnWheelSelectListener onWheelSelectListener) {
        this.onWheelSelectListener = onWheelSelectListener;
        return this;
    }

    public SelectInputBottomPop setEtContent(String content) {
        if (etContent != null) {
            etContent.setText(TextUtils.isEmpty(content) ? "" : content);
        }
        return this;
    }

    public SelectInputBottomPop setTitle(String content) {
        if (tv_title != null) {
            tv_title.setText(TextUtils.isEmpty(content) ? "" : content);
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // The listener is notified before the emptiness check, so it also receives an empty
            // string; in that case a toast is shown and the dialog stays open.
            case R.id.iv_ok:
                if (onWheelSelectListener != null) {
                    onWheelSelectListener.onSelect(etContent.getText().toString(), 0);
                }
                if (TextUtils.isEmpty(etContent.getText().toString())){
                    MyToastUtils.showNormalToast(mContext,"内容不能为空哦");
                }else {
                    dismiss();
                }
                break;
        }
    }
}
