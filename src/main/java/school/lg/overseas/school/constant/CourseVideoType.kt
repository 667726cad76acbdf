/*
 * Groups three course category ids and tests by exact match whether an id is one of them, e.g. 185
 * yields true, 186 false.
 */
package school.lg.overseas.school.constant

object CourseVideoType {

    const val COURSE_CAT_ABROAD = 191
    const val COURSE_CAT_GMAT = 205
    const val COURSE_CAT_IELTS = 185

    fun isVideoCourse(catId: Int) = (catId == COURSE_CAT_ABROAD
            || catId == COURSE_CAT_GMAT
            || catId == COURSE_CAT_IELTS)
}
