/*
 * Address constants for the app's hosts. The values ending in a slash serve as Retrofit base URLs,
 * which RetrofitProvider picks by host code; Retrofit requires a base URL with a path, such as
 * DomainSchoolNormal's /cn/, to end in a slash. Domain_LIUXUE and LIUXUE hold the same value.
 */
package school.lg.overseas.school.http;

public class NetworkTitle {

    public static final String Domain_LIUXUE = "https://liuxue.studyportal.example/";
    public static final String DomainSchoolNormal ="https://schools.eduhub.example/cn/";
    public static final String LIUXUE = "https://liuxue.studyportal.example/";
    public static final String ThinkU = "https://www.studyportal.example/";
    public static final String LIUXUE_OLD = "https://liuxue.eduhub.example/";
    public static final String DOC_user = "https://www.studyportal.example/cn/index/privacy";
    public static final String DOC_user_private = "https://www.studyportal.example/cn/index/register-protocol?type=4&source=安卓";//隐私政策

    /**
     * Host roots without a trailing slash, so any path appended to them must begin with a slash.
     */
    public  static final  String  PICRESOURCE_SCHOOL = "https://schools.eduhub.example";  //院校主机
    public  static final  String  PICRESOURCE_LIUXUE = "https://liuxue.studyportal.example";    //留学主机
    public  static final  String  PICRESOURCE_THINKU = "https://www.studyportal.example";    //think u主机
    public  static final  String  PICRESOURCE_FM = "https://fm.studyportal.example";    //fm主机

    public  static final  String LOGIN  =  "https://login.studyportal.example/";    //login

    public static  final  String BBS_VIP = "https://bbs.eduhub.example/";  //bbs主机
    public static final String API_IELTS = "https://ielts.studyportal.example/";
    public static final String API_NEW_IELTS = "https://www.testprep.example/";
    public static final String API_GMAT = "https://www.gmatprep.example/";
    public static final String API_LIVE = "https://live.studyportal.example/";
}
