// Stand-in for the Gensee live SDK OnChatListener: chat events of a live class.
package com.gensee.player;

import com.gensee.entity.ChatMsg;

public interface OnChatListener {
    void onChatWithPublic(ChatMsg msg);

    void onChatWithPerson(ChatMsg msg);

    void onChatcensor(String type, String id);

    void onMute(boolean isMute);

    void onPublish(boolean isPlaying);

    void onRoomMute(boolean isMute);

    void onReconnection();

    void onStuPriChat(boolean isEnable);
}
