/*
 * Wires the views of a merchant search fragment's inflated layout into that fragment's fields, and
 * sends taps on the complex-sort label to its no-argument onClick. The constructor looks each view
 * up by id in the source view and assigns it to the target. unbind reverses this by clearing the
 * fields and the click listener. unbind works once per binding; a second call finds the target
 * already cleared and throws.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchMerchantNewFragment_ViewBinding implements Unbinder {
  private SearchMerchantNewFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View txtComplexView;

  @UiThread
  public SearchMerchantNewFragment_ViewBinding(final SearchMerchantNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type, so a layout change fails here rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_complex, "field 'txtComplex' and method 'onClick'");
    target.txtComplex = Utils.castView(view, R.id.txt_complex, "field 'txtComplex'", TextView.class);
    txtComplexView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llSelectTitle = Utils.findRequiredViewAsType(source, R.id.ll_select_title, "field 'llSelectTitle'", LinearLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMerchantNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind throw above.
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.txtComplex = null;
    target.llSelectTitle = null;
    target.imgEmpty = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it.
    txtComplexView.setOnClickListener(null);
    txtComplexView = null;
  }
}
