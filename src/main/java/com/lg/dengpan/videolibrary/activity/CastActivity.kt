/*
 * Runs a live cast screen. It reads a LiveSdk and a nickname from the launching Intent and gives
 * the video view and user id to a VideoCastHelper. It then joins the cast with the classroom and
 * client key. Messages from the helper are added to a RecyclerView and scrolled into view, and
 * typed comments go out through the helper. Pull-to-refresh retries the join until a join
 * succeeds. Rotation switches the helper between small and full screen, and the title is shown or
 * hidden to match.
 */
package com.lg.dengpan.videolibrary.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lg.dengpan.videolibrary.R
import com.lg.dengpan.videolibrary.adapter.MsgListAdapter
import com.lg.dengpan.videolibrary.bean.LiveSdk
import com.lg.dengpan.videolibrary.bean.MsgData
import com.lg.dengpan.videolibrary.helper.VideoCastHelper
import com.lg.dengpan.videolibrary.listener.OnJoinCastLintener
import com.lg.dengpan.videolibrary.listener.OnMessagArrive
import com.lg.dengpan.videolibrary.listener.OnTrunDocListener
import com.lg.dengpan.videolibrary.utils.MeasureUtil
import com.lg.dengpan.videolibrary.utils.MyStatusBarUtil
import com.lg.dengpan.videolibrary.view.helper.TopSmoothScroller
import java.io.Serializable

class CastActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun show(context: Context, liveSdk: LiveSdk, nickName:String) {
            // The extra keys "data" and "nickname" must match the keys that initArgs reads back.
            val intent = Intent(context, CastActivity::class.java)
            // The cast selects the Serializable overload of putExtra, which getSerializableExtra
            // in initArgs reads back.
            intent.putExtra("data", liveSdk as Serializable)
            intent.putExtra("nickname", nickName)
            context.startActivity(intent)
        }
    }

    val mCastHelper = VideoCastHelper()
    val msgAdapter = MsgListAdapter()
    lateinit var liveSdk: LiveSdk
    lateinit var scroller: TopSmoothScroller
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var nickname:String
    var move = false
    /**
     * Stays 0 until initArgs copies liveSdk.userId into it before calling the helper's init.
     */
    var curUserId: Int = 0
    /**
     * Set only by onJoinSuccess. Returning to portrait reads it so that refresh stays off after a
     * successful join.
     */
    private var joined = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cast)

        val title = findViewById<TextView>(R.id.tvTitle)
        title.text = "直播"
        val left = findViewById<ImageView>(R.id.ivLeftBtn)
        left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        MyStatusBarUtil.darkMode(this)
        // initArgs must run first, because initView's listeners and initData read nickname and
        // liveSdk.
        initArgs()
        initView()
        initData()
    }

    private fun initData() {
        // Both branches set the nickname and join. The only difference is that a null or empty
        // client key is replaced by an empty string.
        if(liveSdk.clientKey.isNullOrEmpty()){
            mCastHelper.setNickName(nickname)
            mCastHelper.setParam(liveSdk.classroom,"")
            mCastHelper.joinCast()
        }else{
            mCastHelper.setNickName(nickname)
            mCastHelper.setParam(liveSdk.classroom,liveSdk.clientKey)
            mCastHelper.joinCast()
        }
    }

    private fun initView() {
        findViewById<EditText>(R.id.et_comment).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                if(actionId == EditorInfo.IME_ACTION_SEND){
                    mCastHelper.sendMessage(findViewById<EditText>(R.id.et_comment).text.toString())
                    findViewById<EditText>(R.id.et_comment).text.clear()
                     return true
                }
             // Other editor actions return false, so the default editor handling still runs.
             return  false
            }
        })

        scroller = TopSmoothScroller(this)
        mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.scrollToPositionWithOffset(0, 0)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recycler).adapter = msgAdapter
        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mCastHelper.setNickName(nickname)
                // A rejoin passes clientKey unchanged, without the empty-string substitution that
                // initData makes.
                mCastHelper.setParam(liveSdk.classroom, liveSdk.clientKey)
                mCastHelper.joinCast()
            }
        })
    }

    override fun onBackPressed() {
        // In landscape, back rotates the screen to portrait, and only a back press in portrait
        // finishes the activity.
        if(!MeasureUtil.isPortrait(this)){
            MeasureUtil.toggleScreenOrientation(this)
        }else{
        finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mCastHelper.release()
    }

    private fun initArgs() {
        // Expects both extras that show puts in the Intent.
        nickname = intent.getStringExtra("nickname")
        liveSdk = intent.getSerializableExtra("data") as LiveSdk
        curUserId = liveSdk.userId
        // Needs video_view from the inflated layout, so this must follow setContentView in
        // onCreate.
        mCastHelper.init(this, findViewById(R.id.video_view), curUserId)
        mCastHelper.setOnMessagArrive(object:OnMessagArrive{
            override fun onMessageArrive(data: MsgData?) {
                // After the add, the list is scrolled to its last index. For example, 5 messages
                // give position 4.
                msgAdapter.addData(data)
                val size = msgAdapter.data.size
                if(size>0) {
                    scrollToTop(size-1)
                }
            }
        })
        mCastHelper.setOnJoinCastLintener(object : OnJoinCastLintener{
            override fun onJoinError(msg: String?) {
                // A failed join only stops the spinner, so the user can pull again to retry.
                findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing =
                        false
            }

            override fun onJoinSuccess() {
                joined = true
                // After success, pull-to-refresh is turned off so the cast is not joined again.
                findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = false
                findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing =
                        false
            }
        })

        mCastHelper.setOnTrunDocListener(object : OnTrunDocListener {
            // When the helper reports the small view, the title bar comes back.
            override fun onTurnSmall() { showTitle() }
        })
    }

    /**
     * 滚动到顶部
     * @param pos
     */
    private fun scrollToTop(pos: Int) {
        // The same scroller is reused for each scroll, and only its target changes before each
        // run.
        scroller.targetPosition = pos
        mLayoutManager.startSmoothScroll(scroller)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
      newConfig?.let {
            when(it.orientation){
              Configuration.ORIENTATION_PORTRAIT ->{
                  mCastHelper.setSmallScreen()
                  // Refresh is re-enabled in portrait only if no join has succeeded yet.
                  findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = !joined
                  // The helper's portrait-full state decides whether the title stays hidden.
                  if(mCastHelper.getIsPortraitFull()) hideTitle() else showTitle()

              }
              else -> {
                  // In any non-portrait orientation, refresh is off, the title is hidden and the
                  // helper goes full screen.
                  findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = false
                  hideTitle()
                  mCastHelper.setFullScreen()

              }
          }
        }?: throw NullPointerException()
        super.onConfigurationChanged(newConfig)
    }

    private fun showTitle() {
        // The custom rlTitle layout and the support action bar are shown or hidden together.
        findViewById<RelativeLayout>(R.id.rlTitle).visibility = View.VISIBLE
        supportActionBar?.show()
    }

    private fun hideTitle() {
        findViewById<RelativeLayout>(R.id.rlTitle).visibility = View.GONE
        supportActionBar?.hide()
    }
}
