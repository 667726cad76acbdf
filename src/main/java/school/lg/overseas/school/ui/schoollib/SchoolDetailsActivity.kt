/*
 * Loads one school's detail by the id given to show, records it in browsing history, and splits
 * the single SchoolDetailBean into adapter sections, one per item type from 1 to 6. The request
 * starts in initData behind a loading view, which is hidden on both success and error. The WeChat
 * button gets a click handler only when the response carries a wechat value. Types 1 and 2 are
 * always added; types 3 to 6 are added only when their data is present.
 */
package school.lg.overseas.school.ui.schoollib

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.privetix.common.factory.presenter.BaseContract

import kotlinx.android.synthetic.main.activity_school_lib_details.*

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.school.SchoolDetailBean
import school.lg.overseas.school.bean.school.SchoolResultBean
import school.lg.overseas.school.db.PracticeManager
import school.lg.overseas.school.db.Reading
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.schoollib.adapter.SchoolDetailAdapter
import school.lg.overseas.school.ui.schoollib.pop.AddSchoolWechatPop
import school.lg.overseas.school.utils.MyToastUtils

/**
 * 院校详情: base info, apply, hot majors, cases, teacher and latest reads, one section each.
 */
class SchoolDetailsActivity : BaseActivityV2<BaseContract.Presenter>() {

    companion object {
        @JvmStatic
        fun show(context: Context, id: String?) {
            val intent = Intent(context, SchoolDetailsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily from the extra. It is null if the activity was started without one, and is
     * passed as it is to getSchoolDetails.
     */
    private val schoolId by lazy { intent.getStringExtra("id") }

    /**
     * Starts empty; dealUI replaces its data once the detail arrives.
     */
    private val detailAdapter by lazy { SchoolDetailAdapter(mutableListOf()) }

    override fun getContentLayoutId(): Int = R.layout.activity_school_lib_details

    override fun initWidget() {
        super.initWidget()
        schoolDetailRecycler.layoutManager = LinearLayoutManager(this)
        schoolDetailRecycler.adapter = detailAdapter
    }

    override fun initData() {
        super.initData()
        // Both callbacks call hideLoading, so the loading view never outlives the request.
        showLoading()
        HttpUtil.getSchoolDetails(schoolId)
            .compose(bindToLifecycle())
            .subscribe(object : AweSomeSubscriber<SchoolResultBean>() {
                override fun _onNext(t: SchoolResultBean?) {
                    hideLoading()
                    // A null body or null data leaves the list empty, though loading is still
                    // hidden.
                    t?.data?.let { dealUI(it) }
                    // Without a wechat value, no listener is set on tvAddWechat here.
                    t?.wechat?.let { wechat ->
                        tvAddWechat.setOnClickListener {
                            // Each click builds a new pop and gives it the wechat value.
                            AddSchoolWechatPop(this@SchoolDetailsActivity).apply { setWechat(wechat) }.showPop()
                        }
                    }
                }

                override fun _onError(code: Int, msg: String?) {
                    hideLoading()
                    MyToastUtils.showNormalToast(msg)
                }
            })
    }

    private fun dealUI(data: SchoolDetailBean) {
        tv_title.text = data.name
        // Browsing history: schools are type 0, tag 0.
        val reading = Reading()
        reading.id = data.id
        reading.type = 0
        reading.tag = 0
        reading.title = data.name
        PracticeManager.getInstance().insert(reading)

        // SchoolDetailAdapter casts every section to SchoolDetailBean, so each gets its own copy.
        val json = Gson().toJson(data)
        val sections = mutableListOf<MultiItemEntity>()
        // The loop order fixes the section order. For example, with no hot majors and no teacher,
        // the sections are types 1, 2, 4 and 6.
        for (type in 1..6) {
            val empty = when (type) {
                3 -> data.hotMajor.isNullOrEmpty()
                4 -> data.relateCases.isNullOrEmpty()
                5 -> data.teacher == null
                6 -> data.relateArticle.isNullOrEmpty()
                else -> false
            }
            // Each section is parsed again from the same JSON, so setting itemType on one copy
            // leaves the others unchanged.
            if (!empty) sections.add(Gson().fromJson(json, SchoolDetailBean::class.java).apply { itemType = type })
        }
        // setNewData replaces any earlier list rather than appending to it.
        detailAdapter.setNewData(sections)
    }
}
