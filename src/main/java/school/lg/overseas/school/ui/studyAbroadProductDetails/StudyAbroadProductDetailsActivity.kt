/*
 * Shows one study-abroad product: a header with image, title and summary, a row of main category
 * tabs, an optional row of second-level tabs, and a pager of four fragments (details, process,
 * advantage, case study). The intent's title and type are read first and the presenter is
 * installed, the views are bound, and onLoadData asks the presenter for details with both category
 * ids at 0. The presenter answers through showTabData, showTabTwoData and setDetails. Each tab
 * selection sends the chosen ids back into loadDetails, so the category lists and the current
 * selections are state shared between these callbacks. The collapsing toolbar's minimum height
 * follows the tab strip, so the tabs stay on screen when the header collapses.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.privetix.common.utils.MyStatusBarUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider

import school.lg.overseas.school.R
import school.lg.overseas.school.base.v3.BaseActivity
import school.lg.overseas.school.base.v3.BaseFragment
import school.lg.overseas.school.base.v3.BasePagerAdapter
import school.lg.overseas.school.ui.login.LoginActivity
import school.lg.overseas.school.ui.login.UserSource
import school.lg.overseas.school.ui.studyAbroadProductDetails.fragment.AdvantageFragment
import school.lg.overseas.school.ui.studyAbroadProductDetails.fragment.CaseStudyFragment
import school.lg.overseas.school.ui.studyAbroadProductDetails.fragment.DetailsFragment
import school.lg.overseas.school.ui.studyAbroadProductDetails.fragment.ProcessFragment
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.AdvantageModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.CaseStudyModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.CategoryModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.DetailsModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.ProcessModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.TitlePageModel

class StudyAbroadProductDetailsActivity : BaseActivity(), StudyAbroadProductDetailsContract.View {

    /**
     * Assigned through setPresenter inside initVariables, so every later callback and listener
     * relies on initVariables having run first.
     */
    private lateinit var presenter: StudyAbroadProductDetailsContract.Presenter
    lateinit var title: String
    /**
     * Passed unchanged as the last argument of every loadDetails call; it is 0 when the intent has
     * no "type" extra.
     */
    var type: Int = 0

    lateinit var tvToolbarTitle: TextView
    lateinit var imgBack: ImageView
    lateinit var tabMain: TabLayout
    lateinit var tabSub: TabLayout
    lateinit var tabTwo: TabLayout
    lateinit var appBar: AppBarLayout
    lateinit var viewPage: ViewPager
    lateinit var collapsing: CollapsingToolbarLayout
    lateinit var imgSchool: ImageView
    lateinit var tvTitle:TextView
    lateinit var tvSubTitle: TextView
    lateinit var relatQuestion: TextView

    /**
     * Set only in showTabData; the main tab listener indexes it by tab position, so tab order must
     * match list order.
     */
    lateinit var categoryModels: List<CategoryModel>
    /**
     * Set only when showTabTwoData receives a non-empty list, so its tabs exist only in that case.
     */
    lateinit var cateTwoModels: List<CategoryModel>

    /**
     * Stays null until setDetails runs, and until then the question button does nothing after the
     * login and phone checks.
     */
    var currentTitlePageModel: TitlePageModel? = null
    /**
     * Holds the first category when showTabData runs and the selected main tab after that; the
     * second-level listener reads its id.
     */
    lateinit var currentCategoryModel: CategoryModel
    private var currentCateTwoModel: CategoryModel? = null

    override fun initVariables() {
        setPresenter(StudyAbroadProductDetailsPresenter(this))

        // A missing extra makes getStringExtra return null, and toString turns that into the text
        // "null" in the toolbar.
        title = intent.getStringExtra("title").toString()
        type = intent.getIntExtra("type", 0)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_study_abroad_product_details)
        MyStatusBarUtil.setPaddingSmart(this, findViewById(R.id.layout_continar))

        tvToolbarTitle = findViewById(R.id.tv_toolbar_title)
        imgBack = findViewById(R.id.img_back)
        tabMain = findViewById(R.id.tab_main)
        tabTwo = findViewById(R.id.tab_two)
        tabSub = findViewById(R.id.tab_sub)
        appBar = findViewById(R.id.appBar)
        viewPage = findViewById(R.id.view_page)
        collapsing = findViewById(R.id.collapsing)
        imgSchool = findViewById(R.id.img_school)
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        relatQuestion = findViewById(R.id.relat_question)

        // Hidden at first; only showTabTwoData shows it, and only for a non-empty list.
        tabTwo.visibility = View.GONE

        initToolbar()
        initSubTab()
    }

    override fun handleEvents() {
        imgBack.setOnClickListener {
            finish()
        }
        // Tab colours switch to the dark scheme once the app bar is fully collapsed
        appBar.addOnOffsetChangedListener { appBarLayout, i ->
            if (Math.abs(i) - appBarLayout.totalScrollRange == 0) {
                // The offset runs from 0 when fully expanded to minus totalScrollRange when fully
                // collapsed; with a range of 300 only an offset of -300 gives 0, so any partial
                // collapse keeps the white scheme below.
                tabMain.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#333333"))
                tabMain.setSelectedTabIndicatorColor(Color.parseColor("#8147D6"))
                tabTwo.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#333333"))
                tabTwo.setSelectedTabIndicatorColor(Color.parseColor("#8147D6"))
            } else {
                tabMain.setTabTextColors(Color.parseColor("#C8C8C8"), Color.parseColor("#ffffff"))
                tabMain.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"))
                tabTwo.setTabTextColors(Color.parseColor("#C8C8C8"), Color.parseColor("#ffffff"))
                tabTwo.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"))
            }
        }
        tabMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The header is expanded again so the newly loaded product's image and title can
                // be seen.
                appBar.setExpanded(true)
                currentCategoryModel = categoryModels[tab!!.position]
                // The second-level id is 0, so a main tab change drops any earlier second-level
                // selection.
                presenter.loadDetails(currentCategoryModel.id, 0, type)
            }

        })
        tabTwo.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                currentCateTwoModel = cateTwoModels[tab!!.position]
                // Combines the current main category with the chosen second-level id, so a main
                // category must already have been set by showTabData.
                presenter.loadDetails(currentCategoryModel.id,currentCateTwoModel!!.id, type)
            }

        })
        relatQuestion.setOnClickListener {
            // Users who are not logged in go to login; logged-in users without a phone get a toast
            // and nothing is posted.
            val user = UserSource.getUser()
            if(!UserSource.isLogin()){
                LoginActivity.start(this)
            }else{
                if(user.phone==null){
                    showToast("请先前往个人中心绑定手机号！")
                    return@setOnClickListener
                }

                // The question refers to the product loaded last, through its title page id.
                currentTitlePageModel?.apply {
                    presenter.postAbroadProductQuestion(id, user.uid, user.phone)
                }
            }
        }
    }

    override fun onLoadData() {
        // The first request uses 0 for both category ids, the same second-level value the main tab
        // listener sends.
        presenter.loadDetails(0, 0, type)
    }

    override fun setDetails(
        titlePageModel: TitlePageModel,
        detailsModel: DetailsModel,
        processModel: ProcessModel,
        advantageModel: AdvantageModel,
        caseStudyModels: List<CaseStudyModel>
    ) {
        // Kept so that the question button can send this product's id.
        currentTitlePageModel = titlePageModel
        Glide.with(this).load(titlePageModel.image).into(imgSchool)
        tvTitle.text = titlePageModel.title
        tvSubTitle.text = "产品简介：" + titlePageModel.subTitle
        // This list order sets the pager page order; tabSub, linked in initSubTab, builds its tabs
        // from the adapter's pages.
        val fragmentList = listOf<BaseFragment>(
            DetailsFragment.create(detailsModel),
            ProcessFragment.create(processModel),
            AdvantageFragment.create(advantageModel),
            CaseStudyFragment.create(caseStudyModels)
        )
        // A new adapter is made on every load, so all four pages are replaced by fragments for the
        // new data.
        viewPage.adapter = BasePagerAdapter(
            fragmentList,
            supportFragmentManager
        )
    }

    override fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showTabData(categoryModels: List<CategoryModel>) {
        this.categoryModels = categoryModels
        // The first category becomes current before any tab is chosen, so the second-level
        // listener has an id to send.
        currentCategoryModel = categoryModels[0]
        // In TabLayout the first tab added to an empty layout becomes selected, and this notifies
        // selection listeners that are already registered.
        initMainTab()
        initCollapsingToolbarLayout()
    }

    override fun showTabTwoData(cateModelTwo: List<CategoryModel>?) {
        // A null or empty list hides the second-level row and leaves cateTwoModels and
        // currentCateTwoModel as they were.
        if(cateModelTwo.isNullOrEmpty()){
            tabTwo.visibility = View.GONE
        }else{
            tabTwo.visibility = View.VISIBLE
            cateTwoModels = cateModelTwo
            currentCateTwoModel = cateModelTwo[0]
            initTwoTab()
        }
        // Runs in both branches because showing or hiding tabTwo changes the tab strip height,
        // which the minimum height must follow.
        initCollapsingToolbarLayout()
    }

    override fun getLifeProvider(): LifecycleProvider<Lifecycle.Event> {
        return AndroidLifecycle.createLifecycleProvider(this)
    }

    override fun setPresenter(presenter: StudyAbroadProductDetailsContract.Presenter) {
        this.presenter = presenter
    }

    private fun initToolbar() {
        tvToolbarTitle.text = title
    }

    private fun initMainTab() {
        // With one category the row is hidden, but its tab is still added, so index 0 still maps
        // to categoryModels[0].
        if(categoryModels.size == 1){
            tabMain.visibility = View.GONE
        }
        for (model in categoryModels) {
            tabMain.addTab(
                tabMain.newTab().setText(
                    model.name
                )
            )
        }

    }

    private fun initTwoTab(){
        // Clears the previous second-level tabs, because each load can bring a new list and the
        // positions must match cateTwoModels.
        tabTwo.removeAllTabs()
        if(cateTwoModels.size == 1){
            tabTwo.visibility  = View.GONE
        }

        for (model in cateTwoModels){
            tabTwo.addTab(tabTwo.newTab().setText(model.name))
        }
        // Scrollable mode lets many second-level tabs keep their full width instead of being
        // squeezed into the row.
        tabTwo.tabMode = TabLayout.MODE_SCROLLABLE
    }

    private fun initSubTab() {
        // Links tabSub to the pager, so its tabs follow whatever adapter setDetails installs.
        tabSub.setupWithViewPager(viewPage)
    }

    private fun initCollapsingToolbarLayout() {
        val lTab = findViewById<LinearLayout>(R.id.layout_tab)
        // With the minimum height set to the measured height of the tab layout, collapsing stops
        // once only the tab strip is left, so the tabs stay visible.
        collapsing.minimumHeight = SizeUtils.getMeasuredHeight(lTab)
    }

    companion object {
        /**
         * With a null context nothing is started.
         */
        fun show(context: Context?, title: String, type: Int) {
            if (context == null) return
            // The extra keys "title" and "type" match the ones read in initVariables.
            val intent = Intent(context, StudyAbroadProductDetailsActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }

}
