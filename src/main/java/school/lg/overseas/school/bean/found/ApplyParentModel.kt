/*
 * A named group of child entries, listed inside ApplyGuideModel's apply list.
 */
package school.lg.overseas.school.bean.found

data class ApplyParentModel( val child: List<ApplyChildModel>,val name:String)
