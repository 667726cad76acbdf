/*
 * Defines the product screen's contract. The view receives model lists through updateList, and the
 * presenter exposes the product and video loads that the activity calls.
 */
package school.lg.overseas.school.ui.studyAbroadProduct

import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BasePresenter
import school.lg.overseas.school.base.v3.BaseView

class StudyAbroadProductContract {
    interface View: BaseView<Presenter> {
        fun updateList(models: MutableList<BaseModel>)
    }

    interface Presenter: BasePresenter {
        fun loadProduct()
        fun loadVideo()
    }
}
