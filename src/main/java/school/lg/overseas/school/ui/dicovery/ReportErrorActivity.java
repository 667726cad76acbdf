/*
 * Screen for reporting an error in a piece of content: the user ticks one or more error categories
 * from a list backed by a string array, optionally writes details, and submits. start() packs the
 * content id and source into the Intent, onCreate reads them back and builds the checklist, and
 * the report button collects the checked categories before report() posts them over HTTP. A
 * response with code 1 closes the screen; any other result or error only shows a toast.
 */
package school.lg.overseas.school.ui.dicovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.ReportErrorAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ReportErrorBean;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.MyToastUtils;

public class ReportErrorActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.bt_report)
    Button btReport;
    ReportErrorAdapter reportErrorAdapter;
    private String contentid, pagerSource;

    /**
     * The content id and source travel under the shared THE_STRING and THE_OBJECT keys, which
     * onCreate reads back; missing extras become null values in the request.
     */
    public static void start(Context context, String contentid, String pager_source) {
        Intent intent = new Intent(context, ReportErrorActivity.class);
        intent.putExtra(ConstantBySean.THE_STRING, contentid);
        intent.putExtra(ConstantBySean.THE_OBJECT, pager_source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_error);
        ButterKnife.bind(this);
        contentid = getIntent().getStringExtra(ConstantBySean.THE_STRING);
        pagerSource = getIntent().getStringExtra(ConstantBySean.THE_OBJECT);

        titleTv.setText(R.string.report_error);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // One unchecked row per array entry, in resource order.
        String[] report = getResources().getStringArray(R.array.report_error_array);
        List<ReportErrorBean> reportErrorBeans = new ArrayList<>();
        for (String item : report) {
            reportErrorBeans.add(new ReportErrorBean(item));
        }
        reportErrorAdapter = new ReportErrorAdapter(this, reportErrorBeans);
        recycle.setAdapter(reportErrorAdapter);
    }

    @OnClick({R.id.back, R.id.bt_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_report:
                // Joins the types of checked rows, each followed by a comma; checking two rows
                // with types A and B yields "A,B,", trailing comma included.
                String type = "";
                for (ReportErrorBean item : reportErrorAdapter.getDatas()) {
                    if (item.getCheck()) {
                        type += item.getType() + ",";
                    }
                }
                // Empty only when no row is checked, so the request is never sent without a
                // category.
                if (TextUtils.isEmpty(type)) {
                    MyToastUtils.showNormalToast(ReportErrorActivity.this, getString(R.string.error_type_first));
                } else {
                    // Details may be empty; only the category is required.
                    String detail = etDetail.getText().toString();
                    report(type, detail);
                }
                break;
        }
    }

    public void report(String type, String detail) {
        Map<String, String> map = new HashMap<>();
        map.put("contentId", contentid);
        // Report type is always sent as the fixed value "1".
        map.put("reportType", 1 + "");
        map.put("description", detail);
        map.put("reportCat", type);
        map.put("source", pagerSource);
        HttpUtil.reportError(map).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext( ResultBean o) {
                toast(o.getMessage());
                // Code 1 counts as success and closes the screen; other codes leave it open so the
                // user can retry after seeing the message.
                if (o.getCode() == 1) {
                    finishWithAnim();
                }
            }

            @Override
            public void _onError(int code, String msg) {
                // Failures only show the message; the form keeps its input.
                toast(msg);
            }
        });
    }
}
