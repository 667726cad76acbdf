/*
 * Immutable activity record whose fields are all strings except the integers isReserved and
 * showType; data-class equality and copy cover every field.
 */
package school.lg.overseas.school.bean.found

data class ActivitiesModel(
    val catId: String,
    val catName: String,
    val createTime: String,
    val description: String,
    val difficulty: String,
    val flag: String,
    val id: String,
    val image: String,
    val isReserved: Int,
    val keywords: String,
    val name: String,
    val pid: String,
    val place: String,
    val score: String,
    val shortName: String,
    val showType: Int,
    val sort: String,
    val speaker: String,
    val synopsis: String,
    val time: String,
    val title: String,
    val url: String,
    val userId: String,
    val viewCount: String
)
