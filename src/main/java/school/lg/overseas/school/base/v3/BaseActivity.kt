/*
 * Gives every activity a fixed startup sequence: onCreate first styles the window and hides any
 * action bar, then calls the four abstract hooks in order, initVariables, initViews, handleEvents
 * and onLoadData. Subclasses only fill in those hooks, so views can rely on variables already
 * being set.
 */
package school.lg.overseas.school.base.v3

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatusBar()
        setNoActionBar()
        initVariables()
        initViews(savedInstanceState)
        handleEvents()
        onLoadData()
    }

    private fun setTranslucentStatusBar() {
        // 透明状态栏
        try {
            window.apply {
                // Keeping the screen on is set here, so every subclass activity keeps the display
                // awake.
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR
                // asks for dark status icons so they stay readable over light content.
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局延伸到全面屏区域
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                // Colour 0 is fully transparent, so the content laid out beneath shows through the
                // bar.
                statusBarColor = 0
            }
        } catch (e: Exception) {
            // The failure is only printed, so onCreate still goes on to the hooks.
            e.printStackTrace()
        }
    }

    private fun setNoActionBar() {
        //隐藏ActionBar
        try {
            actionBar?.hide()
            // Both the framework and support action bars are hidden, since the theme may provide
            // either.
            supportActionBar?.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化变量
     */
    abstract fun initVariables()

    /**
     * 初始化Views
     */
    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * 处理事件
     */
    abstract fun handleEvents()

    /**
     * 启动加载数据
     */
    abstract fun onLoadData()

}
