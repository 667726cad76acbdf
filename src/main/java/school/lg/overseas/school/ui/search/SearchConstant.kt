package school.lg.overseas.school.ui.search

/**
 * Source values are passed to saveClickResult; cate values choose the request and detail screen.
 */
object SearchConstant {
    const val SEARCH_SOURCE_HOME = 1//首页
    const val SEARCH_SOURCE_CASE = 2//申请案例
    const val SEARCH_SOURCE_SCHOOL = 3//院校库

    const val SEARCH_CATE_SCHOOL = 1//院校
    const val SEARCH_CATE_CASE = 2//案例
    const val SEARCH_CATE_MAJOR = 3//专业
    const val SEARCH_CATE_KNOW = 4//知识
}
