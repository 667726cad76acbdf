package school.lg.overseas.school.bean.newhome;

import school.lg.overseas.school.bean.recommend.HomBaseBean;

// Gson data bean (stand-in written from its callers).
public class HomeVideoBean extends HomBaseBean.ClassBean {
}
