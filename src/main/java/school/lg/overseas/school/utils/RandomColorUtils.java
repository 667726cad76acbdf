package school.lg.overseas.school.utils;

import android.graphics.Color;

import java.util.Random;

/**
 * 顾名思意 获取随机颜色的
 */
public class RandomColorUtils {
    public static int getRandomColor() {
        // 负数的十六进制为 8 位, 高位 ff 作为不透明的 alpha
        String HexString = Integer.toHexString(0 - (new Random().nextInt(16777210) + 1));
        // nextInt gives 1 to 16777210, below 2^24, so the negated value keeps ff in its top byte;
        // -1 becomes #ffffffff (white).
        return Color.parseColor("#" + HexString);
    }
}
