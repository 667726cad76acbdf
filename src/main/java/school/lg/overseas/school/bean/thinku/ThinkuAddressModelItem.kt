/*
 * Holds one address entry as non-null strings: contact details, bus and metro routes, category,
 * ordering and view count, even where values look numeric.
 */
package school.lg.overseas.school.bean.thinku

data class ThinkuAddressModelItem(
        val busRoutes: String,
        val catId: String,
        val catName: String,
        val createTime: String,
        val email: String,
        val id: String,
        val image: String,
        val metroRoutes: String,
        val name: String,
        val phone: String,
        val pid: String,
        val place: String,
        val sort: String,
        val title: String,
        val userId: String,
        val viewCount: String
)
