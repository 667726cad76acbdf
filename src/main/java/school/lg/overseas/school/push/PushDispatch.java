/*
 * Builds intents for the screens a push can target and posts them as notifications on one channel.
 * When the singleton is first built, it creates a high-importance channel on API 26 and later.
 * Most get…Intent helpers copy a PushData's expandId, and sometimes its url, into one screen's
 * extras. getPendingIntent wraps an intent, and createNotification shows it with the push title.
 * go starts any activity directly with string extras taken from a map.
 */
package school.lg.overseas.school.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.util.Map;

import school.lg.overseas.school.MyApplication;
import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;
import school.lg.overseas.school.ui.home.NewHomeFragmentActivity;
import school.lg.overseas.school.ui.home.rank.RankingSubitemActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.other.OpenWechatMiniProActivity;
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity;
import school.lg.overseas.school.utils.ConstantBySean;

public class PushDispatch {
    /**
     * The channel created in the constructor and every notification built in createNotification
     * use this id; on API 26 and later they must match for notifications to show.
     */
    public static final String PRIMARY_CHANNEL_ID="default";            //默认通知渠道ID，安卓8.0以上
    private static PushDispatch pushDispatch;
    private NotificationManager manager;
    /**
     * notify_id is both the notification id and the PendingIntent request code. It stays 1 here,
     * so each new notification replaces the one before and FLAG_CANCEL_CURRENT cancels that one's
     * PendingIntent.
     */
    private int notify_id = 1;

    private PushDispatch(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL_ID,"notice", NotificationManager.IMPORTANCE_HIGH);
            getManager().createNotificationChannel(channel);
        }
    }

    /**
     * Builds the instance lazily under a class lock, checking again inside it so that two racing
     * callers create one channel and one instance.
     */
    public static PushDispatch getInstance(){
        if (pushDispatch==null){
            synchronized (PushDispatch.class){
                if (pushDispatch==null){
                    pushDispatch = new PushDispatch();
                    return pushDispatch;
                }
            }
        }
        return pushDispatch;
    }



    private NotificationManager getManager(){
        if (manager==null){
            // The NotificationManager comes from the application context and is cached after the
            // first call.
            manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private Intent getCourseDetailIntent(PushData pushData){
        Intent intent=new Intent(MyApplication.getInstance(), ActivitiesDetailActivity.class);       //跳转到精选课程详情
        intent.putExtra("id",pushData.getExpandId());
        return intent;
    }

    private Intent getEvaluationIntent(){
        // Starts NewHomeFragmentActivity at once with the arguments 4 and the label. It returns
        // null instead of an intent, so there is nothing to wrap in a PendingIntent.
        NewHomeFragmentActivity.start(MyApplication.getInstance(), 4,"测评");
        return null;
    }

    private Intent getRankingSubitemIntent(PushData pushData){
        Intent intent=new Intent(MyApplication.getInstance(), RankingSubitemActivity.class);        //跳转到院校排行
        intent.putExtra("id",pushData.getExpandId());
        // The url field doubles as the screen title here: a push whose url is "Top 50" shows that
        // title, and an empty url gets the fixed 院校排行 title.
        if (!TextUtils.isEmpty(pushData.getUrl())){
            intent.putExtra("title",pushData.getUrl());
        }else {
            intent.putExtra("title","院校排行");
        }
        return intent;
    }

    private Intent getSchoolDetailsIntent(PushData pushData){                                       //跳转到院校详情
        Intent intent=new Intent(MyApplication.getInstance(), SchoolDetailsActivity.class);
        intent.putExtra("id",pushData.getExpandId());
        return intent;
    }

    private Intent getCaseDetailIntent(PushData pushData){
        Intent intent=new Intent(MyApplication.getInstance(), CaseDetailActivity.class);            //跳转到客户案例
        intent.putExtra("id",pushData.getExpandId());
        intent.putExtra("TAG", 101);
        return intent;
    }

    private Intent getArcticleIntent(PushData pushData){
        Intent intent=new Intent(MyApplication.getInstance(), AbroadInformationDetailActivity.class);//跳转到文章详情
        intent.putExtra("tag_id",pushData.getExpandId());
        return intent;
    }

    private Intent getH5Intent(PushData pushData){
        Intent intent=new Intent(MyApplication.getInstance(), OnlineActivity.class);
        // url must be non-null, since contains is called on it directly. When it points at the
        // host tested here, the fixed ConstantBySean.SHANG_QIAO address replaces it and no title
        // is set. Any other url is opened as-is with the 活动 title.
        if (pushData.getUrl().contains("http://p.qiao.baidu.com")){
            //跳转到商桥
            intent.putExtra("url", ConstantBySean.SHANG_QIAO);
        }else{
            intent.putExtra("url", pushData.getUrl());
            intent.putExtra("title","活动");
        }
        return intent;
    }

    private Intent getWeChatMiniProGramIntent(){
        Intent intent=new Intent(MyApplication.getInstance(), OpenWechatMiniProActivity.class);
        return intent;
    }


    private PendingIntent getPendingIntent(Intent intent){
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), notify_id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    private void createNotification( PendingIntent pendingIntent,PushData data) {
        Notification notification = new NotificationCompat.Builder(MyApplication.getInstance(), PRIMARY_CHANNEL_ID)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setContentTitle(data.getTitle())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.logo)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOngoing(false)
                .setPriority(4)
                .build();
        getManager().notify(notify_id, notification);
    }

    private Intent getCourseIntent(String contentid){
        Intent intent=new Intent(MyApplication.getInstance(), ActivitiesDetailActivity.class);//跳转到课程详情
        intent.putExtra("id",contentid);
        return intent;
    }

    private void go(Context c, Class<?> cls, Map<String, String> map){
        Intent intent = new Intent(c, cls);
        // NEW_TASK lets startActivity work from a non-Activity Context such as the application.
        // Each map entry becomes one string extra, and an empty map starts the screen with none.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> entry : map.entrySet()){
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        c.startActivity(intent);
    }

}
