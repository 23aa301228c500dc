/*
 * Load-more footer built on ClassicsAbstract from the refresh layout library. The constructor
 * inflates its own layout, hands the arrow, progress and title views to the base fields, and
 * configures them from the ClassicsFooter styleable. Each status text is fixed at construction;
 * after that, onStateChanged swaps the text and arrow for each pull state and onFinish shows the
 * finish or failed text. The mNoMoreData flag, which only setNoMoreData switches, holds the title
 * on the nothing text, and while it is set state changes and finishes leave the view alone.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.qualator.app.R;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class MyClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements com.scwang.smart.refresh.layout.api.RefreshFooter {

    protected boolean mNoMoreData = false;
    protected String mTextPulling;
    protected String mTextRelease;
    protected String mTextLoading;
    protected String mTextRefreshing;
    protected String mTextFinish;
    protected String mTextFailed;
    protected String mTextNothing;

    /**
     * These are process-wide text overrides that are read only inside the constructor, so they
     * must be set before a footer is built. An XML attribute beats them, and null falls back to
     * the string resource.
     */
    public static String REFRESH_FOOTER_PULLING = null;
    public static String REFRESH_FOOTER_RELEASE = null;
    public static String REFRESH_FOOTER_LOADING = null;
    public static String REFRESH_FOOTER_REFRESHING = null;
    public static String REFRESH_FOOTER_FINISH = null;
    public static String REFRESH_FOOTER_FAILED = null;
    public static String REFRESH_FOOTER_NOTHING = null;

    public MyClassicsFooter(Context context) {
        this(context, null);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View.inflate(context, R.layout.srl_classics_footer, this);
        ImageView arrowView = findViewById(R.id.srl_classics_arrow);
        ImageView progressView = findViewById(R.id.srl_classics_progress);
        mTitleText = findViewById(R.id.srl_classics_title);
        mArrowView = arrowView;
        mProgressView = progressView;

        // Attributes below are read by raw index into this styleable array, so each number must
        // match that array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Arrow and progress share one right margin, which is 20dp unless the attribute at index 4
        // is set.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(4, SmartUtil.dp2px(20));
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // Index 7 is read after 3 and 6, so when it is present it sets the size of both images and
        // overrides them. Absent attributes keep the layout's own sizes.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);

        mFinishDuration = ta.getInt(8, mFinishDuration);
        // The stored int is an ordinal into SpinnerStyle.values and defaults to the current
        // style's ordinal; a value outside that array throws.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(1, mSpinnerStyle.ordinal)];
        // A drawable from XML wins. Otherwise a gray ArrowDrawable is made only when the layout
        // supplied none, and it is also kept in mArrowDrawable.
        if (ta.hasValue(2)) {
            arrowView.setImageDrawable(ta.getDrawable(2));
        } else if (arrowView.getDrawable() == null) {
            com.scwang.smart.refresh.classics.ArrowDrawable arrowDrawable = new com.scwang.smart.refresh.classics.ArrowDrawable();
            arrowDrawable.setColor(0xff666666);
            arrowView.setImageDrawable(mArrowDrawable= arrowDrawable);
        }
        if (ta.hasValue(5)) {
            progressView.setImageDrawable(ta.getDrawable(5));
        } else if (progressView.getDrawable() == null) {
            com.scwang.smart.drawable.ProgressDrawable progressDrawable = new com.scwang.smart.drawable.ProgressDrawable();
            progressDrawable.setColor(0xff666666);
            progressView.setImageDrawable(mProgressDrawable= progressDrawable);
        }
        if (ta.hasValue(17)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(17, SmartUtil.dp2px(16)));
        }
        // Every text below resolves the same way: XML attribute, then the static override, then
        // the string resource. For example, with no attribute and REFRESH_FOOTER_FAILED null,
        // mTextFailed becomes srl_footer_failed.
        if (ta.hasValue(10)) {
            mTextFailed = ta.getString(10);
        } else {
            mTextFailed = REFRESH_FOOTER_FAILED != null ? REFRESH_FOOTER_FAILED : context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(11)) {
            mTextFinish = ta.getString(11);
        } else {
            mTextFinish = REFRESH_FOOTER_FINISH != null ? REFRESH_FOOTER_FINISH : context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(12)) {
            mTextLoading = ta.getString(12);
        } else {
            mTextLoading = REFRESH_FOOTER_LOADING != null ? REFRESH_FOOTER_LOADING : context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(14)) {
            mTextPulling = ta.getString(14);
        } else {
            mTextPulling = REFRESH_FOOTER_PULLING != null ? REFRESH_FOOTER_PULLING : context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(15)) {
            mTextRefreshing = ta.getString(15);
        } else {
            mTextRefreshing = REFRESH_FOOTER_REFRESHING != null ? REFRESH_FOOTER_REFRESHING : context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(16)) {
            mTextRelease = ta.getString(16);
        } else {
            mTextRelease = REFRESH_FOOTER_RELEASE != null ? REFRESH_FOOTER_RELEASE : context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(13)) {
            mTextNothing = ta.getString(13);
        } else {
            mTextNothing = REFRESH_FOOTER_NOTHING != null ? REFRESH_FOOTER_NOTHING : context.getString(R.string.srl_footer_nothing);
        }
        if (ta.hasValue(9)) {
            super.setPrimaryColor(ta.getColor(9, 0));
        }

        if (ta.hasValue(0)) {
            super.setAccentColor(ta.getColor(0, 0));
        }
        ta.recycle();

        progressView.animate().setInterpolator(null);

        // In the layout editor the footer previews its loading look with the progress image. At
        // run time it starts in the pulling look, with the arrow shown and the progress image
        // hidden.
        mTitleText.setText(isInEditMode() ? mTextLoading : mTextPulling);

        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Color arrays are applied only in FixedBehind style and ignored in every other style.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a change, so repeated calls with the same value do nothing; it returns true
        // either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(mTextNothing);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(mTextPulling);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The base onFinish runs first. The return is 0 in both branches, and with no more data
        // the nothing text stays.
        super.onFinish(layout, success);
        if (mNoMoreData) {
            return 0;
        } else {
            mTitleText.setText(success ? mTextFinish : mTextFailed);
            return 0;
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        // While no more data is flagged, every state is ignored.
        if (!mNoMoreData) {
            switch (newState) {
                case None:
                    // None falls through to PullUpToLoad: the arrow, which loading or refreshing
                    // hid, is shown again and then gets the pulling text and the 180-degree turn.
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(mTextPulling);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(mTextLoading);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(mTextRelease);
                    // Rotating back to 0 flips the arrow against the 180 set while pulling,
                    // marking the release point.
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(mTextRefreshing);
                    arrowView.setVisibility(GONE);
                    break;
                // ReleaseToRefresh and any state not listed leave the footer as it is.
                case ReleaseToRefresh:
                    break;
            }
        }
    }
}
