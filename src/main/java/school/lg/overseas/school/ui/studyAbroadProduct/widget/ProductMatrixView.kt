/*
 * Inflates a four-cell layout and turns a tap on any cell into an integer code for a single
 * listener. The cell references are looked up once in init, so setOnItemClick only acts on the
 * children of view_product_matrix.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

import school.lg.overseas.school.R

class ProductMatrixView(context: Context?) : RelativeLayout(context, null) {

    /**
     * Values handed to onClick, one per cell; for example, a tap on relatAsia yields 2 and a tap
     * on relatMore yields 4.
     */
    companion object {
        const val NorthAmerica = 1
        const val Asia = 2
        const val UnitedKingdom = 3
        const val More = 4
    }

    var relatNorthAmerica: RelativeLayout
    var relatAsia: RelativeLayout
    var relatUnitedKingdom: RelativeLayout
    var relatMore: RelativeLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_product_matrix, this)
        relatNorthAmerica = view.findViewById(R.id.relat_northAmerica)
        relatAsia = view.findViewById(R.id.relat_asia)
        relatUnitedKingdom = view.findViewById(R.id.relat_unitedKingdom)
        relatMore = view.findViewById(R.id.relat_more)
    }

    /**
     * Each call sets new click listeners on all four cells, so only the most recent listener
     * receives events.
     */
    fun setOnItemClick(listener: OnItemClickListener) {
        relatNorthAmerica.setOnClickListener { listener.onClick(NorthAmerica) }
        relatAsia.setOnClickListener { listener.onClick(Asia) }
        relatUnitedKingdom.setOnClickListener { listener.onClick(UnitedKingdom) }
        relatMore.setOnClickListener { listener.onClick(More) }
    }

    interface OnItemClickListener {
        fun onClick(type: Int)
    }
}
