/*
 * Connects a PublishTrendActivity to its inflated view tree. The constructor looks up each
 * required view under the source view, stores ten of them in the activity's fields and attaches
 * debounced click listeners to seven views, all of which forward to the activity's single
 * onClick(View). unbind reverses this: it nulls the activity fields, detaches every listener and
 * drops the held view references. The constructor must run before the activity reads any bound
 * field, and unbind may run once per binding, because a second call throws.
 */
package cn.qualator.app.ui.publish.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.drag.DragRecyclerView;

import com.csdn.roundview.RoundTextView;

public class PublishTrendActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PublishTrendActivity target;

  /**
   * The seven View fields below are kept only so unbind can remove the click listeners it
   * attached.
   */
  private View txtAddAddressView;

  private View imgSyncView;

  private View imgBackView;

  private View txtHintView;

  private View txtPublishView;

  private View txtAddTopicView;

  private View rlSelectPetView;

  @UiThread
  public PublishTrendActivity_ViewBinding(final PublishTrendActivity target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.flowTopic = Utils.findRequiredViewAsType(source, R.id.flow_topic, "field 'flowTopic'", FlowLayout.class);
    target.flowPet = Utils.findRequiredViewAsType(source, R.id.flow_pet, "field 'flowPet'", FlowLayout.class);
    // txt_add_address is fetched once as a plain View, so the same instance is both cast into the
    // activity field and given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_add_address, "field 'txtAddAddress' and method 'onClick'");
    target.txtAddAddress = Utils.castView(view, R.id.txt_add_address, "field 'txtAddAddress'", RoundTextView.class);
    txtAddAddressView = view;
    // Every listener passes the clicked view to target.onClick, so the activity tells the seven
    // sources apart by view id. DebouncingOnClickListener drops further clicks until the main
    // thread has re-enabled clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.petRecyclerView = Utils.findRequiredViewAsType(source, R.id.petRecyclerView, "field 'petRecyclerView'", RecyclerView.class);
    target.dragRecyclerView = Utils.findRequiredViewAsType(source, R.id.dragRecyclerView, "field 'dragRecyclerView'", DragRecyclerView.class);
    target.llAddPet = Utils.findRequiredViewAsType(source, R.id.ll_add_pet, "field 'llAddPet'", LinearLayout.class);
    target.rlSyncCircle = Utils.findRequiredViewAsType(source, R.id.rl_sync_circle, "field 'rlSyncCircle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_sync, "field 'imgSync' and method 'onClick'");
    target.imgSync = Utils.castView(view, R.id.img_sync, "field 'imgSync'", ImageView.class);
    imgSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back, txt_hint, txt_publish, txt_add_topic and rl_select_pet only get click handling;
    // the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_hint, "method 'onClick'");
    txtHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_publish, "method 'onClick'");
    txtPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_topic, "method 'onClick'");
    txtAddTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_pet, "method 'onClick'");
    rlSelectPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity fields can
    // still be nulled below while any later unbind finds null and throws.
    PublishTrendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.txtCount = null;
    target.flowTopic = null;
    target.flowPet = null;
    target.txtAddAddress = null;
    target.petRecyclerView = null;
    target.dragRecyclerView = null;
    target.llAddPet = null;
    target.rlSyncCircle = null;
    target.imgSync = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    txtAddAddressView.setOnClickListener(null);
    txtAddAddressView = null;
    imgSyncView.setOnClickListener(null);
    imgSyncView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtHintView.setOnClickListener(null);
    txtHintView = null;
    txtPublishView.setOnClickListener(null);
    txtPublishView = null;
    txtAddTopicView.setOnClickListener(null);
    txtAddTopicView = null;
    rlSelectPetView.setOnClickListener(null);
    rlSelectPetView = null;
  }
}
