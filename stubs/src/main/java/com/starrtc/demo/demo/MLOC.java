// Stand-in for the RTC demo's MLOC: keeps the IM user id, the logout flag, the conversation history and each conversation's messages in memory.
package com.starrtc.demo.demo;

import android.text.TextUtils;

import com.starrtc.demo.database.HistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MLOC {
    public static boolean hasLogout;
    private static String userId = "";
    private static final List<HistoryBean> history = new ArrayList<>();
    private static final Map<String, List<String>> messages = new HashMap<>();

    public static void saveUserId(String id) {
        userId = id;
    }

    public static synchronized List<HistoryBean> getHistoryList(String type) {
        List<HistoryBean> list = new ArrayList<>();
        for (HistoryBean bean : history) {
            if (TextUtils.equals(type, bean.getType())) list.add(bean);
        }
        return list;
    }

    /** The messages typed in one conversation, oldest first (a live list). */
    public static synchronized List<String> getMessages(String conversationId) {
        List<String> list = messages.get(conversationId);
        if (list == null) messages.put(conversationId, list = new ArrayList<>());
        return list;
    }

    public static synchronized void addHistory(HistoryBean bean, boolean hasRead) {
        if (hasRead) bean.setNewMsgCount(0);
        for (Iterator<HistoryBean> it = history.iterator(); it.hasNext(); ) {
            HistoryBean old = it.next();
            if (TextUtils.equals(old.getType(), bean.getType())
                    && TextUtils.equals(old.getConversationId(), bean.getConversationId())) {
                it.remove();
            }
        }
        history.add(0, bean);
    }
}
