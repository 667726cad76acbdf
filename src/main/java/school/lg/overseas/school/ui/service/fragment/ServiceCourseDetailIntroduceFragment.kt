/*
 * Shows a course introduction either as a single image or as HTML in a CommenWebView. getInstance
 * puts the bean, a base url and checkType into the arguments bundle, and the getters read them
 * again on every access. initData picks the view. For PRODUCT_IELTS_NEW it loads url followed by
 * course_description2 into the image and hides the web view. For other values it renders
 * description in the web view, passes url with it, and hides the image.
 */
package school.lg.overseas.school.ui.service.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.privetix.common.factory.presenter.BaseContract

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.bean.apply.ServiceCourseDetailBean
import school.lg.overseas.school.constant.ProductOrderType
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.view.web.CommenWebView

class ServiceCourseDetailIntroduceFragment : BaseFrgmentV2<BaseContract.Presenter>() {

    companion object {
        /**
         * Values are stored in the arguments bundle, which the system hands back when it recreates
         * the fragment.
         */
        fun getInstance(data: ServiceCourseDetailBean, url: String, checkType: Int): ServiceCourseDetailIntroduceFragment {
            val fragment = ServiceCourseDetailIntroduceFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("data", data)
                putString("url", url)
                putInt("checkType", checkType)
            }
            return fragment
        }
    }

    /**
     * The cast is to a nullable type, so a missing bean yields null and initData shows nothing.
     */
    private val data get() = requireArguments().getSerializable("data") as ServiceCourseDetailBean?
    private val url get() = requireArguments().getString("url")!!
    /**
     * Bundle.getInt gives 0 when the key is missing, which takes the web-view branch unless
     * PRODUCT_IELTS_NEW is 0.
     */
    private val checkType get() = requireArguments().getInt("checkType")
    override fun initWidget(root: View) {
        super.initWidget(root)
    }

    override fun initData() {
        super.initData()
        // With no bean, both views keep the visibility set in the layout.
        data?.let {
            if (checkType == ProductOrderType.PRODUCT_IELTS_NEW) {
                requireView().findViewById<ImageView>(R.id.iv_image).visibility = View.VISIBLE
                // The image address is url with course_description2 appended directly, with no
                // separator added.
                GlideUtil.load("".plus(url).plus(it.course_description2), requireView().findViewById<ImageView>(R.id.iv_image))
                // INVISIBLE hides the web view but keeps its layout space, unlike GONE.
                requireView().findViewById<CommenWebView>(R.id.web).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<CommenWebView>(R.id.web).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_image).visibility = View.INVISIBLE
                requireView().findViewById<CommenWebView>(R.id.web).setText(it.description, url)
            }


        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_service_course_detail_introduce
    }

}
