/*
 * Simple list screen. initWidget reads type and uid from the intent, uses the logged-in uid when
 * none is given and titles the page. It then requests the fans list (type 0) or the follow list
 * (any other type) and shows each entry's nickname. A single request with the arguments 1 and 100
 * fills the whole list; nothing here loads more.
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
import school.lg.overseas.school.bean.Fans;
import school.lg.overseas.school.bean.FansBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;

/**
 * 粉丝 (type 0) or 关注 (type 1) of a user; an empty uid means the logged-in user.
 */
public class FansListActivity extends BaseActivityV2 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start(Context context, int type, String uid) {
        Intent starter = new Intent(context, FansListActivity.class);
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
        // A missing type defaults to 0, the fans list.
        int type = getIntent().getIntExtra("type", 0);
        String uid = getIntent().getStringExtra("uid");
        if (TextUtils.isEmpty(uid)) {
            uid = UserSource.getUser().getUid();
        }
        // Any type other than 0 takes the follow title and, below, the follow request.
        tv_title.setText(type == 0 ? "我的粉丝" : "我的关注");
        final BaseQuickAdapter<Fans, BaseViewHolder> adapter = new BaseQuickAdapter<Fans, BaseViewHolder>(R.layout.item_simple_text) {
            @Override
            protected void convert(BaseViewHolder helper, Fans item) {
                helper.setText(R.id.tv_name, item.getNickname());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached empty and filled only when the response arrives.
        recyclerView.setAdapter(adapter);
        (type == 0 ? HttpUtil.fansList(uid, 1, 100) : HttpUtil.followList(uid, 1, 100))
                .compose(this.<FansBean>bindToLifecycle())
                .subscribe(new AweSomeSubscriber<FansBean>() {
                    @Override
                    public void _onNext(FansBean fansBean) {
                        // Either the outer or the inner data can be null; both cases give an empty
                        // list, so setNewData never receives null.
                        List<Fans> list = fansBean.getData() == null ? null : fansBean.getData().getData();
                        adapter.setNewData(list == null ? new ArrayList<Fans>() : list);
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        // On failure the list stays empty and only the message is shown.
                        showToast(msg);
                    }
                });
    }
}
