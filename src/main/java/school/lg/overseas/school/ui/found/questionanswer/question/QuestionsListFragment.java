/*
 * Shows a paged list of questions for one category tag through the shared list base class, which
 * asks bindData for each page, builds the list from getBaseAdapter and getLayoutManager, and
 * passes taps to setOnListItemClickListener. The tag comes from the fragment arguments in getArgs,
 * which also registers with EventBus. onDestroy unregisters, so the two calls must stay paired. A
 * RefreshEvent of type 602 posted elsewhere makes the base class reload the list.
 */
package school.lg.overseas.school.ui.found.questionanswer.question;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.Question;
import school.lg.overseas.school.bean.QuestionData;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.commitquestion.QuestionDetailActivity;
import school.lg.overseas.school.ui.found.questionanswer.adapter.QuestionItemAdapter;

public class QuestionsListFragment extends BaseListFragment<QuestionData> {

    /**
     * Default tag when the fragment has no arguments; getArgs replaces it with the argument value,
     * which may be null if the bundle lacks the key.
     */
    private String tag = "5";

    private final String args_key = "tag";

    /**
     * Can be called on any instance: it builds and returns a new fragment whose bundle holds the
     * tag under args_key, and it leaves the instance it was called on unchanged.
     */
    public QuestionsListFragment newInstance(String tag) {
        QuestionsListFragment fragment = new QuestionsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(args_key, tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        if (getArguments() != null) {
            tag = getArguments().getString(args_key);
        }
        EventBus.getDefault().register(this);

    }

    @Override
    protected BaseQuickAdapter getBaseAdapter() {

        return new QuestionItemAdapter(R.layout.item_question_list);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);

        // The clicked item is read from the adapter's own data at the tapped position, and its id
        // opens the detail screen.
        QuestionData data = (QuestionData) adapter.getData().get(position);
        QuestionDetailActivity.start(getActivity(), data.getId());

    }

    @Override
    protected Flowable<List<QuestionData>> bindData(int page) {

        // Requests page `page` with 10 as the size argument and sends the same tag on every page,
        // then unwraps the nested data list from the response.
        return HttpUtil.getHotQuestion(tag, page, 10)
                .map(new Function<Question, List<QuestionData>>() {
                    @Override
                    public List<QuestionData> apply(Question question) throws Exception {
                        return question.getData().getData();
                    }

                });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshTopic(RefreshEvent refreshEvent) {
        // 602: question list refresh
        if (refreshEvent.isRefresh() && refreshEvent.getRefreshType() == 602)
            setBaseListRefresh();
    }
}
