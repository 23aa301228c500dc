/*
 * Stores a like flag for a pair of ids, dynamicId and reviewedId. All three are primitives, so
 * unset ids read 0 and liked reads false.
 */
package cn.qualator.app.model.bean;

public class MessageCommentStatus {
    private int dynamicId;
    private boolean liked;
    private int reviewedId;

    public int getDynamicId() {
        return dynamicId;
    }

    public int getReviewedId() {
        return reviewedId;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setReviewedId(int reviewedId) {
        this.reviewedId = reviewedId;
    }
}
