/*
 * Play data of one video: a name, the video and chat strings, and a playLogId. All four are plain
 * strings that are set and read without checks.
 */
package com.privetix.lgwvideo.bean;

// Gson data bean (stand-in written from its callers).
public class VideoPathData {
    private String name;
    private String video;
    private String chat;
    /**
     * A String, matching the form field that LGWHttp.uploadVideoPlayLog posts.
     */
    private String playLogId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getPlayLogId() {
        return playLogId;
    }

    public void setPlayLogId(String playLogId) {
        this.playLogId = playLogId;
    }
}
