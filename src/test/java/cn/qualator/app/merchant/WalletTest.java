/*
 * Drives the merchant wallet screens for user 401: the balance, a withdrawal, its record, binding
 * a WeChat account, and the checks before a withdrawal. It extends MerchantTestBase for row().
 * Each follow-on screen is built from the intent the previous one recorded, in the order the user
 * would pass through them. Results are checked in the wallets and withdraw_records rows.
 */
package cn.qualator.app.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.List;
import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.AccountManageActivity;
import cn.qualator.app.ui.mine.activity.MyTradeActivity;
import cn.qualator.app.ui.mine.activity.WithdrawalAccountActivity;
import cn.qualator.app.ui.mine.activity.WithdrawalActivity;
import cn.qualator.app.ui.mine.activity.WithdrawalRecordActivity;

/** Manage my wallet: balance, withdraw to a bound account (the records show it), bind an account. */
public class WalletTest extends MerchantTestBase {

    private static final int MERCHANT = 401;

    @Test
    public void walletShowsBalanceAndWithdrawsToAlipay() {
        signIn(MERCHANT);
        MyTradeActivity trade = Robolectric.buildActivity(MyTradeActivity.class,
                MyTradeActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView balance = trade.findViewById(R.id.txt_account_balance);
        // The fixture wallet shows 520.50 usable and 30.00 frozen.
        waitFor(() -> "￥520.50".contentEquals(balance.getText()));
        assertEquals("冻结中金额￥30.00", ((TextView) trade.findViewById(R.id.txt_freeze)).getText().toString());

        click(trade.findViewById(R.id.txt_withdrawal));
        Intent next = shadowOf(trade).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());

        WithdrawalActivity withdraw = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        ((EditText) withdraw.findViewById(R.id.edit_amount)).setText("20.5");
        click(withdraw.findViewById(R.id.img_alipay));
        click(withdraw.findViewById(R.id.txt_confirm));
        // Two records means the fixture's one plus the new request.
        waitFor(() -> server.store.where("withdraw_records", "user", MERCHANT).size() == 2);
        Map<String, Object> wallet = server.store.where("wallets", "user", MERCHANT).get(0);
        // Usable drops by the amount withdrawn: 520.50 − 20.5 = 500.0.
        assertEquals(500.0, ((Number) wallet.get("usable_amount")).doubleValue(), 0.001);
        // Compared as doubles with a 0.001 tolerance, since the amounts are decimal.
        assertEquals(120.5, ((Number) wallet.get("process_amount")).doubleValue(), 0.001);
        // the new withdrawal heads the records, accepted
        click(withdraw.findViewById(R.id.txt_right_title));
        // The records screen is built from the intent the right-hand title tap started.
        WithdrawalRecordActivity records = Robolectric.buildActivity(WithdrawalRecordActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // row() lays the list out first, so row 0 has a holder to read the status from.
        assertEquals("受理中", ((TextView) row(list, 0, R.id.txt_status)).getText().toString());
    }

    @Test
    public void bindsAWeChatAccountToWithdrawTo() {
        signIn(MERCHANT);
        AccountManageActivity accounts = Robolectric.buildActivity(AccountManageActivity.class,
                AccountManageActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // "未绑定" means no WeChat account is bound yet; the wait also ensures the account data has
        // loaded before the tap.
        waitFor(() -> "未绑定".contentEquals(((TextView) accounts.findViewById(R.id.txt_wx_authorize)).getText()));
        click(accounts.findViewById(R.id.rl_wx));
        WithdrawalAccountActivity wechat = Robolectric.buildActivity(WithdrawalAccountActivity.class,
                shadowOf(accounts).getNextStartedActivity()).setup().get();
        click(wechat.findViewById(R.id.txt_bind));
        // The bind dialog has its own txt_bind button, separate from the screen's button with the
        // same id.
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.edit_account)).setText("wx-merchant401");
        click(bind.findViewById(R.id.txt_bind));
        // The account screen finishes only after the bind is saved, so the wallet row is read
        // after this.
        waitFor(wechat::isFinishing);
        assertEquals("wx-merchant401", server.store.where("wallets", "user", MERCHANT).get(0).get("wechat_account"));
    }

    @Test
    public void withdrawChecksAmountAndAccountFirst() {
        signIn(MERCHANT);
        MyTradeActivity trade = Robolectric.buildActivity(MyTradeActivity.class,
                MyTradeActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> ((TextView) trade.findViewById(R.id.txt_account_balance)).getText().toString().equals("￥520.50"));
        click(trade.findViewById(R.id.txt_withdrawal));
        WithdrawalActivity withdraw = Robolectric.buildActivity(WithdrawalActivity.class,
                shadowOf(trade).getNextStartedActivity()).setup().get();
        EditText amount = withdraw.findViewById(R.id.edit_amount);

        click(withdraw.findViewById(R.id.txt_confirm));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        click(withdraw.findViewById(R.id.txt_confirm));
        assertEquals("提现金额不能为0", ShadowToast.getTextOfLatestToast());
        // 9999 is above the 520.50 balance.
        amount.setText("9999");
        click(withdraw.findViewById(R.id.txt_confirm));
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        // the whole balance, its decimals then overtyped
        click(withdraw.findViewById(R.id.txt_all_withdraw));
        // "Withdraw all" fills in "520.50"; chars 4 to 6 are "50", so replacing them with "3"
        // gives "520.3", and the field accepts the edit.
        amount.getText().replace(4, 6, "3");
        assertEquals("520.3", amount.getText().toString());
        amount.setText("10");
        click(withdraw.findViewById(R.id.txt_confirm));
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        // Still one record: none of the rejected attempts reached the server.
        assertEquals(1, server.store.where("withdraw_records", "user", MERCHANT).size());
    }
}
