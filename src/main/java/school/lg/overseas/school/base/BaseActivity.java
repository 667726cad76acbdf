package school.lg.overseas.school.base;

import androidx.appcompat.app.AppCompatActivity;

import com.privetix.common.common.widget.ProgressDialog;

import school.lg.overseas.school.utils.MyToastUtils;

/**
 * Base of the screens that set their own content view in onCreate. Adds a toast, a loading dialog
 * and a finish with a fade.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadDialog;

    public void toast(String msg) {
        MyToastUtils.showNormalToast(this, msg);
    }

    public void showLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
        }
        loadDialog.showProgressDialog();
    }

    public void dismissLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismissProgressDialogContinue();
        }
    }

    public void finishWithAnim() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        dismissLoadDialog();
        super.onDestroy();
    }
}
