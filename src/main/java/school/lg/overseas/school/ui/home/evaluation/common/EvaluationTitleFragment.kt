/*
 * Hosts the evaluation header, made of a description text and a step bar whose column count comes
 * from the step argument. newInstance packs the arguments, onViewCreated looks up the views, and
 * onActivityCreated reads the arguments, shows the title and builds the bar starting on step 1.
 * Later calls to setNowStep move the highlight through the shared adapter.
 */
package school.lg.overseas.school.ui.home.evaluation.common

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFragment

/**
 * 备注：评测顶部的Title布局
 * 逻辑：1.设置RecyclerView；2.初始化数据；
 */


class EvaluationTitleFragment : BaseFragment() {
    var stepAdapter: EvaluationStepAdapter? = null
    var title: String? = ""
    var step = 4
    lateinit var tvDecs: TextView
    lateinit var rvStep: RecyclerView


    /**
     * This can be called on any instance; it returns a new fragment that carries step and title
     * under the Intent extra keys read back in onActivityCreated.
     */
    fun newInstance(step: Int, title: String): EvaluationTitleFragment {
        val fragment = EvaluationTitleFragment()
        val bundle = Bundle()
        bundle.putInt(Intent.EXTRA_INDEX, step)
        bundle.putString(Intent.EXTRA_TEXT, title)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_evaluation_title, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findView(view)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null) {
            step = arguments!!.getInt(Intent.EXTRA_INDEX)
            title = arguments!!.getString(Intent.EXTRA_TEXT)
        }
        if (!TextUtils.isEmpty(title)) {
            tvDecs.text = title
        }
        setRv()
    }

    fun setRv() {
        stepAdapter = EvaluationStepAdapter(R.layout.fragment_evaluation_title_item)
        // The span count equals step, so with four step items and step 4, all of them sit in one
        // row.
        val mLayoutManager = GridLayoutManager(rvStep.context, step)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        rvStep.layoutManager = mLayoutManager
        rvStep.setHasFixedSize(true)
        rvStep.adapter = stepAdapter
        // Three columns pick the admission step list; any other count uses the general list.
        if (step == 3) {
            stepAdapter?.setNewData(StepDataUtil.getStepAdmissionData())
        } else {
            stepAdapter?.setNewData(StepDataUtil.getStepData())
        }
        setNowStep(1)
    }

    fun setNowStep(mystep: Int) {
        // Before setRv has created the adapter this does nothing, and the requested step is not
        // remembered for later.
        if (stepAdapter == null) return
        stepAdapter!!.setNowStep(mystep)
        stepAdapter!!.notifyDataSetChanged()
    }

    fun findView(view: View) {
        tvDecs = view.findViewById(R.id.tv_title_decs)
        rvStep = view.findViewById(R.id.rv_step)
    }

}
