/*
 * Connects AllSearchFragment's annotated fields to views looked up by id in the inflated layout,
 * and connects each of the four "more" TextViews to the fragment's onClick. The constructor fills
 * every field and keeps its own references to the four clickable views. unbind undoes all of this:
 * it nulls the fragment's fields, removes the click listeners and drops its own references. A
 * binding can be cleared only once, because unbind clears its target before doing anything else.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundRelativeLayout;

public class AllSearchFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null target marks the binding as already released.
   */
  private AllSearchFragment target;

  /**
   * Kept only so unbind can detach the click listeners it set; the fragment's fields are nulled
   * before that happens.
   */
  private View playerPetMoreView;
  private View personalMerchantMoreView;
  private View praisePetMoreView;
  private View breedMerchantMoreView;

  @UiThread
  public AllSearchFragment_ViewBinding(final AllSearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it fills, so a missing view or one of the wrong type produces an
    // error that points to that field.
    target.txtPlayerPetRecord = Utils.findRequiredViewAsType(source, R.id.txt_player_pet_record, "field 'txtPlayerPetRecord'", TextView.class);
    // The view is looked up once and used for both the field and the click listener; the
    // description names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.txt_player_pet_more, "field 'txtPlayerPetMore' and method 'onClick'");
    target.txtPlayerPetMore = Utils.castView(view, R.id.txt_player_pet_more, "field 'txtPlayerPetMore'", TextView.class);
    playerPetMoreView = view;
    // A debouncing listener forwards to doClick and drops rapid repeated taps, so one quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, because onClick tells the sections apart by
        // switching on its id.
        target.onClick(p0);
      }
    });
    target.playerPetRecyclerView = Utils.findRequiredViewAsType(source, R.id.playerPetRecyclerView, "field 'playerPetRecyclerView'", RecyclerView.class);
    target.txtPersonalMerchantRecord = Utils.findRequiredViewAsType(source, R.id.txt_personal_merchant_record, "field 'txtPersonalMerchantRecord'", TextView.class);
    // The personal-merchant, praise-pet and breed-merchant "more" links below are bound the same
    // way as the player-pet link above.
    view = Utils.findRequiredView(source, R.id.txt_personal_merchant_more, "field 'txtPersonalMerchantMore' and method 'onClick'");
    target.txtPersonalMerchantMore = Utils.castView(view, R.id.txt_personal_merchant_more, "field 'txtPersonalMerchantMore'", TextView.class);
    personalMerchantMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personalMerchantRecyclerView = Utils.findRequiredViewAsType(source, R.id.personalMerchantRecyclerView, "field 'personalMerchantRecyclerView'", RecyclerView.class);
    target.txtPraisePetRecord = Utils.findRequiredViewAsType(source, R.id.txt_praise_pet_record, "field 'txtPraisePetRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_praise_pet_more, "field 'txtPraisePetMore' and method 'onClick'");
    target.txtPraisePetMore = Utils.castView(view, R.id.txt_praise_pet_more, "field 'txtPraisePetMore'", TextView.class);
    praisePetMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.praisePetRecyclerView = Utils.findRequiredViewAsType(source, R.id.praisePetRecyclerView, "field 'praisePetRecyclerView'", RecyclerView.class);
    target.txtBreedMerchantRecord = Utils.findRequiredViewAsType(source, R.id.txt_breed_merchant_record, "field 'txtBreedMerchantRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_breed_merchant_more, "field 'txtBreedMerchantMore' and method 'onClick'");
    target.txtBreedMerchantMore = Utils.castView(view, R.id.txt_breed_merchant_more, "field 'txtBreedMerchantMore'", TextView.class);
    breedMerchantMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.breedMerchantRecyclerView = Utils.findRequiredViewAsType(source, R.id.breedMerchantRecyclerView, "field 'breedMerchantRecyclerView'", RecyclerView.class);
    // The remaining views have no click handling and are only assigned to fields.
    target.rlPersonalMerchant = Utils.findRequiredViewAsType(source, R.id.rl_personal_merchant, "field 'rlPersonalMerchant'", RoundRelativeLayout.class);
    target.rlBreedMerchant = Utils.findRequiredViewAsType(source, R.id.rl_breed_merchant, "field 'rlBreedMerchant'", RoundRelativeLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.llPlayerPet = Utils.findRequiredViewAsType(source, R.id.ll_player_pet, "field 'llPlayerPet'", LinearLayout.class);
    target.llPersonalMerchant = Utils.findRequiredViewAsType(source, R.id.ll_personal_merchant, "field 'llPersonalMerchant'", LinearLayout.class);
    target.llPraisePet = Utils.findRequiredViewAsType(source, R.id.ll_praise_pet, "field 'llPraisePet'", LinearLayout.class);
    target.llBreedMerchant = Utils.findRequiredViewAsType(source, R.id.ll_breed_merchant, "field 'llBreedMerchant'", LinearLayout.class);
  }

  /**
   * Takes the target into a local variable and clears the field first, so a second call fails at
   * once and does not touch the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllSearchFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps the fragment from holding on to views after the
    // binding is released.
    target.txtPlayerPetRecord = null;
    target.txtPlayerPetMore = null;
    target.playerPetRecyclerView = null;
    target.txtPersonalMerchantRecord = null;
    target.txtPersonalMerchantMore = null;
    target.personalMerchantRecyclerView = null;
    target.txtPraisePetRecord = null;
    target.txtPraisePetMore = null;
    target.praisePetRecyclerView = null;
    target.txtBreedMerchantRecord = null;
    target.txtBreedMerchantMore = null;
    target.breedMerchantRecyclerView = null;
    target.rlPersonalMerchant = null;
    target.rlBreedMerchant = null;
    target.layoutEmpty = null;
    target.llPlayerPet = null;
    target.llPersonalMerchant = null;
    target.llPraisePet = null;
    target.llBreedMerchant = null;

    // Removing each listener stops the views from calling back into the fragment, and the saved
    // reference is then dropped.
    playerPetMoreView.setOnClickListener(null);
    playerPetMoreView = null;
    personalMerchantMoreView.setOnClickListener(null);
    personalMerchantMoreView = null;
    praisePetMoreView.setOnClickListener(null);
    praisePetMoreView = null;
    breedMerchantMoreView.setOnClickListener(null);
    breedMerchantMoreView = null;
  }
}
