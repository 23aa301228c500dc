/*
 * Binds the views of the pet search fragment's layout into its fields and routes taps on both the
 * complex-sort and the newest labels to its onClick(View), which tells them apart by view id. The
 * constructor looks each view up by id in the source and assigns it. unbind clears every field and
 * both listeners, and it may run only once per binding; a second call throws.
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

public class SearchNewFragment_ViewBinding implements Unbinder {
  private SearchNewFragment target;

  /**
   * These two clickable views are kept so that unbind can detach their listeners.
   */
  private View txtComplexView;

  private View txtNewView;

  @UiThread
  public SearchNewFragment_ViewBinding(final SearchNewFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here with the quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_complex, "field 'txtComplex' and method 'onClick'");
    target.txtComplex = Utils.castView(view, R.id.txt_complex, "field 'txtComplex'", TextView.class);
    txtComplexView = view;
    // Debounced by Butterknife, so a repeat tap that arrives before the first is handled is
    // dropped. The clicked view is passed on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_new, "field 'txtNew' and method 'onClick'");
    target.txtNew = Utils.castView(view, R.id.txt_new, "field 'txtNew'", TextView.class);
    txtNewView = view;
    // Shares the same handler as the complex label; the view id decides which branch runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectTitle = Utils.findRequiredViewAsType(source, R.id.ll_select_title, "field 'llSelectTitle'", LinearLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind throw above.
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.txtComplex = null;
    target.txtNew = null;
    target.llSelectTitle = null;
    target.imgEmpty = null;

    // Detaching the listeners drops their references to the fragment.
    txtComplexView.setOnClickListener(null);
    txtComplexView = null;
    txtNewView.setOnClickListener(null);
    txtNewView = null;
  }
}
