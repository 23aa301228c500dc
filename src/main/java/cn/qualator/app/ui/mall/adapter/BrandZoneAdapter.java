/*
 * Lists brands, each with a logo, a name, a one-line description and a horizontal strip of that
 * brand's goods, in one of two layouts chosen at construction by displayType. Type 0 hides the
 * subscribe button and builds the description from the slogan and counts. Type 1 shows a subscribe
 * or subscribed button and leads the description with the counts. Each bind creates a new
 * BrandZoneGoodsAdapter for the strip. A tap on one of its goods opens that brand's home page for
 * a logged-in user and starts login otherwise.
 */
package cn.qualator.app.ui.mall.adapter;

import app.util.LoginNavigator;
import app.account.UserManager;
import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.bean.GoodsBrandSpu;
import cn.qualator.app.ui.mall.activity.BrandHomeActivity;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class BrandZoneAdapter extends BaseQuickAdapter<GoodsBrand, BaseViewHolder> {
  private Context context;
  /**
   * Fixed for the life of the adapter; convert handles only 0 and 1, and any other value leaves
   * the description empty.
   */
  private int displayType;

  public BrandZoneAdapter(Context context, int displayType) {
    super(R.layout.item_brand_zone, null);
    this.context = context;
    this.displayType = displayType;
  }

  @Override
  protected void convert(BaseViewHolder holder, GoodsBrand item) {
    ImageView img_logo = holder.getView(R.id.img_logo);
    ImageLoader.loadImage(context, item.getBrandLogo(), img_logo, 0);
    holder.setText(R.id.txt_name, item.getBrandName());
    RoundTextView txt_subscribe = holder.getView(R.id.txt_subscribe);

    String desc = "";

    if (displayType == 0) {
      txt_subscribe.setVisibility(View.GONE);
      desc = item.getSlogan();
      // Counts are strings, so both empty and "0" are skipped; for example, slogan "S" with "12"
      // goods and "0" subscribers gives "S · 12款商品".
      if (!TextUtils.isEmpty(item.getSpuQuantity()) && !"0".equals(item.getSpuQuantity())) {
        desc += " · " + item.getSpuQuantity() + "款商品";
      }
      if (!TextUtils.isEmpty(item.getSubscribeQuantity()) && !"0".equals(item.getSubscribeQuantity())) {
        desc += " · " + item.getSubscribeQuantity() + "人订阅";
      }
    } else if (displayType == 1) {
      txt_subscribe.setVisibility(View.VISIBLE);

      // Registers the button as a child click, so the adapter's item-child click listener handles
      // subscribing, not this method.
      holder.addOnClickListener(R.id.txt_subscribe);
      String tip = "";
      if (item.isSubscribed()) {
        txt_subscribe.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F4F4F7));
        txt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.color_888888));
        tip = "已订阅";
      } else {
        txt_subscribe.setBackgroundResource(R.drawable.btn_shape);
        txt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
        tip = "+ 订阅";
      }
      txt_subscribe.setText(tip);
      if (!TextUtils.isEmpty(item.getSpuQuantity()) && !"0".equals(item.getSpuQuantity())) {
        desc = item.getSpuQuantity() + "款商品 · ";
      }
      // Unlike type 0, the subscriber count is appended without a check, so 12 goods and "0"
      // subscribers read "12款商品 · 0人订阅".
      desc += item.getSubscribeQuantity() + "人订阅";
    }

    holder.setText(R.id.txt_desc, desc);

    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
    // A new layout manager and adapter are attached on every bind, so a recycled holder never
    // keeps the previous brand's goods or click listener.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    BrandZoneGoodsAdapter adapter = new BrandZoneGoodsAdapter(context);
    recyclerView.setAdapter(adapter);
    // Keeps the horizontal strip out of nested scrolling with the outer list.
    recyclerView.setNestedScrollingEnabled(false);
    // The strip is hidden when the brand has no goods or a null list, so such a row takes no space
    // for it.
    if (item.getSpus() == null || item.getSpus().size() <= 0) {
      recyclerView.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
    }
    adapter.setNewData(item.getSpus());
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // isClickAllowed is checked before anything else, so a blocked tap neither navigates nor
        // starts login.
        if (AppUtils.isClickAllowed()) {
          if (UserManager.isLoggedIn()) {
            GoodsBrandSpu spu = (GoodsBrandSpu) adapter.getItem(position);
            // The brand id is read from the tapped goods entry, not from item, so each goods entry
            // must carry its brand's id.
            context.startActivity(BrandHomeActivity.createIntent(context, spu.getBrandId()));
          } else {
            // The cast requires the adapter to be built with an Activity context; any other
            // Context fails here with ClassCastException.
            LoginNavigator.getInstance().startLogin((Activity) context);
          }
        }
      }
    });
  }
}
