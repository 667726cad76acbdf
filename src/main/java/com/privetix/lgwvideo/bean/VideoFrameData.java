/*
 * Carries no fields of its own; only its nested ImageBean holds data.
 */
package com.privetix.lgwvideo.bean;

// Gson data bean (stand-in written from its callers).
public class VideoFrameData {

    public static class ImageBean {
        /**
         * An integer paired with the image URL; nothing here fixes its unit.
         */
        private int time;
        private String url;

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
