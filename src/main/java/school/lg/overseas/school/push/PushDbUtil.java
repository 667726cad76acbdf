/*
 * Keeps one lazily built DbPushMsgManager for the app. init stores the application context that
 * the first getPushMsgManager call needs, and closeDb closes the shared database connection.
 */
package school.lg.overseas.school.push;

import android.content.Context;

public class PushDbUtil {
    private static Context mContext;
    private static DbPushMsgManager pushMsgManager;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static DbPushMsgManager getPushMsgManager(){
        if (pushMsgManager==null){
            pushMsgManager = new DbPushMsgManager(mContext);
        }
        return pushMsgManager;
    }

    public static void closeDb(){
        if (pushMsgManager!=null){
            pushMsgManager.closeDb();
        }
    }

}
