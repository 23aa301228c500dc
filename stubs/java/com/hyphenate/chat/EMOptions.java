// Stand-in for the Easemob IM SDK (com.hyphenate): client options.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways;
    private boolean autoLogin = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
