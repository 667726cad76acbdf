/*
 * Holds one lazily built HomeAdManager for the app. init must run first so the manager gets the
 * stored application context, and closeDb closes the shared database connection.
 */
package school.lg.overseas.school.push;

import android.content.Context;

public class AdDbUtil {
    private static Context mContext;
    private static HomeAdManager homeAdManager;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static HomeAdManager getHomeAdManager(){
        if (homeAdManager==null){
            homeAdManager = new HomeAdManager(mContext);
        }
        return homeAdManager;
    }

    public static void closeDb(){
        if (homeAdManager!=null){
            homeAdManager.closeDb();
        }
    }

}
