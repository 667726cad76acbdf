/*
 * Shows school-selection evaluation entries as a vertical list. onCreate binds the views through
 * findView, then initData requests the evaluation list from HttpUtil and, on success, either shows
 * the empty placeholder or installs a fresh SchoolTestAdapter over the returned items.
 * Pull-to-refresh simply reruns initData. The loading dialog opened in initData is closed in
 * doOnNext when a result arrives or in _onError on failure.
 */
package school.lg.overseas.school.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.SchoolTestAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.SchoolTest;
import school.lg.overseas.school.bean.SchoolTestList;
import school.lg.overseas.school.http.HttpUtil;

public class MyChooseSchoolActivity extends BaseActivity {
    private RecyclerView list_view;
    private SwipeRefreshLayout refresh;
    private TextView nothing;
    private TextView title_tv;
    private ImageView back;

    /**
     * Opens this screen with a plain intent carrying no extras, so any Context can start it.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, MyChooseSchoolActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_choose_school);
        findView();

        // Must follow findView because the response callbacks write to nothing and list_view,
        // which stay null until findView assigns them.
        initData();
    }

    private void initData() {

        showLoadDialog();
        HttpUtil.getSchoolSchoolEvaluationList()
                .doOnNext(new Consumer<SchoolTestList>() {
                    @Override
                    public void accept(SchoolTestList schoolTestList) throws Exception {
                        dismissLoadDialog();
                    }
                })
                .subscribe(new AweSomeSubscriber<SchoolTestList>() {
                    @Override
                    public void _onNext(SchoolTestList schoolTestList) {
                        List<SchoolTest> schoolTest = schoolTestList.getSchoolTest();
                        // A null or empty schoolTest list only shows the placeholder; whatever
                        // adapter list_view already has is left in place in that case.
                        if (schoolTest == null || schoolTest.size() == 0){
                            nothing.setVisibility(View.VISIBLE);
                        }else {
                            nothing.setVisibility(View.GONE);

                            // Each success builds a new adapter instead of updating the old one,
                            // so a refresh replaces the whole list.
                            SchoolTestAdapter schoolTestAdapter = new SchoolTestAdapter(MyChooseSchoolActivity.this, schoolTest);
                            list_view.setAdapter(schoolTestAdapter);
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        dismissLoadDialog();
                        Toast.makeText(MyChooseSchoolActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void findView() {
        nothing = findViewById(R.id.nothing);
        refresh = findViewById(R.id.refresh);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("我的选校报告");
        list_view = findViewById(R.id.list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list_view.setLayoutManager(linearLayoutManager);
        list_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // A swipe reuses the initial load path, including the loading dialog.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // Clears the swipe spinner as soon as initData returns rather than when the
                // response arrives; the loading dialog is what shows progress.
                refresh.setRefreshing(false);
            }
        });
    }
}
