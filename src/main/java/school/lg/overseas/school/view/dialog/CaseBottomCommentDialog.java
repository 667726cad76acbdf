/*
 * Shows a bottom sheet that lists a case's comments and lets the user post a top-level comment or
 * reply to one. The list given at construction fills the adapter and the title count. Commit sends
 * the top input to commitToCase, and send passes the reply input with replyId to commitToReply.
 * showReplyView sets the reply target and reveals the reply bar. After posting, the caller hands
 * fresh data to notyfiComment, which refreshes the list, clears both inputs, hides the reply bar
 * and closes the keyboard.
 */
package school.lg.overseas.school.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.common.utils.NavigationUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.CaseCommentBean;
import school.lg.overseas.school.ui.example.adapter.CaseCommentAdapter;

public class CaseBottomCommentDialog extends BottomPopupView {
    private Context mContext;
    private List<CaseCommentBean> commentList;
    private CaseCommentAdapter mAdapter;
    private RecyclerView recyclerView;
    private TextView dialogTitle;
    private ImageView dialogClose;
    private EditText commentEt;
    private TextView commit;
    private BasePopupView show;
    private RelativeLayout conmentContainer;
    private OnCommentCommitListener listener;
    private LinearLayout replayCommitView;
    private LinearLayout replyCaseView;
    private EditText edit_commend;
    private TextView send_commend;
    /**
     * Starts empty and is set only by showReplyView. reSetCommentUI does not clear it, so it keeps
     * the last target until showReplyView is called again.
     */
    private String replyId = "";

    public CaseBottomCommentDialog(Context context, List<CaseCommentBean> commentList, OnCommentCommitListener listener) {
        super(context);
        this.mContext = context;
        this.commentList = commentList;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        // initView looks up views that exist only after the base onCreate has inflated the layout
        // from getImplLayoutId.
        super.onCreate();
        initView();
    }

    private void initView() {
        dialogTitle = findViewById(R.id.dialogTitle);
        dialogClose = findViewById(R.id.dialogClose);
        commit = findViewById(R.id.commit);
        commentEt = findViewById(R.id.commentEt);
        replyCaseView = findViewById(R.id.bottomLL);
        conmentContainer = findViewById(R.id.conmentContainer);
        // The reply bar's views are looked up here, and reSetCommentUI and showReplyView later
        // rely on them being non-null.
        initSecondComiit();
        dialogClose.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(dialogClose);
            dismiss();
        });
        // A null list shows "0条评论", while a list of 3 shows
        // "3条评论".
        dialogTitle.setText((commentList == null ? 0 : commentList.size()) + "条评论");
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Commit is enabled while the box holds at least one character; whitespace counts,
                // so a single space enables it.
                commit.setEnabled(s.toString().length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The input is neither cleared nor the sheet closed here; the box empties only when the
        // caller later calls notyfiComment.
        commit.setOnClickListener(v -> {
            String content = commentEt.getText().toString();
            Log.e("评论内容", "onClick: " + content);
            if (listener != null) {
                listener.commitToCase(content);
            }
        });
        // The id comes from com.privetix.pay.R, so it must match the list id declared in this layout.
        recyclerView = findViewById(com.privetix.pay.R.id.recyclerView);
        mAdapter = new CaseCommentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // The cast needs the list's parent in the layout to be a LinearLayout. The height is fixed
        // at 68% of the window, so a window 2000 px tall gives (int)(2000 × 0.68) = 1360 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        int height = (int) (XPopupUtils.getWindowHeight(getContext()) * 0.68);
        params.height = height;
        recyclerView.setLayoutParams(params);

        mAdapter.setNewData(commentList);
    }

    private void initSecondComiit() {
        replayCommitView = findViewById(R.id.replayCommit);
        edit_commend = findViewById(R.id.edit_commend);
        send_commend = findViewById(R.id.send_commend);
        edit_commend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                send_commend.setEnabled(s.toString().length() != 0);
                // The text colour follows the enabled state: the lighter purple while empty and
                // the darker purple once there is text.
                send_commend.setTextColor(s.toString().length() == 0 ? mContext.getResources().getColor(R.color.color_purple_CEBEF4) :
                        mContext.getResources().getColor(R.color.color_purple_8D61F6));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        send_commend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply is sent with whatever replyId holds at tap time, which is "" if
                // showReplyView has not run.
                String secondEtStr = edit_commend.getText().toString();
                if (listener != null) {
                    listener.commitToReply(secondEtStr, replyId);
                }
            }
        });
    }

    /**
     * Only shows the reply bar and records the target id; the reply box is not focused and the
     * keyboard is not opened here.
     */
    public void showReplyView(String uid) {
        Log.e("展示回复布局", "showReplyView: " + uid);
        replyId = uid;
        replayCommitView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 88% of the window; for a window 2000 px tall that is 1760 px, which
        // leaves room for the 1360 px list plus the header and input rows.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.88);
    }

    public void showPop() {
        // The offset lifts the sheet above a navigation bar when there is one, and is 0 otherwise.
        // It is worked out on every call but only applied when the popup is first built.
        int bottom = 0;
        if (NavigationUtil.checkDeviceHasNavigationBar(mContext)) {
            bottom = NavigationUtil.getBottomNavigatorHeight(mContext);
        }
        if (show != null) {
            show();
        } else {
            show = new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .offsetY(-bottom)
                    .dismissOnBackPressed(true)
                    .asCustom(CaseBottomCommentDialog.this)
                    .show();
        }
    }

    public void notyfiComment(List<CaseCommentBean> commentList) {
        mAdapter.setNewData(commentList);
        reSetCommentUI();
    }

    /**
     * Clears the top input first, which disables commit through its watcher. Clearing the reply
     * input likewise disables send and resets its colour before the bar is hidden and the keyboard
     * is closed.
     */
    private void reSetCommentUI() {
        commentEt.setText("");
        edit_commend.setText("");
        replayCommitView.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(commentEt);
    }

    public interface OnCommentCommitListener {
        void commitToCase(String commentStr);

        void commitToReply(String secondStr, String replyId);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_case_bottom_comment_layout;
    }
}
