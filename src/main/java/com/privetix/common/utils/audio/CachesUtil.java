/*
 * Builds a directory path under the app's internal data path for a media string and creates it if
 * absent.
 */
package com.privetix.common.utils.audio;

import com.blankj.utilcode.util.PathUtils;
import com.privetix.common.utils.LogUtil;

import java.io.File;

public class CachesUtil {
    public static final String AUDIO = "audio";

    public static File getMediaCacheFile(String httpUrl) {
        String mediaPath = httpUrl;
        // httpUrl is appended unchanged, so any slashes in it become nested directories: "a/b"
        // gives .../cache/lgw/a/b.
        String cachePath = PathUtils.getInternalAppDataPath() + File.separator + "cache"+ File.separator+"lgw" + File.separator + mediaPath;

        File file = new File(cachePath);
        if (!file.exists())
            file.mkdirs();
        LogUtil.logI("CachesUtil", "getMediaCacheFile ====&gt; " + cachePath);
        return file;
    }
}
