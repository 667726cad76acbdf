package com.lg.dengpan.videolibrary.handler;

/**
 * Turns the codes of the live player (join result, error, leave reason) into messages for the user.
 * The join codes are those VideoCastHelper names: JOIN_OK is 6 and the others follow it.
 */
public class CodeHandler {
    private static CodeHandler instance;

    public static synchronized CodeHandler getInstance() {
        if (instance == null) {
            instance = new CodeHandler();
        }
        return instance;
    }

    public String handleCastTip(int code) {
        switch (code) {
            case 6:
                return "加入直播成功";
            case 7:
                return "正在连接直播...";
            case 8:
                return "连接直播失败，请下拉重试";
            case 9:
                return "连接直播超时，请下拉重试";
            case 10:
                return "直播媒体连接失败";
            case 11:
                return "直播还未开始";
            case 12:
                return "直播人数已满";
            case 16:
                return "已在其他设备加入，请重新加入";
            case 17:
                return "当前网络不允许加入直播";
            default:
                return "加入直播失败（" + code + "）";
        }
    }

    public String handleCastError(int code) {
        return "直播出错（" + code + "）";
    }

    public String handleLeaveError(int code) {
        switch (code) {
            case 2:
                return "您已被请出直播";
            case 3:
                return "连接超时，已退出直播";
            case 4:
                return "直播已结束";
            default:
                return "已退出直播（" + code + "）";
        }
    }
}
