/*
 * Immutable data record in which every field, counts and flags included, is typed as a String.
 */
package school.lg.overseas.school.bean

data class ThinkuAboutThinkuModel(
    val catId: String,
    val catName: String,
    val createTime: String,
    val description: String,
    val fabulous: String,
    val fine: String,
    val id: String,
    val image: String,
    val name: String,
    val pid: String,
    val show: String,
    val sort: String,
    val title: String,
    val userId: String,
    val viewCount: String
)
