/*
 * View-type codes that each product list model returns as its type and the adapter maps to a view
 * holder.
 */
package school.lg.overseas.school.ui.studyAbroadProduct

class Constants {
    companion object {
        const val TYPE_PRODUCT_MATRIX = 0x01
        const val TYPE_DESCRIPTION = 0x02
        const val TYPE_VIDEO = 0x03
        const val TYPE_TITLE = 0x04
        const val TYPE_PRODUCT_EVALUATION = 0x05
        const val TYPE_COURSE = 0x06
    }
}
