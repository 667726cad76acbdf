/*
 * Provides one process-wide greenDAO DaoMaster and DaoSession on the database file pushmsg.db,
 * opened lazily on first use. init stores the Context that getDaoMaster later uses, so init must
 * run before the first session request. closeConnection clears and drops the session, then closes
 * the helper and drops the master, so the next getDaoSession reopens the file.
 */
package school.lg.overseas.school.push;

import android.content.Context;

import org.greenrobot.greendao.query.QueryBuilder;

import school.lg.overseas.school.push.dao.DaoMaster;
import school.lg.overseas.school.push.dao.DaoSession;

public class DaoManager {
    private DaoMaster daoMaster;
    private DaoMaster.DevOpenHelper mHelper;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile DaoManager daoManager = null;
    private static String DB_NAME = "pushmsg.db";
    private Context mContext;
    private DaoSession mSession;

    public static DaoManager getInstance(){
          if (daoManager==null){
              synchronized (DaoManager.class){
                  if (daoManager==null){
                      daoManager = new DaoManager();
                  }
              }
          }
          return  daoManager;
    }

    public void init(Context context){
        this.mContext = context;
    }


    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            mHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);
            daoMaster = new DaoMaster(mHelper.getWritableDb());
        }
        return daoMaster;
    }


    public DaoSession getDaoSession(){
        if (mSession==null){
            if (daoMaster==null){
                daoMaster = getDaoMaster();
            }
            // The session is cached, so every caller, including each manager built on this class,
            // shares one session and its entity cache.
            mSession = daoMaster.newSession();
        }
        return mSession;
    }



    /**
     * 开启debug模式，输出SQL语句和参数
     */
    public void setDebug() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * 关闭所有的操作,数据库开启后,使用完毕要关闭
     */
    public void closeConnection() {
        closeDaoSession();
        closeHelper();
    }

    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
            daoMaster = null;
        }
    }

    public void closeDaoSession() {
        if (mSession != null) {
            mSession.clear();
            mSession = null;
        }
    }




}
