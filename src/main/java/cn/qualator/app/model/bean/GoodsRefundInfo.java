/*
 * Holds one refund entry: the integer after_sale reference, an event code with its display text,
 * the refund amount as a string, shipping and address strings plus a nested Address snapshot,
 * processing remarks, timestamps and a deleted flag. Accessors read and write each field directly,
 * with no checks.
 */
package cn.qualator.app.model.bean;

public class GoodsRefundInfo {
    private String address;
    /**
     * address and address_snapshot_info are independent fields; setting one does not update the
     * other.
     */
    private Address address_snapshot_info;
    private int after_sale;
    private String created_at;
    /**
     * event is a raw int code and event_display a separate String; the class derives neither from
     * the other, so the two can disagree.
     */
    private int event;
    private String event_display;
    private int id;
    /**
     * is_deleted reads false until set, and its getter follows the field name as isIs_deleted.
     */
    private boolean is_deleted;
    private String next_handle_time;
    private String processing_remarks;
    /**
     * refund_amount is a String, so any numeric use must parse it, and a null value stays null.
     */
    private String refund_amount;
    private String shipping;
    private String updated_at;

    public String getAddress() {
        return address;
    }

    public Address getAddress_snapshot_info() {
        return address_snapshot_info;
    }

    public int getAfter_sale() {
        return after_sale;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getEvent() {
        return event;
    }

    public String getEvent_display() {
        return event_display;
    }

    public int getId() {
        return id;
    }

    public String getNext_handle_time() {
        return next_handle_time;
    }

    public String getProcessing_remarks() {
        return processing_remarks;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getShipping() {
        return shipping;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isIs_deleted() {
        return is_deleted;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_snapshot_info(Address address_snapshot_info) {
        this.address_snapshot_info = address_snapshot_info;
    }

    public void setAfter_sale(int after_sale) {
        this.after_sale = after_sale;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setEvent_display(String event_display) {
        this.event_display = event_display;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setNext_handle_time(String next_handle_time) {
        this.next_handle_time = next_handle_time;
    }

    public void setProcessing_remarks(String processing_remarks) {
        this.processing_remarks = processing_remarks;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
