package school.lg.overseas.school.bean.found

//分类模型
data class Cate(
        val catId: Int,
        val cate: String
)
