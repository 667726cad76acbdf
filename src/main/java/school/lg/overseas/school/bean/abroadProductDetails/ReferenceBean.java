package school.lg.overseas.school.bean.abroadProductDetails;

// Gson data bean (stand-in written from its callers).
public class ReferenceBean {
}
