/*
 * Plain holder for one chat line of a video: the sender's nickname, the text, and two time values.
 * Every field is a string with no parsing or checks.
 */
package com.privetix.lgwvideo.bean;

// Gson data bean (stand-in written from its callers).
public class VideoChatData {
    private String nickname;
    private String content;
    /**
     * Both createTime and times stay raw text; nothing here turns them into numbers or dates.
     */
    private String createTime;
    private String times;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
