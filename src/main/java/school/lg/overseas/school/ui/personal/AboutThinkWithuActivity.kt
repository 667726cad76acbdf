/*
 * Shows an about screen as tabbed pages: one text page per entry fetched from
 * HttpUtil.aboutThinku, followed by a fixed contact page. initWidget reads the launch flag and
 * finds the views, and initData requests the entries. On success, each entry is turned into a page
 * and tab title, then initTab binds them all to the pager. The fragments and tabs lists are filled
 * in step, so a page and its title share an index.
 */
package school.lg.overseas.school.ui.personal

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.privetix.common.common.app.Fragment
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.ThinkuAboutThinkuModel
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.other.OnlineConsultPop
import school.lg.overseas.school.ui.personal.fragment.ThinkwithuAddressFragment
import school.lg.overseas.school.ui.personal.fragment.ThinkwithuTextContentFragment
import school.lg.overseas.school.utils.ConstantBySean

/**
 *
 * @desc   : 关于我们
 */
class AboutThinkWithuActivity : BaseActivityV2<BaseContract.Presenter>() {

    override fun getContentLayoutId() = R.layout.activity_about_thinku

    /**
     * Set from the launch extra; when true, initTab opens on the last tab, which is always the
     * contact page.
     */
    private var isShowLast = false

    private lateinit var tablayout: TabLayout
    private lateinit var viewpager: ViewPager
    private val fragments: MutableList<Fragment> by lazy { mutableListOf<Fragment>() }
    private val tabs: MutableList<String> by lazy { mutableListOf<String>() }

    companion object {
        /**
         * Passes isShowLast as an extra under the same key that initWidget reads.
         */
        fun show(context: Context,isShowLast:Boolean) {
            val intent = Intent(context, AboutThinkWithuActivity::class.java)
            intent.putExtra("isShowLast",isShowLast)
            context.startActivity(intent)
        }
    }


    override fun initWidget() {
        super.initWidget()

        val intent = intent
        if(intent!=null){
            // A missing extra leaves the default false.
            isShowLast = intent.getBooleanExtra("isShowLast",false)
        }

        tablayout = findViewById(R.id.tab_layout)
        viewpager = findViewById(R.id.view_pager)

        findViewById<ImageView>(R.id.iv_online_consult).setOnClickListener {
            OnlineConsultPop(ConstantBySean.SHANG_QIAO,this).showPop()
        }
    }

    override fun initData() {
        super.initData()
        showLoading()
        HttpUtil.aboutThinku()
            .subscribe(object : AweSomeSubscriber<ResultBean<List<ThinkuAboutThinkuModel>>>() {
                override fun _onNext(t: ResultBean<List<ThinkuAboutThinkuModel>>?) {
                    hideLoading()
                    // A null response still reaches initTab and gives only the contact page; for
                    // example, three entries give four tabs.
                    t?.let {
                        for (model in it.data) {
                            addFragment(model)
                        }
                    }
                    initTab()
                }

                // On error initTab is never called, so the pager gets no adapter and no tabs
                // appear.
                override fun _onError(code: Int, msg: String?) {
                    hideLoading()
                }

            })
    }


    private fun addFragment(tabModel: ThinkuAboutThinkuModel){
        fragments.add(ThinkwithuTextContentFragment(tabModel))
        tabs.add(tabModel.name)
    }

    private fun initTab(){
        //添加 联系方式页
        fragments.add(ThinkwithuAddressFragment())
        tabs.add("联系示例机构")

        val adapter = ViewPagerAdapter(supportFragmentManager, fragments, tabs)
        viewpager.adapter = adapter
        tablayout.setupWithViewPager(viewpager)
        if(isShowLast){
            // With four tabs this selects index 3, the contact page appended just above.
            viewpager.currentItem = tabs.size-1
        }
    }
}
