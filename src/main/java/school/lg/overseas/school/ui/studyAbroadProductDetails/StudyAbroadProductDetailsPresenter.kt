/*
 * Loads data for the study-abroad product screen and sends contact requests. loadDetails chooses
 * one of three requests from the ids and type. Both ids zero fetches the category lists and shows
 * the one matching type. A first-level id with no second-level id shows the second-level tabs, and
 * the details too if there are none. Every other case fetches and shows the details directly. The
 * private parse helpers turn the response bean into the view's models. postAbroadProductQuestion
 * records accepted submissions in referenceFlags so that repeats are answered without a request.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails

import com.google.gson.internal.LinkedTreeMap

import org.jsoup.Jsoup

import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.abroadProductDetails.AbroadProductDetailsBean
import school.lg.overseas.school.constant.ProductOrderType
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.AdvantageModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.CaseStudyModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.CategoryModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.DetailsModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.ProcessModel
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.TitlePageModel

class StudyAbroadProductDetailsPresenter(view: StudyAbroadProductDetailsContract.View) : StudyAbroadProductDetailsContract.Presenter {

    /**
     * Assigned in init, which also hands this presenter to the view so the view can call back into
     * it.
     */
    var view: StudyAbroadProductDetailsContract.View

    /**
     * Keys of contact requests the server accepted, built from contentId, uid and phone joined
     * together; they last only as long as this presenter.
     */
    private val referenceFlags = mutableListOf<String>()

    override fun loadDetails(cateId: Int, twoCateId: Int, type: Int) {
        if (cateId == 0 && twoCateId == 0) { //初始化标签数据
            HttpUtil.getAbroadProductCatId()
                    .compose(view.getLifeProvider().bindToLifecycle())
                    .subscribe(object : AweSomeSubscriber<AbroadProductDetailsBean>() {
                        override fun _onNext(bean: AbroadProductDetailsBean) {
                            val mCategoryModels = mutableListOf<CategoryModel>()
                            // Types 1 to 4 map to indexes 0 to 3 of bean.cate; e.g. type 3 shows
                            // bean.cate[2]. Any other type leaves the list empty, so showTabData
                            // receives an empty list.
                            when (type) {
                                1 -> mCategoryModels.addAll(bean.cate[0])
                                2 -> mCategoryModels.addAll(bean.cate[1])
                                3 -> mCategoryModels.addAll(bean.cate[2])
                                4 -> mCategoryModels.addAll(bean.cate[3])
                            }
                            view?.showTabData(mCategoryModels)
                        }

                        override fun _onError(code: Int, msg: String?) {
                            view.showToast("网络不佳，请稍后再试！")
                        }
                    })
        } else {
            // e.g. cateId 5, twoCateId 0, type 2 lands here; the same ids with type 4 skip the
            // sub-tab step and go to the branch below.
            if (cateId != 0 && twoCateId == 0 && type != 4) { //初始化二级标题
                HttpUtil.getAbroadProductDetails(cateId, twoCateId)
                        .compose(view.getLifeProvider().bindToLifecycle())
                        .subscribe(object : AweSomeSubscriber<AbroadProductDetailsBean>() {
                            override fun _onNext(bean: AbroadProductDetailsBean) {
                                // Sent before the null check so the view gets the sub-tab result,
                                // empty or not, on every response.
                                view?.showTabTwoData(bean.cateTwo)

                                // Only a category with no second-level entries shows its own
                                // details from this response.
                                if (bean.cateTwo.isNullOrEmpty()) {
                                    val titleModel = parseTitlePageModel(bean);
                                    val detailsModel = parseDetailsModel(bean);
                                    val processModel = parseProcessModel(bean);
                                    val advantageModel = parseAdvantageModel(bean);
                                    val caseStudyModels: List<CaseStudyModel> = parseCaseStudyModels(bean);
                                    view.setDetails(titleModel, detailsModel, processModel, advantageModel, caseStudyModels);
                                }
                            }

                            override fun _onError(code: Int, msg: String?) {
                                view.showToast("网络不佳，请稍后再试！")
                            }
                        })
            } else { //初始化详情数据
                // Reached when twoCateId is nonzero, or when cateId is set with type 4; the
                // response is shown as a detail page without any tab handling.
                HttpUtil.getAbroadProductDetails(cateId, twoCateId)
                        .compose(view.getLifeProvider().bindToLifecycle())
                        .subscribe(object : AweSomeSubscriber<AbroadProductDetailsBean>() {
                            override fun _onNext(bean: AbroadProductDetailsBean) {
                                val titleModel = parseTitlePageModel(bean);
                                val detailsModel = parseDetailsModel(bean);
                                val processModel = parseProcessModel(bean);
                                val advantageModel = parseAdvantageModel(bean);
                                val caseStudyModels: List<CaseStudyModel> = parseCaseStudyModels(bean);
                                view.setDetails(titleModel, detailsModel, processModel, advantageModel, caseStudyModels);
                            }

                            override fun _onError(code: Int, msg: String?) {
                                view.showToast("网络不佳，请稍后再试！")
                            }
                        })
            }
        }
    }

    init {
        this.view = view
        this.view.setPresenter(this)
    }

    /**
     * The same triple that was accepted before only repeats the confirmation toast; nothing is
     * sent again.
     */
    override fun postAbroadProductQuestion(contentId: String, uid: String, phone: String) {
        val flag = "$contentId$uid$phone"
        if (referenceFlags.contains(flag)) {
            view.showToast("稍后留学小助手会主动跟您联系！")
            return
        }
        HttpUtil.reserveCourseNew(contentId, uid, phone, ProductOrderType.PRODUCT_ABROAD_OLD)
                .compose(view.getLifeProvider().bindToLifecycle())
                .subscribe(object : AweSomeSubscriber<ResultBean<Boolean>>() {
                    override fun _onNext(bean: ResultBean<Boolean>?) {
                        // Only code 1 counts as accepted and stores the flag. Other codes and
                        // errors leave it unrecorded, so the same request can be sent again.
                        if (bean?.code == 1) {
                            view.showToast("稍后留学小助手会主动跟您联系！")
                            //主动方式，稍后留学小助手会主动跟您联系！ 已经提交
                            referenceFlags.add(flag)
                        } else {
                            view.showToast("网络不佳，请稍后再试！")
                        }
                    }

                    override fun _onError(code: Int, msg: String?) {
                        view.showToast("网络不佳，请稍后再试！")
                    }
                })
    }

    /**
     * Reads the id, name, description and image of the product from bean.data, and prefixes the
     * image path with a fixed host to form the full address.
     */
    private fun parseTitlePageModel(bean: AbroadProductDetailsBean): TitlePageModel {
        return TitlePageModel(
                bean.data?.id!!,
                bean.data?.name!!,
                bean.data?.description!!,
                "https://abroad.portal.example/" + bean.data?.image!!
        )
    }

    private fun parseDetailsModel(bean: AbroadProductDetailsBean): DetailsModel {
        return DetailsModel(bean.data?.details!!)
    }

    /**
     * The flow field holds HTML; Jsoup parses it and the src of its first img element becomes the
     * process image.
     */
    private fun parseProcessModel(bean: AbroadProductDetailsBean): ProcessModel {
        return ProcessModel(
                Jsoup.parse(bean.data?.flow!!)
                        .getElementsByTag("img")
                        .first()
                        ?.attr("src")!!
        )
    }

    /**
     * Same extraction as the process model, applied to the advantage HTML.
     */
    private fun parseAdvantageModel(bean: AbroadProductDetailsBean): AdvantageModel {
        return AdvantageModel(
                Jsoup.parse(bean.data?.advantage!!)
                        .getElementsByTag("img")
                        .first()
                        ?.attr("src")!!
        )
    }

    private fun parseCaseStudyModels(bean: AbroadProductDetailsBean): List<CaseStudyModel> {
        val models = mutableListOf<CaseStudyModel>()
        // The case field is either a string, which yields an empty list, or a list of Gson-parsed
        // objects.
        if (bean?.case is String) return models
        val list = bean?.case as List<*>
        list.forEach {
            // Each entry is read as a LinkedTreeMap from Gson; fields are fetched by key and cast,
            // so a missing key yields null.
            val map = it as LinkedTreeMap<*, *>
            models.add(CaseStudyModel(
                    map["id"] as String?,
                    map["name"] as String?,
                    map["oldSchool"] as String?,
                    map["schools"] as String?,
                    map["smallPhoto"] as MutableList<String>?,
                    "https://www.portal.example" + map["image"] as String?
            ))
        }
        // The list keeps the order of the response entries, one model per entry.
        return models
    }
}
