/*
 * Asks a StudyAbroadProductPresenter for products and videos and shows the results in one vertical
 * RecyclerView. initVariables creates the presenter, initViews builds the list over models, and
 * onLoadData starts both loads. Rows come back through updateList, which appends them and redraws.
 * presenter is lateinit, so onLoadData needs initVariables to have run first.
 */
package school.lg.overseas.school.ui.service

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import school.lg.overseas.school.R
import school.lg.overseas.school.base.v3.BaseFragment
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.ui.studyAbroadProduct.StudyAbroadProductContract
import school.lg.overseas.school.ui.studyAbroadProduct.adapter.ProductListAdapter
import unnamed.StudyAbroadProductPresenter

class ServiceFragment : BaseFragment(R.layout.fragment_service), StudyAbroadProductContract.View {
    private lateinit var presenter: StudyAbroadProductContract.Presenter
    /**
     * This is declared read-only but created with mutableListOf, which is what lets updateList
     * cast it to MutableList. Assigning an immutable list here would make that cast throw.
     */
    var models: List<BaseModel> = mutableListOf<BaseModel>()

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = layoutManager
        // This tells the RecyclerView that data changes never change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = ProductListAdapter(models)
    }

    override fun handleEvents() {}
    override fun initVariables() {
        setPresenter(StudyAbroadProductPresenter(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun onLoadData() {
        presenter.loadProduct()
        presenter.loadVideo()
    }

    override fun getTitle(): String {
        return "服务"
    }

    override fun updateList(models: MutableList<BaseModel>) {
        (this.models as MutableList).addAll(models)
        requireView().findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()
    }

    override fun getLifeProvider(): LifecycleProvider<Lifecycle.Event> {
        return AndroidLifecycle.createLifecycleProvider(this)
    }

    override fun setPresenter(presenter: StudyAbroadProductContract.Presenter) {
        this.presenter = presenter
    }
}
