/*
 * Shows a message list that merges server messages with push records stored in a local database,
 * and sends a tap on either kind to a screen chosen by the item's type code. initData loads only
 * when the network is connected. It zips the server request with the database query off the main
 * thread and gives the combined list to the adapter on the main thread. entityList holds the same
 * items as the adapter, so click positions index into it. Tapping an item whose status is "1"
 * first marks it read, on the server or in the local database, and then jumps. onDestroy disposes
 * of the pending load.
 */
package school.lg.overseas.school.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.NewMsgAdapter;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.message.SystemMessageBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.push.PushData;
import school.lg.overseas.school.push.PushDbUtil;
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;
import school.lg.overseas.school.ui.home.rank.RankingSubitemActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity;
import school.lg.overseas.school.utils.ConstantBySean;

public class NewHomeMsgActivity extends BaseActivityV2 {
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.msg_rv)
    RecyclerView msgRv;
    private NewMsgAdapter msgAdapter;
    /**
     * The click listener reads this list by adapter position, so it must always hold exactly the
     * items passed to setNewData.
     */
    private List<MultiItemEntity> entityList;
    /**
     * Kept only so that onDestroy can cancel the zipped load.
     */
    private Disposable msgDisposable;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewHomeMsgActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_new_home_msg_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("消息");
        msgRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        msgRv.setNestedScrollingEnabled(false);
        entityList = new ArrayList<>();
        msgAdapter = new NewMsgAdapter();
        msgRv.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, which received entityList itself in setNewData,
                // so the two indexes match.
                MultiItemEntity sysMessage = entityList.get(position);
                // The list mixes two entry types, and each has its own read-marking and jump
                // method.
                if (sysMessage instanceof SystemMessageBean) {
                    // 点击网络消息
                    if ("1".equals(((SystemMessageBean) sysMessage).getStatus())) {
                        changeMessageState(((SystemMessageBean) sysMessage));
                    }
                    jump(((SystemMessageBean) sysMessage));
                } else if (sysMessage instanceof PushData) {
                    // 本地推送
                    if ("1".equals("" + ((PushData) sysMessage).getStatus())) {
                        changePushMsgState(((PushData) sysMessage));
                    }
                    pushJump(((PushData) sysMessage));
                }


            }
        });
    }

    /**
     * Changes the same object that entityList holds and then saves it, so the in-memory item
     * reflects the read state without a reload.
     */
    private void changePushMsgState(PushData pushData) {
        pushData.setStatus(3);
        PushDbUtil.getPushMsgManager().updataStatus(pushData);
    }

    /**
     * Both the result and any error are ignored. The local SystemMessageBean keeps status "1", so
     * tapping it again before a reload sends the request again.
     */
    private void changeMessageState(SystemMessageBean sysMessage) {
        HttpUtil.messageStateRead(sysMessage.getId()).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean resultBean) {

            }

            @Override
            public void _onError(int i, String msg) {

            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // When there is no connection nothing loads, not even the local push records, because both
        // come from the same zipped stream.
        if (NetworkUtils.isConnected()) {
            initMsgData();
        }
    }

    private void initMsgData() {
        // zip emits one combined list only after the server response and the database query have
        // each produced an item. If the request fails, the error consumer logs it and the list
        // stays empty, local pushes included.
        msgDisposable = Flowable.zip(HttpUtil.getMessage(3, 1, 3),
                Flowable.create(new FlowableOnSubscribe<List<PushData>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<PushData>> emitter) throws Exception {
                        Log.e("消息", "subscribe: " + Thread.currentThread().getName());
                        // Runs on an io thread because of the subscribeOn below, so the database
                        // read never blocks the UI.
                        List<PushData> query = PushDbUtil.getPushMsgManager().selectAllPushData();
                        Log.e("查询到的数据", " " + query);
                        // Emits a single item, which zip pairs with the first server response.
                        emitter.onNext(query);
                    }
                }, BackpressureStrategy.ERROR),
                new BiFunction<ResultBean<List<SystemMessageBean>>, List<PushData>, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(ResultBean<List<SystemMessageBean>> listResultBean, List<PushData> listPushData) throws Exception {
                        Log.e("消息", "apply: " + Thread.currentThread().getName());
                        List<MultiItemEntity> list = new ArrayList<>();
                        // Server messages are added first, so they appear above push records. A
                        // null response or null data adds nothing.
                        if (null != listResultBean && null != listResultBean.getData()) {
                            list.addAll(listResultBean.getData());
                        }
                        if (null != listPushData) {
                            list.addAll(listPushData);
                        }
                        return list;
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MultiItemEntity>>() {
                    @Override
                    public void accept(List<MultiItemEntity> multiItemEntities) throws Exception {
                        Log.e("消息", "accept: " + Thread.currentThread().getName());
                        // Clearing and refilling keeps the same list instance that the click
                        // listener indexes.
                        entityList.clear();
                        entityList.addAll(multiItemEntities);
                        msgAdapter.setNewData(entityList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged; the screen keeps whatever list it had before.
                        Log.e("消息", "error: " + throwable);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds contentLl and msgRv and wires the content_ll click, through
        // NewHomeMsgActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * Maps a push record's type code to a destination. A null type, "8" and "10" all open the
     * evaluation page, and an unknown code does nothing. The mapping is the same, case for case,
     * as the one in jump, so a change to one usually belongs in both.
     */
    private void pushJump(PushData sysMessage) {
        if (sysMessage.getType() == null) {
            NewHomeFragmentActivity.start(this, NewHomeFragmentActivity.PAGE_EVALUATION_INDEX, "测评");
            return;
        }
        switch (sysMessage.getType()) {
            case "1":// 小程序
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID"); //初始化微信api
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req(); //拉起小程序对象
                req.userName = "YOUR_MINI_PROGRAM_ID"; //拉起的小程序的username(这里其实就是原始id)
                req.miniprogramType = 0; // 正式版
                api.sendReq(req); //拉起小程序
                break;
            case "2":// h5页面
                // Calls contains on the URL, so type "2" needs a non-null URL. A URL on the p.qiao
                // host opens the fixed ConstantBySean.SHANG_QIAO page instead of the URL itself.
                if (sysMessage.getUrl().contains("http://p.qiao.baidu.com")) {
                    OnlineActivity.start(this, ConstantBySean.SHANG_QIAO);
                } else {
                    OnlineActivity.start(this, sysMessage.getUrl(), "活动");
                }
                break;
            case "3":// 资讯
                AbroadInformationDetailActivity.start(this, sysMessage.getExpandId());
                break;
            case "4":// 成功案例
                CaseDetailActivity.Companion.start(this, sysMessage.getExpandId());
                break;
            case "5":// 学校
                SchoolDetailsActivity.Companion.show(this, sysMessage.getExpandId());
                break;

            case "6":// 视频
                ToastUtils.showShort("视频链接暂时不可跳转");

                break;
            case "7":// 校院排行
                // For type "7" the url field carries the ranking title, and "院校排行" is used when it
                // is empty.
                RankingSubitemActivity.start(this, sysMessage.getExpandId(), TextUtils.isEmpty(sysMessage.getUrl()) ? "院校排行" : sysMessage.getUrl());
                break;
            case "8":
                NewHomeFragmentActivity.start(this, NewHomeFragmentActivity.PAGE_EVALUATION_INDEX, "测评");
                break;
            case "9":// 活动
                ActivitiesDetailActivity.start(this, sysMessage.getExpandId());
                break;
            case "10":
                NewHomeFragmentActivity.start(this, NewHomeFragmentActivity.PAGE_EVALUATION_INDEX, "测评");
                break;
            default:
                break;
        }
    }

    /**
     * Routes a server message by the same type codes as pushJump. A null type falls back to the
     * evaluation page.
     */
    private void jump(SystemMessageBean sysMessage) {
        if (sysMessage.getType() == null) {
            NewHomeFragmentActivity.start(this, NewHomeFragmentActivity.PAGE_EVALUATION_INDEX, "测评");
            return;
        }
        switch (sysMessage.getType()) {
            case "1":// 小程序
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID"); //初始化微信api
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req(); //拉起小程序对象
                req.userName = "YOUR_MINI_PROGRAM_ID"; //拉起的小程序的username(这里其实就是原始id)
                req.miniprogramType = 0; // 正式版
                api.sendReq(req); //拉起小程序
                break;
            case "2":// h5页面
                // As in pushJump, getUrl must not be null for type "2".
                if (sysMessage.getUrl().contains("http://p.qiao.baidu.com")) {
                    OnlineActivity.start(this, ConstantBySean.SHANG_QIAO);
                } else {
                    OnlineActivity.start(this, sysMessage.getUrl(), "活动");
                }
                break;
            case "3":// 资讯
                AbroadInformationDetailActivity.start(this, sysMessage.getExpandId());
                break;
            case "4":// 成功案例
                CaseDetailActivity.Companion.start(this, sysMessage.getExpandId());
                break;
            case "5":// 学校
                SchoolDetailsActivity.Companion.show(this, sysMessage.getExpandId());
                break;

            case "6":// 视频
                ToastUtils.showShort("视频链接暂时不可跳转");

                break;
            case "7":// 校院排行
                RankingSubitemActivity.start(this, sysMessage.getExpandId(), TextUtils.isEmpty(sysMessage.getUrl()) ? "院校排行" : sysMessage.getUrl());
                break;
            case "8":
                NewHomeFragmentActivity.start(this, NewHomeFragmentActivity.PAGE_EVALUATION_INDEX, "测评");
                break;
            case "9":// 活动
                ActivitiesDetailActivity.start(this, sysMessage.getExpandId());
                break;
            case "10":
                NewHomeFragmentActivity.start(this, NewHomeFragmentActivity.PAGE_EVALUATION_INDEX, "测评");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the load so its consumer no longer touches entityList or the adapter after the
        // activity is destroyed.
        if (msgDisposable != null) {
            msgDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Reached through the debounced listener that NewHomeMsgActivity_ViewBinding attaches to
     * content_ll.
     */
    @OnClick(R.id.content_ll)
    public void onViewClicked() {
        OnlineActivity.start(this, ConstantBySean.SHANG_QIAO);
    }
}
