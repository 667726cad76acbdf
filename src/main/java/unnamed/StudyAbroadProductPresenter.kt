/*
 * Builds the display models for the study-abroad product screen and passes them to the view.
 * loadProduct sends a fixed list of sections right away. loadVideo fetches product data over HTTP
 * and then makes two more updateList calls: one with the video entries and one with a closing
 * section. In init the view is given this presenter, so constructing the presenter links both
 * sides.
 */
package unnamed

import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.bean.abroadProduct.AbroadProductBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.studyAbroadProduct.StudyAbroadProductContract
import school.lg.overseas.school.ui.studyAbroadProduct.model.DescriptionModel
import school.lg.overseas.school.ui.studyAbroadProduct.model.ProductEvaluationModel
import school.lg.overseas.school.ui.studyAbroadProduct.model.ProductMatrixModel
import school.lg.overseas.school.ui.studyAbroadProduct.model.SpecialCourseModel
import school.lg.overseas.school.ui.studyAbroadProduct.model.TitleModel
import school.lg.overseas.school.ui.studyAbroadProduct.model.VideoModel

class StudyAbroadProductPresenter(val view: StudyAbroadProductContract.View)
    : StudyAbroadProductContract.Presenter{
    init {
        view.setPresenter(this)
    }

    override fun loadProduct() {
        // Each TitleModel comes before the section it heads, but the last title has nothing after
        // it here; the VideoModel entries are sent separately by loadVideo.
        val modelList = mutableListOf<BaseModel>(
                TitleModel("留学产品"),
                ProductMatrixModel(),
                TitleModel("留学测评"),
                ProductEvaluationModel(),
                TitleModel("精品课程"),
                SpecialCourseModel(),
                TitleModel("学员评价"))
        view.updateList(modelList)
    }

    override fun loadVideo() {
        val modelList =  mutableListOf<BaseModel>()
        HttpUtil.getAbroadProduct()
                .compose(view.getLifeProvider().bindToLifecycle())
                .subscribe(object :AweSomeSubscriber<AbroadProductBean>(){
                    override fun _onNext(bean: AbroadProductBean?) {
                        // If the bean or its comment list is null, modelList is sent empty, and
                        // the reason section is still sent.
                        bean?.let {
                            val comments = bean.comment
                            comments?.forEach {
                                modelList.add(VideoModel(it.name, it.alternatives))
                            }
                        }
                        view.updateList(modelList)
                        val modelListReason = mutableListOf<BaseModel>(
                                TitleModel("为什么选择申友"),
                                DescriptionModel())
                        view.updateList(modelListReason)
                    }

                    // On error updateList is not called, so neither the video entries nor the
                    // reason section reach the view.
                    override fun _onError(code: Int, msg: String?) {

                    }
                })
    }
}
