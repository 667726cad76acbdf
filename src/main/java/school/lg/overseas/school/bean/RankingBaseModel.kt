/*
 * Ranking response: status code, message, RankingModel list and two UniversityModel lists.
 */
package school.lg.overseas.school.bean

data class RankingBaseModel(
    val `class`: List<RankingModel>,
    val classes: List<UniversityModel>,
    val code: Int,
    val message: String,
    val universityClass: List<UniversityModel>
)
