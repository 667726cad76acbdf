/*
 * Lists admission-probability reports and opens the detail screen for a tapped entry. It calls the
 * same HttpUtil evaluation endpoint as MyChooseSchoolActivity but reads the probability-test list
 * from the response instead of the school-test list. onCreate wires the refresh listener, back
 * button, title and vertical layout manager, then calls initData last so every view the callback
 * touches is assigned. Unlike the school-selection screen, no loading dialog is shown, no divider
 * is added, and failures are reported through toast.
 */
package school.lg.overseas.school.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.EnrollListAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.Enroll;
import school.lg.overseas.school.bean.SchoolTestList;
import school.lg.overseas.school.callback.SelectListener;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.home.evaluation.admissionevaluation.AdmissionEvaluationResultActivity;

public class MyEnrollActivity extends BaseActivity {
    private RecyclerView list_view;
    private TextView nothing;
    private ImageView back;

    public static void start(Context context){
        Intent starter = new Intent(context, MyEnrollActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_enroll);
        // Kept as a final local rather than a field because only the refresh listener below uses
        // it.
        final SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // The spinner is cleared right after initData returns, not when the request
                // finishes.
                refresh.setRefreshing(false);
            }
        });
        nothing = findViewById(R.id.nothing);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText("录取报告");
        list_view = findViewById(R.id.list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list_view.setLayoutManager(linearLayoutManager);


        initData();
    }

    private void initData() {

        HttpUtil.getSchoolSchoolEvaluationList()
                .subscribe(new AweSomeSubscriber<SchoolTestList>() {
                    @Override
                    public void _onNext(SchoolTestList schoolTestList) {
                        // Declared final so the selection listener can capture it; the position
                        // the adapter reports indexes into this same list.
                        final List<Enroll> enrolls = schoolTestList.getProbabilityTest();
                        // A null or empty list shows the placeholder and leaves any earlier
                        // adapter untouched.
                        if (enrolls == null || enrolls.size() == 0){
                            nothing.setVisibility(View.VISIBLE);
                        }else {
                            nothing.setVisibility(View.GONE);
                            EnrollListAdapter enrollListAdapter = new EnrollListAdapter(MyEnrollActivity.this, enrolls, new SelectListener() {
                                @Override
                                public void select(int position) {
                                    // The tapped entry's id is the only data handed to the result
                                    // screen, which loads that report.
                                    AdmissionEvaluationResultActivity.start(MyEnrollActivity.this,enrolls.get(position).getId());
                                }
                            });
                            list_view.setAdapter(enrollListAdapter);
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        // No dialog is open on this screen, so the error path only shows the
                        // message.
                        toast(msg);
                    }
                });
    }
}
