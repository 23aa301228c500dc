/*
 * Shows one redeemable item identified by a spuId passed in the launching Intent. initView reads
 * the id, initListener asks EggDetailsPresenter for the details, and the screen is filled when the
 * presenter calls back onDetailLoaded with the first record. The loaded EggDetails, its related
 * ids, the picture list, the cover url and spuType are kept in fields that later click handlers
 * and the exchange dialog read. A tap on confirm either opens EggExchangeActivity or asks the
 * presenter to exchange directly, and onExchangeResult then shows a dialog or a toast.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ConfirmDialogBuilder;
import cn.qualator.app.model.bean.EggDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mvp.presenter.EggDetailsPresenter;
import cn.qualator.app.ui.mvp.view.EggDetailsView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.banner.GlideImageLoader;

import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class EggDetailsActivity extends BaseActivity<EggDetailsPresenter> implements EggDetailsView {
  @BindView(R.id.fl_title)
  FrameLayout flTitle;
  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.txt_banner_num)
  TextView txt_banner_num;
  @BindView(R.id.txt_egg_num)
  TextView txt_egg_num;
  @BindView(R.id.txt_price)
  TextView txt_price;
  @BindView(R.id.txt_price_1)
  TextView txt_price_1;
  @BindView(R.id.txt_goods_price)
  TextView txt_goods_price;
  @BindView(R.id.txt_spu_title)
  TextView txt_spu_title;
  @BindView(R.id.txt_goods_details)
  TextView txt_goods_details;
  @BindView(R.id.txt_desc)
  TextView txt_desc;
  @BindView(R.id.txt_confirm)
  RoundTextView txt_confirm;
  @BindView(R.id.ll_details)
  LinearLayout llDetails;
  @BindView(R.id.ll_invalid)
  LinearLayout ll_invalid;
  @BindView(R.id.ll_price)
  LinearLayout ll_price;
  @BindView(R.id.txt_jump)
  RoundTextView txt_jump;

  private EggDetails eggDetails;

  /**
   * Builds the Intent this screen expects. initView reads the spuId extra back, and a missing
   * extra leaves spuId null for the load request.
   */
  public static Intent createIntent(Context context, String spuId){
    Intent intent = new Intent(context, EggDetailsActivity.class);
    intent.putExtra("spuId", spuId);
    return intent;
  }

  private String spuId;
  /**
   * Set on each successful load and read by the txt_jump tap to choose which screen to open.
   */
  private EggDetails.RelatedInfo relatedInfo;

  /**
   * Kept so onDestroy can dismiss the exchange dialog.
   */
  private Dialog dialog;
  private String coverUrl;
  private int spuType;
  /**
   * A banner tap opens a full-screen preview of all pictures, starting at the tapped one. Each
   * page change updates the current/total counter.
   */
  private void initBanner(){
    banner.isAutoPlay(false);
    banner.setImageLoader(new GlideImageLoader());
    //设置点击事件
    banner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        if(pictureUrls != null && pictureUrls.size() > 0)
          ImagePreview.getInstance().setContext(EggDetailsActivity.this).setShowDownButton(false).setIndex(position).setImageList(pictureUrls).start();
      }
    });
    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {}
      @Override
      public void onPageSelected(int i) {
        // Page indexes start at zero, so selecting index 2 of 3 pictures shows 3/3.
        txt_banner_num.setText((i + 1) + "/" +pictureUrls.size());
      }
      @Override
      public void onPageScrollStateChanged(int i) {}
    });
  }


  private List<String> pictureUrls;
  /**
   * Locale.ENGLISH fixes the decimal separator to '.', which onDetailLoaded splits on. The pattern
   * has no grouping and at most two decimals, so 12.5f formats as 12.5 and 12.0f as 12.
   */
  private DecimalFormat priceFormat= new DecimalFormat("#########.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

  @Override
  protected int getLayoutId() {
    return R.layout.activity_egg_details;
  }

  @Override
  protected EggDetailsPresenter createPresenter() {
    return new EggDetailsPresenter(this);
  }

  @Override
  public void initListener() {
    super.initListener();
    // Sends the load request with the spuId field, which is filled only in initView; if this ran
    // first, the request would carry null.
    presenter.loadEggDetails(spuId);
  }

  @Override
  public void initView() {
    super.initView();
    StatusBarUtil.setTranslucent(this);
    StatusBarUtil.setPaddingTop(this, flTitle);

    spuId = getIntent().getStringExtra("spuId");

    initBanner();
  }

  @OnClick({R.id.img_back, R.id.txt_confirm, R.id.txt_jump, R.id.txt_other})
  public void onClick(View view){
    Intent intent;
    switch (view.getId()){
      case R.id.img_back:
      case R.id.txt_other:
        finish();
        break;
      case R.id.txt_jump:
        // A pet id takes priority over a mall id, and either one is parsed as an int. When both
        // are empty the tap does nothing.
        if(!TextUtils.isEmpty(relatedInfo.petSpuId)){
          intent = PetDetailsActivity.createIntent(this, Integer.parseInt(relatedInfo.petSpuId));
          startActivity(intent);
        }else if(!TextUtils.isEmpty(relatedInfo.mallSpuId)){
          intent = ProductDetailsActivity.createIntent(this, Integer.parseInt(relatedInfo.mallSpuId));
          startActivity(intent);
        }
        break;
      case R.id.txt_confirm:
        // Proceeds only after the details have loaded and when AppUtils.isClickAllowed() returns
        // true. spuType 1 or 2 hands the whole EggDetails to EggExchangeActivity. Any other type
        // calls presenter.exchange here, and its outcome arrives in onExchangeResult.
        if(AppUtils.isClickAllowed() && eggDetails != null){
          if(eggDetails.getSpuType() == 1 || eggDetails.getSpuType() == 2){
            intent = EggExchangeActivity.newIntent(this, eggDetails);
            startActivity(intent);
          }else{
            presenter.exchange(spuId, 1, null);
          }
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing here keeps a dialog that is still showing from outliving the activity's window.
    if(dialog != null){ dialog.dismiss(); dialog = null; }
  }

  @Override
  public void onDetailLoaded(BaseResponse<List<EggDetails>> response) {
    // A failed response, an empty list or a null first item leaves the screen unchanged.
    if(response.isSuccess()){
      List<EggDetails> data = response.getData();
      if(data != null && data.size() > 0){
        eggDetails = data.get(0);
        if(eggDetails == null) return;

        relatedInfo = eggDetails.getRelatedObject();
        // The jump button is shown when at least one of petSpuId or mallSpuId is non-empty.
        // INVISIBLE rather than GONE keeps its space in the layout.
        if(relatedInfo != null && !(TextUtils.isEmpty(relatedInfo.petSpuId) && TextUtils.isEmpty(relatedInfo.mallSpuId))){
          txt_jump.setVisibility(View.VISIBLE);
        }else{
          txt_jump.setVisibility(View.INVISIBLE);
        }

        txt_egg_num.setText(""+eggDetails.getDeductionPrice());

        // A null paid price counts as 0, which hides the price row, but the price text below is
        // still set.
        float paidPrice = eggDetails.getPaidPrice() == null ? 0 : eggDetails.getPaidPrice();
        String priceText = priceFormat.format(paidPrice);
        if(paidPrice > 0){
          ll_price.setVisibility(View.VISIBLE);
        }else{
          ll_price.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(priceText)){
          // Splits the formatted price so the integer and fraction parts show in separate views.
          // For example, 12.5 gives 12 and .5, while 12 has no '.', so txt_price gets 12 and
          // txt_price_1 is cleared.
          String[] result = priceText.split("\\.");
          if(result != null && result.length > 1){
            txt_price.setText(result[0]);
            txt_price_1.setText("."+result[1]);
          }else{
            txt_price.setText(priceText);
            txt_price_1.setText("");
          }
        }

        // Only a positive original price updates this label; otherwise the label keeps whatever
        // text it already had.
        if(eggDetails.getOriginalPrice() != null && eggDetails.getOriginalPrice() > 0){
          txt_goods_price.setText("价值 ¥" + priceFormat.format(eggDetails.getOriginalPrice() == null ? 0 : eggDetails.getOriginalPrice()));
        }
        txt_spu_title.setText(eggDetails.getSpuTitle());
        txt_goods_details.setText(eggDetails.getSpuDetail());
        txt_desc.setText(eggDetails.getIntro());

        // Reset first so the invalid panel appears only for state 4. Only state 2 makes the
        // confirm button clickable with its drawable background. States 1 and 3 make it
        // non-clickable with a flat colour, and any other state leaves the button as it was.
        ll_invalid.setVisibility(View.GONE);
        if(eggDetails.getSpuState() == 1){
          txt_confirm.setText("已下架，无法兑换");
          txt_confirm.setClickable(false);
          txt_confirm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_cc));
        }else if(eggDetails.getSpuState() == 2){
          txt_confirm.setText("立即兑换");
          txt_confirm.setClickable(true);
          txt_confirm.setBackgroundResource(R.drawable.btn_shape);
        }else if(eggDetails.getSpuState() == 3){
          txt_confirm.setText("补货中，暂不可兑");
          txt_confirm.setClickable(false);
          txt_confirm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_cc));
        }else if(eggDetails.getSpuState() == 4){
          ll_invalid.setVisibility(View.VISIBLE);
        }

        // Stored for the exchange dialog, which is built after this load.
        spuType = eggDetails.getSpuType();

        pictureUrls = eggDetails.getPictureUrls();
        // The first picture becomes the cover passed to the exchange dialog. The delay grows with
        // the list, so 3 pictures give 4500 ms. The counter is visible only when there is more
        // than one picture. An empty or null list leaves the banner and coverUrl from any earlier
        // load.
        if(pictureUrls != null && pictureUrls.size() > 0){
          coverUrl = pictureUrls.get(0);
          banner.setDelayTime(pictureUrls.size() * 1500);
          banner.update(pictureUrls);
          if(pictureUrls.size() > 1){
            txt_banner_num.setVisibility(View.VISIBLE);
          }else{
            txt_banner_num.setVisibility(View.INVISIBLE);
          }
          txt_banner_num.setText("1/" + pictureUrls.size());
        }

        List<String> details = eggDetails.getDetailPictureUrls();
        // Cleared before refilling so a repeated load does not stack a second copy of the detail
        // images.
        llDetails.removeAllViews();
        if(details != null && details.size() > 0){
          llDetails.setVisibility(View.VISIBLE);
          // Each image is loaded at screen width and captures its own url, so a tap previews just
          // that picture.
          for(final String url : details){
            ImageView imageView = new ImageView(this);
            ImageLoader.loadImage(this, url, imageView, 0, AppUtils.getScreenWidth(this));
            imageView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                ImagePreview.getInstance().setContext(EggDetailsActivity.this).setShowDownButton(false).setImage(url).start();
              }
            });
            llDetails.addView(imageView);
          }
        }else{
          llDetails.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public void onExchangeResult(BaseResponse response) {
    // Success shows the confirmation dialog; a failure shows the response message as a toast.
    if(response.isSuccess()){
      showExchangeDialog();
    }else{
      AppUtils.showToast(response.getMsg());
    }
  }

  private void showExchangeDialog(){
    // The dialog uses spuType and coverUrl from the last load, and its confirm action calls
    // jumpByType. The reference is kept so onDestroy can dismiss the dialog.
    dialog = ConfirmDialogBuilder.builder(this, spuType, coverUrl).setOnConfirmListener(dialog -> jumpByType(dialog)).build();
  }

  private void jumpByType(Dialog dialog){
    Intent intent = null;
    // spuType 3 opens CouponActivity and spuType 4 opens IntegralActivity; any other type starts
    // nothing.
    if(eggDetails.getSpuType() == 3){
      intent = CouponActivity.createCouponIntent(this);
    }else if(eggDetails.getSpuType() == 4){
      intent = IntegralActivity.createIntent(this);
    }
    if(intent != null) startActivity(intent);
  }
}
