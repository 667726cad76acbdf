package school.lg.overseas.school.bean.found

/**
 * 课程视频模型
 */
data class CourseVideoModel(
    val `abstract`: String,//简要描述
    val audio: String,//音频
    val catId: String,//分类id
    val courseware: String,//课件
    val createTime: String,//创建时间
    val id: String,//视频id
    val image: String,//视频封面
    val name: String,//视频名
    val pass: String,
    val sdk: String,
    val tag: String,//标签
    val teacher: String,//老师
    val type: Int,//类型
    val url: String,//视频url
    val viewCount: String //观看次数
)
