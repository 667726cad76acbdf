package school.lg.overseas.school.bean.school;

// Gson data bean (stand-in written from its callers).
public class SchoolRankBean {
}
