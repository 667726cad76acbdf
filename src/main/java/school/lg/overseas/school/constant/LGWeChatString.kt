/*
 * Holds two fixed WeChat string constants, one labelled IELTS and one GMAT.
 */
package school.lg.overseas.school.constant

object LGWeChatString {
    const val WECHAT_IELTIS = "example_wechat_ielts"
    const val WECHAT_GMAT = "example_wechat_gmat"
}
