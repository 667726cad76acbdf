/*
 * Maps a jump type to a screen. JUMP_SHAOQIAO opens online consultation at the fixed SHANG_QIAO
 * address, and JUMP_H5 opens jumpData as an activity page. JUMP_OTHER and any unlisted type do
 * nothing.
 */
package school.lg.overseas.school.ui;

import android.content.Context;

import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;

/**
 * 统一跳转中心
 * */
public class JumpHelp {

    public static final int JUMP_H5 = 1;
    public static final int JUMP_SHAOQIAO = 2;
    public static final int JUMP_OTHER = 3;

    public static void jump(Context context, int jumpType, String jumpData){
        switch (jumpType) {
            // jumpData is ignored for this type; the consultation address always comes from the
            // constant.
            case JUMP_SHAOQIAO:
                OnlineActivity.start(context, ConstantBySean.SHANG_QIAO, "在线咨询");
                break;
            case JUMP_H5:
                OnlineActivity.start(context, jumpData, "活动");
                break;
        }
    }





}
