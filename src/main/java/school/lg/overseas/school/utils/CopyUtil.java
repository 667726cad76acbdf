package school.lg.overseas.school.utils;

/**
 * The app's name for the common CopyUtil; copyText is inherited from it.
 */
public class CopyUtil extends com.privetix.common.utils.CopyUtil {
}
