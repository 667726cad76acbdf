/*
 * Shows one study-abroad case. The case id from the launching Intent goes to the presenter, and
 * the result it returns fills the top banner, the student facts, the offer list, the related goods
 * and the teacher card. The presenter answers through the View callbacks. detailBean and isCollect
 * keep the last loaded state, and the click handlers read it. initData sends mId, so it relies on
 * initBefore having run first; the adapters are attached in initWidget before setCaseDetail pushes
 * data into them. Sharing either saves a screenshot of the scroll view or loads the case image and
 * passes it to ShareProxy.
 */
package school.lg.overseas.school.ui.example.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.privetix.common.utils.HtmlUtil
import com.youth.banner.listener.OnPageChangeListener

import kotlinx.android.synthetic.main.activity_case_detail_layout.*

import school.lg.overseas.school.R
import school.lg.overseas.school.adapter.CaseCatAdapter
import school.lg.overseas.school.adapter.CaseOfferAdapter
import school.lg.overseas.school.adapter.CaseSchoolLabelAdapter
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.bean.CaseDetailBean
import school.lg.overseas.school.bean.CaseDetailResult
import school.lg.overseas.school.bean.school.TeacherBean
import school.lg.overseas.school.ui.example.activity.casedetail.CaseDetailConstruct
import school.lg.overseas.school.ui.example.activity.casedetail.CaseDetailPresenter
import school.lg.overseas.school.ui.other.GoodsDetailActivity
import school.lg.overseas.school.ui.other.SaveImgSuccessPop
import school.lg.overseas.school.ui.other.ShareNormalImgDialog
import school.lg.overseas.school.ui.service.adapter.CaseDetailBannerAdapter
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.utils.MyToastUtils
import school.lg.overseas.school.utils.ScreenShotUtil
import school.lg.overseas.school.utils.ShareProxy
import school.lg.overseas.school.view.dialog.CaseBottomCommentDialog

/**
 * Implements the presenter's View contract. initPresenter creates the presenter, which is used
 * afterwards through mPresenter for loading, collecting and reserving.
 */
class CaseDetailActivity : BaseActivityV2<CaseDetailConstruct.Presenter>(),
    CaseDetailConstruct.View {

    /**
     * Case id read from the Intent extra "id". It is used to load the detail, as the collect
     * target and as the id passed when sharing.
     */
    var mId: String = ""
    /**
     * Last result given to setCaseDetail. It stays null until a result arrives, so before then the
     * goods and reserve click handlers do nothing.
     */
    var detailBean: CaseDetailResult? = null
    val mAdapter: CaseOfferAdapter by lazy { CaseOfferAdapter() }
    val caseCatAdapter by lazy { CaseCatAdapter() }
    /**
     * Collected state. It is first set from the detail's isCollect field, flipped only in
     * caseCollectSuccess, and passed with mId to caseCollect.
     */
    var isCollect: Boolean = false
    val caseSchoolLabelAdapter by lazy { CaseSchoolLabelAdapter() }
    var dialog: CaseBottomCommentDialog? = null
    companion object {
        /**
         * Stores the id under the key "id" that initBefore reads back; with a null context no
         * activity is started.
         */
        fun start(context: Context?, id: String) {
            val intent = Intent(context, CaseDetailActivity::class.java)
            intent.putExtra("id", id)
            context?.startActivity(intent)
        }
    }

    override fun initPresenter(): CaseDetailConstruct.Presenter {
        return CaseDetailPresenter(this)
    }



    override fun initBefore() {
        super.initBefore()
        // getStringExtra returns a nullable String, and toString turns a missing extra into the
        // text "null" rather than a null reference.
        mId = intent.getStringExtra("id").toString()
    }

    /**
     * Opens the share dialog. Its callback receives a type code: 9 saves a screenshot, and any
     * other code is passed unchanged to shareWXNew.
     */
    override fun rightClick() {
        ShareNormalImgDialog(this@CaseDetailActivity, object : ShareNormalImgDialog.ShareCallBack {
            override fun callBack(typeName: Int) {
                when (typeName) {
                    // 9: save a screenshot of the page to the album
                    9 -> {
                        // The screenshot is taken 300 ms after the callback, on the main thread,
                        // and saved as JPEG; the success popup shows only when the save returns a file,
                        // or from Android 10, where the answer is the saved picture's path, which can
                        // be unknown although the picture was saved.
                        Handler().postDelayed({
                            val saved = ImageUtils.save2Album(
                                ScreenShotUtil.getBitmapByView(findViewById<ScrollView>(R.id.scrollView)),
                                Bitmap.CompressFormat.JPEG
                            )
                            if (saved != null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                SaveImgSuccessPop(this@CaseDetailActivity).showPop()
                            }
                        }, 300)
                    }
                    else -> {
                        // Sharing waits for Glide to deliver the case image as a bitmap. If the
                        // load fails, onResourceReady is not called and nothing is shared.
                        Glide.with(this@CaseDetailActivity)
                            .asBitmap()
                            .load(detailBean?.detail?.image)
                            .placeholder(R.mipmap.logo)
                            .into(object : SimpleTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    // Passes the case id, a title built from the case's country,
                                    // the loaded bitmap, a fixed 1 and the dialog's type code.
                                    ShareProxy.getInstance()
                                        .shareWXNew(
                                            mId,
                                            "博远${detailBean?.detail?.country}留学案例",
                                            resource,
                                            1,
                                            typeName
                                        )
                                }
                            })
                    }
                }
            }
        }).showPop()
    }


    override fun initWidget() {
        super.initWidget()
        tv_title.text = "案例详情"
        setRightBtnIcon(R.mipmap.ic_share_black)
        // The offers scroll vertically, while the student-category and school-label lists scroll
        // horizontally.
        offerRecyclerView.layoutManager = LinearLayoutManager(this)
        offerRecyclerView.adapter = mAdapter
        userLabel.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        userLabel.adapter = caseCatAdapter
        recycleSchoolLable.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
        recycleSchoolLable.adapter = caseSchoolLabelAdapter
        // Tapping an offer opens the school-offer page for that item's abroadSchoolX.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            SchoolOfferActivity.start(this@CaseDetailActivity, item!!.abroadSchoolX)
        }
        goodsDetail.setOnClickListener {
            detailBean?.let {
                GoodsDetailActivity.start(this@CaseDetailActivity, it.detail.relateGoods.idX)
            }

        }
        caseCollectTv.setOnClickListener {
            collectCase()
        }
        // Sends the case's abroadSchool, the teacher id (or an empty string when there is no
        // teacher) and the case id. A successful reply arrives in caseSubmitReserveSuccess.
        schoolCep.setOnClickListener {
            detailBean?.let {
                it.detail?.run {
                    if (teacher != null) {
                        mPresenter.caseSubmitReserve(abroadSchool, teacher!!.id, id)
                    } else {
                        mPresenter.caseSubmitReserve(abroadSchool, "", id)
                    }
                }
            }
        }
    }

    private fun collectCase() {
        mPresenter.caseCollect(mId, isCollect)
    }

    override fun initData() {
        super.initData()
        mPresenter.loadCaseDetail(mId)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_case_detail_layout
    }

    /**
     * Runs after a collect request succeeds. It flips isCollect and the heart icon together, and
     * the toast is chosen from the state before the flip. For example, a collected case becomes
     * uncollected and shows the cancel message.
     */
    override fun caseCollectSuccess() {
        if (isCollect) {
            setIsCollectUI(false)
            isCollect = false
            MyToastUtils.showNormalToast(this, "取消收藏成功")
        } else {
            setIsCollectUI(true)
            isCollect = true
            MyToastUtils.showNormalToast(this, "收藏成功")
        }
    }

    /**
     * A null result changes nothing. Student info is filled before the banner check, so an empty
     * or null topImages hides only the banner area and returns early.
     */
    override fun setCaseDetail(it: CaseDetailResult?) {
        it?.let {
            detailBean = it
            setStudentInfo(it.detail)
            if (it.topImages.isNullOrEmpty()) {
                rlBanner.visibility = View.GONE
                return
            }
            setBanner(it.topImages)
        }


    }

    /**
     * A centred toast with a dark translucent background confirms the teacher reservation.
     */
    override fun caseSubmitReserveSuccess() {
        ToastUtils.make()
            .setBgColor(ContextCompat.getColor(this, R.color.transparent_black))
            .setTextColor(ContextCompat.getColor(this, R.color.white)).setTextSize(16)
            .setGravity(Gravity.CENTER, 0, 0)
            .show("您已成功预约老师！\n稍后留学小助手会主动跟您联系。")
    }

    /**
     * Each labelled line is written only when its value is non-empty, and offersCount only when it
     * is non-null. A missing value leaves the view with its layout text. In each span the label
     * keeps the default colour, and only the appended value gets font_dark_dark, because
     * setForegroundColor applies to the last appended part.
     */
    private fun setStudentInfo(detail: CaseDetailBean?) {
        detail?.let {
            studentNameTv.text = it.name
            caseCatAdapter.setNewData(it.smallPhoto)
            // The school-label list gets a single item, the hot text. It is left unchanged when
            // hot is empty.
            if (!TextUtils.isEmpty(it.hot)) {
                caseSchoolLabelAdapter.setNewData(listOf(it.hot))
            }

            if (!it.oldSchool.isNullOrEmpty()) {
                SpanUtils.with(bkSchool).append("本科院校：")
                    .append(it.oldSchool)
                    .setForegroundColor(resources.getColor(R.color.font_dark_dark))
                    .create()
            }
            if (!it.flag.isNullOrEmpty()) {
                SpanUtils.with(bkMajor).append("本科专业：")
                    .append(it.flag)
                    .setForegroundColor(resources.getColor(R.color.font_dark_dark))
                    .create()
            }
            if (!it.landmark.isNullOrEmpty()) {
                SpanUtils.with(languageScore).append("语言成绩：")
                    .append(it.landmark)
                    .setForegroundColor(resources.getColor(R.color.font_dark_dark))
                    .create()
            }
            if (!it.recommend.isNullOrEmpty()) {
                SpanUtils.with(userScore).append("同学成绩：")
                    .append(it.recommend)
                    .setForegroundColor(resources.getColor(R.color.font_dark_dark))
                    .create()
            }
            if (!it.phone.isNullOrEmpty()) {
                SpanUtils.with(userbg).append("同学背景：")
                    .append(it.phone)
                    .setForegroundColor(resources.getColor(R.color.font_dark_dark))
                    .create()
            }
            if (it.offersCount != null) {
                SpanUtils.with(offerNum)
                    .append("offer数量：")
                    .append(it.offersCount.toString())
                    .setForegroundColor(resources.getColor(R.color.font_dark_dark))
                    .create()
            }
            // An isCollect value of 1 means collected; any other value counts as not collected.
            setIsCollectUI(it.isCollect == 1)
            isCollect = it.isCollect == 1
            // The story section is hidden when luos is empty; otherwise luos is rendered as HTML.
            if (TextUtils.isEmpty(it.luos)) {
                llCaseStroy.visibility = View.GONE
            } else {
                tv_story.text = HtmlUtil.fromHtml(it.luos)
            }

            mAdapter.setNewData(it.offers)

            // Goods image, name and summary are filled only when relateGoods exists, and the goods
            // block is hidden when it is null.
            it.relateGoods?.let { goodsX ->
                GlideUtil.load(goodsX.imageX, goodsImage)
                goodsName.text = goodsX.nameX
                goodsContent.text = goodsX.abstractX
            }
            if (it.relateGoods == null) {
                clCaseGoods.visibility = View.GONE
            }

            // The teacher card is hidden when there is no teacher, so setTeacher only ever runs
            // with a teacher present.
            if (it.teacher == null) {
                lyCaseTeacher.visibility = View.GONE
            } else {
                setTeacher(it.teacher)
            }

        }
    }

    /**
     * The teacher's image path is appended to a fixed base address before loading, and the answer
     * text is rendered as HTML.
     */
    private fun setTeacher(data: TeacherBean?) {
        data?.let {
            caseTeacherName.text = it.name
            caseTeacherTitle.text = it.job
            caseTeacherContent.text = HtmlUtil.fromHtml(it.answer)
            GlideUtil.load("https://school.example/" + it.image, caseTeacherImage)
        }
    }


    /**
     * 设置轮播
     */
    private fun setBanner(banner: List<String>) {
        // The indicator starts at "1/size", for example 1/4 for four images. onPageSelected
        // rewrites it as position + 1, so page index 2 shows 3/4.
        tv_indicator.text = "1/" + banner.size
        tv_indicator.visibility = View.VISIBLE
        // Registering the activity as lifecycle owner lets the banner tie its autoplay to the
        // activity's lifecycle.
        topBanner.addBannerLifecycleObserver(this)
        (topBanner as com.youth.banner.Banner<String, CaseDetailBannerAdapter>).setAdapter(CaseDetailBannerAdapter(banner, this))
        // Pages advance every 3500 ms once start is called at the end of the setup.
        topBanner.setLoopTime(3500)
        topBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                tv_indicator.text = "${position + 1}/${banner.size}"
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        topBanner.start()
    }



    /**
     * setCompoundDrawables needs explicit bounds, so the heart is sized to its minimum width and
     * height before it is placed above the text. This changes only the icon, not isCollect.
     */
    private fun setIsCollectUI(isCollect: Boolean) {
        val drawable: Drawable
        if (isCollect) {
            drawable = resources.getDrawable(R.mipmap.icon_collect_heart_yes)
        } else {
            drawable = resources.getDrawable(R.mipmap.icon_collect_heart_no)
        }
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        caseCollectTv.setCompoundDrawables(null, drawable, null, null)
    }

}
