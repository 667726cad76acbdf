/*
 * Wraps the ad record DAO taken from DaoManager's session. The constructor initialises DaoManager
 * with the given context before reading the DAO, and the methods insert or replace records and
 * look them up by ad id.
 */
package school.lg.overseas.school.push

import android.content.Context

import school.lg.overseas.school.db.record.SplashAdShowRecordData
import school.lg.overseas.school.push.dao.SplashAdShowRecordDataDao

class SplashAdManager(context: Context) {

    private var manager: DaoManager
    private var adDao: SplashAdShowRecordDataDao

    init {
        manager = DaoManager.getInstance()
        manager.init(context)
        adDao = manager.daoSession.splashAdShowRecordDataDao
    }


    /* 数据库通用操作 */

    fun insertAdDataModel(pushData: SplashAdShowRecordData): Boolean {
        // Always returns false, whatever the insert did.
        adDao.insertOrReplace(pushData)
        return false
    }

    /**
     * Callers treat a null result as no record for this ad id.
     */
    fun selectAdData(adId: String?): SplashAdShowRecordData? {
        return adDao.queryBuilder().where(
                SplashAdShowRecordDataDao.Properties.AdId.eq(adId)
        ).unique()
    }

    fun closeDb() {
        manager.closeConnection()
    }
}
