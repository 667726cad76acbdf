package com.privetix.common.utils.audio;

import com.danikula.videocache.HttpProxyCacheServer;
import com.privetix.common.common.app.Application;

/**
 * One caching proxy for audio, storing under the audio cache folder with MD5 file names.
 */
public class HttpProxyCacheUtil {

    private static HttpProxyCacheServer audioProxy;

    public static synchronized HttpProxyCacheServer getAudioProxy() {
        if (audioProxy == null) {
            audioProxy = new HttpProxyCacheServer.Builder(Application.getInstance())
                    .cacheDirectory(CachesUtil.getMediaCacheFile(CachesUtil.AUDIO))
                    .fileNameGenerator(new Md5FileNameGenerator())
                    .build();
        }
        return audioProxy;
    }
}
