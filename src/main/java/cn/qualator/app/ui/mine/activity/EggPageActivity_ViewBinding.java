/*
 * Connects the egg page activity's layout to its fields and click handling: the constructor looks
 * up each required view in the source hierarchy and stores it in the activity. It also hands
 * clicks from five views to the activity's single onClick method. It keeps its own references to
 * those clickable views so that unbind can detach their listeners. Afterwards unbind clears every
 * field it set, and the binding cannot be used again.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EggPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null as proof that the bindings
   * were already cleared.
   */
  private EggPageActivity target;

  /**
   * This field and the four below hold the views that received listeners, so unbind can remove
   * them even when the activity has no field for the view (img_back).
   */
  private View viewTitleEggNum;

  private View viewEggNum;

  private View viewImgRule;

  private View viewBgMore;

  private View viewImgBack;

  @UiThread
  public EggPageActivity_ViewBinding(final EggPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted description names the field in that error.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.txt_title_name = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'txt_title_name'", TextView.class);
    // Looked up and cast in two steps because the same view serves as both a field and a click
    // source; the description mentions both so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.txt_title_egg_num, "field 'txt_title_egg_num' and method 'onClick'");
    target.txt_title_egg_num = Utils.castView(view, R.id.txt_title_egg_num, "field 'txt_title_egg_num'", TextView.class);
    viewTitleEggNum = view;
    // The debouncing listener keeps a rapid double tap from calling onClick twice; every clickable
    // view here routes to the same onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_egg_num, "field 'txt_egg_num' and method 'onClick'");
    target.txt_egg_num = Utils.castView(view, R.id.txt_egg_num, "field 'txt_egg_num'", TextView.class);
    viewEggNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rule, "field 'img_rule' and method 'onClick'");
    target.img_rule = Utils.castView(view, R.id.img_rule, "field 'img_rule'", ImageView.class);
    viewImgRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_more, "field 'bg_more' and method 'onClick'");
    // bg_more is stored as a plain View, so no cast is done and any view type is accepted.
    target.bg_more = view;
    viewBgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.deductRecyclerView = Utils.findRequiredViewAsType(source, R.id.deductRecyclerView, "field 'deductRecyclerView'", RecyclerView.class);
    target.ll_egg_title = Utils.findRequiredViewAsType(source, R.id.ll_egg_title, "field 'll_egg_title'", LinearLayout.class);
    target.fl_egg_num = Utils.findRequiredViewAsType(source, R.id.fl_egg_num, "field 'fl_egg_num'", FrameLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.txt_deduct = Utils.findRequiredViewAsType(source, R.id.txt_deduct, "field 'txt_deduct'", TextView.class);
    // img_back is only a click source; the activity has no field for it, so it is kept only in
    // viewImgBack.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EggPageActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.llTitle = null;
    target.txt_title_name = null;
    target.txt_title_egg_num = null;
    target.txt_egg_num = null;
    target.img_rule = null;
    target.bg_more = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.deductRecyclerView = null;
    target.ll_egg_title = null;
    target.fl_egg_num = null;
    target.nestedScrollView = null;
    target.txt_deduct = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity;
    // the views themselves are then released.
    viewTitleEggNum.setOnClickListener(null);
    viewTitleEggNum = null;
    viewEggNum.setOnClickListener(null);
    viewEggNum = null;
    viewImgRule.setOnClickListener(null);
    viewImgRule = null;
    viewBgMore.setOnClickListener(null);
    viewBgMore = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
