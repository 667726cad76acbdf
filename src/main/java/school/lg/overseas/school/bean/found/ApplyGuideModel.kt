package school.lg.overseas.school.bean.found

//一级
data class ApplyGuideModel( val apply: List<ApplyParentModel>)
