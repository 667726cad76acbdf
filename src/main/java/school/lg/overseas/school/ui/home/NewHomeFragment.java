package school.lg.overseas.school.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.bean.home.HomeResult;
import school.lg.overseas.school.bean.recommend.HomeRecommendData;
import school.lg.overseas.school.ui.home.mvp.NewHomeConstruct;
import school.lg.overseas.school.ui.home.mvp.NewHomePresenter;

/**
 * Home tab: the top entries, the message status and the recommended list from NewHomePresenter.
 */
public class NewHomeFragment extends BaseFrgmentV2<NewHomeConstruct.Presenter> implements NewHomeConstruct.View {

    @BindView(R.id.home_msg)
    TextView homeMsg;
    @BindView(R.id.home_top)
    TextView homeTop;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;

    private final BaseQuickAdapter<HomeRecommendData, BaseViewHolder> adapter =
            new BaseQuickAdapter<HomeRecommendData, BaseViewHolder>(R.layout.item_new_home_recommend) {
                @Override
                protected void convert(BaseViewHolder helper, HomeRecommendData item) {
                    helper.setText(R.id.home_item_title, TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle());
                }
            };

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected NewHomeConstruct.Presenter initPresenter() {
        return new NewHomePresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        homeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        homeRv.setAdapter(adapter);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        NewHomePresenter presenter = (NewHomePresenter) mPresenter;
        presenter.getHomeInitData();
        presenter.getMessage();
    }

    @Override
    public void showBannerData(HomeResult data) {
        if (data == null || data.getData() == null) return;
        List<String> names = new ArrayList<>();
        for (HomeResult.DataBean bean : data.getData()) {
            names.add(bean.getName());
        }
        homeTop.setText(TextUtils.join("  ", names));
    }

    @Override
    public void showRecommendData(List<HomeRecommendData> data, int page) {
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void freshMsgStatus(int status) {
        homeMsg.setText(status == 1 ? R.string.home_msg_new : R.string.home_msg);
    }

    @Override
    public void showHomeData(List<HomeRecommendData> recommend) {
        adapter.setNewData(recommend);
    }
}
