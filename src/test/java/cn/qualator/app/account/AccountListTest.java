/*
 * Tests the saved-accounts screen under Robolectric. `open` signs in user 1, saves accounts for
 * users 1 and 2 whose refresh tokens are rows in the server's refresh_tokens table, builds
 * AccountListActivity and waits until every row is bound. `tapAndConfirm` finds a row by the user
 * id of its adapter item, taps its select icon and confirms the newest dialog. The tests use it to
 * switch users, to drop one account after tapping the right title, and to try a refresh token the
 * server never stored. They check UserManager's stored state and the server's token map.
 */
package cn.qualator.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserAccount;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mine.activity.AccountListActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/** Started by nothing: switch between saved accounts, log out of one. */
public class AccountListTest extends LoginTestSupport {

    /** Signed in as user 1, with user 1 and user 2 saved (each with a refresh token the stand-in issued). */
    private AccountListActivity open(String refreshOf2) {
        signIn(1);
        // Sets the current user id before saving the account map, so the screen opens with user 1
        // current.
        UserManager.saveUserId(1);
        Map<Integer, UserAccount> accounts = new HashMap<>();
        accounts.put(1, new UserAccount(1, "小橘猫", "", refresh(1)));
        accounts.put(2, new UserAccount(2, "柴犬之家", "", refreshOf2));
        UserManager.saveAccounts(accounts);
        AccountListActivity screen = Robolectric.buildActivity(AccountListActivity.class,
                AccountListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Position 2 is the third item; the switch test shows two saved accounts give three items.
        // Waiting until that holder exists means `tapAndConfirm` gets a non-null holder for every
        // position it loops over.
        waitFor(() -> list(screen).findViewHolderForAdapterPosition(2) != null);
        return screen;
    }

    /**
     * Inserts a refresh_tokens row tying the token to the user, so the server accepts it later.
     * For example, refresh(2) stores {token: "refresh-2", user_id: 2L} and returns "refresh-2".
     * The id is stored as a long because the switch test compares it with 2L.
     */
    private static String refresh(int userId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("token", "refresh-" + userId);
        row.put("user_id", (long) userId);
        server.store.insert("refresh_tokens", row);
        return "refresh-" + userId;
    }

    private static RecyclerView list(AccountListActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** Taps the select icon of the row of that user and confirms the dialog. */
    private static void tapAndConfirm(AccountListActivity screen, int userId) {
        RecyclerView list = list(screen);
        // Walks every adapter position and clicks only the row whose UserAccount has the wanted
        // id. A holder is looked up for each position, which relies on `open` having waited until
        // all rows are bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (((UserAccount) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(i)).getUser_id() == userId) {
                click(holder.itemView.findViewById(R.id.img_select));
            }
        }
        // The confirm button is read from the latest dialog, so the select tap must have opened
        // one. Otherwise the dialog or its button is null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.txt_confirm));
    }

    @Test
    public void switchToAnotherSavedAccount() {
        // refresh(2) runs before `open`, so user 2's token row exists when the account map is
        // saved.
        AccountListActivity screen = open(refresh(2));
        assertEquals(3, list(screen).getAdapter().getItemCount());
        tapAndConfirm(screen, 2);
        waitFor(screen::isFinishing);
        assertEquals(2, UserManager.getUserId());
        // server.tokens maps an access token to a user id. The current token must now belong to
        // user 2, which shows the switch fetched a fresh token instead of reusing user 1's.
        assertEquals(2, (int) server.tokens.get(UserManager.getToken()));
        String newRefresh = UserManager.getAccounts().get(2).getRefresh_token();
        // After the switch the refresh token saved for account 2 is looked up in the server table.
        // It must still resolve to user 2.
        assertEquals(2L, server.store.where("refresh_tokens", "token", newRefresh).get(0).get("user_id"));
        // the app opens with the user switched to
        next(screen, MainActivity.class);
        assertEquals(2, UserManager.getUser().getId());
    }

    @Test
    public void logOutOfOneKeepsTheOthers() {
        AccountListActivity screen = open(refresh(2));
        // Tapping the right title first changes what confirming does: the row picked next is
        // removed instead of switched to.
        click(screen.findViewById(R.id.txt_right_title));
        tapAndConfirm(screen, 2);
        assertFalse(UserManager.getAccounts().containsKey(2));
        assertTrue(UserManager.getAccounts().containsKey(1));
        // Removing account 2 takes the list from 3 items to 2.
        assertEquals(2, list(screen).getAdapter().getItemCount());
        // The session stays on user 1: the current token still maps to id 1.
        assertEquals(1, (int) server.tokens.get(UserManager.getToken()));
    }

    @Test
    public void expiredRefreshTokenGoesToLogin() {
        // "refresh-unknown" has no row in refresh_tokens, so switching to user 2 is refused.
        AccountListActivity screen = open("refresh-unknown");
        tapAndConfirm(screen, 2);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After the redirect to login, the current user id is still 1.
        assertEquals(1, UserManager.getUserId());
    }
}
