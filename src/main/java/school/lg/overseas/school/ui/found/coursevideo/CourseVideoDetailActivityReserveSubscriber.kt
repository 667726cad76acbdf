/*
 * Handles the reserve request's reply. A result with code 1 opens a WeChat popup, whose key is one
 * value for GMAT courses and another for every other type. Any other code, a null result or an
 * error does nothing.
 */
package school.lg.overseas.school.ui.found.coursevideo

import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.constant.CourseVideoType
import school.lg.overseas.school.view.pop.AddWeChatSimplePop

class CourseVideoDetailActivityReserveSubscriber(private val activity: CourseVideoDetailActivity) :
    AweSomeSubscriber<ResultBean<Boolean>?>() {

    override fun _onNext(t: ResultBean<Boolean>?) {

        // Only code 1 counts as success; every other case returns quietly.
        if (t == null || t.code != 1) {
            return
        }

        AddWeChatSimplePop(
            activity,
            if (activity.courseType == CourseVideoType.COURSE_CAT_GMAT) "service_wechat_a" else "service_wechat_b"
        ).showPop()
    }

    override fun _onError(code: Int, msg: String?) {

    }
}
