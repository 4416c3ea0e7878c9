// Stand-in for ShareSDK's PlatformDb: the authorization data of a platform; stays empty since no login can succeed here.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> data = new HashMap<>();

    /**
     * Nothing fills data, so this is always an empty JSON object, unlike ShareSDK's stored
     * authorization.
     */
    public String exportData() {
        return new JSONObject(data).toString();
    }

    void clear() {
        data.clear();
    }
}
