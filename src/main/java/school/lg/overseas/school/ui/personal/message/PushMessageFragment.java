/*
 * Lists push messages from the local push database, page by page, through the BaseListFragment
 * loading cycle. bindData runs the page query on a new thread and delivers the list on the main
 * thread. Tapping a row first marks an unread message as read, saving it and redrawing the list.
 * The tap then routes on the message's string type code to a web page, a school, an activity, a
 * ranking, a case, a news item, the assessment screen, a WeChat mini program, or back to the main
 * page.
 */
package school.lg.overseas.school.ui.personal.message;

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
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscription;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.event.RxBusCode;
import school.lg.overseas.school.push.PushData;
import school.lg.overseas.school.push.PushDbUtil;
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;
import school.lg.overseas.school.ui.home.NewHomeFragmentActivity;
import school.lg.overseas.school.ui.home.rank.RankingSubitemActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity;
import school.lg.overseas.school.utils.ConstantBySean;

public class PushMessageFragment extends BaseListFragment<PushData> {

    private PushMessageAdapter adapter;
    private int type;
    private Subscription mS;

    public static PushMessageFragment newInstance() {
        Bundle args = new Bundle();
        PushMessageFragment fragment = new PushMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // newInstance puts nothing under this key, so getInt returns Bundle's default of 0.
        type = getArguments().getInt("android.intent.extra.INDEX");
    }

    @Override
    protected void initWidget(View root) {
        // The adapter is created before super.initWidget, so getBaseAdapter already returns it if
        // the base class asks for it during setup.
        adapter = new PushMessageAdapter(R.layout.item_system_message);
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
    protected Flowable<List<PushData>> bindData(int page) {
        // Each subscription runs one query and emits exactly one list, without calling onComplete.
        // BackpressureStrategy.ERROR raises an error if the downstream has not requested the item.
        return Flowable.create(new FlowableOnSubscribe<List<PushData>>() {
            @Override
            public void subscribe(FlowableEmitter<List<PushData>> emitter) throws Exception {
                List<PushData> list = PushDbUtil.getPushMsgManager().selectPushDataList(page);
                Log.e("查询到的数据", " " + list);
                emitter.onNext(list);
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        PushData data = (PushData) adapter.getData().get(position);
        // Status 1 means unread, which is the same test the adapter uses for the marker. The
        // message is marked read before routing, so it is marked even when the type matches no
        // case.
        if ("1".equals(data.getStatus() + "")) {
            changeMessageState(data);

        }
        switch (data.getType()) {
            case "2":
                // A link containing this host opens the preset online consultation page; any other
                // link opens as a web page titled "活动".
                if (data.getUrl().contains("http://p.qiao.baidu.com")) {
                    OnlineActivity.start(getContext(), ConstantBySean.SHANG_QIAO);
                } else {
                    OnlineActivity.start(getContext(), data.getUrl(), "活动");
                }
                break;
            case "5":
                SchoolDetailsActivity.Companion.show(getContext(), data.getExpandId());
                break;
            case "1":
                //微信打开小程序
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");

                // Asks WeChat to open the release build of the mini program named in userName.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序的id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case "9":
                ActivitiesDetailActivity.start(getContext(), data.getExpandId());
                break;
            case "8":
                NewHomeFragmentActivity.start(getContext(), 4, "测评");
                break;
            case "10":
                //回到主页
                RxBus.getDefault().post(3, RxBusCode.GO_MAIN_PAGE);
                getActivity().finish();
                break;
            case "7":
                //学校排行
                RankingSubitemActivity.start(getContext(), data.getExpandId(), TextUtils.isEmpty(data.getUrl()) ? "院校排行" : data.getUrl());
                break;
            case "4":
                //案例详情
                CaseDetailActivity.Companion.start(getContext(), data.getExpandId());
                break;
            case "6":
                //视频
                ToastUtils.showShort("视频链接暂时不可跳转");
                break;
            case "3":
                //留服资讯
                AbroadInformationDetailActivity.start(getContext(), data.getExpandId());
                break;
        }
    }

    /**
     * The item is changed in place inside the adapter's data, so notifyDataSetChanged is enough to
     * redraw its row without the unread marker. The database update keeps the change after a
     * reload.
     */
    private void changeMessageState(PushData pushData) {
        pushData.setStatus(3);
        PushDbUtil.getPushMsgManager().updataStatus(pushData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("flowable", "onDestroy ");
        if (mS != null) {
            mS.cancel();
            mS = null;
            Log.e("flowable", "mS.cancel ");
        }
    }
}
