/*
 * Shows one course video. initBefore reads the id, course type and autoplay flag from the
 * launching intent, and initWidget and initData both depend on those values. initWidget sets up
 * the cover/player swap and the reserve button. initData fetches the detail, and setCourseUI then
 * fills the header text, the two-tab pager and the player. The player helper exists only after
 * that response, which is why onPause and onDestroy check it for null.
 */
package school.lg.overseas.school.ui.found.coursevideo

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.StringUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.lgwvideo.vod.LGWVideoView
import com.privetix.lgwvideo.vod.VideoPlayHelper
import com.shizhefei.view.indicator.FixedIndicatorView
import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar

import school.lg.overseas.school.R
import school.lg.overseas.school.adapter.tab.BaseOnTransitionTextListener
import school.lg.overseas.school.adapter.tab.TabIndicatorViewPagerAdapter
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.found.CourseVideoBaseModel
import school.lg.overseas.school.bean.found.CourseVideoModel
import school.lg.overseas.school.constant.CourseVideoType
import school.lg.overseas.school.constant.ProductOrderType
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.login.LoginActivity
import school.lg.overseas.school.ui.login.UserSource
import school.lg.overseas.school.ui.service.fragment.ServiceCourseListFragment
import school.lg.overseas.school.utils.GlideUtil

class CourseVideoDetailActivity : BaseActivityV2<BaseContract.Presenter>() {
    /**
     * Stays null until setVideo runs after a successful detail response.
     */
    var videoPlayHelper: VideoPlayHelper? = null
    /**
     * This is public because CourseVideoDetailActivityReserveSubscriber reads it to pick its popup
     * key. initBefore replaces it with the intent value, or -1 when the extra is absent.
     */
    var courseType = CourseVideoType.COURSE_CAT_ABROAD
    private var courseId: String= ""
    private var tabAdapter: TabIndicatorViewPagerAdapter? = null
    private var isAutoStartPlay = false
    override fun initBefore() {
        super.initBefore()
        courseId = "${intent?.getStringExtra("id")}"
        courseType = intent!!.getIntExtra("courseType", -1)
        isAutoStartPlay = intent!!.getBooleanExtra("isAutoStartPlay", false)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_course_video_detail
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun initWidget() {
        super.initWidget()

        // With autoplay the player shows at once. Otherwise the cover stays until tapped; the tap
        // hides it, shows the player and starts playback.
        if (isAutoStartPlay) {
            findViewById<RelativeLayout>(R.id.courseVideoCover).visibility = View.GONE
            findViewById<LGWVideoView>(R.id.courseVideo).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.courseVideoCover).visibility = View.VISIBLE
            findViewById<LGWVideoView>(R.id.courseVideo).visibility = View.GONE
        }

        findViewById<RelativeLayout>(R.id.courseVideoCover).setOnClickListener {
            findViewById<RelativeLayout>(R.id.courseVideoCover).visibility = View.GONE
            findViewById<LGWVideoView>(R.id.courseVideo).visibility = View.VISIBLE
            findViewById<LGWVideoView>(R.id.courseVideo).startPlay()
        }

        // The reserve button is offered only for the IELTS and GMAT types. A click sends the
        // course id with the current user's uid and phone, and
        // CourseVideoDetailActivityReserveSubscriber handles the reply.
        findViewById<TextView>(R.id.courseVideoBtn).visibility = if ((courseType == CourseVideoType.COURSE_CAT_IELTS || courseType == CourseVideoType.COURSE_CAT_GMAT) ) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.courseVideoBtn).setOnClickListener {
            HttpUtil.reserveCourseNew(courseId,
                UserSource.getUser().uid, UserSource.getUser().phone, ProductOrderType.PRODUCT_VIDEO)
                .subscribe(CourseVideoDetailActivityReserveSubscriber(this@CourseVideoDetailActivity))
        }
    }

    override fun initData() {
        super.initData()

        HttpUtil.getCourseVideoDetail(courseId)
            .subscribe(object : AweSomeSubscriber<ResultBean<CourseVideoBaseModel>?>() {
                override fun _onNext(t: ResultBean<CourseVideoBaseModel>?) {
                    // Only a response that has both data and a detail fills the screen; anything
                    // else leaves the views empty and shows no message.
                    if (t!=null && t.data!=null && t.data!!.detail != null){
                        setCourseUI(t.data!!.detail)
                    }
                }

                override fun _onError(code: Int, msg: String?) {
                    // A fixed message is used when the server gives none.
                    Toast.makeText(this@CourseVideoDetailActivity, if (msg.isNullOrEmpty()) "加载失败" else msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun setCourseUI(item: CourseVideoModel) {
        // An image starting with "http" is loaded as is. An empty or relative path gets a fixed
        // host prefix, so "/a.jpg" is loaded from that host.
        if (!(TextUtils.isEmpty(item.image) || !item.image.startsWith("http"))) {
            GlideUtil.load(item.image, findViewById(R.id.ivCourseVideoCover))
        } else {
            GlideUtil.load(
                "https://media.example" + item.image,
                findViewById(R.id.ivCourseVideoCover)
            )
        }
        findViewById<TextView>(R.id.courseVideoTitle).text = item.name
        // createTime is text parsed to a Long, then formatted with date and time to the second.
        findViewById<TextView>(R.id.courseVideoTime).text = ("活动时间：" + TimeUtil.longToString(item.createTime.toLong(), TimeUtil.YYYY_MM_DD_HH_MM_SS))
        // A null or empty viewCount shows as 0; any other text is shown unchanged before the
        // suffix.
        findViewById<TextView>(R.id.courseVideoViewCount).text = ((if (item.viewCount.isNullOrEmpty()) {
            0
        } else {
            item.viewCount
        }).toString() + "人已观看")
        setCourseTab(item.abstract)
        setVideo(item.sdk)
    }

    /**
     * There are always exactly two tabs: the introduction first, then a second page chosen by
     * courseType. The abroad type and any unlisted type both get a video list for that type, while
     * IELTS and GMAT get a course list.
     */
    private fun setCourseTab(courseIntroduce: String?) {
        val fragmentList: MutableList<Fragment> = ArrayList()
        val tabTextList: MutableList<String> = ArrayList()
        tabTextList.add("视频介绍")
        fragmentList.add(CourseVideoIntroduceFragment.getInstance(courseIntroduce ?: ""))
        if (courseType == CourseVideoType.COURSE_CAT_ABROAD) {
            fragmentList.add(CourseVideoFragment.getInstance(CourseVideoType.COURSE_CAT_ABROAD))
            tabTextList.add("推荐视频")
        }else if (courseType == CourseVideoType.COURSE_CAT_IELTS){
            fragmentList.add(ServiceCourseListFragment.newInstance(3,true))
            tabTextList.add("推荐课程")
        }else if (courseType == CourseVideoType.COURSE_CAT_GMAT){
            fragmentList.add(ServiceCourseListFragment.newInstance(4,true))
            tabTextList.add("推荐课程")
        }else {
            fragmentList.add(CourseVideoFragment.getInstance(courseType))
            tabTextList.add("推荐视频")
        }
        val indicatorView: Indicator = findViewById<FixedIndicatorView>(R.id.courseVideoTabLayout)
        val viewPager: ViewPager = findViewById(R.id.courseVideoViewPager)
        val indicatorViewPager = IndicatorViewPager(indicatorView, viewPager)
        val context: Context = this
        findViewById<FixedIndicatorView>(R.id.courseVideoTabLayout).setScrollBar(LayoutBar(context, R.layout.tab_indicator,
            ScrollBar.Gravity.CENTENT_BACKGROUND))
        val dimenOffset = 8.0f
        indicatorViewPager.setIndicatorOnTransitionListener(
            BaseOnTransitionTextListener().setBold(true,false)
                .setColorId(context, R.color.font_main_purple, R.color.font_dark_dark)
                .setSizeId(context, R.dimen.font_14, R.dimen.font_14)
        )
        tabAdapter = TabIndicatorViewPagerAdapter(context,R.layout.tab_text,supportFragmentManager,fragmentList,tabTextList,dimenOffset)
        indicatorViewPager.adapter = tabAdapter
        // With only two pages, this limit keeps both fragments alive while switching tabs.
        indicatorViewPager.setPageOffscreenLimit(2)
        // Visibility is recomputed on every page change. The button shows only on the first tab
        // and only for the two type values listed here.
        indicatorViewPager.setOnIndicatorPageChangeListener { preItem, currentItem ->
            findViewById<TextView>(R.id.courseVideoBtn).visibility = if (currentItem == 0 && ((courseType == 185 || courseType == 205)) ) View.VISIBLE else View.GONE
        }
    }

    /**
     * The player gets a one-item playlist starting at index 0, with the user's uid converted to an
     * int.
     */
    private fun setVideo(sdk: String) {
        findViewById<LGWVideoView>(R.id.courseVideo).setAutoStartPlay(isAutoStartPlay)
        videoPlayHelper = VideoPlayHelper(findViewById<LGWVideoView>(R.id.courseVideo), this).apply {
            setDataSource(
                arrayListOf(sdk),
                0,
                StringUtil.StringToInt(UserSource.getUser().uid)
            )
        }
    }


    override fun onPause() {
        super.onPause()
        // The helper is null when the detail never loaded, so pausing is skipped in that case.
        if (videoPlayHelper != null) {
            videoPlayHelper!!.onPlayVideoPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (videoPlayHelper != null) {
            videoPlayHelper!!.onPlayRelease() //需要调用到此行销毁核心播放器
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, id: String?, courseType: Int, isAutoStartPlay: Boolean) {
            if (!UserSource.isLogin()){
                LoginActivity.start(context)
                return
            }
            context?.startActivity(Intent(context, CourseVideoDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("courseType", courseType)
                putExtra("isAutoStartPlay", isAutoStartPlay)
            })
        }
    }

}
