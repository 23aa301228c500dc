package cn.qualator.app.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.testing.AppTestBase;

/** Shared bits of the buyer-agent tests: tappable list rows, an installed Alipay, a paid service order. */
public abstract class MerchantTestBase extends AppTestBase {

    /** The view with the given id (0: the row) in row {@code position} of the list, after a layout pass. */
    static View row(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** The payment provider's notice: the service order is paid and waits for an agent. */
    static Map<String, Object> paid(Map<String, Object> serviceOrder) {
        serviceOrder.put("orderState", 2L);
        serviceOrder.put("paymentTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return serviceOrder;
    }
}
