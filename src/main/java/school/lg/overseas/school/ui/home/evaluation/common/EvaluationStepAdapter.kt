/*
 * Binds each step bean into one cell of the evaluation step bar, numbering it from its adapter
 * position and styling it from the current step. The host calls setNowStep and then refreshes the
 * list, and convert compares each position against that shared step to mark the cell as reached or
 * not.
 */
package school.lg.overseas.school.ui.home.evaluation.common

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.home.evaluation.EvaluationStepBean

/**
 * 备注：测评的顶部步骤条
 * 逻辑 ：1.根据输入的数据确定行数
 * 2.根据总数确定步骤条的样式
 * 3.根据步骤条的选中情况设置UI
 */
class EvaluationStepAdapter(layoutResId: Int) : BaseQuickAdapter<EvaluationStepBean, BaseViewHolder>(layoutResId) {
    val colorWrite: Int =  Color.parseColor("#ffffff")
    val colorLineNormal: Int =  Color.parseColor("#ebebeb")
    val colorLineSelect: Int =  Color.parseColor("#522689")
    val colorText: Int =  Color.parseColor("#383838")
    var step:Int? = 0
    override fun convert(helper: BaseViewHolder?, item: EvaluationStepBean?) {
        helper?.setText(R.id.tv_content, item?.content)
        helper?.setText(R.id.tv_inner_step,String.format("%d", helper.adapterPosition + 1))
        val lineInner:View? = helper?.getView(R.id.line_inner)
        val tvStep:TextView? = helper?.getView(R.id.tv_inner_step) as TextView?
        val lineLeft:View? = helper?.getView(R.id.line_left)
        val lineRight:View? = helper?.getView(R.id.line_right)
        // The first item keeps only its left line and the last only its right; with a single item
        // both checks pass and the second one wins, so only the right line shows.
        if(helper?.adapterPosition == 0){
            lineLeft?.visibility =  View.VISIBLE
            lineRight?.visibility =  View.GONE
        }
        if(helper?.adapterPosition == data.size - 1){
            lineRight?.visibility =  View.VISIBLE
            lineLeft?.visibility =  View.GONE
        }
        if(step != 0 ){
            
            // Positions before step are selected: with step 2, positions 0 and 1 are highlighted
            // and position 2 onward get the normal colours. A step of 0 skips this block, so the
            // views keep whatever styling they already had.
            if(helper!!.adapterPosition > step!! - 1){
                tvStep!!.isSelected = false
                lineInner!!.setBackgroundColor(colorLineNormal)
                tvStep.setTextColor(colorText)
            }else{
                tvStep!!.isSelected = true
                lineInner!!.setBackgroundColor(colorLineSelect)
                tvStep.setTextColor(colorWrite)
            }
        }
    }

    fun setNowStep(nowStep: Int){
        step = nowStep
    }

}
