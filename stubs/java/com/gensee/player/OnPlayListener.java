// Stand-in for the Gensee live SDK OnPlayListener: events of a joined live class.
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

public interface OnPlayListener {
    void onInvite(int type, boolean isOpen);

    void onUserJoin(UserInfo info);

    void onUserLeave(UserInfo info);

    void onUserUpdate(UserInfo info);

    void onMicNotify(int notify);

    void onCameraNotify(int notify);

    void onCaching(boolean isCaching);

    void onVideoBegin();

    void onJoin(int result);

    void onLeave(int reason);

    void onErr(int errCode);

    void onGetUserInfo(UserInfo[] users);

    void onAudioLevel(int level);

    void onPageSize(int pos, int w, int h);

    void onThirdVote(String url);

    void onGotoPay(PayInfo info);

    void onVideoEnd();

    void onPublicMsg(BroadCastMsg msg);

    void onReconnecting();

    void onPublish(boolean isPlaying);

    void onFileShareDl(int ret, String fileUrl, String fileSavePath);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onSubject(String subject);

    void onLottery(int cmd, String info);

    void onVideoDataNotify();

    void onDocSwitch(int docType, String docName);

    void onVideoSize(int width, int height, boolean isAs);

    void onRewordEnable(boolean enable, boolean enable2);

    void onRedBagTip(RewardResult result);

    void onLiveText(String language, String text);

    void onIdcList(List<PingEntity> list);

    void onScreenStatus(boolean isAs);

    void onRosterTotal(int total);

    void onModuleFocus(int module);

    void onLiveInfo(LiveInfo liveInfo);

    void onRollcall(int timeout);
}
