/*
 * Shows one major's details: the id given to start is fetched through HttpUtil from initData,
 * saved as a Reading in PracticeManager, then written to the text views and the related-school
 * list by dealUI. A like button posts to the server and, on a success code, blocks further
 * requests for this activity instance through isPrise. The toolbar begins transparent and becomes
 * opaque once the scroll view moves past a small offset.
 */
package school.lg.overseas.school.ui.schoollib

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.recyclerview.widget.LinearLayoutManager

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LogUtil

import kotlinx.android.synthetic.main.activity_major_details.*

import kotlin.math.abs

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.LittleData
import school.lg.overseas.school.bean.PraiseBack
import school.lg.overseas.school.db.PracticeManager
import school.lg.overseas.school.db.Reading
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.other.OnlineActivity
import school.lg.overseas.school.ui.schoollib.adapter.MajorSchoolAdapter
import school.lg.overseas.school.utils.ConstantBySean
import school.lg.overseas.school.utils.HtmlUtil
import school.lg.overseas.school.utils.MyToastUtils

class MajorDetailsActivity : BaseActivityV2<BaseContract.Presenter>() {

    companion object {
        @JvmStatic
        fun start(context: Context, majorId: String) {
            val intent = Intent(context, MajorDetailsActivity::class.java)
            intent.putExtra("majorId", majorId)
            context.startActivity(intent)
        }
    }

    /**
     * Held only in memory, so a new instance of this screen starts false and the first tap sends a
     * request again.
     */
    private var isPrise = false

    /**
     * Read from the launching intent on first access and then cached; it is null if the screen was
     * started without the extra.
     */
    private val majorId by lazy {
        intent.getStringExtra("majorId")
    }

    private val majorAdapter by lazy {
        MajorSchoolAdapter()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_major_details
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun initWidget() {
        super.initWidget()

        dealTrancentToolbar()

        school_list.layoutManager = LinearLayoutManager(this)
        school_list.adapter = majorAdapter

        val activity = this
        ivMBack.setOnClickListener {
            activity.finish()
        }

        majorAdapter.setOnItemClickListener { _, _, i ->
            SchoolDetailsActivity.show(
                activity,
                majorAdapter.getItem(i)!!.id
            )
        }

        contact.setOnClickListener {
            OnlineActivity.start(activity, ConstantBySean.SHANG_QIAO)
        }

        tvPraise.setOnClickListener {
            // After a successful like, later taps only show a toast and make no server call.
            if (!isPrise) {
                toPraise()
            } else {
                MyToastUtils.showNormalToast("已点赞")
            }
        }
    }

    // Toolbar starts transparent and turns opaque once the content has scrolled
    private fun dealTrancentToolbar() {
        majorToolbar.background.alpha = 0
        // A listener is attached only on API 23 and later; on older devices the toolbar stays
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            detailScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                LogUtil.logE("测试距离", scrollY.toString())
                // Offsets from 1 to 25 match no branch, so alpha keeps its last value: scrolling
                // to 40 sets 255, and coming back to 10 leaves it opaque until the view returns to
                // 0.
                when {
                    scrollY == 0 -> majorToolbar.background.alpha = 0
                    abs(scrollY) > 25 -> majorToolbar.background.alpha = 255
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        getData()
    }

    private fun getData() {
        showLoading()
        HttpUtil.getLibMajorDetail(majorId)
            .doOnNext { data ->
                val reading: Reading = Reading()
                reading.id = data.id
                reading.type = 1
                reading.title = data.name
                reading.tag = 0
                PracticeManager.getInstance().insert(reading)
            }
            .compose(bindToLifecycle())
            .subscribe(object : AweSomeSubscriber<LittleData?>() {
                override fun _onError(code: Int, msg: String) {
                    hideLoading()
                }

                // A null result leaves the views unfilled but still hides the loading indicator.
                override fun _onNext(t: LittleData?) {
                    if (t != null) {
                        dealUI(t)
                    }
                    hideLoading()
                }

            })
    }

    private fun toPraise() {
        showLoading()
        HttpUtil.addMajorDetailLike(majorId)
            .compose(bindToLifecycle())
            .subscribe(object : AweSomeSubscriber<PraiseBack?>() {
                override fun _onNext(praiseBack: PraiseBack?) {
                    hideLoading()
                    // Any other code, or a null body, only hides the loading view; the flag stays
                    // false so the user can try again.
                    if (praiseBack != null && 1 == praiseBack.code) {
                        isPrise = true
                        MyToastUtils.showNormalToast("点赞成功")
                        // The count returned by the server replaces the one dealUI showed, so the
                        // number is refreshed, not incremented locally.
                        tvPraise.text = "点赞(" + praiseBack.num + ")"
                        tvPraise.isSelected = true
                    }
                }

                override fun _onError(code: Int, msg: String) {
                    hideLoading()
                    MyToastUtils.showNormalToast(msg)
                }

            })
    }

    private fun dealUI(data: LittleData) {
        majorAdapter.setNewData(data.relateSchool)

        majorName.text = data.name
        majorEnName.text = "(" + data.title + ")"
        tvDegree.text = data.answer
        ranking.text = data.cnName
        tvPraise.text = "点赞(" + data.fabulous + ")"
        employment.text = data.alternatives
        vocation.text = data.article
        certificate.text = data.listeningFile
        // These three fields have their HTML tags removed before display, while the other fields
        // are shown as received.
        majorExplain.text = HtmlUtil.deleteHtmlTag(data.numbering)
        majorBackground.text = HtmlUtil.deleteHtmlTag(data.sentenceNumber)
        majorDirection1.text = HtmlUtil.deleteHtmlTag(data.problemComplement)
        // Commas become five spaces, so a value of "A,B" is shown as "A     B".
        majorDirection2.text = data.trainer.replace(",".toRegex(), "     ")


    }

}
