package school.lg.overseas.school.bean.abroadProductDetails

// The product itself in AbroadProductDetailsBean; details, flow and advantage are HTML.
data class Data(
        val id: String,
        val name: String,
        val description: String,
        val image: String,
        val details: String,
        val flow: String,
        val advantage: String
)
