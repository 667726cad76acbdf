/*
 * Names cached media files by the MD5 of their URL for the video cache library, adding an
 * extension only when the URL ends in a short one.
 */
package com.privetix.common.utils.audio;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class Md5FileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    private String getExtension(String url) {
        String extension;
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // An extension counts only if the last dot follows the last slash and at most four
        // characters follow it. For "x/a.mp4" the dot is at 3 and 3+2+4=9 > 7, so "mp4" is taken.
        extension = (dotIndex != -1) && (dotIndex > slashIndex) && (dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) ?
                url.substring(dotIndex + 1, url.length()) : "";
        // Any extension found is replaced, so "a.mp4" is stored as the hash plus ".mp3".
        if (!TextUtils.isEmpty(extension)) {
            "mp4".endsWith(extension);
            // 有扩展名时统一按mp3保存
            extension = "mp3";
        }
        return extension;
    }
}
