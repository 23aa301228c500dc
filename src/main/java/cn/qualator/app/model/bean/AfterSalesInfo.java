/*
 * Holds one after-sales log entry as plain mutable state: an audit user, an event code with its
 * text, a remark, the linked refund or exchange and its amount, and an optional nested address
 * record. Every field is read and written only through its own getter and setter. These store and
 * return values as given, with no checks or copies, so no call order is needed.
 */
package cn.qualator.app.model.bean;

public class AfterSalesInfo {

    private AddressInfo addressInfo;  //售后地址信息
    /**
     * Int ids and codes default to 0 when never set, so 0 cannot be told apart from an unset
     * value.
     */
    private int auditUserId;  //审核人用户ID
    private String auditUserName;  //审核人用户昵称
    private String createDateTime;  //创建时间
    private int id;  //售后日志ID
    private int logEvent;  //日志事件
    private String logEventText;  //日志事件描述
    private String processingRemark;  //处理备注
    private int refundId;  //退款或换货ID
    /**
     * This is a Double wrapper, not a primitive. It stays null until set, so unboxing
     * getRefundMoney() into a double throws NullPointerException for an entry without an amount.
     */
    private Double refundMoney;  //退款金额
    private String refundNo;  //售后单号


    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public int getAuditUserId() {
        return auditUserId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public int getId() {
        return id;
    }

    public int getLogEvent() {
        return logEvent;
    }

    public String getLogEventText() {
        return logEventText;
    }

    public String getProcessingRemark() {
        return processingRemark;
    }

    public int getRefundId() {
        return refundId;
    }

    public Double getRefundMoney() {
        return refundMoney;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAuditUserId(int auditUserId) {
        this.auditUserId = auditUserId;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogEvent(int logEvent) {
        this.logEvent = logEvent;
    }

    public void setLogEventText(String logEventText) {
        this.logEventText = logEventText;
    }

    public void setProcessingRemark(String processingRemark) {
        this.processingRemark = processingRemark;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    /**
     * This class is static nested, so it can be created without an AfterSalesInfo. Its public
     * fields are assigned directly and each defaults to null.
     */
    public static class AddressInfo{
        public String area_code;
        public String area_name;
        public String city_code;
        public String city_name;
        public String contact_person;
        public String detail_address;
        public String province_code;
        public String province_name;
        public String telephone;
    }
}
