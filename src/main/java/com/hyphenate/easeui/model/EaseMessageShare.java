/*
 * A plain serializable holder for one share card: title, description, avatar list, image URL, jump
 * URL and the message body's event. Every field is a get/set pair with no checks and stays null
 * until set.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;
import java.util.List;

/**
 * A share card sent into a chat: the custom message's event and the ext fields (easeTitle,
 * easeDesc, easeAvatar, easeImageUrl, easeJumpUrl) that the share chat rows read.
 */
public class EaseMessageShare implements Serializable {
    private String easeTitle;
    private String easeDesc;
    /**
     * The only list field, unlike the single-string fields; it stays null unless set.
     */
    private List<String> easeAvatar;
    private String easeImageUrl;
    private String easeJumpUrl;
    /**
     * Being Serializable with no declared serialVersionUID, adding or changing fields changes the
     * computed ID, and earlier serialized copies stop reading back.
     */
    private String messageBodyEvent;

    public String getEaseTitle() {
        return easeTitle;
    }

    public void setEaseTitle(String easeTitle) {
        this.easeTitle = easeTitle;
    }

    public String getEaseDesc() {
        return easeDesc;
    }

    public void setEaseDesc(String easeDesc) {
        this.easeDesc = easeDesc;
    }

    public List<String> getEaseAvatar() {
        return easeAvatar;
    }

    public void setEaseAvatar(List<String> easeAvatar) {
        this.easeAvatar = easeAvatar;
    }

    public String getEaseImageUrl() {
        return easeImageUrl;
    }

    public void setEaseImageUrl(String easeImageUrl) {
        this.easeImageUrl = easeImageUrl;
    }

    public String getEaseJumpUrl() {
        return easeJumpUrl;
    }

    public void setEaseJumpUrl(String easeJumpUrl) {
        this.easeJumpUrl = easeJumpUrl;
    }

    public String getMessageBodyEvent() {
        return messageBodyEvent;
    }

    public void setMessageBodyEvent(String messageBodyEvent) {
        this.messageBodyEvent = messageBodyEvent;
    }
}
