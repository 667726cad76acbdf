package school.lg.overseas.school.push;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义JPush服务，继承JPush服务（可拓展）
 */
public class MyJPushService extends JCommonService {

}
