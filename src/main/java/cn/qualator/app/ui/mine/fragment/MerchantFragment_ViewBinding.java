/*
 * Binds the merchant fragment's four banners and four text views by id from source. Each lookup
 * fails if its id is absent or the view is of another class. unbind nulls all eight fields. The
 * target reference also works as a once-only flag: unbind clears it first, so a second unbind
 * throws IllegalStateException.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.jkdsking.banner.Banner;

public class MerchantFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MerchantFragment target;

  @UiThread
  public MerchantFragment_ViewBinding(MerchantFragment target, View source) {
    this.target = target;

    // The banners are of the com.jkdsking.banner Banner class. Each quoted string names its field
    // in the lookup error.
    target.facadeBanner = Utils.findRequiredViewAsType(source, R.id.facadeBanner, "field 'facadeBanner'", Banner.class);
    target.txtFacade = Utils.findRequiredViewAsType(source, R.id.txt_facade, "field 'txtFacade'", TextView.class);
    target.brandBanner = Utils.findRequiredViewAsType(source, R.id.brandBanner, "field 'brandBanner'", Banner.class);
    target.txtBrand = Utils.findRequiredViewAsType(source, R.id.txt_brand, "field 'txtBrand'", TextView.class);
    target.ideaBanner = Utils.findRequiredViewAsType(source, R.id.ideaBanner, "field 'ideaBanner'", Banner.class);
    target.txtIdea = Utils.findRequiredViewAsType(source, R.id.txt_idea, "field 'txtIdea'", TextView.class);
    target.honorBanner = Utils.findRequiredViewAsType(source, R.id.honorBanner, "field 'honorBanner'", Banner.class);
    target.txtHonor = Utils.findRequiredViewAsType(source, R.id.txt_honor, "field 'txtHonor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.facadeBanner = null;
    target.txtFacade = null;
    target.brandBanner = null;
    target.txtBrand = null;
    target.ideaBanner = null;
    target.txtIdea = null;
    target.honorBanner = null;
    target.txtHonor = null;
  }
}
