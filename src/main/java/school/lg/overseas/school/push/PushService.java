/*
 * Extends JPush's JCommonService without adding anything, so all behavior is inherited.
 */
package school.lg.overseas.school.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
