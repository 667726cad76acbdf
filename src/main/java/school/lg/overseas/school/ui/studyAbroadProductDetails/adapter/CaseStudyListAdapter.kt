/*
 * Shows each BaseModel given to the constructor through a CaseStudyInfoViewHolder; keeping and
 * binding the list is inherited from BaseListAdapter.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.adapter

import android.content.Context
import android.view.ViewGroup

import school.lg.overseas.school.base.v3.BaseListAdapter
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BaseViewHolder
import school.lg.overseas.school.ui.studyAbroadProductDetails.viewHolder.CaseStudyInfoViewHolder

/**
 * Every viewType gets the same holder.
 */
class CaseStudyListAdapter(models: List<BaseModel>) : BaseListAdapter(models) {
    override fun onCreateViewHolder(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        // Parent and viewType go unused; the holder is built from the context alone.
        return CaseStudyInfoViewHolder.create(context)
    }
}
