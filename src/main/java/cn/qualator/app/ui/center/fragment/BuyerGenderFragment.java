/*
 * Lets the buyer pick one of three gender cards: the chosen card is outlined, its picture is
 * shown, and the choice is stored as genderType in the UserManager buyer cache. Every selection
 * goes through onClick, which sets the outline colors, loads the picture and saves the cache.
 * restoreSelection reads the cached type and gender list, then replays a click on the matching
 * card, so a restore also writes the cache back. It runs on load, on resume and each time the page
 * becomes visible.
 */
package cn.qualator.app.ui.center.fragment;

import app.account.UserManager;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.utils.glide.ImageLoader;

import com.csdn.roundview.RoundRelativeLayout;

import java.util.List;

public class BuyerGenderFragment extends BaseFragment {
    @BindView(R.id.rl_gender_1)
    RoundRelativeLayout rlGender1;
    @BindView(R.id.rl_gender_2)
    RoundRelativeLayout rlGender2;
    @BindView(R.id.rl_gender_3)
    RoundRelativeLayout rlGender3;
    @BindView(R.id.img)
    ImageView img;
    /**
     * 1 对应 rl_gender_2
     * 2 对应 rl_gender_3
     * 3 对应 rl_gender_1（默认图片）
     */
    private int genderType = 3;
    private List<BuyerAttribute> genderAttributes;

    /**
     * 根据缓存恢复界面选择及默认图片。
     */
    private void restoreSelection() {
        BuyerAttributeCache cache = UserManager.getBuyerCache();
        if (cache != null) {
            // genderAttributes is read before the simulated click because onClick takes the
            // picture for types 1 and 2 from that list.
            genderType = cache.getGenderType();
            genderAttributes = cache.getGenderList();
            // A cached type other than 1, 2 or 3 matches no case, so no card is outlined and
            // nothing is saved.
            switch (genderType) {
                case 1:
                    rlGender2.performClick();
                    break;
                case 2:
                    rlGender3.performClick();
                    break;
                case 3:
                    rlGender1.performClick();
                    break;
            }
        }
    }

    // 静态构造方法
    public static BuyerGenderFragment newInstance() {
        return new BuyerGenderFragment();
    }

    @OnClick({R.id.rl_gender_1, R.id.rl_gender_2, R.id.rl_gender_3})
    public void onClick(View view) {
        BuyerAttributeCache cache = UserManager.getBuyerCache();
        // A missing cache is replaced by a new object so that the choice is still saved.
        if (cache == null) {
            cache = new BuyerAttributeCache();
        }
        BuyerAttribute attribute;
        switch (view.getId()) {
            case R.id.rl_gender_1:
                genderType = 3;
                rlGender1.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.color_8BA3C7));
                rlGender2.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.white));
                rlGender3.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.white));
                // The first card has no list entry of its own and shows the cache's default
                // picture.
                ImageLoader.load(getContext(), cache.getDefaultPictureUrl(), img, 0);
                break;
            case R.id.rl_gender_2:
                genderType = 1;
                rlGender1.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.white));
                rlGender2.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.color_8BA3C7));
                rlGender3.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.white));
                // The second card uses the first gender entry. If the list is null or empty, the
                // picture shown before stays.
                if (genderAttributes != null && genderAttributes.size() > 0) {
                    attribute = genderAttributes.get(0);
                    if (attribute != null) {
                        ImageLoader.load(getContext(), attribute.getPictureUrl(), img, 0);
                    }
                }
                break;
            case R.id.rl_gender_3:
                genderType = 2;
                rlGender1.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.white));
                rlGender2.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.white));
                rlGender3.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.color_8BA3C7));
                // The third card needs at least two entries; a one-item list leaves the picture
                // unchanged.
                if (genderAttributes != null && genderAttributes.size() > 1) {
                    attribute = genderAttributes.get(1);
                    if (attribute != null) {
                        ImageLoader.load(getContext(), attribute.getPictureUrl(), img, 0);
                    }
                }
                break;
            default:
                // Any other view id returns before the cache is touched.
                return;
        }
        // Only the type is written here; the rest of the cache is saved back as it was read.
        cache.setGenderType(genderType);
        // 保存所选类型到缓存
        UserManager.saveBuyerCache(cache);
    }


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
        // No presenter: this page works only with the local buyer cache.
        return null;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
    }

    @Override
    protected void loadData() {
        restoreSelection();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_gender;
    }


}
