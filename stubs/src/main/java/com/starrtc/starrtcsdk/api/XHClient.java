// Stand-in for the RTC SDK's XHClient: no RTC server here, so there is never a session and logout has nothing to end.
package com.starrtc.starrtcsdk.api;

public class XHClient {
    private static final XHClient instance = new XHClient();
    private final LoginManager loginManager = new LoginManager();

    public static XHClient getInstance() {
        return instance;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    public static class LoginManager {
        public void logout() {
        }
    }
}
