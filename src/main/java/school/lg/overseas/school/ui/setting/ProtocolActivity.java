/*
 * Lists five privacy and account entries and routes each tap by its row index. initWidget titles
 * the screen, gives the list a vertical layout and a new adapter, installs the click listener and
 * then fills the rows through setData. The switch in the listener depends on setData's insertion
 * order, so positions 0 through 4 must stay aligned with the rows added there. Taps open the
 * system permission screen, two local web pages, an online consultation screen or the account
 * manager.
 */
package school.lg.overseas.school.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.pay.R;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.ui.login.LoadLocalWebViewActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.setting.adapter.ProtocolAdapter;
import school.lg.overseas.school.ui.setting.bean.ProtocolBean;
import school.lg.overseas.school.utils.ConstantBySean;

public class ProtocolActivity extends BaseActivityV2 {
    public static void start(Context context) {
        Intent starter = new Intent(context, ProtocolActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ProtocolAdapter adapter;
    private List<ProtocolBean> proList;

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("隐私");
        adapter=new ProtocolAdapter();
        // A vertical, non-reversed layout keeps row positions in the same top-to-bottom order as
        // proList.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside 0 to 4 match no case and are ignored, so adding a row in
                // setData needs a matching case here.
                switch (position){
                    case 0:
                        SystemPermissionActivity.start(ProtocolActivity.this);
                        break;
                    case 1:
                        LoadLocalWebViewActivity.start(ProtocolActivity.this
                                , "《隐私政策》"
                                ,"https://www.school-site.example/cn/index/register-protocol?type=4&source=安卓");

                        break;
                    case 2:
                        LoadLocalWebViewActivity.start(ProtocolActivity.this
                                , "《用户协议》"
                                ,"https://www.school-site.example/cn/index/privacy");
                        break;
                    case 3:
                        // Passes a constant from ConstantBySean to the consultation screen
                        // together with the page title.
                        OnlineActivity.start(ProtocolActivity.this, ConstantBySean.SHANG_QIAO,"在线咨询");
                        break;
                    case 4:
                        AccountManagerActivity.start(ProtocolActivity.this);
                        break;
                }
            }
        });
        setData();

    }



    /**
     * Builds a fresh list on every call and hands it to the adapter; the second string of each
     * bean is empty for the three middle rows and descriptive for the first and last.
     */
    private void setData() {
        proList=new ArrayList<>();
        proList.add(new ProtocolBean("权限授予","授权使用收集权限"));
        proList.add(new ProtocolBean("隐私政策","")) ;
        proList.add(new ProtocolBean("用户协议","")) ;
        proList.add(new ProtocolBean("我有疑问","")) ;
        proList.add(new ProtocolBean("账号管理","修改账号密码,保护账号安全")) ;

        adapter.setNewData(proList);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentLayoutId() {
        return school.lg.overseas.school.R.layout.activity_protocol_layout;
    }

}
