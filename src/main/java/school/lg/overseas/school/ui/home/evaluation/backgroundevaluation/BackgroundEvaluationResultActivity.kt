/*
 * Shows the confirmation screen after a background evaluation is submitted. When created, it posts
 * RefreshEvent(610, true) on the default EventBus. It then fills the tip text from HTML with a
 * coloured count, clears the title and makes the back arrow finish the screen.
 */
package school.lg.overseas.school.ui.home.evaluation.backgroundevaluation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import org.greenrobot.eventbus.EventBus

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivity
import school.lg.overseas.school.event.RefreshEvent
import school.lg.overseas.school.utils.HtmlUtil

/**
 * 背景测评提交之后的页面，显示结果
 */
class BackgroundEvaluationResultActivity : BaseActivity() {
    // Renamed getter avoids clashing with Activity.getTitle()
    @get:JvmName("getTitle_2")
    lateinit var title: TextView
    lateinit var tvBack: ImageView
    lateinit var tvTip: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_background_eavluation_03)
        // This runs in every onCreate, so a recreated screen posts the event again.
        EventBus.getDefault().post(RefreshEvent(610, true))
        title = findViewById(R.id.title_tv)
        tvBack = findViewById(R.id.back)
        tvTip = findViewById(R.id.tv_tip)
        tvTip.text = HtmlUtil.fromHtml("已有<font color=\"#522689\">1000+</font>位同学得到了帮助")
        title.text = ""
        tvBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finishWithAnim()
            }
        })
    }
}
