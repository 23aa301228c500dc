/*
 * Models one purchasable item variant: prices, stock, specification identifiers, images and cart
 * state. Further variants of the same type can be nested through children and parentId. It
 * implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-type
 * adapters call getItemType to pick a layout per item. It also implements Serializable, so a whole
 * instance, nested children included, can go through Java serialization. Apart from getItemType,
 * every member is a plain field accessor with no checks.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so activity, the lists and every nested
 * child must hold objects whose runtime classes are serializable. Otherwise writing throws
 * NotSerializableException.
 */
public class ProductSku implements Serializable, MultiItemEntity {
    private ProductActivityInfo activity;//	商品活动信息(当前时间的活动)
    private int cartProductId;//	商品在购物车中的标识
    /**
     * children reuses ProductSku, so a tree of any depth can be built and serialization recurses
     * through it. Nothing here checks that a child's parentId matches its parent.
     */
    private List<ProductSku> children;
    /**
     * Boxed and nullable. nonStock is a separate boolean that is never set from this quantity, so
     * the two are independent and a caller must set both.
     */
    private Integer	currentStockQuantity;//	库存量(当前)
    private int	id;
    /**
     * The field carries an is prefix, but its accessors are isReceiveCoupon and setReceiveCoupon.
     * Tools following JavaBeans naming therefore see a property called receiveCoupon.
     */
    private boolean	isReceiveCoupon;
    private boolean likeFlag;//	是否收藏
    private String name;//	购买时显示
    private boolean nonStock;//	无库存(false)
    /**
     * originalPrice and salePrice are separate boxed Floats, and either may be null. No discount
     * or difference between them is computed here.
     */
    private Float originalPrice;//	原价
    private Integer	parentId;//	父标识
    private Float salePrice;//	销售价格
    private int skuId;//	商品具体标识
    private List<String>	skuPictureUrls;//	商品图片
    /**
     * skuSpecificationId and specificationId are stored separately, each boxed and nullable, and
     * nothing links one to the other.
     */
    private Integer	skuSpecificationId;//	规格标识(最小规格的)
    private Integer	skuSpecificationParentId;//	父规格标识
    private String skuTitle;//	SKU具体标题
    private String	specificationAliasName;//	规格显示名称
    private Integer	specificationId;//	规格标识(最小规格的)
    private String specificationName;//	规格名称
    private String	specificationPictureUrl;//	规格图片(最小规格的)
    private int	spuId;
    private		String	titleImage;
    private		String	titleName;
    private String weight;//	购买时显示
    /**
     * Defaults to 0 until setItemType is called, so every instance never given a type reports the
     * same view type to the adapter.
     */
    private int itemType;

    public ProductActivityInfo getActivity() {
        return activity;
    }

    public int getCartProductId() {
        return cartProductId;
    }

    public List<ProductSku> getChildren() {
        return children;
    }

    public Integer getCurrentStockQuantity() {
        return currentStockQuantity;
    }

    public String getName() {
        return name;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Float getSalePrice() {
        return salePrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public List<String> getSkuPictureUrls() {
        return skuPictureUrls;
    }

    public Integer getSkuSpecificationId() {
        return skuSpecificationId;
    }

    public Integer getSkuSpecificationParentId() {
        return skuSpecificationParentId;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public String getSpecificationAliasName() {
        return specificationAliasName;
    }

    public Integer getSpecificationId() {
        return specificationId;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public String getSpecificationPictureUrl() {
        return specificationPictureUrl;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isLikeFlag() {
        return likeFlag;
    }

    public boolean isNonStock() {
        return nonStock;
    }

    public boolean isReceiveCoupon() {
        return isReceiveCoupon;
    }

    public void setActivity(ProductActivityInfo activity) {
        this.activity = activity;
    }

    public void setCartProductId(int cartProductId) {
        this.cartProductId = cartProductId;
    }

    public void setChildren(List<ProductSku> children) {
        this.children = children;
    }

    public void setCurrentStockQuantity(Integer currentStockQuantity) {
        this.currentStockQuantity = currentStockQuantity;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNonStock(boolean nonStock) {
        this.nonStock = nonStock;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setReceiveCoupon(boolean receiveCoupon) {
        isReceiveCoupon = receiveCoupon;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuPictureUrls(List<String> skuPictureUrls) {
        this.skuPictureUrls = skuPictureUrls;
    }

    public void setSkuSpecificationId(Integer skuSpecificationId) {
        this.skuSpecificationId = skuSpecificationId;
    }

    public void setSkuSpecificationParentId(Integer skuSpecificationParentId) {
        this.skuSpecificationParentId = skuSpecificationParentId;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public void setSpecificationAliasName(String specificationAliasName) {
        this.specificationAliasName = specificationAliasName;
    }

    public void setSpecificationId(Integer specificationId) {
        this.specificationId = specificationId;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public void setSpecificationPictureUrl(String specificationPictureUrl) {
        this.specificationPictureUrl = specificationPictureUrl;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
