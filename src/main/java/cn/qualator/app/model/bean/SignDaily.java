/*
 * Holds eleven independent boolean flags, each marking whether one daily task has been done. Every
 * flag has an isX_done getter and a setX_done setter. No method combines the flags, so counting
 * finished tasks or judging overall progress is left to callers. All flags start false, so a new
 * instance reads as no task done.
 */
package cn.qualator.app.model.bean;

public class SignDaily {
    private boolean browse_moments_done;
    private boolean comment_moments_done;
    private boolean favorite_moments_done;
    private boolean follow_user_done;
    private boolean forward_moments_done;
    private boolean pet_file_done;
    private boolean post_moments_done;
    private boolean praise_moments_done;
    private boolean profile_done;
    private boolean real_name_done;
    /**
     * sign_in_done is stored apart from SignInfo.today_signed_in, and nothing in these classes
     * keeps the two in step.
     */
    private boolean sign_in_done;

    public boolean isBrowse_moments_done() {
        return this.browse_moments_done;
    }

    public boolean isComment_moments_done() {
        return this.comment_moments_done;
    }

    public boolean isFavorite_moments_done() {
        return this.favorite_moments_done;
    }

    public boolean isFollow_user_done() {
        return this.follow_user_done;
    }

    public boolean isForward_moments_done() {
        return this.forward_moments_done;
    }

    public boolean isPet_file_done() {
        return this.pet_file_done;
    }

    public boolean isPost_moments_done() {
        return this.post_moments_done;
    }

    public boolean isPraise_moments_done() {
        return this.praise_moments_done;
    }

    public boolean isProfile_done() {
        return this.profile_done;
    }

    public boolean isReal_name_done() {
        return this.real_name_done;
    }

    public boolean isSign_in_done() {
        return this.sign_in_done;
    }

    public void setBrowse_moments_done(boolean browse_moments_done) {
        this.browse_moments_done = browse_moments_done;
    }

    public void setComment_moments_done(boolean comment_moments_done) {
        this.comment_moments_done = comment_moments_done;
    }

    public void setFavorite_moments_done(boolean favorite_moments_done) {
        this.favorite_moments_done = favorite_moments_done;
    }

    public void setFollow_user_done(boolean follow_user_done) {
        this.follow_user_done = follow_user_done;
    }

    public void setForward_moments_done(boolean forward_moments_done) {
        this.forward_moments_done = forward_moments_done;
    }

    public void setPet_file_done(boolean pet_file_done) {
        this.pet_file_done = pet_file_done;
    }

    public void setPost_moments_done(boolean post_moments_done) {
        this.post_moments_done = post_moments_done;
    }

    public void setPraise_moments_done(boolean praise_moments_done) {
        this.praise_moments_done = praise_moments_done;
    }

    public void setProfile_done(boolean profile_done) {
        this.profile_done = profile_done;
    }

    public void setReal_name_done(boolean real_name_done) {
        this.real_name_done = real_name_done;
    }

    public void setSign_in_done(boolean sign_in_done) {
        this.sign_in_done = sign_in_done;
    }
}
