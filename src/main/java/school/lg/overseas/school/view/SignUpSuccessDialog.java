/*
 * Shows a title-less dialog with two buttons: one passes the tap to an AddTeacherListener and the
 * other dismisses. The layout comes from getRootViewId. The click handlers are wired in
 * initRootView, after the base class has set up mRootView.
 */
package school.lg.overseas.school.view;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.other.BaseDialogView;
import school.lg.overseas.school.ui.other.OpenWechatMiniProActivity;

public class SignUpSuccessDialog extends BaseDialogView {

    private AddTeacherListener listener;

    public SignUpSuccessDialog(AddTeacherListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initRootView(Bundle savedInstanceState) {
        super.initRootView(savedInstanceState);
        mRootView.findViewById(R.id.addTeacherTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing, and the dialog stays open in either
                // case.
                if (listener != null) {
                    listener.goAddTeacher();
                }
            }
        });
        mRootView.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Starts OpenWechatMiniProActivity. Any exception from that start, not only a missing app,
     * shows the short toast "没有安装微信".
     */
    private void openWeChat() {
        try {
            OpenWechatMiniProActivity.start(getContext());
        } catch (Exception e) {
            ToastUtils.showShort("没有安装微信");
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_sign_up_success_layout;
    }

    /**
     * Returning true asks the base dialog to show no title bar.
     */
    @Override
    protected boolean isNoTitle() {
        return true;
    }


    public interface AddTeacherListener {
        void goAddTeacher();
    }

}
