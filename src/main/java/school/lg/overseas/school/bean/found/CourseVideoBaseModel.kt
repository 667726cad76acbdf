/*
 * Course video payload: a category id, a category list, a video list and one detail video.
 */
package school.lg.overseas.school.bean.found

data class CourseVideoBaseModel(
        val catId: String,//分类id
        val cate: List<Cate>,
        val list: List<CourseVideoModel>,
        val detail: CourseVideoModel
)
