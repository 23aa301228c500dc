/*
 * Connects PetVaccineFragment to its inflated layout. The constructor finds the two lists, the
 * rabies check box and its label, and the two hint texts by id and assigns them to the fragment's
 * fields. unbind sets all six back to null, and a binding can be unbound only once.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class PetVaccineFragment_ViewBinding implements Unbinder {
    private PetVaccineFragment target;

    @UiThread
    public PetVaccineFragment_ViewBinding(PetVaccineFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the source view or the view has a
        // different type, so the layout must contain all six views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.checkboxRabiesVaccine = Utils.findRequiredViewAsType(source, R.id.checkbox_rabies_vaccine, "field 'checkboxRabiesVaccine'", CheckBox.class);
        target.txtRabiesVaccine = Utils.findRequiredViewAsType(source, R.id.txt_rabies_vaccine, "field 'txtRabiesVaccine'", TextView.class);
        target.dewormRecyclerView = Utils.findRequiredViewAsType(source, R.id.dewormRecyclerView, "field 'dewormRecyclerView'", RecyclerView.class);
        target.txtVaccine = Utils.findRequiredViewAsType(source, R.id.txt_vaccine, "field 'txtVaccine'", TextView.class);
        target.txtDeworm = Utils.findRequiredViewAsType(source, R.id.txt_deworm, "field 'txtDeworm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PetVaccineFragment target = this.target;
        // Checked before anything is cleared, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null until a new binding assigns them.
        target.recyclerView = null;
        target.checkboxRabiesVaccine = null;
        target.txtRabiesVaccine = null;
        target.dewormRecyclerView = null;
        target.txtVaccine = null;
        target.txtDeworm = null;
    }
}
