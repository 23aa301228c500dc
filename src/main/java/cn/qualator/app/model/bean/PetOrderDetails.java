package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no declared serialVersionUID, so changing the field set breaks reading older serialized
 * bytes. Serializing an instance also writes advJson, gift, orderMedalInfoVo and the list
 * contents, so those objects must be serializable too.
 */
public class PetOrderDetails implements Serializable {

    /**
     * Money values are boxed Doubles and may be null. Only productPrice and freight get a
     * null-to-0 default, and only inside toOrderDetails, so any other reader must check for null
     * before unboxing.
     */
    private Double actualPaidAmount;
    /**
     * advJson, gift, orderMedalInfoVo and orderPackageUserRecordVoList are held for direct readers
     * only; toOrderDetails uses none of them.
     */
    private AdvertBanner advJson;
    private int buyerUserId;
    private String buyerUserName;
    /**
     * The boolean fields default to false, and their getters use the is-prefix (isCommented,
     * isShowEvaluationCourtesy).
     */
    private boolean commented;
    /**
     * The three countdown values are snapshots. Nothing here decrements them, so a later read
     * returns the value last set, not a live remaining time.
     */
    private long countdownPaymentSecond;
    private long countdownReceivingOrderSecond;
    private long countdownUpdatePriceSecond;
    private Double couponAmount;
    /**
     * All times are raw strings; nothing here parses or compares them.
     */
    private String createDatetime;
    private String deliverGoodsTime;
    private Double freight;
    private CommentGift gift;
    private Double intentionPrice;
    private int momentsId;
    private int momentsMediaType;
    /**
     * Exposed as getOpenBoxVideo and setOpenBoxVideo, without the trailing s. JavaBeans
     * introspection therefore sees a property named openBoxVideo, while the field itself is
     * openBoxVideos.
     */
    private List<String> openBoxVideos;
    private MedalInfo orderMedalInfoVo;
    private List<PetPackageDetails> orderPackageUserRecordVoList;
    private int orderProductId;
    /**
     * Copied unchanged into the status of the converted order. Unlike shippingMethod, no
     * translation is applied.
     */
    private int orderState;
    private String orderTitle;
    private String payDateTime;
    /**
     * productCount, couponAmount, actualPaidAmount and the address fields are not carried into
     * toOrderDetails.
     */
    private int productCount;
    private Double productPrice;
    /**
     * The address ids are Strings, while the user and product ids are ints.
     */
    private String receiveAddressId;
    private String receiveAreaName;
    private String receiveCityName;
    private String receiveDetailAddress;
    private String receiveGoodsTime;
    private String receiveName;
    private String receivePhone;
    private String receiveProvinceName;
    private String sellUserImage;
    private String sellUserName;
    private int sellerUserId;
    private String sendAddressId;
    private String sendAreaName;
    private String sendCityName;
    private String sendDetailAddress;
    private String sendName;
    private String sendPhone;
    private String sendProvinceName;
    private String serverOrderNo;
    private boolean serverOrderTransform;
    private Double serverPrice;
    /**
     * Also serves as the index into the table in toOrderDetails, so conversion succeeds only when
     * it is within 0 to 5.
     */
    private int shippingMethod;
    private boolean showEvaluationCourtesy;
    private int skuId;
    private String skuName;
    private int spuId;
    private String spuImage;
    private String spuName;
    /**
     * subOrderId becomes the converted order's id and subOrderNo its order number; orderProductId
     * is not carried over.
     */
    private int subOrderId;
    private String subOrderNo;
    private int traderHelpUser;
    private String userRemark;

    public Double getActualPaidAmount() {
        return actualPaidAmount;
    }

    public AdvertBanner getAdvJson() {
        return advJson;
    }

    public int getBuyerUserId() {
        return buyerUserId;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public long getCountdownPaymentSecond() {
        return countdownPaymentSecond;
    }

    public long getCountdownReceivingOrderSecond() {
        return countdownReceivingOrderSecond;
    }

    public long getCountdownUpdatePriceSecond() {
        return countdownUpdatePriceSecond;
    }

    public Double getCouponAmount() {
        return couponAmount;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getDeliverGoodsTime() {
        return deliverGoodsTime;
    }

    public Double getFreight() {
        return freight;
    }

    public CommentGift getGift() {
        return gift;
    }

    public Double getIntentionPrice() {
        return intentionPrice;
    }

    public int getMomentsId() {
        return momentsId;
    }

    public int getMomentsMediaType() {
        return momentsMediaType;
    }

    public List<String> getOpenBoxVideo() {
        return openBoxVideos;
    }

    public MedalInfo getOrderMedalInfoVo() {
        return orderMedalInfoVo;
    }

    public List<PetPackageDetails> getOrderPackageUserRecordVoList() {
        return orderPackageUserRecordVoList;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getPayDateTime() {
        return payDateTime;
    }

    public int getProductCount() {
        return productCount;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public String getReceiveAddressId() {
        return receiveAddressId;
    }

    public String getReceiveAreaName() {
        return receiveAreaName;
    }

    public String getReceiveCityName() {
        return receiveCityName;
    }

    public String getReceiveDetailAddress() {
        return receiveDetailAddress;
    }

    public String getReceiveGoodsTime() {
        return receiveGoodsTime;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveProvinceName() {
        return receiveProvinceName;
    }

    public String getSellUserImage() {
        return sellUserImage;
    }

    public String getSellUserName() {
        return sellUserName;
    }

    public int getSellerUserId() {
        return sellerUserId;
    }

    public String getSendAddressId() {
        return sendAddressId;
    }

    public String getSendAreaName() {
        return sendAreaName;
    }

    public String getSendCityName() {
        return sendCityName;
    }

    public String getSendDetailAddress() {
        return sendDetailAddress;
    }

    public String getSendName() {
        return sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getSendProvinceName() {
        return sendProvinceName;
    }

    public String getServerOrderNo() {
        return serverOrderNo;
    }

    public Double getServerPrice() {
        return serverPrice;
    }

    public int getShippingMethod() {
        return shippingMethod;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuImage() {
        return spuImage;
    }

    public String getSpuName() {
        return spuName;
    }

    public int getSubOrderId() {
        return subOrderId;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public int getTraderHelpUser() {
        return traderHelpUser;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public boolean isCommented() {
        return commented;
    }

    public boolean isShowEvaluationCourtesy() {
        return showEvaluationCourtesy;
    }

    public void setActualPaidAmount(Double actualPaidAmount) {
        this.actualPaidAmount = actualPaidAmount;
    }

    public void setAdvJson(AdvertBanner advJson) {
        this.advJson = advJson;
    }

    public void setBuyerUserId(int buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public void setCountdownPaymentSecond(long countdownPaymentSecond) {
        this.countdownPaymentSecond = countdownPaymentSecond;
    }

    /**
     * Takes an int, which is widened into the long field. Values above Integer.MAX_VALUE therefore
     * cannot be passed through this setter, although the other two countdown setters take longs.
     */
    public void setCountdownReceivingOrderSecond(int countdownReceivingOrderSecond) {
        this.countdownReceivingOrderSecond = countdownReceivingOrderSecond;
    }

    public void setCountdownUpdatePriceSecond(long countdownUpdatePriceSecond) {
        this.countdownUpdatePriceSecond = countdownUpdatePriceSecond;
    }

    public void setCouponAmount(Double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDeliverGoodsTime(String deliverGoodsTime) {
        this.deliverGoodsTime = deliverGoodsTime;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public void setGift(CommentGift gift) {
        this.gift = gift;
    }

    public void setIntentionPrice(Double intentionPrice) {
        this.intentionPrice = intentionPrice;
    }

    public void setMomentsId(int momentsId) {
        this.momentsId = momentsId;
    }

    public void setMomentsMediaType(int momentsMediaType) {
        this.momentsMediaType = momentsMediaType;
    }

    /**
     * Stores the caller's list itself, with no copy.
     */
    public void setOpenBoxVideo(List<String> openBoxVideos) {
        this.openBoxVideos = openBoxVideos;
    }

    public void setOrderMedalInfoVo(MedalInfo orderMedalInfoVo) {
        this.orderMedalInfoVo = orderMedalInfoVo;
    }

    public void setOrderPackageUserRecordVoList(List<PetPackageDetails> orderPackageUserRecordVoList) {
        this.orderPackageUserRecordVoList = orderPackageUserRecordVoList;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setPayDateTime(String payDateTime) {
        this.payDateTime = payDateTime;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public void setReceiveAddressId(String receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public void setReceiveAreaName(String receiveAreaName) {
        this.receiveAreaName = receiveAreaName;
    }

    public void setReceiveCityName(String receiveCityName) {
        this.receiveCityName = receiveCityName;
    }

    public void setReceiveDetailAddress(String receiveDetailAddress) {
        this.receiveDetailAddress = receiveDetailAddress;
    }

    public void setReceiveGoodsTime(String receiveGoodsTime) {
        this.receiveGoodsTime = receiveGoodsTime;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiveProvinceName(String receiveProvinceName) {
        this.receiveProvinceName = receiveProvinceName;
    }

    public void setSellUserImage(String sellUserImage) {
        this.sellUserImage = sellUserImage;
    }

    public void setSellUserName(String sellUserName) {
        this.sellUserName = sellUserName;
    }

    public void setSellerUserId(int sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    public void setSendAddressId(String sendAddressId) {
        this.sendAddressId = sendAddressId;
    }

    public void setSendAreaName(String sendAreaName) {
        this.sendAreaName = sendAreaName;
    }

    public void setSendCityName(String sendCityName) {
        this.sendCityName = sendCityName;
    }

    public void setSendDetailAddress(String sendDetailAddress) {
        this.sendDetailAddress = sendDetailAddress;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setSendProvinceName(String sendProvinceName) {
        this.sendProvinceName = sendProvinceName;
    }

    public void setServerOrderNo(String serverOrderNo) {
        this.serverOrderNo = serverOrderNo;
    }

    public void setServerPrice(Double serverPrice) {
        this.serverPrice = serverPrice;
    }

    public void setShippingMethod(int shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setShowEvaluationCourtesy(boolean showEvaluationCourtesy) {
        this.showEvaluationCourtesy = showEvaluationCourtesy;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setSubOrderId(int subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public void setTraderHelpUser(int traderHelpUser) {
        this.traderHelpUser = traderHelpUser;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    /**
     * The same pet order as the order screens of this version read it (its id is the sub-order id).
     * Shipping methods here are 0 free express, 1 express, 2 air, 3 road, 4 ride-share, 5 pick-up;
     * there 1 express, 2 free express, 3 road, 4 air.
     */
    public OrderDetails toOrderDetails() {
        // Builds a new OrderDetails on every call, so changing the result does not touch this
        // order.
        OrderDetails order = new OrderDetails();
        order.setId(subOrderId);
        order.setOrder_no(subOrderNo);
        order.setProduct(spuId);
        // A null price becomes 0. For example, a null productPrice gives amount 0, while 25.5
        // passes through as 25.5. A non-null value is unboxed by the conditional.
        order.setAmount(productPrice == null ? 0 : productPrice);
        // freight follows the same null-to-0 rule as productPrice.
        order.setShipping_price(freight == null ? 0 : freight);
        order.setStatus(orderState);
        order.setBuyer(buyerUserId);
        order.setSeller(sellerUserId);
        // The table is indexed by this class's code and gives the converted code. shippingMethod 0
        // reads entry 0 and gives 2, 2 gives 4, 5 gives 0, and 3 and 4 both give 3, so those two
        // merge and cannot be told apart after conversion. A value below 0 or above 5 throws
        // ArrayIndexOutOfBoundsException. Because the field defaults to 0, an unset method
        // converts to 2.
        order.setShipping_method(new int[]{2, 1, 4, 3, 3, 0}[shippingMethod]);
        // Only id, title and photos are set on this product; any other product fields keep their
        // defaults.
        SnapshotInfo.Product product = new SnapshotInfo.Product();
        product.id = spuId;
        product.title = spuName;
        // A null image gives null photos rather than an empty list, so snapshot readers must check
        // for null. Otherwise photos is a one-element list that cannot be modified.
        product.photos = spuImage == null ? null : java.util.Collections.singletonList(spuImage);
        SnapshotInfo snapshot = new SnapshotInfo();
        // The snapshot carries nothing but this product.
        snapshot.setProduct(product);
        order.setSnapshot_info(snapshot);
        return order;
    }
}
