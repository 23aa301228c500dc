// Stand-in for the JPush SDK (cn.jpush): result of an alias/tag/mobile-number operation.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Nothing in this stub sets these fields, so every getter gives null or 0, unlike JPush, whose SDK
 * fills them with the operation's result.
 */
public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private String mobileNumber;
    private int errorCode;
    private int sequence;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }
}
