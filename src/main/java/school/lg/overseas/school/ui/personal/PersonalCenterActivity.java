/*
 * Shows the stored user's profile and sends each row to its edit flow. The nickname opens
 * NameActivity for a result, phone and email open ChangePhoneActivity with 0 or 1, and the head
 * image opens the system picker. The view is refilled from UserSource in onResume, and again after
 * a successful nickname or image result, so a flow that updates the stored user shows on return. A
 * picked image is copied into the cache, uploaded as multipart, and the returned path saved into
 * the stored user. Logging out clears the stored user and posts LOGIN_OUT on RxBus before closing.
 */
package school.lg.overseas.school.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.privetix.common.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.PraiseBack;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.event.RxBusCode;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.GlideUtil;

/**
 * 个人资料: head image, nickname, the bound phone and email, and logging out.
 */
public class PersonalCenterActivity extends BaseActivityV2 {
    /**
     * The two request codes are told apart in onActivityResult, so they must differ.
     */
    private static final int REQUEST_NAME = 1003;
    private static final int REQUEST_IMAGE = 1005;

    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalCenterActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("个人资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading in onResume also catches changes from ChangePhoneActivity, which is not
        // started for a result.
        showUser();
    }

    private void showUser() {
        User user = UserSource.getUser();
        tvNickname.setText(user.getNickname());
        // An empty phone or email shows 未绑定. A phone number is passed through
        // hideAccountStaticWord before it is shown, while an email is shown as stored.
        tvPhone.setText(TextUtils.isEmpty(user.getPhone()) ? "未绑定" : StringUtil.hideAccountStaticWord(user.getPhone()));
        tvEmail.setText(TextUtils.isEmpty(user.getEmail()) ? "未绑定" : user.getEmail());
        // The stored image value is appended to a fixed host prefix; short_defult is the
        // placeholder resource given to GlideUtil.load.
        GlideUtil.load("https://images.example" + user.getImage(), userHead, R.mipmap.short_defult);
    }

    @OnClick({R.id.rl_head, R.id.rl_nickname, R.id.rl_phone, R.id.rl_email, R.id.bt_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                // The picker's answer arrives in onActivityResult under REQUEST_IMAGE, with the
                // chosen content Uri in data.getData().
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE);
                break;
            case R.id.rl_nickname:
                NameActivity.start(this, REQUEST_NAME);
                break;
            case R.id.rl_phone:
                // The second argument is 0 for the phone row and 1 for the email row; no result is
                // awaited, because onResume redraws.
                ChangePhoneActivity.start(this, 0);
                break;
            case R.id.rl_email:
                ChangePhoneActivity.start(this, 1);
                break;
            case R.id.bt_login_out:
                loginOut();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both requests.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_NAME) {
            showUser();
        } else if (requestCode == REQUEST_IMAGE && data != null && data.getData() != null) {
            uploadHeadImg(data.getData());
        }
    }

    private void uploadHeadImg(Uri uri) {
        // The upload always uses one fixed name in the cache directory, so each new pick
        // overwrites the last copy. Copying first gives RequestBody.create a real File to read.
        File file = new File(getCacheDir(), "head.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure while opening or copying, including a provider that gives no stream,
            // shows this toast and skips the upload.
            showToast("图片读取失败");
            return;
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        HttpUtil.uploadHeadImg(part).compose(this.<PraiseBack>bindToLifecycle())
                .subscribe(new AweSomeSubscriber<PraiseBack>() {
                    @Override
                    public void _onNext(PraiseBack back) {
                        // Only code 1 counts as success; otherwise the server message is shown and
                        // the stored image is left alone.
                        if (back.getCode() != 1) {
                            showToast(back.getMessage());
                            return;
                        }
                        // num carries the stored image path
                        User user = UserSource.getUser();
                        user.setImage(back.getNum());
                        UserSource.setUser(user);
                        // Redrawing after the write reloads the head from the new stored path.
                        showUser();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void loginOut() {
        HttpUtil.loginOut().compose(this.<ResultBean>bindToLifecycle())
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // Any response that reaches _onNext clears the local user, whatever its
                        // code. An error leaves the user logged in and only shows a toast.
                        UserSource.clearUser();
                        // Subscribers to LOGIN_OUT react to this post; true is the payload.
                        RxBus.getDefault().post(true, RxBusCode.LOGIN_OUT);
                        finish();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
