/*
 * Shows a bottom-anchored, full-height dialog where the user types a school name, sees matching
 * schools from a remote search and picks one. Typed text flows through an RxBinding stream into
 * HttpUtil.searchSchool, and the results fill the adapter. Tapping a row reports the school to
 * whichever listeners are set and fills the field with its name. The OK button closes the dialog
 * only after a row has been tapped, while the close button always dismisses it.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.SearchSchoolBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class SelectSearchSchoolBottomPop  extends Dialog implements View.OnClickListener {
    private ImageView ivClose;
    private ImageView ivOk;
    private EditText tvSchoolName;
    /**
     * Receives the picked school's name and its rank parsed as an int; it is optional and skipped
     * when null.
     */
    private OnWheelSelectListener onWheelSelectListener;
    private OnMajorListener mOnMajorListener;
    private ProgressBar pb_bar;
    private RecyclerView rvList;
    private SelectSearchSchoolAdapter schoolAdapter;
    private Context mContext;
    /**
     * Set by a row tap and never cleared in this class, so once any school has been picked the OK
     * button dismisses instead of prompting.
     */
    boolean isCanDismiss = false;

    public SelectSearchSchoolBottomPop(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public SelectSearchSchoolBottomPop(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // initDialog ends with show(), which makes the framework run onCreate before the
        // constructor returns, so the views and adapter exist as soon as construction finishes and
        // the chained setters are called.
        initDialog();
    }

    private void initDialog() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT height makes this sheet fill the screen height, unlike the two-list picker,
        // which uses 70 percent of it.
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        // Taps outside the window do not close it, so the close and OK buttons are the intended
        // ways out.
        setCanceledOnTouchOutside(false);
        show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_select_school);
        ivClose = findViewById(R.id.iv_close);
        ivOk = findViewById(R.id.iv_ok);
        tvSchoolName = findViewById(R.id.tv_school_name);
        pb_bar = findViewById(R.id.pb_bar);
        // Hidden at start and shown only while a search request is pending.
        pb_bar.setVisibility(View.GONE);
        rvList = findViewById(R.id.rv_list);
        ivClose.setOnClickListener(this);
        ivOk.setOnClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setHasFixedSize(true);
        schoolAdapter = new SelectSearchSchoolAdapter(R.layout.pop_select_school_item);
        rvList.setAdapter(schoolAdapter);
        // Search after typing pauses for a second, skipping the initial empty value
        RxTextView.textChanges(tvSchoolName)

                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        final String query = charSequence.toString();
                        // Each debounced query starts its own request and earlier ones keep
                        // running, which is why the reply handler compares the query against the
                        // current text.
                        pb_bar.setVisibility(View.VISIBLE);
                        HttpUtil.searchSchool(query, 1, 10).
                                subscribe(new AweSomeSubscriber<ResultBean<List<SearchSchoolBean>>>() {
                                    @Override
                                    public void _onNext(ResultBean<List<SearchSchoolBean>> listResultBean) {
                                        // Results for text that is no longer in the field are ignored.
                                        if (!query.equals(tvSchoolName.getText().toString())) {
                                            return;
                                        }
                                        // A null payload keeps the previous list on screen, while
                                        // an empty list clears it.
                                        if (listResultBean.getData() != null) {
                                            schoolAdapter.setNewData(listResultBean.getData());
                                        }
                                        pb_bar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void _onError(int code, String msg) {
                                        // On failure the server message is shown as a toast and
                                        // the list keeps its previous contents.
                                        pb_bar.setVisibility(View.GONE);
                                        MyToastUtils.showNormalToast(mContext, msg);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                if (onWheelSelectListener != null) {
                    // The rank string goes through Integer.parseInt, so it has to hold a plain
                    // integer such as "12".
                    onWheelSelectListener.onSelect(schoolAdapter.getData().get(position).getName(), Integer.parseInt(schoolAdapter.getData().get(position).getRank()));
                }
                if (mOnMajorListener != null) {
                    // Only the country is reported here; both ID arguments are passed as empty
                    // strings.
                    mOnMajorListener.onMajor("", "", schoolAdapter.getData().get(position).getCountry());
                }
                // Writing the name back emits another text change, so about a second later a
                // search for that exact name runs and replaces the list with its matches.
                tvSchoolName.setText(schoolAdapter.getData().get((position)).getName());

                isCanDismiss = true;
            }
        });

    }

    /**
     * Returns this so the setters can be chained straight after construction.
     */
    public SelectSearchSchoolBottomPop setSelectListener(OnWheelSelectListener listener) {
        onWheelSelectListener = listener;
        return this;
    }

    public SelectSearchSchoolBottomPop setMajorListener(OnMajorListener listener) {
        mOnMajorListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.iv_ok:
                // Without a picked row the dialog stays open and a prompt toast is shown instead.
                if (!isCanDismiss)
                    MyToastUtils.showNormalToast(mContext, "请选择学校");
                else
                    this.dismiss();
                break;
        }
    }
}
