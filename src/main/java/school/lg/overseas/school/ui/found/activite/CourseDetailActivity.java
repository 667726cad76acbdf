/*
 * Shows the detail page for one course whose id comes in through the "id" extra set by start.
 * onCreate wires the views, marks the first tab and asks the server for the course; when the reply
 * comes, setData fills the header, builds a two-page pager (course content and teacher) and logs
 * the visit in the local PracticeManager store. The content and teacher_detail tabs and the pager
 * are kept in step through setSelect, which remembers the highlighted tab in oldTag. The share
 * button does nothing until data has been set by a server reply.
 */
package school.lg.overseas.school.ui.found.activite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.MyViewPageAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.LittleData;
import school.lg.overseas.school.db.PracticeManager;
import school.lg.overseas.school.db.Reading;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.other.ShareDialog;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.view.web.BaseWebView;

public class CourseDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView title_tv, content, teacher_detail, name, time, time_length;
    private TextView enroll;
    private ImageView back, iv, ivShare;
    private ViewPager viewPager;
    /**
     * Starts at -1 so the first setSelect call, for either tab, always repaints.
     */
    private int oldTag = -1;
    /**
     * Null until the server reply arrives; the share handler checks it for this reason.
     */
    private LittleData data;
    private boolean isCollection;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView must run before setSelect, because setSelect writes to the content and
        // teacher_detail views.
        setContentView(R.layout.activity_act_detail);
        findView();
        setSelect(0);
        // Runs asynchronously, so the tab listeners and pager are attached later, in setData.
        initData();
        setClick();
    }

    private void setClick() {
        back.setOnClickListener(this);
        enroll.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    /**
     * Only the first course of the reply is shown; an empty or null list, or an error, just closes
     * the loading dialog and leaves the page blank.
     */
    private void initData() {
        showLoadDialog();
        HttpUtil.getCourseDetail(getIntent().getStringExtra("id"))
                .subscribeWith(new AweSomeSubscriber<List<LittleData>>() {
                    @Override
                    public void _onNext(List<LittleData> data) {
                        dismissLoadDialog();
                        if (data != null && data.size() > 0) {
                            setData(data.get(0));
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        dismissLoadDialog();
                    }
                });
    }

    private void setData(LittleData data) {
        this.data = data;
        // isCollection is true when this local query for the course id returns at least one row.
        List<Reading> readings = PracticeManager.getInstance().queryForId(1, 3, data.getId());
        if (readings == null || readings.size() == 0) {
            isCollection = false;
        } else {
            isCollection = true;
        }
        // record this course in the browsing history
        Reading reading = new Reading();
        reading.setTag(0);
        reading.setType(3);
        reading.setId(data.getId());
        reading.setTitle(data.getName());
        PracticeManager.getInstance().insert(reading);

        title_tv.setText(data.getName());
        name.setText(data.getName());
        GlideUtil.load("https://www.course-site.example/" + data.getImage(), iv);
        // The counter shown here comes from getViewCount.
        time.setText("报名人数:" + data.getViewCount());
        time_length.setText("活动时间:" + data.getTime());
        List<View> pages = new ArrayList<>();
        View curriculumView = LayoutInflater.from(this).inflate(R.layout.fragment_curriculum_content, null);

        BaseWebView web = curriculumView.findViewById(R.id.web);
        // The content page prefers the synopsis and falls back to the description, so with no
        // synopsis the description appears on both pages.
        if (TextUtils.isEmpty(data.getSynopsis())) {
            web.setHtmlText(data.getDescription(), "https://www.course-site.example/");
        } else {
            web.setHtmlText(data.getSynopsis(), "https://www.course-site.example/");
        }
        View teacherView = LayoutInflater.from(this).inflate(R.layout.fragment_teacher, null);
        CircleImageView portrait = teacherView.findViewById(R.id.portrait);
        TextView teacher_name = teacherView.findViewById(R.id.teacher_name);
        BaseWebView teacher_introduce = teacherView.findViewById(R.id.teacher_introduce);
        // the teacher's portrait path is carried in the keywords field
        if (!TextUtils.isEmpty(data.getKeywords()))
            GlideUtil.load("https://www.course-site.example/" + data.getKeywords(), portrait);
        // Builds two lines, name then job title, each replaced by a fixed label when empty.
        teacher_name.setText((TextUtils.isEmpty(data.getSpeaker()) ? "知行名师" : data.getSpeaker())
                + "\n" + (TextUtils.isEmpty(data.getJob()) ? "国内留学英语名师" : data.getJob()));
        String mOptionalTaskDetail = getString(R.string.str_open_class_teacher_introduce);
        teacher_introduce.setHtmlText(TextUtils.isEmpty(data.getDescription()) ? mOptionalTaskDetail : data.getDescription(),
                "https://www.course-site.example/");
        pages.add(curriculumView);
        pages.add(teacherView);
        viewPager.setAdapter(new MyViewPageAdapter(pages));
        // Tab clicks are only enabled here, so taps on the tabs before the course loads do
        // nothing.
        content.setOnClickListener(this);
        teacher_detail.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager updates the tab highlight and oldTag, so a later tap on that
                // same tab finds it already selected.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void findView() {
        title_tv = findViewById(R.id.title_tv);
        back = findViewById(R.id.back);
        iv = findViewById(R.id.iv);
        name = findViewById(R.id.name);
        time = findViewById(R.id.time);
        time_length = findViewById(R.id.time_length);
        content = findViewById(R.id.content);
        teacher_detail = findViewById(R.id.teacher_detail);
        viewPager = findViewById(R.id.viewPager);
        enroll = findViewById(R.id.enroll);
        ivShare = findViewById(R.id.title_img);
    }

    /**
     * Returns false without touching any view when tag is already selected; any tag other than 0
     * highlights the teacher tab.
     */
    private boolean setSelect(int tag) {
        if (oldTag == tag) {
            return false;
        }
        if (tag == 0) {
            content.setSelected(true);
            content.setTextColor(getResources().getColor(R.color.mainGreen));
            teacher_detail.setSelected(false);
            teacher_detail.setTextColor(getResources().getColor(R.color.black));
        } else {
            content.setSelected(false);
            content.setTextColor(getResources().getColor(R.color.black));
            teacher_detail.setSelected(true);
            teacher_detail.setTextColor(getResources().getColor(R.color.mainGreen));
        }
        oldTag = tag;
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.content:
                // The pager only moves when the tab actually changed, e.g. tapping the content tab
                // while on page 0 does nothing.
                if (setSelect(0)) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.teacher_detail:
                if (setSelect(1)) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.title_img://分享
                if (data == null) break;
                // The share link is built by putting the course id into the COURSE_SHARE format.
                ShareDialog dialog = new ShareDialog(this, String.format(ConstantBySean.COURSE_SHARE, data.getId()), 3, data.getId());
                dialog.setTag(data.getTitle(), data.getName());
                dialog.show();
                break;
            case R.id.enroll: //报名
                OnlineActivity.start(this, ConstantBySean.SHANG_QIAO, "在线咨询");
                break;
        }
    }

}
