/*
 * Shows one question, given by the id in the start intent, with its answers, and lets the user
 * like, collect, share and answer it. getData sends two independent requests. The detail request
 * fills the question, the answer count and the adapter. If the user is logged in, the collection
 * check sets collectId and the collect box. Like and collect are optimistic: the click has already
 * flipped the box, the request follows, and a refusal or error flips it back. A posted answer
 * reloads everything through getData. The loaded question is kept for share and for the author uid
 * sent with an answer.
 */
package school.lg.overseas.school.ui.commitquestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.CollectionBean;
import school.lg.overseas.school.bean.PraiseBack;
import school.lg.overseas.school.bean.QuestionDetailData;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.http.NetworkTitle;
import school.lg.overseas.school.ui.login.LoginTipHelper;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.ImgActivity;
import school.lg.overseas.school.ui.other.ShareNormalDialog;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.ShareProxy;
import school.lg.overseas.school.utils.TimeUtils;
import school.lg.overseas.school.view.MultiImage.MultiImageView;
import school.lg.overseas.school.view.MultiImage.PhotoInfo;

/**
 * 问题详情: a question with its answers; like, collect (type 3), share and answer it.
 */
public class QuestionDetailActivity extends BaseActivity {
    /**
     * Used by both isCollection and addCollection, so the check and the add concern the same kind
     * of item.
     */
    private static final int COLLECT_TYPE = 3;

    CheckBox tvGiveLike;
    CheckBox checkBoxCollection;
    TextView tag;
    TextView tvMessage;
    ImageView remarkHeadImg;
    TextView remarkUserName;
    TextView remarkTime;
    TextView tvAllAnswer;
    MultiImageView remarkMultiImagView;
    RelativeLayout rl;
    RelativeLayout rootView;

    /**
     * Read once in onCreate. The detail, like, collect, share link and answer all use this same
     * value.
     */
    private String id;
    /**
     * This value is needed for the delete call. The isCollection reply fills it, and so does the
     * reply to each successful add or delete.
     */
    private String collectId;
    /**
     * Null until a successful detail reply. Until then share returns early and an answer sends an
     * empty uid.
     */
    private QuestionDetailData.DataBean question;
    private BaseQuickAdapter<QuestionDetailData.AnswerBean, BaseViewHolder> answerAdapter;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title_tv)).setText("问题详情");
        findViewById(R.id.back).setOnClickListener(v -> finishWithAnim());
        RecyclerView answerList = findViewById(R.id.answer_list);
        answerList.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new BaseQuickAdapter<QuestionDetailData.AnswerBean, BaseViewHolder>(R.layout.item_question_answer) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionDetailData.AnswerBean item) {
                helper.setText(R.id.remark_user_name, TextUtils.isEmpty(item.getNickname()) ? "申友会员" : item.getNickname());
                helper.setText(R.id.remark_time, item.getCreateTime());
                helper.setText(R.id.content, item.getContents());
                // Answer avatars take the fixed PICRESOURCE_LIUXUE prefix, while the question's
                // avatar and pictures use TimeUtils.imgUrlFormat of its add time.
                GlideUtil.load(NetworkTitle.PICRESOURCE_LIUXUE + item.getImage(), (ImageView) helper.getView(R.id.remark_head_img), R.mipmap.short_defult);
            }
        };
        answerList.setAdapter(answerAdapter);
        // Clicks, not checked-state changes, so that showing the loaded state sends nothing.
        tvGiveLike.setOnClickListener(v -> like());
        checkBoxCollection.setOnClickListener(v -> collect());
        getData();
    }

    private void getData() {
        showLoadDialog();
        HttpUtil.questionDetail(id).subscribe(new AweSomeSubscriber<QuestionDetailData>() {
            @Override
            public void _onNext(QuestionDetailData detail) {
                dismissLoadDialog();
                // A code other than 1, or no data, shows the server message and leaves question
                // null and the list unchanged.
                if (detail.getCode() != 1 || detail.getData() == null) {
                    toast(detail.getMessage());
                    return;
                }
                showQuestion(detail.getData());
                // A null list is treated as empty, so the header reads 全部回答(0) and the adapter is
                // cleared.
                List<QuestionDetailData.AnswerBean> answers = detail.getAnswer() == null ? new ArrayList<>() : detail.getAnswer();
                tvAllAnswer.setText(String.format("全部回答(%d)", answers.size()));
                answerAdapter.setNewData(answers);
            }

            @Override
            public void _onError(int status, String error) {
                dismissLoadDialog();
                toast(error);
            }
        });
        // Logged-out users skip the check, so the collect box stays unchecked and collectId stays
        // null.
        if (UserSource.isLogin()) {
            HttpUtil.isCollection(id, COLLECT_TYPE).subscribe(new AweSomeSubscriber<CollectionBean>() {
                @Override
                public void _onNext(CollectionBean bean) {
                    // With no res part in the reply, the box and collectId keep their previous
                    // values.
                    if (bean.getRes() != null) {
                        collectId = bean.getRes().getCollectId();
                        checkBoxCollection.setChecked(bean.getRes().getIsCollect() == 1);
                    }
                }

                @Override
                public void _onError(int status, String error) {
                }
            });
        }
    }

    private void showQuestion(QuestionDetailData.DataBean data) {
        question = data;
        String text = data.getQuestion();
        // The body is added on a new line only when it is non-empty and differs from the question,
        // so a body equal to the title is shown once.
        if (!TextUtils.isEmpty(data.getContents()) && !data.getContents().equals(text)) {
            text += "\n" + data.getContents();
        }
        tvMessage.setText(text);
        String flag = "";
        if (data.getTags() != null) {
            // Each tag adds a space, its name and two spaces: tags A and B give " A   B  ".
            for (int i = 0; i < data.getTags().size(); i++) {
                flag += " " + data.getTags().get(i).getName() + "  ";
            }
        }
        tag.setText(flag);
        remarkUserName.setText(TextUtils.isEmpty(data.getNickname()) ? "申友会员" : data.getNickname());
        remarkTime.setText(data.getAddTime());
        GlideUtil.load(TimeUtils.imgUrlFormat(data.getAddTime()) + data.getImage(), remarkHeadImg, R.mipmap.short_defult);
        tvGiveLike.setChecked(data.getIsPraise() == 1);
        // The like count lives only in this text; like() parses it back to work out the new
        // number.
        tvGiveLike.setText(TextUtils.isEmpty(data.getPraise()) ? "0" : data.getPraise());
        if (TextUtils.isEmpty(data.getPictures())) {
            remarkMultiImagView.setVisibility(View.GONE);
            return;
        }
        final List<PhotoInfo> photoInfos = new ArrayList<>();
        // For example "a.jpg,b.jpg" gives two photos, each prefixed with imgUrlFormat of the add
        // time.
        for (String pic : data.getPictures().split(",")) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.url = TimeUtils.imgUrlFormat(data.getAddTime()) + pic;
            photoInfos.add(photoInfo);
        }
        remarkMultiImagView.setVisibility(View.VISIBLE);
        remarkMultiImagView.setList(photoInfos);
        // The tap handler indexes the list built just above, so the positions match the images
        // passed to setList.
        remarkMultiImagView.setOnItemClickListener((view, position) -> ImgActivity.start(this, photoInfos.get(position).getUrl()));
    }

    /**
     * The box has already toggled when this runs: checked asks to add the like. A failure puts it back.
     */
    private void like() {
        if (!UserSource.isLogin()) {
            // Nothing is sent, so the toggle the click just made is undone before the login
            // prompt.
            tvGiveLike.setChecked(!tvGiveLike.isChecked());
            LoginTipHelper.needLogin(this, "需要登录才能点赞哦");
            return;
        }
        // The state after the click is captured here, so the reply handlers restore the opposite
        // of what was asked for, even if the box changes meanwhile.
        final boolean isAdd = tvGiveLike.isChecked();
        HttpUtil.addOrCancelQuestionLike(id, isAdd).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean resultBean) {
                if (resultBean.getCode() == 1) {
                    // The count is changed only once the server accepts: "5" becomes "6" when
                    // adding, and "0" stays "0" when removing, because of Math.max.
                    int praise = TextUtils.isEmpty(tvGiveLike.getText()) ? 0 : Integer.parseInt(tvGiveLike.getText().toString());
                    tvGiveLike.setText(String.valueOf(isAdd ? praise + 1 : Math.max(0, praise - 1)));
                } else {
                    // Only the check needs undoing, because the count text was not touched.
                    tvGiveLike.setChecked(!isAdd);
                    toast(resultBean.getMessage());
                }
            }

            @Override
            public void _onError(int status, String error) {
                tvGiveLike.setChecked(!isAdd);
                toast(error);
            }
        });
    }

    private void collect() {
        if (!UserSource.isLogin()) {
            checkBoxCollection.setChecked(!checkBoxCollection.isChecked());
            LoginTipHelper.needLogin(this, "需要登录才能收藏哦");
            return;
        }
        // The checked state after the click picks the call: an add by question id, or a delete by
        // the stored collectId.
        final boolean isAdd = checkBoxCollection.isChecked();
        (isAdd ? HttpUtil.addCollection(id, COLLECT_TYPE) : HttpUtil.deleteCollection(collectId))
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 1) {
                            // The reply's collectId replaces the stored one and is used by the
                            // next delete.
                            collectId = resultBean.getCollectId();
                        } else {
                            checkBoxCollection.setChecked(!isAdd);
                        }
                        // The server message is shown whether the call succeeded or failed.
                        toast(resultBean.getMessage());
                    }

                    @Override
                    public void _onError(int status, String error) {
                        checkBoxCollection.setChecked(!isAdd);
                        toast(error);
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Sharing needs the loaded question, because the share title and text come from
                // it.
                if (question == null) {
                    return;
                }
                new ShareNormalDialog(this, typeName -> ShareProxy.getInstance().shareToWXUrl(NetworkTitle.LIUXUE + "question/detail?id=" + id,
                        typeName, question.getQuestion(), question.getContents())).showPop();
                break;
            case R.id.tv_comment:
                if (!UserSource.isLogin()) {
                    LoginTipHelper.needLogin(this, "需要登录才能回答哦");
                    return;
                }
                final EditText input = new EditText(this);
                input.setId(R.id.et_answer);
                input.setHint("写下你的回答");
                // The text is trimmed first, so a reply of only spaces reaches answer() empty and
                // is refused there.
                new AlertDialog.Builder(this).setTitle("回答").setView(input)
                        .setPositiveButton("发布", (dialog, which) -> answer(input.getText().toString().trim()))
                        .setNegativeButton("取消", null).show();
                break;
        }
    }

    private void answer(String contents) {
        if (TextUtils.isEmpty(contents)) {
            toast("请输入回答内容");
            return;
        }
        // The question author's uid goes with the reply, and is empty when the question never
        // loaded.
        HttpUtil.praiseBack(id, contents, question == null ? "" : question.getUid(), "1", "").subscribe(new AweSomeSubscriber<PraiseBack>() {
            @Override
            public void _onNext(PraiseBack praiseBack) {
                toast(praiseBack.getMessage());
                if (praiseBack.getCode() == 1) {
                    // A successful post reloads the question, answers and collection state, so the
                    // new answer and count come from the server instead of being added locally.
                    getData();
                }
            }

            @Override
            public void _onError(int status, String error) {
                toast(error);
            }
        });
    }
}
