/*
 * Opens an article detail screen for either an IELTS or a GMAT item, chosen by the type extra, and
 * fills in a title, a date and an HTML body from the matching detail request. show packs the id
 * and type into the intent, and both are read lazily on first use. initData picks the request by
 * type and binds it to the activity's lifecycle. On a result, it fills the shared title and date
 * through setCommonUI before the branch sets its own body.
 */
package school.lg.overseas.school.ui.home.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.newhome.BaseInfoResult
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean
import school.lg.overseas.school.utils.TimeUtils
import school.lg.overseas.school.view.web.BaseWebView

class BaseInfoBrowserActivity : BaseActivityV2<BaseContract.Presenter>() {
    companion object {

        /**
         * These are the values for the type extra. Any other value, including the default 0 when
         * the extra is absent, matches neither branch, so no request is made.
         */
        const val TYPE_INFO_IELTS = 1
        const val TYPE_INFO_GMAT = 2

        fun show(context: Context, contentId: String?, type: Int) {
            val intent = Intent(context, BaseInfoBrowserActivity::class.java)
            intent.putExtra("contentId", contentId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the launching intent on first access; it is null if the activity was started
     * without the extra.
     */
    val contentId by lazy { intent.getStringExtra("contentId") }
    val type by lazy { intent.getIntExtra("type", 0) }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_information_base
    }

    override fun initWidget() {
        super.initWidget()

        tv_title.text = "文章详情"
    }

    override fun initData() {
        super.initData()

        // Applied before either request starts, so it is set ahead of any body text.
        findViewById<BaseWebView>(R.id.content_web_view).setLineHeight(1.5f)
        when (type) {
            TYPE_INFO_IELTS -> {
                HttpUtil.getIeltsInfoDetail(contentId)
                        .compose(bindToLifecycle())
                        .subscribe(object : AweSomeSubscriber<ResultBean<BaseInfoResult>>() {
                            override fun _onNext(t: ResultBean<BaseInfoResult>?) {
                                t?.let {
                                    setCommonUI(it.data.detail)
                                    // This must follow setCommonUI, which writes the raw
                                    // createTime into the same view, so this line replaces it with
                                    // a formatted date. createTime is treated as seconds: a value
                                    // of 1000 becomes 1000000 ms before formatting. A non-numeric
                                    // createTime makes toLong throw.
                                    findViewById<TextView>(R.id.contentTime).text = TimeUtils.formatDate((it.data.detail.createTime.toLong()) * 1000, TimeUtils.YYYY_MM_dd)
                                    //设置内容
                                    findViewById<BaseWebView>(R.id.content_web_view).setHtmlText(it.data.detail.content, "https://exam-a.example/")
                                }
                            }

                            override fun _onError(code: Int, msg: String?) {

                            }
                        })
            }
            TYPE_INFO_GMAT -> {
                HttpUtil.getGmatInfoDetail(contentId)
                        .compose(bindToLifecycle())
                        .subscribe(object : AweSomeSubscriber<ResultBean<BaseInfoResult>>() {
                            override fun _onNext(t: ResultBean<BaseInfoResult>?) {
                                t?.let {
                                    setCommonUI(it.data.detail)
                                    //设置内容
                                    findViewById<BaseWebView>(R.id.content_web_view).setHtmlText(it.data.detail.description, "http://exam-b.example/")
                                }
                            }

                            override fun _onError(code: Int, msg: String?) {

                            }
                        })
            }
        }
    }

    //设置公共UI
    fun setCommonUI(data: AbroadBean) {
        // Both branches call this first, and the IELTS branch then overwrites the date view set on
        // the next line.
        findViewById<TextView>(R.id.contentTitle).text = data.name
        findViewById<TextView>(R.id.contentTime).text = data.createTime//时间
    }
}
