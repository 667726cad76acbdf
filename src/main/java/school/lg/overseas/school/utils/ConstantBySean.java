package school.lg.overseas.school.utils;

/**
 * Shared constants: intent extra keys, the online consultation page and share links.
 */
public class ConstantBySean {

    /**
     * Intent extra keys.
     */
    public static final String THE_OBJECT = "the_object";
    public static final String THE_STRING = "the_string";

    /**
     * Online consultation page; pushes and banners that link to this host are sent here.
     */
    public static final String SHANG_QIAO = "http://p.qiao.baidu.com/cps/chat?siteId=0&userId=0";

    /**
     * Share links: the id is appended, or formatted in where the link holds %s.
     */
    public static final String SCHOOL_SHARE = "https://liuxue.studyportal.example/school/detail?id=";
    public static final String MAJOR_SHARE = "https://liuxue.studyportal.example/major/detail?id=";
    public static final String ARTICAL_SHARE = "https://liuxue.studyportal.example/article/detail?id=%s&source=%s&keyword=%s";
    public static final String COURSE_SHARE = "https://liuxue.studyportal.example/course/detail?id=%s";
    public static final String EVALUATION_RESULTS_SHAREURL = "https://liuxue.studyportal.example/evaluation/result?enroll=";
}
