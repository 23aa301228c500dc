/*
 * Checks the refund form's validation on a bare intent. Submitting with no reason, confirming the
 * reason dialog with nothing picked, and submitting a blank description each raise a toast. A
 * picked reason fills the reason field, and typing updates the character counter.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.home.activity.PetRefundApplyActivity;

/**
 * The refund request form of another version (nothing here starts it): a reason picked from the
 * list and a description are both required.
 */
public class RefundRequestTest extends PetOrderTestBase {

    @Test
    public void reasonFromTheListAndADescriptionAreRequired() {
        PetRefundApplyActivity form = Robolectric.buildActivity(PetRefundApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetRefundApplyActivity.class)).setup().get();
        click(form.findViewById(R.id.txt_confirm));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.rl_reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        click(reasons.findViewById(R.id.txt_confirm));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // Row 2 is the third reason in the dialog's list, the one the next assertion expects to
        // see in the form.
        click(row(reasons.findViewById(R.id.recyclerView), 2).findViewById(R.id.img_select));
        click(reasons.findViewById(R.id.txt_confirm));
        assertEquals("不想要了", ((TextView) form.findViewById(R.id.txt_reason)).getText().toString());

        ((EditText) form.findViewById(R.id.edit_reason)).setText("   ");
        // A description of spaces alone counts as empty.
        click(form.findViewById(R.id.txt_confirm));
        assertEquals("请详细描述退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_reason)).setText("家里人过敏");
        // The description's five characters against a limit of 200.
        assertEquals("5/200", ((TextView) form.findViewById(R.id.txt_reason_count)).getText().toString());
    }
}
