/*
 * Describes one notification: its id, category, template id and code, owning user, time string,
 * read flag, and a MessageDetails object holding the per-message extras.
 */
package cn.qualator.app.model.bean;

public class MessageInfo {
    private int categoryId;
    /**
     * The time is held as a String, with no parsing or format check here.
     */
    private String dateTime;
    /**
     * extras is null until setExtras is called, so callers must check it before reading any detail
     * field. MessageInfo itself is not Serializable, though the MessageDetails it holds is.
     */
    private MessageDetails extras;
    private int messageNotificationId;
    /**
     * readState defaults to false, so a message whose state was never set appears unread.
     */
    private boolean readState;
    private String templateCode;
    private int templateId;
    private int userId;

    public int getCategoryId() {
        return categoryId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public MessageDetails getExtras() {
        return extras;
    }

    public int getMessageNotificationId() {
        return messageNotificationId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public int getTemplateId() {
        return templateId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isReadState() {
        return readState;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setExtras(MessageDetails extras) {
        this.extras = extras;
    }

    public void setMessageNotificationId(int messageNotificationId) {
        this.messageNotificationId = messageNotificationId;
    }

    public void setReadState(boolean readState) {
        this.readState = readState;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
