/*
 * Bundles three parts of one order review entry: the product as a ProductPet, the review as a
 * CommentOrder and the buyer as a UserInfo, with a getter and setter for each.
 */
package cn.qualator.app.model.bean;

public class CommentOrderList {

    private ProductPet product_info;
    private CommentOrder comment_info;
    private UserInfo buyer_info;

    public UserInfo getBuyer_info() {
        return buyer_info;
    }

    public CommentOrder getComment_info() {
        return comment_info;
    }

    public ProductPet getProduct_info() {
        return product_info;
    }

    public void setBuyer_info(UserInfo buyer_info) {
        this.buyer_info = buyer_info;
    }

    public void setComment_info(CommentOrder comment_info) {
        this.comment_info = comment_info;
    }

    public void setProduct_info(ProductPet product_info) {
        this.product_info = product_info;
    }
}
