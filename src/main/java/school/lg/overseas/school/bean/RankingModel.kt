/*
 * Immutable ranking record in which every field is a String except lastYear, which is an Int.
 */
package school.lg.overseas.school.bean

data class RankingModel(
    val Relatedcatid: String,
    val can: String,
    val createTime: String,
    val description: String,
    val iamge: String,
    val id: String,
    val image: String,
    val isMajor: String,
    val isShow: String,
    val lastYear: Int,
    val name: String,
    val pid: String,
    val secondClass: String,
    val sort: String,
    val userId: String
)
