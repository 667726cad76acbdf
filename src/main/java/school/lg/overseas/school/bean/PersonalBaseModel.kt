/*
 * Response with a status code, a banner and a PersonalDetail payload.
 */
package school.lg.overseas.school.bean

import school.lg.overseas.school.bean.banner.BannerBean

data class PersonalBaseModel(
    val code: Int,
    var banner: BannerBean,
    var data: PersonalDetail
)
