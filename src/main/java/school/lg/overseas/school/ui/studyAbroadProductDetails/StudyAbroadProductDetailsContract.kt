/*
 * Contract for the study-abroad product details screen. The view asks the presenter to load tabs
 * or details by category ids and type, or to send a contact request. The presenter answers through
 * the view's callbacks with tab lists, the five parsed detail sections, or a toast message.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails

import school.lg.overseas.school.base.v3.BasePresenter
import school.lg.overseas.school.base.v3.BaseView
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.AdvantageModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.CaseStudyModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.CategoryModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.DetailsModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.ProcessModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.TitlePageModel

class StudyAbroadProductDetailsContract {
    interface Presenter : BasePresenter {
        /**
         * The ids choose the request: both zero loads the top-level tabs for type; a first-level
         * id alone loads second-level tabs; otherwise the details load.
         */
        fun loadDetails(cateId: Int, twoCateId: Int, type: Int)
        fun postAbroadProductQuestion(contentId: String, uid: String, phone: String)
    }

    interface View : BaseView<Presenter> {
        fun showTabData(categoryModels: List<CategoryModel>)
        /**
         * Nullable because the list comes straight from the response, and it is passed even when
         * null or empty.
         */
        fun showTabTwoData(cateModelTwo: List<CategoryModel>?)
        /**
         * Receives the parsed detail page.
         */
        fun setDetails(titlePageModel: TitlePageModel, detailsModel: DetailsModel, processModel: ProcessModel, advantageModel: AdvantageModel, caseStudyModels: List<CaseStudyModel>)
        fun showToast(msg: String)
    }
}
