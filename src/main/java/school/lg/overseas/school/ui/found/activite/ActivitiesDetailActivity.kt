/*
 * Shows one activity's details. initBefore reads the id from the launch intent. initData fetches
 * the detail list and renders its first item, and the bottom button either claims or signs up
 * depending on the item's showType. Each render also records the activity in the local reading
 * history through PracticeManager. The toolbar share icon opens a dialog that sends a detail-page
 * link built from the same id.
 */
package school.lg.overseas.school.ui.found.activite

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import kotlinx.android.synthetic.main.activity_activities_detail.*
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.found.ActivitiesModel
import school.lg.overseas.school.db.PracticeManager
import school.lg.overseas.school.db.Reading
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.other.ShareNormalDialog
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.utils.ShareProxy
import school.lg.overseas.school.view.pop.AddWeChatSimplePop
import school.lg.overseas.school.view.pop.BaseTextTipPop
import school.lg.overseas.school.view.web.CommenWebView

class ActivitiesDetailActivity : BaseActivityV2<BaseContract.Presenter>() {
    /**
     * Set from the intent in initBefore. Because of the string template, a missing extra becomes
     * the text null rather than a null value.
     */
    var activityId = ""

    override fun initToolbar() {
        super.initToolbar()
        tv_title.setText("活动详情")
        ivRight.setImageResource(R.mipmap.ic_share_black)
        ivRight.setOnClickListener {
            val shareDialog = ShareNormalDialog(this, object : ShareNormalDialog.ShareCallBack {
                override fun callBack(typeName: Int) {
                    // activityId is read when a share target is picked, after initBefore has set it.
                    ShareProxy.getInstance().shareToWXUrl("https://m.school.example/activityDetail?id=" + activityId, typeName, "活动详情", "活动详情")

                }

            })
            shareDialog.showPop()

        }
    }

    override fun initBefore() {
        super.initBefore()
        activityId = "${intent.getStringExtra("id")}"
    }

    override fun initWidget() {
        super.initWidget()
        // The label written by setActivitiesUI decides the mode: the claim label calls
        // signUp(false), and every other label calls signUp(true).
        activitiesSignNow.setOnClickListener {
            if (activitiesSignNow.text == "立即领取"){
                signUp(false)
            }else{
                signUp(true)
            }
        }
    }

    override fun initData() {
        super.initData()
        HttpUtil.getActivityDetail(activityId)
                .subscribe(object : AweSomeSubscriber<List<ActivitiesModel>>() {
                    override fun _onNext(t: List<ActivitiesModel>?) {
                        // A null or empty list leaves the page unfilled, and only the first
                        // element is ever shown.
                        if (t.isNullOrEmpty()) {
                            return
                        }
                        setActivitiesUI(t[0])

                    }

                    override fun _onError(code: Int, msg: String?) {

                    }
                })
    }

    /**
     * Posts the reservation for activityId whatever isOrder is; isOrder only decides the reaction.
     * With code 1 and isOrder true, the button becomes a disabled signed-up label and a success
     * tip appears. Any other non-null result shows the add-WeChat pop instead, and that includes
     * every claim made with isOrder false. A null result or an error does nothing.
     */
    private fun signUp(isOrder:Boolean){
        HttpUtil.reservedCourse(activityId)
            .subscribe(object : AweSomeSubscriber<ResultBean<*>>() {
                override fun _onNext(t: ResultBean<*>?) {
                    if (t != null) {
                        if (t.code == 1&&isOrder) {
                            findViewById<TextView>(R.id.activitiesSignNow).text="已报名"
                            findViewById<TextView>(R.id.activitiesSignNow).isEnabled=false
                            BaseTextTipPop(this@ActivitiesDetailActivity, "报名成功").showPop()
                        } else {
                            AddWeChatSimplePop(this@ActivitiesDetailActivity, "example_wechat").showPop()
                        }
                    }
                }

                override fun _onError(code: Int, msg: String?) {

                }
            })
    }


    private fun setActivitiesUI(data: ActivitiesModel) {
        GlideUtil.load("https://www.school.example" + data.image, findViewById<ImageView>(R.id.activitiesCover))
        findViewById<TextView>(R.id.activitiesTitle).text = data.title
        findViewById<TextView>(R.id.activitiesTime).text = "活动时间：" + data.time
        findViewById<CommenWebView>(R.id.activitiesContent).setText(data.synopsis, "https://www.school.example/")
        // showType 3 always gets the claim label, whatever isReserved holds. Every other type
        // shows the signed-up or sign-up label according to isReserved.
        if (data.showType==3){
            findViewById<TextView>(R.id.activitiesSignNow).text="立即领取"
        }else{
            if (data.isReserved == 1) {
                findViewById<TextView>(R.id.activitiesSignNow).text="已报名"
            } else {
                findViewById<TextView>(R.id.activitiesSignNow).text="立即报名"
            }
        }
            // Only reserved items of showType 2 are disabled. A reserved item of another type
            // keeps a clickable signed-up label, and tapping it calls signUp(true) again.
            if (data.isReserved == 1&&data.showType==2) {
                findViewById<TextView>(R.id.activitiesSignNow).isEnabled = false
            }


        // History is saved on every successful render, so reopening the same activity inserts
        // another record. How a repeated id is handled is left to PracticeManager.
        saveBrowserRecord(data)
    }

    private fun saveBrowserRecord(data: ActivitiesModel) {
        val reading = Reading()
        reading.tag = 0
        reading.type = 3
        reading.id = data.id
        // The record's title comes from name, while the page header shows the title field.
        reading.title = data.name
        PracticeManager.getInstance().insert(reading)
    }


    override fun getContentLayoutId(): Int {
        return R.layout.activity_activities_detail
    }

    companion object {
        /**
         * JvmStatic lets Java callers use ActivitiesDetailActivity.start directly. The id travels
         * as the id extra that initBefore reads.
         */
        @JvmStatic
        fun start(context: Context?, activityId: String?) {
            val intent = Intent(context, ActivitiesDetailActivity::class.java)
            intent.putExtra("id", activityId)
            context?.startActivity(intent)
        }
    }
}
