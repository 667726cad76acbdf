/*
 * Shows one paged list of messages whose kind is the int passed to newInstance, loading ten per
 * page and reloading whenever an RxBus Integer event equals that kind. Tapping a row asks the
 * server to mark it read if its status is "1", then opens a screen chosen by the message's type
 * string. When the server confirms the read, the row is removed (kind 1) or set to status "2", and
 * Integer events are posted so sibling message lists reload. getArgs must fill type before
 * bindData or the bus callback use it.
 */
package school.lg.overseas.school.ui.personal.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.message.SystemMessageBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;
import school.lg.overseas.school.ui.home.NewHomeFragmentActivity;
import school.lg.overseas.school.ui.home.rank.RankingSubitemActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity;
import school.lg.overseas.school.utils.ConstantBySean;

/**
 * 系统消息和回复我的
 */
public class SystemMessageFragment extends BaseListFragment<SystemMessageBean> {
    /**
     * Message kind taken from the arguments. It is the query parameter for getMessage and the
     * value that bus events are compared against, and it decides whether a read message is removed
     * or kept.
     */
    private int type;
    private SystemMessageAdapter adapter;

    /**
     * The index is stored under Intent.EXTRA_INDEX and read back in getArgs as type, so fragments
     * should be built through this factory to carry it.
     */
    public static SystemMessageFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(Intent.EXTRA_INDEX, index);
        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The fragment itself is the subscriber tag. Each posted Integer arrives on the main
        // thread and reloads the list only when it equals type; for example, a post of 2 reloads
        // only the kind-2 list.
        RxBus.getDefault().subscribe(this,
                AndroidSchedulers.mainThread(),
                new RxBus.Callback<Integer>() {
                    @Override
                    public void onEvent(Integer integer) {
                        if (integer == type) {
                            setBaseListRefresh();
                        }
                    }
                });
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        type = getArguments().getInt(Intent.EXTRA_INDEX);
    }


    @Override
    protected void initWidget(View root) {
        // The adapter is built before the base setup runs, so getBaseAdapter already returns it if
        // that setup asks for it.
        adapter = new SystemMessageAdapter(R.layout.item_system_message);
        super.initWidget(root);

    }

    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected Flowable<List<SystemMessageBean>> bindData(int mCurrentPage) {
        // Requests page mCurrentPage with a page size of 10 and unwraps the result, turning a null
        // data field into an empty list so the base list receives no items rather than null.
        return HttpUtil.getMessage(type, mCurrentPage, 10).map(new Function<ResultBean<List<SystemMessageBean>>, List<SystemMessageBean>>() {
            @Override
            public List<SystemMessageBean> apply(ResultBean<List<SystemMessageBean>> listResultBean) throws Exception {
                return listResultBean.getData() == null ? new ArrayList<>() : listResultBean.getData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The read request is asynchronous, so the destination screen below opens without waiting
        // for the server's answer.
        SystemMessageBean sysMessage = (SystemMessageBean) adapter.getData().get(position);
        if ("1".equals(sysMessage.getStatus())) {
            changeMessageState(position);
        }
        // A message with no type is handled like types "8" and "10" and opens the home screen at
        // index 4.
        if (sysMessage.getType() == null) {
            //回复我的
            NewHomeFragmentActivity.start(getContext(), 4, "测评");
            return;
        }
        switch (sysMessage.getType()) {
            case "1":
                //公司内部系统消息——小程序
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case "2":
                //第三方系统消息 -- 链接
                if (sysMessage.getUrl().contains("http://p.qiao.baidu.com")) {
                    OnlineActivity.start(getContext(), ConstantBySean.SHANG_QIAO);
                } else {
                    OnlineActivity.start(getContext(), sysMessage.getUrl(), "活动");
                }
                break;
            case "3":
                //留学资讯
                AbroadInformationDetailActivity.start(getContext(), sysMessage.getExpandId());
                break;
            case "4":
                //案例故事
                CaseDetailActivity.Companion.start(getContext(), sysMessage.getExpandId());
                break;
            case "5":
                //学校
                SchoolDetailsActivity.Companion.show(getContext(), sysMessage.getExpandId());
                break;
            case "6":
                //视频链接
                ToastUtils.showShort("视频链接暂时不可跳转");
                break;
            case "7":
                //院校排行
                RankingSubitemActivity.start(getContext(), sysMessage.getExpandId(), TextUtils.isEmpty(sysMessage.getUrl()) ? "院校排行" : sysMessage.getUrl());
                break;
            case "8":
            case "10":
                //回复我的
                NewHomeFragmentActivity.start(getContext(), 4, "测评");
                break;
            case "9":
                //活动详情
                ActivitiesDetailActivity.start(getContext(), sysMessage.getExpandId());
                break;
            // Unknown type strings do nothing beyond the read-state request above.
            default:
                break;
        }
    }

    //修改消息状态
    private void changeMessageState(final int position) {
        if (adapter != null) {
            final SystemMessageBean sysMessage = adapter.getData().get(position);
            HttpUtil.messageStateRead(sysMessage.getId()).subscribe(new Subscriber<ResultBean>() {
                @Override
                public void onSubscribe(Subscription s) {
                    // The subscription is kept in mS so onDestroy can cancel a request still in
                    // flight. Unbounded demand lets the response through without any further
                    // request calls.
                    mS = s;
                    s.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(ResultBean resultBean) {
                    int code = resultBean.getCode();
                    // Only code 1 counts as success; any other code leaves the row and its status
                    // unchanged.
                    if (code == 1) {
                        // Removes the clicked message itself, wherever it now sits; other types keep
                        // the row and set status "2".
                        if (type == 1) {
                            //系统消息标为已读需要删除
                            adapter.getData().remove(sysMessage);
                        } else {
                            //回复我的，仅修改状态
                            sysMessage.setStatus("2");
                        }
                        adapter.notifyDataSetChanged();
                        // Kind 2 posts nothing, kind 1 posts 2 then 3, and any other kind posts 2
                        // then 1. For example, a kind-3 list posts 2 and 1, which reloads the
                        // kind-2 and kind-1 lists but not itself, since neither value equals 3.
                        if (type != 2) {
                            RxBus.getDefault().post(2);
                            RxBus.getDefault().post(type == 1 ? 3 : 1);
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Failures are only logged, so the row keeps status "1" and sends another read
                    // request on its next tap.
                    Log.e("系统消息", "onError: " + t.toString());
                }


                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Holds the latest subscription, replaced on every new subscribe, so onDestroy can cancel it.
     */
    private Subscription mS;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("flowable", "onDestroy ");
        // Cancelling stops a pending response from touching the adapter after the fragment is
        // gone. Clearing the field keeps a later call from cancelling it twice.
        if (mS != null) {
            mS.cancel();
            mS = null;
            Log.e("flowable", "mS.cancel ");
        }
    }

    public void flowbleTest() {
        //连接数据源
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                for (int i = 0; i < 20; i++) {
                    Log.e("flowable", "subscribe:发送数据 " + i);
                    e.onNext("" + i);
                    Thread.sleep(1000);
                }
            }
        }, BackpressureStrategy.ERROR) //有如下策略 MISSING, ERROR, BUFFER, DROP, LATEST
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        mS = s;
                        Log.e("flowable", "onSubscribe ");
                        s.request(Long.MAX_VALUE);// 不限制请求事件的数量
                    }

                    @Override
                    public void onNext(String ss) {
                        //处理事件
                        Log.e("flowable", "onNext " + ss);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("flowable", "onError " + t.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
