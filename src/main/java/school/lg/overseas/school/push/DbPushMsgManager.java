/*
 * Reads and writes PushData rows through the shared DaoManager session. Its closeDb closes that
 * shared connection, which HomeAdManager also uses.
 */
package school.lg.overseas.school.push;

import android.content.Context;

import java.util.List;

import school.lg.overseas.school.push.dao.PushDataDao;

public class DbPushMsgManager {
    private DaoManager manager ;
    private PushDataDao pushDao;

    public DbPushMsgManager(Context context) {
        manager = DaoManager.getInstance();
        manager.init(context);
        pushDao = manager.getDaoSession().getPushDataDao();
    }

    public boolean insertPushDataModel(PushData pushData){
         pushDao.insertOrReplace(pushData);
         return false;
    }



    /**
     * page is 1-based with 10 rows per page, newest RecevieTime first: page 1 reads from offset 0,
     * and page 3 skips 20 rows.
     */
    public List<PushData> selectPushDataList(int page){
        return pushDao.queryBuilder().orderDesc(PushDataDao.Properties.RecevieTime).
                offset((page-1)*10).limit(10).list();
    }

    public List<PushData> selectUnReadPushData(){
        return pushDao.queryRaw("where status =?", "1");
    }

    public List<PushData> selectAllPushData(){
        return pushDao.queryBuilder().orderDesc(PushDataDao.Properties.RecevieTime).list();
    }

    /**
     * Every entity in the list gets status 3, and all of them are written in one transaction; a
     * null list does nothing.
     */
    public void upListStatus(List<PushData> pushDataList){
        if (pushDataList!=null){
            for (int i=0;i<pushDataList.size();i++){
                pushDataList.get(i).setStatus(3);
            }
            pushDao.updateInTx(pushDataList);
        }
    }

    /**
     * update writes the entity back by its key, so p must already be stored.
     */
    public void updataStatus(PushData p){
        pushDao.update(p);

    }

    public void closeDb(){
        manager.closeConnection();
    }


}
