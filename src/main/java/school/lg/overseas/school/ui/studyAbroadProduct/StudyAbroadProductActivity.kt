/*
 * Screen that shows a vertical list of study-abroad product sections. The presenter is created in
 * initVariables, and the views are bound and the adapter attached in initViews. onLoadData then
 * asks the presenter for product and video data. Results come back through updateList, which
 * appends to models, the list handed to the adapter, and redraws the list. The presenter must be
 * set before onLoadData runs, because presenter is lateinit.
 */
package school.lg.overseas.school.ui.studyAbroadProduct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import school.lg.overseas.school.R
import school.lg.overseas.school.base.v3.BaseActivity
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.ui.studyAbroadProduct.adapter.ProductListAdapter
import unnamed.StudyAbroadProductPresenter

class StudyAbroadProductActivity : BaseActivity(), StudyAbroadProductContract.View {
    companion object {
        /**
         * Starts this screen from the given Context with no extras, so it needs no arguments.
         */
        fun show(context: Context) {
            val i = Intent(context, StudyAbroadProductActivity::class.java)
            context.startActivity(i)
        }
    }

    lateinit var list: RecyclerView
    lateinit var imgBack: ImageView
    /**
     * Assigned only through setPresenter; reading it before initVariables has run throws, because
     * it is lateinit.
     */
    private lateinit var presenter: StudyAbroadProductContract.Presenter
    /**
     * Backing list given to the adapter. updateList only appends to it and never reassigns it, so
     * the adapter keeps working on the same list object.
     */
    var models = mutableListOf<BaseModel>()

    override fun getLifeProvider(): LifecycleProvider<Lifecycle.Event> {
        return AndroidLifecycle.createLifecycleProvider(this)
    }

    override fun initVariables() {
        setPresenter(StudyAbroadProductPresenter(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_study_abroad_product)
        list = findViewById(R.id.list)
        imgBack = findViewById(R.id.img_back)

        // Runs after findViewById, so list is already bound when the layout manager and adapter
        // are set on it.
        initRecyclerView()
    }

    override fun handleEvents() {
        imgBack.setOnClickListener {
            finish()
        }
    }

    override fun onLoadData() {
        // Both loads are expected to report back through updateList, and each batch is appended in
        // the order updateList is called.
        presenter.loadProduct()
        presenter.loadVideo()
    }

    private fun initRecyclerView() {
        list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Tells RecyclerView that adapter content changes do not resize the RecyclerView itself.
        list.setHasFixedSize(true)

        list.adapter = ProductListAdapter(this.models)
    }

    override fun updateList(models: MutableList<BaseModel>) {
        // Nothing is cleared first, so every call adds rows after those already present.
        this.models.addAll(models)
        // Redraws every row, since the positions of the appended rows are not reported to the
        // adapter.
        list.adapter?.notifyDataSetChanged()
    }

    override fun setPresenter(presenter: StudyAbroadProductContract.Presenter) {
        this.presenter = presenter
    }

}
