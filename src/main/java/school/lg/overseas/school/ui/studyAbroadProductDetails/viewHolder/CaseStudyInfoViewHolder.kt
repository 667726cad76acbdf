/*
 * Binds a case-study model into a CaseStudyView row and opens the case detail screen when the row
 * is tapped. create wraps a fresh view in a holder; onCreate attaches the click listener, and
 * onBind stores the model that the listener later reads. A tap before the first onBind would read
 * the uninitialized lateinit model.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.viewHolder

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide

import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BaseViewHolder
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.CaseStudyModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.widget.CaseStudyView

class CaseStudyInfoViewHolder(private val view: CaseStudyView) :
    BaseViewHolder<BaseModel>(view) {

    private lateinit var model: CaseStudyModel

    override fun onCreate(context: Context?) {
        view.setOnClickListener {
            CaseDetailActivity.start(context, model.id!!)
        }
    }

    override fun onBind(baseModel: BaseModel) {
        // The cast throws ClassCastException if the adapter binds any other BaseModel subtype to
        // this holder.
        model = baseModel as CaseStudyModel

        Glide.with(view)
            .load(model.image)
            .into(view.img)

        view.tvName.text = model.name
        view.tvOldSchool.text = "本科院校：${model.oldSchool}"
        view.tvAbroadSchool.text = "录取院校：${model.abroadSchool?.replace("&","/")}"
        // Each tag slot is shown only when the list has that index; a null or short list throws,
        // and the catch hides the slot, so one tag shows tvTag01 and hides tvTag02.
        try {
            view.tvTag01.text = model.tags!![0]
            view.tvTag01.visibility = View.VISIBLE
        } catch (e: Exception) {
            view.tvTag01.visibility = View.GONE
        }
        try {
            view.tvTag02.text = model.tags!![1]
            view.tvTag02.visibility = View.VISIBLE
        } catch (e: Exception) {
            view.tvTag02.visibility = View.GONE
        }
    }

    companion object{
        fun create(context: Context?): CaseStudyInfoViewHolder {
            return CaseStudyInfoViewHolder(CaseStudyView(context))
        }
    }
}
