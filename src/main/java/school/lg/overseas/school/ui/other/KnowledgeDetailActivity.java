/*
 * Opens an article by the id carried in the THE_OBJECT extra and shows a loading dialog while
 * fetching it. On success it sets the title, records the view in the local browsing history and
 * renders the content in the web view. Only the first element of the returned list is used.
 */
package school.lg.overseas.school.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.LittleData;
import school.lg.overseas.school.db.PracticeManager;
import school.lg.overseas.school.db.Reading;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.view.web.BaseWebView;

/**
 * A knowledge-base article (application guide): its title and its HTML content.
 */
public class KnowledgeDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.web_view)
    BaseWebView webView;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra(ConstantBySean.THE_OBJECT, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_detail);
        ButterKnife.bind(this);
        String id = getIntent().getStringExtra(ConstantBySean.THE_OBJECT);
        showLoadDialog();
        HttpUtil.knowLibraryDetail(id).subscribe(new AweSomeSubscriber<List<LittleData>>() {
            @Override
            public void _onNext(List<LittleData> data) {
                dismissLoadDialog();
                // The reply can arrive after the user has left; the dialog is still dismissed, but
                // the views and the history are left alone.
                if (isFinishing()) {
                    return;
                }
                // A missing or empty list means the article does not exist, so the screen stays
                // empty and a toast explains why.
                if (data == null || data.isEmpty()) {
                    toast("文章不存在");
                    return;
                }
                titleTv.setText(data.get(0).getName());
                // Written only after a successful load, so a failed open leaves no history entry;
                // the 0, type, id triple is the same shape LatelyDeleteDialog passes to deleteOne.
                PracticeManager.getInstance().insert(new Reading(0, 4, id, data.get(0).getName())); // browsing history: 知识库
                webView.setHtmlText(data.get(0).getContent());
            }

            @Override
            public void _onError(int code, String msg) {
                dismissLoadDialog();
                toast(msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes with the base class's exit animation rather than a plain finish.
        finishWithAnim();
    }
}
