/*
 * Pager adapter over a list of prebuilt views. Each page is the view at its index. The view is
 * added to the container when shown, removed when destroyed, and has its card text set to the page
 * index.
 */
package cn.qualator.app.widget.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.qualator.app.R;

import java.util.ArrayList;

public class OverlayPageAdapter extends PagerAdapter {
    private ArrayList<View> views = new ArrayList<>();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = views.get(position);
        ((TextView)rootView.findViewById(R.id.txt_card)).setText("" + position);
        container.addView(rootView);
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by the view itself, because instantiateItem returns the page view as the
        // page object.
        return view == o;
    }
}
