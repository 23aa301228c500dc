/*
 * Shows a horizontal row of color choices and the picture for the chosen one. The list and the
 * chosen index are kept in the UserManager buyer cache. initViews builds the list and its adapter.
 * restoreSelection refills the list and selection from the cache on load, on resume and each time
 * the page becomes visible. A tap stores the new position back in the cache.
 */
package cn.qualator.app.ui.center.fragment;

import app.account.UserManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.center.adapter.BuyerColorAdapter;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BuyerColorFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    private BuyerColorAdapter adapter;
    private BuyerAttribute defaultAttribute;


    /**
     * 恢复用户选择：从缓存中读取颜色列表和选中位置，并更新UI
     */
    private void restoreSelection() {
        BuyerAttributeCache cache = UserManager.getBuyerCache();
        // The adapter is created in initViews, so this returns early if called before that.
        // defaultAttribute is made in the same method, so it is not null on the next lines.
        if (cache == null || adapter == null) {
            return;
        }
        int colorPosition = cache.getColorPosition();
        defaultAttribute.setPictureUrl(cache.getDefaultPictureUrl());
        List<BuyerAttribute> attributeList = cache.getColorList();
        // A stored position past the end, such as 3 for a three-item list, leaves the list, the
        // selection and the picture as they were.
        if(attributeList!=null && colorPosition < attributeList.size()){
            adapter.setNewData(attributeList);
            adapter.setSelectedPosition(colorPosition);
            BuyerAttribute attribute = attributeList.get(colorPosition);
            if (attribute != null) {
                ImageLoader.load(getContext(), attribute.getPictureUrl(), img, 0);
            }
        }
    }

    public static BuyerColorFragment newInstance() {
        BuyerColorFragment fragment = new BuyerColorFragment();
        // The argument bundle is empty; the page takes all of its state from the cache.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initListener() {
        super.initListener();
        // The adapter is built in initViews, so the listener can only be attached after that has
        // run.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuyerColorFragment.this.adapter.setSelectedPosition(position);
                BuyerAttribute attribute = BuyerColorFragment.this.adapter.getItem(position);
                if (attribute != null) {
                    ImageLoader.load(getContext(), attribute.getPictureUrl(), img, 0);
                }
                // 读取旧的缓存，更新 color 数据
                BuyerAttributeCache cache = UserManager.getBuyerCache();
                // Unlike on the age page, no cache is created here. With no saved cache, a tap
                // only changes the highlight and the picture, and nothing is stored.
                if (cache != null) {
                    cache.setColorPosition(position);
                    UserManager.saveBuyerCache(cache);
                }
            }
        });
    }


    // 每次可见时刷新数据（例如界面切换回来时）
    @Override
    public void onResume() {
        super.onResume();
        restoreSelection();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isAdded() && isVisible) {
            restoreSelection();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // The same 30 is passed as both spacing values to the horizontal item decoration.
        int spacing = 30;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(getContext(), 0, spacing, 0, 0, spacing));
        adapter = new BuyerColorAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        defaultAttribute = new BuyerAttribute();
        // defaultAttribute gets the 不限 label here and takes its picture URL from the cache on each
        // restore.
        defaultAttribute.setAttributeItemName("不限");
    }

    @Override
    protected void loadData() {
        restoreSelection();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_color;
    }


}
