/*
 * Gives names to the integer product order codes 1 to 7, with old and new variants kept as
 * separate codes.
 */
package school.lg.overseas.school.constant

object ProductOrderType {

//     @Description: 1=出国留学（旧课程），2 出国留学（新版课程），3=GMAT(旧课程)，4=雅思(旧课），5=升学资讯，6雅思(新版），7：视频课程

    const val PRODUCT_ABROAD_OLD = 1
    const val PRODUCT_ABROAD_NEW = 2
    const val PRODUCT_GMAT = 3
    const val PRODUCT_IELTS_OLD = 4
    const val PRODUCT_ABROAD_INFORMATION = 5
    const val PRODUCT_IELTS_NEW = 6
    const val PRODUCT_VIDEO = 7
}
