/*
 * Contract a chat screen implements so that the code driving it can push message results to it.
 * Those results are send success or failure, message lists, drafts and revoked messages. It also
 * covers voice-recording states and the text, file, photo, image and video send actions. Every
 * message parameter is android.os.Message.
 */
package com.zallerio.superschool.im.viewfeatures;

import android.os.Message;

import java.util.List;

public interface ChatView extends MvpView{
    void onSendMessageSuccess(Message msg);

    void onSendMessageFail(int code,String desc,Message message);

    void showMessage(List<Message> messages);
    void showMessage(Message msg);
    void showDraft(Message msg);
    void clearAllMessage();
    void startSendVoice();
    void cancelSendVoice();
    void endSendVoice();
    void sending();
    void sendText();
    void sendFile();
    void sendPhoto();
    void videoAction();
    void sendImage();
    void sendVideo(String path);

    /**
     * 撤回一条消息
     * @param message
     */
    void showRevokeMessage(Message message);

    void showToast(String toast);
}
