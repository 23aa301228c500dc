/*
 * Shows two month wheels for an age range and keeps their selected indexes in the UserManager
 * buyer cache. initViews styles both wheels, fills them with month labels and sizes the highlight
 * bands to one item. initListener saves each wheel's index whenever it is scrolled.
 * restoreSelection puts the cached indexes and picture back on load, on resume, and each time the
 * page becomes visible.
 */
package cn.qualator.app.ui.center.fragment;

import app.account.UserManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.utils.glide.ImageLoader;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Age range page with two wheels. Both wheel indexes are stored in the UserManager buyer cache and
 * read back whenever the page is shown.
 */
public class BuyerAgeFragment extends BaseFragment {
    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.select_view_1)
    View selectView1;
    @BindView(R.id.select_view_2)
    View selectView2;

    /**
     * 根据缓存设置界面上两个 wheelview 的选中项及宠物图片。
     */
    private void restoreSelection() {
        // With no saved cache, the wheels keep the start indexes set in initViews and no picture
        // is loaded.
        BuyerAttributeCache cache = UserManager.getBuyerCache();
        if (cache != null) {
            // AgeOptions1 保存第一个 wheelview 的索引，AgeOptions2 保存第二个
            options1.setCurrentItem(cache.getAgeOptions1());
            options2.setCurrentItem(cache.getAgeOptions2());
            // 加载默认图片
            ImageLoader.load(getContext(), cache.getDefaultPictureUrl(), img, 0);
        }
    }

    // 静态构造方法
    public static BuyerAgeFragment newInstance() {
        return new BuyerAgeFragment();
    }


    @Override
    public void initListener() {
        super.initListener();
        // 为 options1 设置滚动选择监听，当用户滑动后保存该字段
        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // If nothing is cached yet, a new cache object is made so that the very first
                // scroll is still saved. Each wheel writes only its own index.
                BuyerAttributeCache cache = UserManager.getBuyerCache();
                if (cache == null) {
                    cache = new BuyerAttributeCache();
                }
                cache.setAgeOptions1(index);
                UserManager.saveBuyerCache(cache);
            }
        });
        // 为 options2 设置滚动选择监听，当用户滑动后保存该字段
        options2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                BuyerAttributeCache cache = UserManager.getBuyerCache();
                if (cache == null) {
                    cache = new BuyerAttributeCache();
                }
                cache.setAgeOptions2(index);
                UserManager.saveBuyerCache(cache);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        restoreSelection();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Restores only when the fragment is attached and becoming visible, not when it is being
        // hidden.
        if (isAdded() && isVisible) {
            restoreSelection();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this page only reads and writes the local buyer cache through UserManager.
        return null;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        options1.setTextSize(16); // 设置文字大小
        options1.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_8BA3C7)); // 设置中间高亮文字颜色
        options1.setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_99));         // 设置其余文字颜色
        options1.setLineSpacingMultiplier(2.0f);
        options1.setDividerColor(ContextCompat.getColor(getContext(), R.color.transparent));
        options1.setDividerType(WheelView.DividerType.FILL);
        options1.setCyclic(false);
        // Start index 1 is the label 2个月 in the first list built below. restoreSelection overrides
        // it when a cache exists.
        options1.setCurrentItem(1);

        options2.setTextSize(16); // 设置文字大小
        options2.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_8BA3C7)); // 设置中间高亮文字颜色
        options2.setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_99));         // 设置其余文字颜色
        options2.setLineSpacingMultiplier(2.0f);
        options2.setDividerColor(ContextCompat.getColor(getContext(), R.color.transparent));
        options2.setDividerType(WheelView.DividerType.FILL);
        options2.setCyclic(false);
        // Start index 3 is the label 4个月 in the second list.
        options2.setCurrentItem(3);


        // 数据：第一个滚轮为 1~24 个月，第二个滚轮另有“25个月及以上”
        List<String> items = new ArrayList<>();
        List<String> items2 = new ArrayList<>();
        // Index i - 1 holds i个月 in both lists, so the two wheels line up index for index from 0 to
        // 23. Only the second list has index 24, the 25-months-and-over entry.
        for (int i = 1; i < 26; i++) {
            if (i == 25) {
                items2.add("25个月及以上");
            } else {
                items.add(i + "个月");
                items2.add(i + "个月");
            }
        }

        options1.setAdapter(new ArrayWheelAdapter<>(items));
        options2.setAdapter(new ArrayWheelAdapter<>(items2));

        // 获取高亮区域的布局参数
        ViewGroup.LayoutParams layoutParams1 = selectView1.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = selectView2.getLayoutParams();
        // Each highlight band is made exactly one item tall so that it frames the centered row.
        // The float item height is cut down to whole pixels.
        layoutParams1.height = (int) options1.getItemHeight();
        layoutParams2.height = (int) options2.getItemHeight();
        selectView1.setLayoutParams(layoutParams1);
        selectView2.setLayoutParams(layoutParams2);
    }

    @Override
    protected void loadData() {
        // Restores the same way as onResume and the visibility change, so whichever runs first
        // shows the cached choice.
        restoreSelection();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_age;
    }


}
