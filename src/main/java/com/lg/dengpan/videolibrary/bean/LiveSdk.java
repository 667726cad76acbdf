package com.lg.dengpan.videolibrary.bean;

import java.io.Serializable;

// Gson data bean (stand-in written from its callers).
public class LiveSdk implements Serializable {
    private String classroom;
    private String clientKey;
    private int userId;

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
