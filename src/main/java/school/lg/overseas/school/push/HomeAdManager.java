/*
 * Stores and looks up HomeAdShowRecordData rows through the shared DaoManager session, the same
 * connection DbPushMsgManager uses.
 */
package school.lg.overseas.school.push;

import android.content.Context;

import school.lg.overseas.school.db.record.HomeAdShowRecordData;
import school.lg.overseas.school.push.dao.HomeAdShowRecordDataDao;

public class HomeAdManager {
    private DaoManager manager ;
    private HomeAdShowRecordDataDao adDao;

    public HomeAdManager(Context context) {
        manager = DaoManager.getInstance();
        manager.init(context);
        adDao = manager.getDaoSession().getHomeAdShowRecordDataDao();
    }

    /**
     * insertOrReplace overwrites a stored row with the same key instead of adding a second one.
     */
    public boolean insertAdDataModel(HomeAdShowRecordData pushData){
         adDao.insertOrReplace(pushData);
         return false;
    }

    public HomeAdShowRecordData selectAdData(String ad_id){
        // unique() returns null when no row has this ad id and throws if more than one does.
        HomeAdShowRecordData  homeAdShowRecordData = adDao.queryBuilder().where(HomeAdShowRecordDataDao.
                Properties.AdId.eq(ad_id)).unique();
        return  homeAdShowRecordData;

    }

    public void closeDb(){
        manager.closeConnection();
    }


}
