// Stand-in for the Easemob IM SDK (com.hyphenate): group manager (no groups are kept here).
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
