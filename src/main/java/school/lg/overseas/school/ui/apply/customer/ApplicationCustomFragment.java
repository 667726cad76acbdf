/*
 * Shows the signed-in user's header and an editable list of plan steps loaded from the scheme
 * endpoint, and lets the user add, delete and reschedule steps. setData fetches the scheme and
 * fills the adapter; through initTime it also caches the overall start and end timestamps and the
 * testId that later calls read. Tapping a row stores its index in selectItem and opens
 * PreparationCalendarActivity through start. onActivityResult writes the chosen times back into
 * that row, then either posts a new custom project or re-uploads the whole list. A RefreshEvent of
 * type 610 arriving over EventBus reloads both the list and the header.
 */
package school.lg.overseas.school.ui.apply.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.bean.apply.ApplyStepBean;
import school.lg.overseas.school.bean.apply.SchemeBean;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.apply.ApplicationDataUtil;
import school.lg.overseas.school.ui.apply.PreparationCalendarActivity;
import school.lg.overseas.school.ui.apply.adapter.ApplicationCustomItemAdapter;
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.SelectRecycleBottomPop;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.TimeUtils;
import school.lg.overseas.school.view.pop.BaseDeletePop;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class ApplicationCustomFragment extends BaseFrgmentV2 {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_nickName)
    TextView tvUserNickName;
    @BindView(R.id.tv_user_goal_school)
    TextView tvUserGoalSchool;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Holds the rows; the click handler, onActivityResult and uploadParam all index into its data
     * list, so positions must match what is shown.
     */
    private ApplicationCustomItemAdapter itemAdapter;
    /**
     * Both pops are created on first use and reused afterwards, and each show sets their text and
     * listener again.
     */
    private SelectRecycleBottomPop addItemPop;
    private BaseDeletePop deletePop;

    /**
     * Plan range as millisecond timestamps in string form. initTime fills each one only while it
     * is still empty, so later reloads keep the first values; start refuses to open the calendar
     * until allStartTime is set.
     */
    private String allStartTime;
    private String allEndTime;
    /**
     * Adapter position of the row last tapped, read in onActivityResult to decide which row
     * receives the picked times.
     */
    private int selectItem;

    /**
     * Footer holding the add button, kept so setData can remove it and attach it again after each
     * data swap.
     */
    private View footView;
    /**
     * Test id taken from the first row in initTime and sent with every upload and new project; it
     * stays null until initTime finds a start time.
     */
    private String testId;
    /**
     * Collects the list request so its subscription is cleared when the view is destroyed.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_apply_custom;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registers for RefreshEvent; the matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        initRv();
        setUserData();
    }

    @Override
    protected void initData() {
        super.initData();
        setData();
    }

    @Override
    public void onDestroyView() {
        // Clearing cancels requests added here so their callbacks do not touch views that are
        // gone.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 设置用户信息
     */
    private void setUserData() {
        User user = UserSource.getUser();
        // When logged in, shows the nickname and loads the avatar from the user's image path
        // appended to a fixed host, with the default image as placeholder; otherwise shows a login
        // prompt and the default image.
        if (UserSource.isLogin()) {
            tvUserNickName.setText(user.getNickname());
            GlideUtil.load("http://school.example" + user.getImage(), ivHead, R.mipmap.short_defult);
        } else {
            tvUserNickName.setText("请登录后查看信息");
            GlideUtil.load(R.mipmap.short_defult, ivHead);
        }
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        itemAdapter = new ApplicationCustomItemAdapter(R.layout.fragment_main_apply_custom_item);

        // The adapter shows this view when its data list is empty; it is inflated without a parent
        // because the adapter attaches it.
        @SuppressLint("InflateParams") View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.empty_text_view, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("您的专属留学规划报告还未生成");
        itemAdapter.setEmptyView(emptyView);

        recyclerView.setAdapter(itemAdapter);
        @SuppressLint("InflateParams") View footView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_apply_item_foot, null);
        this.footView = footView;
        footView.findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPop();
            }
        });
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ApplyStepBean data = (ApplyStepBean) adapter.getData().get(position);
                // The delete icon asks for confirmation; any other child click opens the calendar
                // for that row.
                if (view.getId() == R.id.iv_delete) {
                    showDeletePop(data.getId(), position, data.getType());
                } else {
                    // Recorded before any early return so onActivityResult updates this row.
                    selectItem = position;
                    // A row without processId is user-defined: it needs a name first and then
                    // opens the calendar with type 0, which start treats as the custom range.
                    if (TextUtils.isEmpty(data.getProcessId())) {
                        if (TextUtils.isEmpty(data.getName())) {
                            ToastUtils.showShort("请先填写项目名称");
                            return;
                        }

                        start(data.getName(), 0);
                        return;
                    } else if (Integer.parseInt(data.getProcessId()) > 9) {
                        return;
                    }
                    switch (Integer.parseInt(data.getProcessId())) {
                        // Ids 1, 2 and 5 ask for confirmation before the time changes, and only
                        // the left button goes on to start; any other id opens the calendar
                        // directly.
                        case 1:
                        case 2:
                        case 5:
                            new BaseDeletePop(getContext())
                                    .setTitleText(data.getName())
                                    .setTipText("该考试成绩有效期为两年哦\n确认要修改备考时间？")
                                    .setOnLeftListener(new BaseDeletePop.OnLeftListener() {
                                        @Override
                                        public void isLeft() {
                                            start(data.getName(), Integer.parseInt(data.getProcessId()));
                                        }
                                    })
                                    .show();
                            break;
                        default:
                            start(data.getName(), Integer.parseInt(data.getProcessId()));
                            break;
                    }
                }
            }
        });
    }

    private void setData() {
        Disposable disposable = HttpUtil.getScheme()
                .subscribeWith(new AweSomeSubscriber<SchemeBean>() {
                    @Override
                    public void _onNext(SchemeBean o) {
                        // Custom rows are shown when the response has any; otherwise the system
                        // rows are shown. The footer is removed before setNewData and added after
                        // it, so the list ends with exactly one footer.
                        if (o.getCustomizedData() == null || o.getCustomizedData().size() <= 0) {
                            itemAdapter.removeAllFooterView();
                            itemAdapter.setNewData(o.getSystemicData());
                            itemAdapter.addFooterView(footView);
                        } else {
                            itemAdapter.removeAllFooterView();
                            itemAdapter.setNewData(o.getCustomizedData());
                            itemAdapter.addFooterView(footView);
                        }
                        // These run after setNewData because initTime reads the rows just set,
                        // such as the first row's start time and testId.
                        setTip(o);
                        initTime();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void setTip(SchemeBean o) {
        // Joins the country names with 、, so two names X and Y become X、Y and a single name gets
        // no separator.
        String tempC = "";
        if (o.getCountry() != null) {
            for (int i = 0; i < o.getCountry().size(); i++) {
                if (i == o.getCountry().size() - 1) {
                    tempC += o.getCountry().get(i);
                } else {
                    tempC += o.getCountry().get(i) + "、";
                }
            }
        }
        // With a null country list or empty names the tip text is left as it was.
        if (TextUtils.isEmpty(tempC)) {
            return;
        }
        // Fills the string resource with the joined countries and the finish value, then passes
        // the result through ApplicationDataUtil.filterData before showing it.
        String tipString = String.format(getResources().getString(R.string.str_apply_tip),
                tempC,
                o.getFinish());

        tvUserGoalSchool.setText(ApplicationDataUtil.filterData(tipString));
    }

    /**
     * 初始化时间
     */
    private void initTime() {
        List<ApplyStepBean> data = itemAdapter.getData();
        // Returns early on an empty list or when the first row has no start time, leaving the
        // cached range and testId unchanged.
        if (data.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(data.get(0).getStartTime())) {
            return;
        }
        testId = data.get(0).getTestId();
        if (TextUtils.isEmpty(allStartTime)) {
            // The start time arrives in seconds; for example 1600000000 becomes "1600000000000" in
            // milliseconds.
            long l = Long.parseLong(data.get(0).getStartTime()) * 1000;
            allStartTime = l + "";
        }
        if (TextUtils.isEmpty(allEndTime)) {
            // The last row's end time is used as the end of the whole plan.
            allEndTime = data.get(data.size() - 1).getEndTime();

            // end time in seconds -> March 1st of that year in milliseconds
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(allEndTime) * 1000);
            // For an end time falling in 2023 this parses "20230301000000"; Calendar takes the
            // year in the device's default time zone.
            Long endTime = TimeUtils.stringToLong(calendar.get(Calendar.YEAR) + "0301000000", TimeUtils.YYYYMMDDHHMMSS);
            allEndTime = endTime + "";
        }
    }

    /**
     * 打开添加
     */
    private void showAddPop() {
        if (addItemPop == null) {
            addItemPop = new SelectRecycleBottomPop(getContext());
        }
        addItemPop.setTitle("选择项目")
                .setData(ApplicationDataUtil.getAddItemData(), false)
                .setMultipleChoice(false)
                .setSelectListener(new OnWheelSelectListener() {
                    @Override
                    public void onSelect(String selectData, int position) {
                        ToastUtils.showShort("添加成功，请选择时间！");
                        // Cleans the picked label: semicolons are dropped, and any label
                        // containing 提升背景 is replaced by a fixed name.
                        selectData = selectData.replace(";", "");
                        if (selectData.contains("提升背景")) {
                            selectData = "参加背景提升项目";
                        }
                        ApplyStepBean applyStepBean = new ApplyStepBean();
                        // The new row's processId is the picked position as text; position 101
                        // instead gives an empty processId and name, so a later tap asks for a
                        // name and uses the custom calendar range.
                        applyStepBean.setProcessId(position == 101 ? "" : position + "");
                        applyStepBean.setName(position == 101 ? "" : selectData);
                        // The row is inserted at the top on the device only; nothing is sent until
                        // times are chosen in the calendar.
                        itemAdapter.getData().add(0, applyStepBean);
                        itemAdapter.notifyDataSetChanged();
                        // The scroll is posted so it runs after the list has been laid out with
                        // the new row.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {

                                recyclerView.smoothScrollToPosition(0);
                            }
                        });
                    }
                })
                .show();
    }


    private void showDeletePop(final String id, final int position, final String type) {
        if (deletePop == null) {
            deletePop = new BaseDeletePop(getContext());
        }
        deletePop.setTitleText("温馨提示")
                .setTipText("确认要删除此项目吗？")
                .setOnLeftListener(new BaseDeletePop.OnLeftListener() {
                    @Override
                    public void isLeft() {
                        // The row is removed on the device first; the server is called only when
                        // the row carries a type.
                        itemAdapter.remove(position);
                        itemAdapter.notifyDataSetChanged();
                        if (!TextUtils.isEmpty(type)) {
                            delete(id, type);
                        }
                    }
                })
                .show();
    }

    private void delete(String id, final String type) {
        Disposable sub = HttpUtil.deleteProject(id, type)
                .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 1) {
                            ToastUtils.showShort("删除成功");
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        // On failure the message is shown and the list is reloaded from the
                        // server, which brings back the row removed on the device.
                        ToastUtils.showShort(msg);
                        setData();
                    }
                });
    }


    /**
     * 设置时间
     *
     * @param name
     * @param type
     */
    private void start(String name, int type) {
        // Without a step time there is no plan range for the calendar to show.
        if (TextUtils.isEmpty(allStartTime)) {
            ToastUtils.showShort("您的专属留学规划报告还未生成");
            return;
        }
        // start and end are passed as millisecond strings; the name goes in EXTRA_TEXT and the
        // type in "id".
        Intent calendarIntent = new Intent(getActivity(), PreparationCalendarActivity.class);
        calendarIntent.putExtra("start", allStartTime);
        // Type 0, used for custom rows, moves the end to 1 September of the year of allEndTime, so
        // an allEndTime in 2023 gives "20230901000000". Other types use allEndTime itself, which
        // initTime set to 1 March.
        if (type == 0) {
            Long timeStamp = Long.parseLong(allEndTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            Long endTime = TimeUtils.stringToLong(calendar.get(Calendar.YEAR) + "0901000000", TimeUtils.YYYYMMDDHHMMSS);
            calendarIntent.putExtra("end", endTime + "");
        } else {
            calendarIntent.putExtra("end", allEndTime);
        }
        calendarIntent.putExtra(Intent.EXTRA_TEXT, name);
        calendarIntent.putExtra("id", type);
        // onActivityResult only handles results that come back with request code 301.
        startActivityForResult(calendarIntent, 301);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // -1 is Activity.RESULT_OK. The returned start and end are millisecond strings turned back
        // into seconds, so "1700000000000" becomes "1700000000".
        if (resultCode == -1 && requestCode == 301 && data != null) {
            String end = Long.parseLong(data.getStringExtra("end")) / 1000 + "";
            String start = Long.parseLong(data.getStringExtra("start")) / 1000 + "";
            ApplyStepBean bean = itemAdapter.getData().get(selectItem);
            bean.setStartTime(start);
            bean.setEndTime(end);
            itemAdapter.setSelectItem(selectItem);
            // Rows without processId are posted as a new project; any other row triggers a full
            // upload of every row.
            if (TextUtils.isEmpty(bean.getProcessId())) {
                //自选
                addProject(bean);
            } else {
                uploadParam();
            }
        }
    }


    /**
     * 修改保存
     */
    private void uploadParam() {
        List<ApplyStepBean> data = itemAdapter.getData();
        HashMap<String, String> map = new HashMap<>();
        map.put("testId", testId);
        // Sends every row as indexed form fields data[i][processId], data[i][startTime],
        // data[i][endTime] and data[i][id], using an empty id for rows that lack one, together
        // with the cached testId; on success the list is reloaded.
        for (int i = 0; i < data.size(); i++) {
            ApplyStepBean bean = data.get(i);
            map.put("data[" + i + "][processId]", bean.getProcessId());
            map.put("data[" + i + "][startTime]", bean.getStartTime());
            map.put("data[" + i + "][endTime]", bean.getEndTime());
            map.put("data[" + i + "][id]", TextUtils.isEmpty(bean.getId()) ? "" : bean.getId());
        }
        Disposable disposable = HttpUtil.updateScheme(map)
                .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        setData();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 新增
     *
     * @param bean
     */
    private void addProject(ApplyStepBean bean) {
        HashMap<String, String> map = new HashMap<>();
        // Posts a single custom row. The id falls back to an empty string, and testId is the value
        // cached by initTime.
        map.put("id", TextUtils.isEmpty(bean.getId()) ? "" : bean.getId());
        map.put("data[name]", bean.getName());
        map.put("data[startTime]", bean.getStartTime());
        map.put("data[endTime]", bean.getEndTime());
        map.put("data[testId]", testId);
        Disposable disposable = HttpUtil.addProject(map)
                .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // Only code 1 shows a success message; other codes are silent and the list
                        // is not reloaded.
                        if (resultBean.getCode() == 1) {
                            ToastUtils.showShort("修改成功");
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshApply2(RefreshEvent refreshEvent) {
        // Only events flagged as refresh with type 610 reload the list and the user header; any
        // other type is ignored.
        if (refreshEvent.isRefresh()) {
            switch (refreshEvent.getRefreshType()) {
                case 610:
                    setData();
                    setUserData();
                    break;
                default:
                    break;
            }
        }
    }

}
