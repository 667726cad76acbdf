/*
 * Stores app-wide and per-user flags and study-abroad choices in one named key-value store. Each
 * static getter/setter pair reads or writes a single key through getSPUtil. Getters supply a
 * default when a key is absent, so callers always get a value back. The upload-application flag
 * builds its key from the current user's uid, so a user must be available before either of its
 * methods is called. The wap-jump list is saved as a JSON string and parsed back into integers on
 * read.
 */
package school.lg.overseas.school.utils.user;

import android.text.TextUtils;

import com.privetix.common.utils.JsonUtil;
import com.privetix.common.utils.SPUtil;

import java.util.List;

import school.lg.overseas.school.ui.login.UserSource;

/**
 * 用户标识工具类
 */

public class IdentSPUtil {

    private static final String FIRST_OPEN = "FIRST_OPEN";
    private static final String IS_UPLOAD_APPLICATION = "IS_UPLOAD_APPLICATION";
    private static final String SYSTEM_MESSAGE_NOTIFY = "SYSTEM_MESSAGE_NOTIFY";
    private static final String INFO_ABROAD = "INFO_ABROAD";

    public static final String SP_NAME = "Ident";
    public static final String AGREE_PROTOCOL = "agree_protocol";
    public static final String STUDY_ABOARD_TARGET_COUNTRY = "STUDY_ABOARD_TARGET_COUNTRY";
    public static final String STUDY_ABOARD_TARGET_DEGREE = "STUDY_ABOARD_TARGET_DEGREE";
    public static final String STUDY_ABOARD_TARGET_EDUCATION = "STUDY_ABOARD_TARGET_EDUCATION";
    public static final String STUDY_ABOARD_TARGET_TIME = "STUDY_ABOARD_TARGET_TIME";
    public static final String STUDY_PLAN_CREATE_TIME = "STUDY_PLAN_CREATE_TIME";
    public static final String CHOOSE_APPLY_SCHOOL = "CHOOSE_APPLY_SCHOOL";

    //是否提示拒绝用户协议
    private static final String IS_TIP_DISAGREE_USER_DIALOG = "IS_TIP_DISAGREE_USER_DIALOG";
    //wap跳转到启动页的数据
    public static  final String WAP_JUMP_SPLASH_DATA = "WAP_JUMP_SPLASH_DATA";

    /**
     * Every accessor goes through this, so all keys live in the store named by SP_NAME; changing
     * that name would leave values saved under the old name unread.
     */
    private static SPUtil getSPUtil() {
        return SPUtil.getInstance(SP_NAME);
    }

    public static boolean isFirstOpen() {
        // Defaults to true, so a fresh install counts as a first open until setFirstOpen(false)
        // has been stored.
        return getSPUtil().getBoolean(FIRST_OPEN, true);
    }

    public static void setFirstOpen(boolean isFirst) {
        getSPUtil().put(FIRST_OPEN, isFirst);
    }
    //同意协议
    public static void setIsAgreeProtocol(boolean isAgree) {
        getSPUtil().put(AGREE_PROTOCOL, isAgree);
    }
    //是否同意协议
    public static boolean getIsAgreeProtocol() {
        // Defaults to false, so agreement counts only after setIsAgreeProtocol(true) has been
        // called.
        return getSPUtil().getBoolean(AGREE_PROTOCOL, false);
    }

    public static void setApplicationCountry(String contry) {
        getSPUtil().put(STUDY_ABOARD_TARGET_COUNTRY, contry);
    }
    public static String getApplicationCountry() {
        // An unset key yields an empty string, as do the other string getters below, so callers
        // check for emptiness rather than null.
        return getSPUtil().getString(STUDY_ABOARD_TARGET_COUNTRY, "");
    }

    public static void setStudyAboardTargetDegree(String degree) {
        getSPUtil().put(STUDY_ABOARD_TARGET_DEGREE, degree);
    }

    public static String getStudyAboardTargetDegree() {
        return getSPUtil().getString(STUDY_ABOARD_TARGET_DEGREE, "");
    }

    public static void setStudyAboardTargetEducation(String education) {
        getSPUtil().put(STUDY_ABOARD_TARGET_EDUCATION, education);
    }

    public static String getStudyAboardTargetEducation() {
        return getSPUtil().getString(STUDY_ABOARD_TARGET_EDUCATION, "");
    }

    public static void setStudyAboardTargetTime(String time) {
        getSPUtil().put(STUDY_ABOARD_TARGET_TIME, time);
    }

    public static String getStudyAboardTargetTime() {
        return getSPUtil().getString(STUDY_ABOARD_TARGET_TIME, "");
    }

    public static void setStudyPlanCreateTime(String time) {
        getSPUtil().put(STUDY_PLAN_CREATE_TIME, time);
    }

    public static String getStudyPlanCreateTime() {
        return getSPUtil().getString(STUDY_PLAN_CREATE_TIME, "");
    }

    public static void setIsUploadApplication(boolean isUploadApplication) {
        // The key is the uid followed by the constant, e.g. uid "42" gives
        // "42IS_UPLOAD_APPLICATION", so each account keeps its own flag.
        getSPUtil().put(UserSource.getUser().getUid()+ IS_UPLOAD_APPLICATION, isUploadApplication);
    }

    public static Boolean getIsUploadApplication() {
        // Must build the same uid-prefixed key as the setter; if the uid differs, the default
        // false is returned.
        return getSPUtil().getBoolean(UserSource.getUser().getUid()+ IS_UPLOAD_APPLICATION, false);
    }

    public static Boolean isNotificationEnabled() {
        /**
         * 默认没开启时不提醒用户
         */
        return getSPUtil().getBoolean("isNotificationEnabled", false);
    }

    public static void setNotificationEnabled(Boolean isEnable) {
        getSPUtil().put("isNotificationEnabled", isEnable);
    }
    /**
     * 设置wap跳转到启动页的标签
     * @param data 数据
     */
    public static void setWapJumpSplashData(List<Integer> data){
        // A null list is saved as an empty string, which the getter treats as no data.
        String s = data != null ?JsonUtil.GsonString(data):"";
        getSPUtil().put(WAP_JUMP_SPLASH_DATA,s);
    }

    /**
     * 拿到wap跳转标签
     * @return 列表
     */
    public static List<Integer> getWapJumpSplashData(){
        List<Integer> list = null;
        String s = getSPUtil().getString(WAP_JUMP_SPLASH_DATA);
        // TextUtils.isEmpty covers both null and empty, so a missing or cleared value returns null
        // rather than an empty list; callers must handle null.
        if (!TextUtils.isEmpty(s)){
           list = JsonUtil.jsonToList(s,Integer.class);
        }
        return list;
    }
    /**
     * 获取是否提示拒绝用户协议标签
     * @return 是否已提示过
     */
    public static Boolean getIsTipDisagreeUserDialog(){
        return            getSPUtil().getBoolean(IS_TIP_DISAGREE_USER_DIALOG, false);
    }

    /**
     * 设置是否显示了拒绝用户协议提醒弹框
     */
    public static void setIsTipDisagreeUserDialog(){
        // Only ever writes true; this class offers no way to clear the flag.
        getSPUtil().put(IS_TIP_DISAGREE_USER_DIALOG, true);
    }

    /**
     * 获取系统消息通知 开启（true）或者关闭 （false）
     */
    public static Boolean getSystemMessageNotifyEnable() {
        // Defaults to true, unlike isNotificationEnabled, which defaults to false.
        return getSPUtil().getBoolean(SYSTEM_MESSAGE_NOTIFY, true);
    }

    public static void setSystemMessageNotifyEnable(boolean isEnable) {
        getSPUtil().put(SYSTEM_MESSAGE_NOTIFY, isEnable);
    }
    public static Boolean isNeedShowAbroadInfoView() {
        // Defaults to true, so the abroad info view is shown until
        // setNeedShowAbroadInfoView(false) is stored.
        return getSPUtil().getBoolean(INFO_ABROAD, true);
    }
    public static void setNeedShowAbroadInfoView(boolean isEnable) {
        getSPUtil().put(INFO_ABROAD, isEnable);
    }
}
