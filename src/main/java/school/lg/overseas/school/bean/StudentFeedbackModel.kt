/*
 * Immutable data record for one student feedback entry with several images.
 */
package school.lg.overseas.school.bean

data class StudentFeedbackModel(
    val createTime: String,
    val enterSchool: String,
    val id: String,
    val image: List<String>,
    val name: String,
    val sort: Any
)
