/*
 * Decides whether a splash ad should be shown by keeping one local record per ad id through a
 * lazily created SplashAdManager. The first query for an ad id always stores a record and returns
 * true; later queries follow the display type. closeDb closes only a manager that has already been
 * created.
 */
package school.lg.overseas.school.push

import android.content.Context

import com.blankj.utilcode.util.TimeUtils
import com.privetix.common.utils.TimeUtil

import java.text.SimpleDateFormat

import school.lg.overseas.school.db.record.SplashAdShowRecordData

class SplashAdDbUtil(var context: Context) {
    private var splashAdManager: SplashAdManager? = null

    /**
     * Built on first use with the application context, so the manager holds that context rather
     * than the one given here.
     */
    fun getSplashAdManager(): SplashAdManager {
        if (splashAdManager == null) {
            val appContext = context.applicationContext
            splashAdManager = SplashAdManager(appContext)
        }
        return splashAdManager!!
    }

    fun closeDb() {
        splashAdManager?.closeDb()
    }

    //是否需要展示启动页广告
    fun isShowPop(displayType: String, adId: String?): Boolean {

        val data = getSplashAdManager().selectAdData(adId)

        return if (data == null) { //本地不存在
            val pushData = SplashAdShowRecordData().apply {
                this.adId = adId
                this.disPlayType = displayType
                this.crateTime = TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.YYYY_MM_DD)
            }
            insertRecord(pushData)
            true
        } else {
            // Once a record exists, type "1" and any unknown type return false.
            when (displayType) {
                "1"->{ //一次性
                    false
                }

                "2" -> { //每天一次
                    // Compares the stored day with today and then saves today, so an ad recorded
                    // on an earlier day shows once and stays hidden until the date changes.
                    val crateTime = data.crateTime
                    val systemCurrentTime = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
                    data.crateTime = systemCurrentTime
                    insertRecord(data)
                    crateTime != systemCurrentTime
                }
                "3" -> { //每次
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun insertRecord(recordData: SplashAdShowRecordData) {
        getSplashAdManager().insertAdDataModel(recordData)
    }

}
