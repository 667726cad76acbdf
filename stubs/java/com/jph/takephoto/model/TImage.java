// Stand-in for TakePhoto TImage: a picked image and the path of its original file.
package com.jph.takephoto.model;

public class TImage {
    private String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
