/*
 * Immutable record of string fields plus an integer count and a sort value typed Any, so sort may
 * hold any non-null value.
 */
package school.lg.overseas.school.bean.found

data class AbroadInformationModel(
    val `abstract`: String,
    val catId: String,
    val catName: String,
    val count: Int,
    val createTime: String,
    val id: String,
    val image: String,
    val name: String,
    val pid: String,
    val sort: Any,
    val title: String,
    val userId: String,
    val userName: String,
    val viewCount: String
)
