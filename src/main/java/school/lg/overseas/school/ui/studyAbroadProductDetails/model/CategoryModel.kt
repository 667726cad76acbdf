package school.lg.overseas.school.ui.studyAbroadProductDetails.model

// A product category tab (Gson element of AbroadProductDetailsBean.cate / cateTwo).
data class CategoryModel(
        val id: Int,
        val name: String
)
