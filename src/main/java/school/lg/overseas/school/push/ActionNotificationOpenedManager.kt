/*
 * Turns the extras of an opened push notification into navigation. It passes the Bundle's
 * "pushData" string to JsonUtil.GsonToBean to get a PushData, then dispatches on its type to
 * launch a WeChat mini program or one of several screens. getInstance builds a fresh manager on
 * every call and stores the given Context, which each branch uses to start its screen. Nothing
 * happens unless parsing returns an object with a non-empty type, and unrecognised types fall back
 * to the main activity.
 */
package school.lg.overseas.school.push

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.privetix.common.utils.JsonUtil
import com.privetix.lgwvideo.vod.LgwVodPlayActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import school.lg.overseas.school.ui.MainActivity
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity
import school.lg.overseas.school.ui.home.NewHomeFragmentActivity
import school.lg.overseas.school.ui.home.activity.SmartDayReportActivity
import school.lg.overseas.school.ui.home.rank.RankingSubitemActivity
import school.lg.overseas.school.ui.login.UserSource
import school.lg.overseas.school.ui.other.OnlineActivity
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity

class ActionNotificationOpenedManager {

    /**
     * Set only through getInstance; branches written with ?: return leave the method without
     * navigating if it is null.
     */
    private var mContext: Context? = null

    companion object {
        fun getInstance(context: Context): ActionNotificationOpenedManager {
            return ActionNotificationOpenedManager().apply {
                mContext = context
            }
        }


    }

    //跳转到制定的页面
    fun jumpActivity(bundle: Bundle) {
        var pushData = JsonUtil.GsonToBean(bundle.getString("pushData"), PushData::class.java)

        if (pushData != null && !TextUtils.isEmpty(pushData.type)) {
            LogUtils.e("测试测试：推送管理类推送type" + pushData?.type)
            when (pushData?.type) {
                "1" -> { //启动小程序

                    // Type "1" ignores url and expandId and only opens the mini program configured
                    // by these fixed ids.
                    val wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "YOUR_MINI_PROGRAM_ID"

                    req.miniprogramType = 0// 0 正式 线上（默认），1 开发环境， 2体验环境
                    wxApi.sendReq(req)
                }

                "2" -> { //跳转到在线咨询

                    OnlineActivity.start(mContext, pushData?.url, "在线咨询")
                }
                "3" -> { //跳转到资讯资讯详情

                    AbroadInformationDetailActivity.start(mContext, pushData?.expandId)
                }
                "4" -> { //跳转到案例详情

                    // Here and in types "5" and "11", a null context ends the whole method before
                    // any navigation.
                    CaseDetailActivity.start(mContext ?: return, pushData.expandId)

                }
                "5" -> { //跳转到学校详情

                    SchoolDetailsActivity.show(mContext ?: return, pushData?.expandId)

                }
                "6" -> { //视频播放
                    // Playback requires sdkType 3; any other sdkType makes type "6" do nothing,
                    // with no fallback to the main screen.
                    if (pushData?.sdkType == 3) {
                        // Passes the current user's uid from UserSource together with expandId.
                        LgwVodPlayActivity.show(mContext, pushData?.expandId, UserSource.getUser().uid)
                    }
                }
                "7" -> { //跳转到排名子项

                    // The last argument is passed as an empty string.
                    RankingSubitemActivity.start(mContext, pushData?.expandId, "")

                }
                "8" -> { //跳转到测评

                    // Passes the fixed value 4 and a fixed title; expandId and url are not used
                    // for this type.
                    NewHomeFragmentActivity.start(mContext, 4, "测评")
                }
                "9" -> { //跳转到活动

                    ActivitiesDetailActivity.start(mContext, pushData?.expandId)

                }
                "11" -> { //跳转到智能日报

                    SmartDayReportActivity.show(mContext ?: return)
                }
                else -> {
                    // Any type without its own branch, such as "10", opens the main screen.
                    MainActivity.start(mContext)
                }
            }
        }

    }
}
