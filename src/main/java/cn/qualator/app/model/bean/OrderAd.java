/*
 * Pairs order fields, a type and a sub-order number, with an advert code and a nested
 * AdvertBanner, holding every value as given with no parsing or validation.
 */
package cn.qualator.app.model.bean;

public class OrderAd {

    /**
     * advCode : advCode
     * createDateTime : createDateTime
     * deleted : true
     * id : 0
     * orderType : orderType
     * remark : remark
     * subOrderNo : subOrderNo
     * updateDateTime : updateDateTime
     */

    private String advCode;
    /**
     * Nested object reference, null until setAdvertSpaceVO is called; the getter hands back that
     * same reference, so edits made through it change what this object holds.
     */
    private AdvertBanner advertSpaceVO;
    /**
     * Both timestamps are kept as raw strings; nothing here parses or orders them, so any format
     * check falls to the caller.
     */
    private String createDateTime;
    /**
     * Defaults to false when unset, so an unfilled object reads as not deleted.
     */
    private boolean deleted;
    private int id;
    private String orderType;
    private String remark;
    private String subOrderNo;
    private String updateDateTime;

    public String getAdvCode() {
        return advCode;
    }

    public AdvertBanner getAdvertSpaceVO() {
        return advertSpaceVO;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public int getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAdvCode(String advCode) {
        this.advCode = advCode;
    }

    public void setAdvertSpaceVO(AdvertBanner advertSpaceVO) {
        this.advertSpaceVO = advertSpaceVO;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
