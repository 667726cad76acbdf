/*
 * Opens the detail screen for the hot article at the tapped position; a null list passes a null
 * id.
 */
package school.lg.overseas.school.ui.found.community.detail

import android.content.Context

import school.lg.overseas.school.callback.SelectListener
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean

class HotArticleSelectListener(private val abroadBeans: List<AbroadBean>?, private val context: Context?) : SelectListener {
    override fun select(position: Int) {
        val bean = abroadBeans?.get(position)
        AbroadInformationDetailActivity.start(context,bean?.id)
    }

}
