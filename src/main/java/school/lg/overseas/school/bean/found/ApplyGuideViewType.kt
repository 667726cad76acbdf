/*
 * Integer constants naming three row kinds: header, list content and browse-more.
 */
package school.lg.overseas.school.bean.found

object ApplyGuideViewType {
    const val VIEW_HEAD = 0//头部
    const val VIEW_CONTENT = 1//列表
    const val VIEW_MORE = 2//浏览更多
}
