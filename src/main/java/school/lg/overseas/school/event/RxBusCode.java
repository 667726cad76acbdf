/*
 * Event keys: String keys whose values equal their own constant names, plus int codes for sections
 * of the application guide. A String key is what tells one event from another, so no two may share
 * a value. Only INIT_AGREE_PROTOCOL is final; the other String keys are not compile-time constants
 * and so cannot serve as switch case labels.
 */
package school.lg.overseas.school.event;

public class RxBusCode {

    public  static   final   String INIT_AGREE_PROTOCOL  = "INIT_AGREE_PROTOCOL";
    public static String FRESH_PERMIISION_STATUS = "FRESH_PERMIISION_STATUS";
    /**
     * Guide codes run without gaps from 0 to 7, one code per section.
     */
    public static final int APPLICATION_GUIDE = 0;              //升学指导书
    public static final int APPLICATION_GUIDE_BOOK_WRITE = 1;   //升学指导书之个人陈述
    public static final int APPLICATION_GUIDE_SUBMIT_MATERIAL = 2;  //升学指导书之提交材料及写作要素
    public static final int APPLICATION_GUIDE_VISA_PROCESS = 3;     //升学指导书之签证办理流程
    public static final int APPLICATION_GUIDE_VISA_SCHOOL_MASTER = 4;   //签证面签话术与大师精讲
    public static final int APPLICATION_GUIDE_VISA_PREPAR_BEFORE_SCHOOL = 5;


    public static final int APPLICATION_GUIDE_SERVICE_RENT = 6;      //升学指导书之找房子

    public static final int APPLICATION_GUIDE_SERVICE_JOB = 7;      //升学指导书之找工作

    /**
     * Logout key; like every String key here, its value is the field's own name.
     */
    public static String LOGIN_OUT = "LOGIN_OUT";
    /**
     * 成长规划刷新升学定制创建重新生成按钮文案
     */
    public static String REGENERATE_THE_PLAN = "REGENERATE_THE_PLAN";

    /**
     * 刷新升学定制用户的课程
     */
    public static String REFRESH_APPLICATION_CUSTOM_PROGRAM = "REFRESH_APPLICATION_CUSTOM_PROGRAM";

    /**
     * 发现
     */
    public static String  GO_FOUND = "GO_FOUND";
    /**
     *   服务页面可见状态改变
     */
    public static String SERVICE_FRAGMENT_CHANGE_INVISIBLE = "SERVICE_FRAGMENT_CHANGE_INVISIBLE";

    /**
     * 成长规划第一阶段弹窗到 联通 学生端圈子指定 tab
     */
    public static String GO_COMMUNITY_PAGE_STEP_ONE = "GO_COMMUNITY_PAGE_STEP_ONE";

    /**
     * 成长规划第二阶段弹窗到 联通 学生端圈子指定 tab
     */
    public static String GO_COMMUNITY_PAGE_STEP_TWO = "GO_COMMUNITY_PAGE_STEP_TWO";

    /**
     * 到首页
     */
    public static String GO_MAIN_PAGE = "GO_MAIN_PAGE";

}
