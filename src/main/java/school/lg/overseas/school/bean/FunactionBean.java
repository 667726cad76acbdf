/*
 * Describes a menu tile with a title, a drawable resource id, and optionally a state flag or an
 * integer type code, and builds two fixed lists of such tiles. getFunactionData returns the
 * personal-menu entries, each tagged with one FUNCTION_* code readable through getType.
 * getAdvIndexkData returns six index entries that carry no type code. Each call builds a new
 * ArrayList, so changing one result does not touch another.
 */
package school.lg.overseas.school.bean;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;

public class FunactionBean {
    private String title;
    /**
     * Android resource id such as R.mipmap.ic_index_1, stored without any check.
     */
    private int drawableResId;
    /**
     * Stays null unless the three-argument constructor or setStateFlag assigns it.
     */
    private String stateFlag;
    /**
     * Holds one of the FUNCTION_* codes; entries built by the two- or three-argument constructors
     * keep the default 0, which matches none of them.
     */
    private int type;

    /**
     * Type codes numbered from 1; getFunactionData assigns 1 through 9 in list order.
     */
    public static final int FUNCTION_TEST = 1;//我的测评
    public static final int FUNCTION_COLLECT = 2;//我的收藏
    public static final int FUNCTION_BROWSER_RECORDER = 3;//浏览记录
    public static final int FUNCTION_ABOUT_THINKU = 4;//关于申友
    public static final int FUNCTION_CONTACT_THINKU = 5;//联系申友
    public static final int FUNCTION_ONLINE_CONSULT = 6;//在线咨询
    public static final int FUNCTION_SYSTEM_MESSAGE = 7;//系统消息
    public static final int FUNCTION_FEEDBACK = 8;//意见反馈
    public static final int FUNCTION_SETTING = 9;//设置
    public static final int FUNCTION_INVATION = 10;





    /**
     * Only constructor that sets type; stateFlag stays null.
     */
    public FunactionBean(String title, int drawableResId,int type) {
        this.title = title;
        this.drawableResId = drawableResId;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves type at 0 and stateFlag null, which is how the index entries are built.
     */
    public FunactionBean(String title, int drawableResId) {
        this.title = title;
        this.drawableResId = drawableResId;
    }

    /**
     * Sets a state flag but leaves type at 0.
     */
    public FunactionBean(String title, int drawableResId, String stateFlag) {
        this.title = title;
        this.drawableResId = drawableResId;
        this.stateFlag = stateFlag;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public String getStateFlag() {
        return stateFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public void setStateFlag(String stateFlag) {
        this.stateFlag = stateFlag;
    }

    /**
     * Returns nine entries in which position i carries type code i+1; for example, the first entry
     * has FUNCTION_TEST (1) and the last has FUNCTION_SETTING (9).
     */
    public static List<FunactionBean> getFunactionData(){
        List<FunactionBean> funactionBeanList = new ArrayList<>();
        funactionBeanList.add(new FunactionBean("我的测评", R.mipmap.personal_ic_evaluation,FUNCTION_TEST));
        funactionBeanList.add(new FunactionBean("我的收藏", R.mipmap.personal_ic_collecting,FUNCTION_COLLECT));
        funactionBeanList.add(new FunactionBean("浏览记录", R.mipmap.personal_ic_browser,FUNCTION_BROWSER_RECORDER));
        funactionBeanList.add(new FunactionBean("关于申友", R.mipmap.personal_ic_about_me,FUNCTION_ABOUT_THINKU));
        funactionBeanList.add(new FunactionBean("联系申友", R.mipmap.personal_ic_contact,FUNCTION_CONTACT_THINKU));
        funactionBeanList.add(new FunactionBean("在线咨询", R.mipmap.personal_ic_online_consult,FUNCTION_ONLINE_CONSULT));
        funactionBeanList.add(new FunactionBean("系统消息", R.mipmap.personal_ic_message,FUNCTION_SYSTEM_MESSAGE));
        funactionBeanList.add(new FunactionBean("意见反馈", R.mipmap.personal_ic_feedback,FUNCTION_FEEDBACK));
        funactionBeanList.add(new FunactionBean("设置", R.mipmap.personal_ic_setting,FUNCTION_SETTING));
        return funactionBeanList;
    }
    /**
     * Returns six entries that all have type 0 and no state flag, so getType cannot tell them
     * apart and only title and icon differ.
     */
    public static List<FunactionBean> getAdvIndexkData(){
        List<FunactionBean> funactionBeanList = new ArrayList<>();
        funactionBeanList.add(new FunactionBean("留学整体评估", R.mipmap.ic_index_1));
        funactionBeanList.add(new FunactionBean("专属时间规划", R.mipmap.ic_index_2));
        funactionBeanList.add(new FunactionBean("语言考试时间", R.mipmap.ic_index_3));
        funactionBeanList.add(new FunactionBean("材料申请流程", R.mipmap.ic_index_4));
        funactionBeanList.add(new FunactionBean("申请院校介绍", R.mipmap.ic_index_5));
        funactionBeanList.add(new FunactionBean("留学费用评估", R.mipmap.ic_index_6));
        return funactionBeanList;
    }
}
