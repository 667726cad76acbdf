/*
 * Immutable response holder pairing a string status code and Data payload with nested and flat
 * CategoryModel lists.
 */
package school.lg.overseas.school.bean.abroadProductDetails

import school.lg.overseas.school.ui.studyAbroadProductDetails.model.CategoryModel

data class AbroadProductDetailsBean(
        val case: Any,
        val cate: List<List<CategoryModel>>,
        val cateTwo: List<CategoryModel>,
        val code: String,
        val data: Data
)
