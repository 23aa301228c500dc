/*
 * Lists the accounts remembered on this device and lets the user switch to one or forget one.
 * onResume reloads the id-keyed account map and the current user from UserManager, then rebuilds
 * the adapter list with a blank trailing entry. In switch mode, confirming a row sends that
 * account's refresh token to the presenter. onLoginResult stores the new access token and asks for
 * user info. onUserInfoResult then saves the user, upserts the map entry, persists the map, opens
 * MainActivity on tab 4 and finishes. In manage mode, toggled by the right title, confirming a row
 * instead removes that account from the local map.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.LoginResult;
import cn.qualator.app.model.bean.UserAccount;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.AccountListAdapter;
import cn.qualator.app.ui.mvp.presenter.AccountListPresenter;
import cn.qualator.app.ui.mvp.view.AccountListView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 切换账号列表
 */
public class AccountListActivity extends BaseActivity<AccountListPresenter> implements AccountListView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;

    private AccountListAdapter adapter;

    //编辑模式，0：切换模式，1：管理模式
    private int editMode = 0;
    private CustomRoundDialog switchDialog;
    private CustomRoundDialog removeDialog;
    private UserBasicInfo currentUserInfo;
    /**
     * Keyed by user id. It is loaded in onResume, then changed by the remove dialog and by
     * onUserInfoResult, and each change is written back with UserManager.saveAccounts.
     */
    private Map<Integer, UserAccount> accountMap;

    /**
     * One list instance is reused for the adapter. refreshAccountList clears and refills it rather
     * than allocating a new one.
     */
    private List<UserAccount> accountList = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountListActivity.class);
    }

    /**
     * The dialog is built once and reused. Both buttons get new listeners on every call, so
     * confirm acts on the userId of the latest tap, not the first.
     */
    private void showSwitchAccountDialog(int userId) {
        if (switchDialog == null) {
            switchDialog = new CustomRoundDialog(this, 2);
        }
        switchDialog.setTitleText("确定要切换此账号？");
        switchDialog.setTitleGravity(3);
        switchDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is looked up when confirm is tapped. If it is no longer in the map,
                // no login is sent, but the dialog still closes.
                UserAccount account = accountMap.get(userId);
                if (account != null) {
                    presenter.loginByRefreshToken(account.getRefresh_token());
                }
                switchDialog.dismiss();
            }
        });

        switchDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDialog.dismiss();
            }
        });
        switchDialog.show();
    }

    /**
     * Like the switch dialog, it is created once and re-armed per call. Confirm forgets the
     * account only in the local map and stored copy, then redraws the list.
     */
    private void showRemoveAccountDialog(int userId) {
        if (removeDialog == null) {
            removeDialog = new CustomRoundDialog(this, 2);
        }
        removeDialog.setTitleText("确定要退出此账号？");
        removeDialog.setContentText("仅清除本地登录记录，不会注销此账号");
        removeDialog.setTitleGravity(3);
        removeDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountMap.remove(userId);
                UserManager.saveAccounts(accountMap);
                refreshAccountList(accountMap, currentUserInfo);
                removeDialog.dismiss();
            }
        });

        removeDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.dismiss();
            }
        });
        removeDialog.show();
    }

    @Override
    protected AccountListPresenter createPresenter() {
        return new AccountListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("切换账号");
        txtRightTitle.setVisibility(View.VISIBLE);
        txtRightTitle.setText("管理");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(this,0,0,0,0,0));
        adapter = new AccountListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * If currentUserInfo is null, the adapter keeps whatever current id it had before. Rows follow
     * the map's iteration order, and one blank UserAccount is appended last, so two stored
     * accounts give three rows.
     */
    private void refreshAccountList(Map<Integer, UserAccount> accountMap, UserBasicInfo currentUserInfo) {
        if (currentUserInfo != null) {
            adapter.setCurrentUserId(currentUserInfo.getUserId());
        }
        accountList.clear();
        for (Map.Entry<Integer, UserAccount> entry : accountMap.entrySet()) {
            UserAccount account = entry.getValue();
            accountList.add(account);
        }
        accountList.add(new UserAccount());
        adapter.setNewData(accountList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means accounts added by the login screen, reached from a row
        // tap, appear on return.
        accountMap = UserManager.getAccounts();
        currentUserInfo = UserManager.getUserInfo();
        refreshAccountList(accountMap, currentUserInfo);
    }

    @Override
    public void onUserInfoResult(BaseResponse<List<UserBasicInfo>> response, String token) {
        if (response.isSuccess()) {
            List<UserBasicInfo> userBasicInfoList = response.getData();
            if (userBasicInfoList != null && userBasicInfoList.size() > 0) {
                currentUserInfo = userBasicInfoList.get(0);
                UserManager.saveUserInfo(currentUserInfo);
                int userId = currentUserInfo.getUserId();
                UserManager.saveUserId(userId);//保存当前登录账号
                UserManager.setLoggedIn(true);

                if (currentUserInfo != null) {
                    accountMap.put(currentUserInfo.getUserId(), new UserAccount(currentUserInfo.getUserId(), currentUserInfo.getNickname(), currentUserInfo.getAvatar(), token));
                }
                UserManager.saveAccounts(accountMap);
                refreshAccountList(accountMap, currentUserInfo);
                // Opens MainActivity on tab index 4, then closes this screen, so a completed
                // switch leaves the account list.
                MainActivity.startAtTab(this, 4);
                finish();
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onLoginResult(BaseResponse<List<LoginResult>> response) {
        if (response.isSuccess()) {
            UserManager.clearSession();
            List<LoginResult> loginResults = response.getData();
            String refreshToken = "";
            if (loginResults != null) {
                if (loginResults.size() > 0) {
                    LoginResult result = loginResults.get(0);
                    if (result != null) {
                        UserManager.saveAccessToken(result.getAccess_token());
                        refreshToken = result.getRefresh_token();
                    }
                    UserManager.setLoggedIn(true);
                }
            }
            presenter.getUserInfo(refreshToken);
        } else if (!response.getCode().equals("401") && !response.getCode().equals("10002") && !response.getCode().equals("10003")) {
            LoginNavigator.getInstance().startLogin(this);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // position indexes the adapter's current data, the list built in refreshAccountList. A tap
        // on the select icon switches or removes depending on editMode, read at click time.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.img_select) {
                    if (editMode == 0) {
                        UserAccount userAccount = AccountListActivity.this.adapter.getItem(position);
                        showSwitchAccountDialog(userAccount.getUser_id());
                    } else {
                        UserAccount userAccount = AccountListActivity.this.adapter.getItem(position);
                        showRemoveAccountDialog(userAccount.getUser_id());
                    }
                } else if (id == R.id.rl_body) {
                    // A tap on a row body starts a fresh login instead of switching.
                    LoginNavigator.getInstance().startLogin(AccountListActivity.this);
                }
            }
        });
    }

    /**
     * The right title toggles editMode between 0 (switch) and 1 (manage), relabels itself and
     * passes the mode to the adapter, which uses it to render rows.
     */
    @OnClick({R.id.img_back, R.id.txt_right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right_title:
                if (editMode == 0) {
                    editMode = 1;
                    txtRightTitle.setText("取消");
                } else {
                    editMode = 0;
                    txtRightTitle.setText("管理");
                }
                adapter.setMode(editMode);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
