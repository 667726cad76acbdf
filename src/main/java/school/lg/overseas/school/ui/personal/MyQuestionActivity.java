/*
 * Shows a user's questions or answers, one text line each. initWidget resolves type and uid the
 * way FansListActivity does, then makes one of two requests. Type 0 calls getMyQuestion and maps
 * each entry to its question text; any other type calls getMyAnwserLis and maps each entry to its
 * contents. Both paths build a new list of strings for one shared adapter, and each sends a single
 * request with 1 and 100.
 */
package school.lg.overseas.school.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.Question;
import school.lg.overseas.school.bean.Question01;
import school.lg.overseas.school.bean.QuestionData;
import school.lg.overseas.school.bean.QuestionData01;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;

/**
 * 我的提问 (type 0) or 我的回答 (type 1) of a user; an empty uid means the logged-in user.
 */
public class MyQuestionActivity extends BaseActivityV2 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Typed on String rather than a response bean, so both response shapes can feed it after
     * mapping.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    public static void start(Context context, int type, String uid) {
        Intent starter = new Intent(context, MyQuestionActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("uid", uid);
        context.startActivity(starter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // A missing type is 0, the questions view.
        int type = getIntent().getIntExtra("type", 0);
        String uid = getIntent().getStringExtra("uid");
        if (TextUtils.isEmpty(uid)) {
            uid = UserSource.getUser().getUid();
        }
        // Any type other than 0 is treated as answers, both in this title and in the request
        // chosen below.
        tv_title.setText(type == 0 ? "我的提问" : "我的回答");
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_text) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (type == 0) {
            // bindToLifecycle ends the request with the activity, so a late reply does not touch
            // the adapter.
            HttpUtil.getMyQuestion(uid, 1, 100).compose(this.<Question>bindToLifecycle())
                    .subscribe(new AweSomeSubscriber<Question>() {
                        @Override
                        public void _onNext(Question question) {
                            // Starts empty, so a response without data gives the adapter an empty
                            // list rather than null.
                            List<String> texts = new ArrayList<>();
                            if (question.getData() != null && question.getData().getData() != null) {
                                // Rows keep the order of the server's list.
                                for (QuestionData data : question.getData().getData()) texts.add(data.getQuestion());
                            }
                            adapter.setNewData(texts);
                        }

                        @Override
                        public void _onError(int code, String msg) {
                            showToast(msg);
                        }
                    });
        } else {
            HttpUtil.getMyAnwserLis(uid, 1, 100).compose(this.<Question01>bindToLifecycle())
                    .subscribe(new AweSomeSubscriber<Question01>() {
                        @Override
                        public void _onNext(Question01 answers) {
                            // Same mapping as the question branch, but each row's text comes from
                            // the answer's contents field.
                            List<String> texts = new ArrayList<>();
                            if (answers.getData() != null && answers.getData().getData() != null) {
                                for (QuestionData01 data : answers.getData().getData()) texts.add(data.getContents());
                            }
                            adapter.setNewData(texts);
                        }

                        @Override
                        public void _onError(int code, String msg) {
                            // On failure the list stays as it was and only the message is shown.
                            showToast(msg);
                        }
                    });
        }
    }
}
