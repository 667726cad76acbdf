/*
 * Carries a mutable page index for switching tabs; the companion constants give the indexes 0 to
 * 3.
 */
package school.lg.overseas.school.event

class FoundPageChangeEvent(var pageType: Int) {
    companion object {
        const val FOUND_ACTIVITIES = 0//切换到线下活动页
        const val FOUND_INFORMATION = 1//切换到出国讯息
        const val FOUND_CLASS = 2//切换到公益讲座
        const val FOUND_APPLY_GUIDE = 3//申请指导师
    }
}
