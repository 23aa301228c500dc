package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no declared serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field makes bytes serialized earlier unreadable by the new class.
 */
public class PetLogisticsInfo implements Serializable {

    /**
     * All time values are kept as the raw strings supplied. Nothing here parses, orders or
     * compares them, so callers must parse them before doing any date arithmetic.
     */
    private String arrivalTime;
    private String createDateTime;
    private String deliverVideo;
    private String dispatchTime;
    private String expressCode;
    private String expressCompany;
    private String expressOrderNo;
    /**
     * flightNumber and licensePlateNumber are independent fields. No code here ties either one to
     * transportType, so readers should expect either of them to be null.
     */
    private String flightNumber;
    /**
     * The int ids default to 0 when never set, so 0 cannot be told apart from an absent value.
     */
    private int id;
    private String licensePlateNumber;
    /**
     * Kept in the order supplied. The class neither sorts nor copies the list, and it returns the
     * same reference it was given.
     */
    private List<LogisticsInfo> logisticsStatusFlows;
    private int orderId;
    private int orderProductId;
    /**
     * Stored as a raw code; no mapping or range check is applied here, and the same holds for
     * transportType.
     */
    private int orderType;
    private String packageTime;
    private String phone;
    /**
     * The receiving and sending addresses share one type but are separate references. Both start
     * null, and setting one leaves the other untouched.
     */
    private LogisticsAddress receiveAddress;
    private LogisticsAddress sendAddress;
    private String sendDescription;
    private String signTime;
    /**
     * A plain string with no URL validation.
     */
    private String trailUrl;
    private int transportType;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getDeliverVideo() {
        return deliverVideo;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressOrderNo() {
        return expressOrderNo;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public int getId() {
        return id;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public List<LogisticsInfo> getLogisticsStatusFlows() {
        return logisticsStatusFlows;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPackageTime() {
        return packageTime;
    }

    public String getPhone() {
        return phone;
    }

    public LogisticsAddress getReceiveAddress() {
        return receiveAddress;
    }

    public LogisticsAddress getSendAddress() {
        return sendAddress;
    }

    public String getSendDescription() {
        return sendDescription;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getTrailUrl() {
        return trailUrl;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDeliverVideo(String deliverVideo) {
        this.deliverVideo = deliverVideo;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressOrderNo(String expressOrderNo) {
        this.expressOrderNo = expressOrderNo;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list appear here
     * as well.
     */
    public void setLogisticsStatusFlows(List<LogisticsInfo> logisticsStatusFlows) {
        this.logisticsStatusFlows = logisticsStatusFlows;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPackageTime(String packageTime) {
        this.packageTime = packageTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiveAddress(LogisticsAddress receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setSendAddress(LogisticsAddress sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendDescription(String sendDescription) {
        this.sendDescription = sendDescription;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setTrailUrl(String trailUrl) {
        this.trailUrl = trailUrl;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

}
