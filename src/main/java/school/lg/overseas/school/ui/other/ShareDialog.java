/*
 * Both share rows run one handler. It shares url with the title and description from setTag, asks
 * ShareRecordManager to record the share, and dismisses. setTag must be called before a tap, or
 * null title and description are sent.
 */
package school.lg.overseas.school.ui.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import school.lg.overseas.school.R;
import school.lg.overseas.school.callback.PermissionCallback;
import school.lg.overseas.school.manager.ShareRecordManager;
import school.lg.overseas.school.utils.ShareProxy;

/**
 * Share sheet for a page url: WeChat (0) or Moments (1). A share is also kept in the user's share
 * record under shareType (1 school, 2 major, 3 course, 4/5 article) and the content id.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Page link handed to the share call.
     */
    private String url;
    private int shareType;
    private String id;
    private String title;
    private String description;

    public ShareDialog(Context context, String url, int shareType, String id) {
        super(context);
        this.url = url;
        this.shareType = shareType;
        this.id = id;
    }

    public void setTag(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shared);
        findViewById(R.id.wechat_ll).setOnClickListener(this);
        findViewById(R.id.wechatmoments_ll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than wechat_ll maps to 1; only the two rows wired in onCreate can reach
        // here, so 1 means the Moments row.
        ShareProxy.getInstance().shareToWXUrl(url, v.getId() == R.id.wechat_ll ? 0 : 1, title, description);
        // The record is requested at tap time, without waiting for the share to finish, and both
        // result callbacks do nothing.
        ShareRecordManager.addShare(shareType, id, new PermissionCallback() {
            @Override
            public void onSuccessful() {
            }

            @Override
            public void onFailure() {
            }
        });
        dismiss();
    }
}
