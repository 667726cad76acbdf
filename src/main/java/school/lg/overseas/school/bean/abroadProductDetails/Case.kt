/*
 * Immutable value type for one case record; most fields are strings, while type and new_zan are
 * integers and new_tag and hot hold untyped values.
 */
package school.lg.overseas.school.bean.abroadProductDetails

/**
 * As a data class, equals and hashCode compare all nineteen properties.
 */
data class Case(
    val abroadSchool: String,
    val catId: String,
    val catName: String,
    val createTime: String,
    val hot: List<Any>,
    val id: String,
    val image: String,
    val name: String,
    val new_tag: Any,
    val new_zan: Int,
    val oldSchool: String,
    val pid: String,
    val schools: String,
    val smallPhoto: List<String>,
    val sort: String,
    val title: String,
    val type: Int,
    val userId: String,
    val viewCount: String
)
