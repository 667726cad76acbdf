/*
 * Attaches chosen topics to a post carried in a TopicUpBean and submits it. start puts the bean
 * into the intent and onCreate reads it back. onCreate also loads the full topic list and wires
 * the search box so that each pause in typing refetches the list through getdata. Tapping the
 * title-right button gathers the ids of adapter items whose follow value is -1, stores them joined
 * on the bean and hands the bean to release. release screens the text for sensitive words before
 * uploading, and on success it posts refresh events and closes the screen.
 */
package school.lg.overseas.school.ui.commitquestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.AddTopicAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.Addtopicbean;
import school.lg.overseas.school.bean.CommunityTopicBean;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.TopicUpBean;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.utils.SensitivewordFilter;
import school.lg.overseas.school.utils.Utils;

/**
 * 选择话题
 */

public class AddTopicActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.recycle_topic)
    RecyclerView recycleTopic;
    /**
     * Backing list handed to the adapter when it is built; the error path in getdata puts it back
     * into the adapter.
     */
    List<CommunityTopicBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;
    AddTopicAdapter addtopicAdapter;
    TopicUpBean topicUpBean;
    /**
     * Kept from the search subscription so that onDestroy can dispose it; it stays null until
     * subscribe calls onSubscribe.
     */
    Disposable searchDisposable;


    /**
     * The bean goes in as a Serializable extra, and onCreate casts it back to TopicUpBean under
     * the same key.
     */
    public static void start(Context context, TopicUpBean topicUpBean) {
        Intent intent = new Intent(context, AddTopicActivity.class);
        intent.putExtra(ConstantBySean.THE_OBJECT, topicUpBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtopic);
        ButterKnife.bind(this);
        topicUpBean = (TopicUpBean) getIntent().getSerializableExtra(ConstantBySean.THE_OBJECT);
        GridLayoutManager manager = new GridLayoutManager(this.getBaseContext(), 2);
        recycleTopic.setLayoutManager(manager);
        // The adapter must exist before the span lookup below runs, because the lookup asks it for
        // the view type of each position.
        addtopicAdapter = new AddTopicAdapter(AddTopicActivity.this, databeans,recycleTopic);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {


            @Override
            public int getSpanSize(int position) {
                // view type 2 spans the full row, view type 1 takes half
                switch (addtopicAdapter.getItemViewType(position)){
                    case 2:
                        return 2;
                    case 1:
                        return 1;

                }
                return 0;
            }
        });
        recycleTopic.setAdapter(addtopicAdapter);
        recycleTopic.addItemDecoration(new DividerItemDecoration(AddTopicActivity.this, DividerItemDecoration.VERTICAL));
        titleTv.setText(R.string.add_topic);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(R.string.release);
        // The first load uses an empty term, which the search handler below never sends.
        getdata("");
        // Waits for one second without typing before searching. skip(1) comes before debounce,
        // so it drops only the starting text.
        RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Empty text is ignored, so clearing the box leaves the last results on
                        // screen instead of reloading the full list.
                        if (!TextUtils.isEmpty(charSequence.toString())) {
                            getdata(charSequence.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    @Override
    protected void onDestroy() {
        // Disposing stops a pending debounced search from calling getdata after the activity is
        // gone.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Shows the loading dialog and replaces the adapter's items with the server's topics for the
     * term; each outcome dismisses the dialog.
     */
    private void getdata(String searchTopic) {
        showLoadDialog();
         HttpUtil.selectTopic(searchTopic).subscribe(new AweSomeSubscriber<Addtopicbean>() {
            @Override
            public void _onNext(Addtopicbean addtopicbean) {
                dismissLoadDialog();
                // Code 1 means success; an empty or null topic list still goes to setDatas after
                // the toast.
                if (addtopicbean.getCode() == 1) {
                    if (addtopicbean.getTopics() == null || addtopicbean.getTopics().size() == 0){
                        MyToastUtils.showNormalToast(AddTopicActivity.this,getString(R.string.choose_no_topic));
                    }
                    addtopicAdapter.setDatas(addtopicbean.getTopics());
                } else {
                    AddTopicActivity.this.toast(addtopicbean.getMessage());
                }
            }

            @Override
            public void _onError(int status, String error) {
                dismissLoadDialog();
                // On failure the adapter falls back to databeans, and the same no-topic toast is
                // shown.
                addtopicAdapter.setDatas(databeans);
                MyToastUtils.showNormalToast(AddTopicActivity.this,getString(R.string.choose_no_topic));
            }
        });
    }

    @OnClick({R.id.back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                // Cleared first so that repeated taps do not pile up ids from earlier taps.
                sLists.clear();
                for (CommunityTopicBean.DataBeanX.DataBean bean: addtopicAdapter.getDatas()){
                    // A follow value of -1 marks an item to include; items with any other value
                    // are left out.
                    if ( bean.getFollow() == -1){
                        sLists.add(bean.getTopicId());
                    }
                }
                if (sLists.size() == 0){
                    MyToastUtils.showNormalToast(AddTopicActivity.this,getString(R.string.choose_topic_toast));
                }else {
                    // Ids are joined with a trailing comma, so ids 12 and 30 give "12,30,", and
                    // the result passes through Utils.getString before it is stored on the bean.
                    String topics = "";
                    for (String s:sLists){
                        topics +=( s + ",");
                    }
                    topicUpBean.setTopics(Utils.getString(topics));
                    release( topicUpBean);
                }
                break;
        }
    }
    /**
     * Reused across taps of the release button; it holds the ids collected by the last tap.
     */
    List<String> sLists = new ArrayList<>();
    /**
     * Both contents and question are checked; one sensitive word in either one aborts before the
     * loading dialog or any request.
     */
    public void release(TopicUpBean topicUpBean) {

        SensitivewordFilter sensitivewordFilter = new SensitivewordFilter(AddTopicActivity.this);
        Set<String> contentsErrorSet = sensitivewordFilter.getSensitiveWord(topicUpBean.getContents(), 2);
        Set<String> questionErrorSet = sensitivewordFilter.getSensitiveWord(topicUpBean.getQuestion(), 2);
        if (contentsErrorSet.size() > 0 || questionErrorSet.size() >0 ){
            toast( "您发表的提问含有敏感信息，请删除后再次发布");
            return;
        }
        showLoadDialog();
        // Sends the five bean fields as they stand; topics holds the string built in
        // onViewClicked.
        HttpUtil.subTopic(topicUpBean.getContents(),
                topicUpBean.getImages(),
                topicUpBean.getQuestion(),
                topicUpBean.getTag(),
                topicUpBean.getTopics()).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean o) {
                if (o.getCode() == 1){
                    // Listeners for refresh codes 605 and 602 are told to reload before this
                    // screen closes.
                    EventBus.getDefault().post(new RefreshEvent(605,true));
                    EventBus.getDefault().post(new RefreshEvent(602,true));
                    dismissLoadDialog();
                    MyToastUtils.showNormalToast(AddTopicActivity.this,getString(R.string.realease_success));
                    finish();
                }else {
                    dismissLoadDialog();
                    toast(o.getMessage());
                }
            }

            @Override
            public void _onError(int status, String error) {
                // On error the screen also stays open and shows the error text.
                toast( error);
                dismissLoadDialog();
            }
        });
    }
}
