/*
 * Defers a subclass's first load until its view exists and it is visible, using the
 * setUserVisibleHint signal that ViewPager adapters send. lazyLoad runs at most once until
 * onDestroy resets the flags, and onVisibilityChanged reports each switch to shown and each switch
 * from shown to hidden. onViewCreated covers a fragment already visible when its view appears;
 * setUserVisibleHint covers one that becomes visible later.
 */
package cn.qualator.app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class LazyLoadFragment extends Fragment {
    private static final String TAG = LazyLoadFragment.class.getSimpleName();
    private boolean isShown;
    private boolean firstLoad = true;
    /**
     * Only ever set to true, here and in resetState, so onViewCreated hands the recorded first
     * view to the superclass.
     */
    private boolean useCachedView = true;
    private View rootView;

    private void resetState() {
        this.firstLoad = true;
        this.useCachedView = true;
        this.isShown = false;
        this.rootView = null;
    }

    protected void lazyLoad() {
    }

    protected void onVisibilityChanged(boolean shown) {
    }

    public void onDestroy() {
        super.onDestroy();
        this.resetState();
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view is recorded. resetState clears rootView.
        if (this.rootView == null) {
            this.rootView = view;
            // The hint defaults to true, so a fragment shown outside a pager loads here as soon as
            // its view exists.
            if (this.getUserVisibleHint()) {
                if (this.firstLoad) {
                    this.lazyLoad();
                    this.firstLoad = false;
                }

                this.onVisibilityChanged(true);
                this.isShown = true;
            }
        }

        super.onViewCreated(this.useCachedView ? this.rootView : view, savedInstanceState);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint sent before the view exists is only stored by the superclass; onViewCreated reads
        // it back later, so it is not lost.
        if (this.rootView != null) {
            if (this.firstLoad && isVisibleToUser) {
                this.lazyLoad();
                this.firstLoad = false;
            }

            if (isVisibleToUser) {
                this.isShown = true;
                this.onVisibilityChanged(true);
            } else if (this.isShown) {
                this.isShown = false;
                this.onVisibilityChanged(false);
            }

        }
    }
}
