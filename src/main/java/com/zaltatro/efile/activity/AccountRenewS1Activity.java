/*
 * Shows the account's registration and expiry times and lets the user enter a renewal code, which
 * is posted to an account server. At creation it also starts a token exchange against the first
 * account server. Server replies come back through handler objects as ICodeRenew and
 * ITokenExchange callbacks on this activity. When a call fails, the activity retries with the next
 * index in the account URL list held by SeparateS1Product's login info. Only once that list is
 * used up does a renewal failure show an error dialog with a message and code, and confirming that
 * dialog starts the renewal again from the first server.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeRenewHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.handler.TokenExchangeHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeRenew;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostLoginQR;
import com.zaltatro.efile.controls.httppost.HttpPostTokenExchange;
import com.zaltatro.efile.controls.interfaces.ICodeRenew;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.interfaces.ITokenExchange;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.databinding.SettingsMainRenewBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

public class AccountRenewS1Activity extends BaseActivity implements DtvMsgWhat
        , ICodeRenew, ITokenExchange, ILogin, ILiveGet {

    private static final String TAG = "SettingsRenewActivity:wqm";
    /**
     * Bound in onCreate before anything else touches it; every click handler and server callback
     * reads it, so it must not be used before setContentView.
     */
    SettingsMainRenewBinding binding;
    /**
     * Kept so that a login still in progress can be cleared before a new one is created.
     */
    private HttpPostLogin mHttpPostLogin;
    /**
     * Kept for the same reason: a pending live-list request is cleared before a replacement
     * starts.
     */
    private HttpPostLiveGet mHttpPostLiveGet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.settings_main_renew);
        // initView reads the binding, so it must run after setContentView.
        initView();
        // The token exchange starts at index 0 of the account URL list; iTokenExchangeFail moves
        // it on to later indexes.
        new HttpPostTokenExchange(this, new TokenExchangeHandler(this)).toConnectForPost(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        // -1 is the default when no expiry is stored, and it selects the "unlimited" text instead
        // of a formatted date.
        long expTime = MySharedPreferences.getLongValue(this, "expTimeLong", -1);
        String ress = "";
        if (expTime == -1) {
            ress = getResources().getString(R.string.exp_unlimited);
        } else {
            ress = TimeUtils.getMiaoDateToString(expTime);
        }

        // The registration time defaults to 0 when nothing is stored, so a fresh install still
        // formats some date rather than failing.
        binding.settingsTvRenew.setText(String.format(getResources().getString(R.string.settings_tv_time2),
                TimeUtils.getMiaoDateToString(MySharedPreferences.getLongValue(this, "regTimeLong", 0)),
                ress
        ));

        binding.settingsBtRenewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh renewal always begins with the first account server.
                startRenew(0);
            }
        });
        binding.settingsBtRenewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, this opens the home screen and then still passes the event to the
        // default handling, so this screen also closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogsOut.v(TAG, "返回键");
            Intent intent = new Intent();
            intent.setClass(this, HomeS1Activity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void settings_btn_my_shop_onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, OnlineShopActivity.class);
        startActivity(intent);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume");
        // Dismisses the network-error dialog once the connection comes back.
        stopOneDialog();
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络失败");
        // startRenew disables the confirm button, so it must be enabled again here or the user
        // could not retry.
        binding.settingsBtRenewSure.setEnabled(true);
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    @Override
    public void selfDialogYesClick(int requestCode) {
        LogsOut.v(TAG, "点击了对话框的确定按钮：" + requestCode);
        // Request code 0 is the one renewFail gives to its error dialog, so confirming that dialog
        // starts the renewal again from the first server.
        if (requestCode == 0) {
            startRenew(0);
        }
    }

    @Override
    public void renewFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "续费失败indexUrl->"+indexUrl+";errorCode="+errorCode);
        MyLoadingDialog.dismiss();
        binding.settingsBtRenewSure.setEnabled(true);
        String[] accountList2 = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // Try the next account server before reporting the error
        if (accountList2 != null && (indexUrl + 1) < accountList2.length) {
            startRenew(indexUrl + 1);
        } else {
            String title = getString(R.string.login_replace_renew);
            String messString = "";
            // Kept as is for unknown error codes; only the listed cases replace it.
            String codeAdd = "-0x0000000";
            switch (errorCode) {
                case 400:
                    messString = getString(R.string.renew_error_400);
                    // The error_code string resource is parsed as a decimal int and the status is
                    // added to it. The sum is printed in decimal after the "-0x" prefix. If the
                    // resource is not numeric, parseInt throws NumberFormatException.
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 400);
                    break;
                case 431:
                    messString = getString(R.string.renew_error_431);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 431);
                    break;
                case 434:
                    messString = getString(R.string.renew_error_434);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 432);
                    break;
                case 441:
                    messString = getString(R.string.renew_error_441);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 441);
                    break;
                case 442:
                    messString = getString(R.string.renew_error_442);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 442);
                    break;
                case 443:
                    messString = getString(R.string.renew_error_443);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 443);
                    break;
                case 444:
                    messString = getString(R.string.renew_error_444);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 444);
                    break;
                case 446:
                    messString = getString(R.string.renew_error_446);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 446);
                    break;
                case 501:
                    messString = getString(R.string.renew_error_501);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 501);
                    break;
                case 502:
                    messString = getString(R.string.renew_error_502);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 502);
                    break;
                case 503:
                    messString = getString(R.string.renew_error_503);
                    codeAdd = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 503);
                    break;
                case 1110:
                    messString = getString(R.string.error_exception_timeout);
                    // A timeout uses a fixed code instead of one based on the error_code resource.
                    codeAdd = "-0x0000001";
                    break;
                default:
                    // The default branch leaves codeAdd at its all-zero default.
                    messString = getString(R.string.error_unknow);
            }


            DialogMsg msg = new DialogMsg();
            msg.setIcon(R.drawable.error);
            msg.setTitle(title);
            msg.setMessage(messString);
            msg.setMessageCode(codeAdd);

            // Request code 0 links this dialog to the retry in selfDialogYesClick.
            showMySelfDialog(0, msg);
        }
    }

    @Override
    public void renewSuccess(int anInt, AccountSuccessInfo accountSuccessInfo) {
        LogsOut.v(TAG, "续费成功,expireDay->" + anInt);

        MyLoadingDialog.dismiss();
        binding.settingsBtRenewSure.setEnabled(true);
        if (accountSuccessInfo != null) {
            // The result line reuses the same two-value format string as the header, filled with
            // the new renewal and expiry times.
            binding.settingsTvRenewResult.setText(String.format(getResources().getString(R.string.settings_tv_time2),
                    TimeUtils.getMiaoDateToString(accountSuccessInfo.getRenewTime()),
                    TimeUtils.getMiaoDateToString(accountSuccessInfo.getExpTime())
            ));
        }

        binding.settingsTvRenewResult.setVisibility(View.VISIBLE);
        // Copies the new expiry, registration and renewal times into the shared login info so
        // other screens see them, then calls SeparateS1Product.clear(true).
        SeparateS1Product.getLoginSuccessInfo().setExpTime(accountSuccessInfo.getExpTime());
        SeparateS1Product.getLoginSuccessInfo().setRegTime(accountSuccessInfo.getRegTime());
        SeparateS1Product.getLoginSuccessInfo().setRenewTime(accountSuccessInfo.getRenewTime());
        SeparateS1Product.clear(true);
    }

    @Override
    public void iTokenExchangeFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "更换token失败："+"index="+indexUrl+";error:"+errorCode);

        String[] accountList2 = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // Moves on to the next account server; once the last one fails, the exchange stops with no
        // message to the user.
        if (accountList2 != null && (indexUrl + 1) < accountList2.length) {
            new HttpPostTokenExchange(this, new TokenExchangeHandler(this)).toConnectForPost(indexUrl + 1);
        }
    }

    @Override
    public void iTokenExchangeSuccess() {
        LogsOut.v(TAG, "更换token成功");
    }

    private void startRenew(int indexUrl) {
        LogsOut.v(TAG, "开始续期："+indexUrl);
        // The button stays disabled while the request is in flight, so repeated taps cannot send
        // duplicate renewals.
        binding.settingsBtRenewSure.setEnabled(false);

        AccountSuccessInfo info = getLoginUserInfo();
        // A null result means the code field was empty; getLoginUserInfo has already shown a toast
        // and no request is sent.
        if (info != null) {
            HttpPostCodeRenew httpPostRenew = new HttpPostCodeRenew(this, new CodeRenewHandler(this), info);
            httpPostRenew.toRenewForPost(indexUrl);
        }

    }

    /**
     * Builds the renewal request. It returns null after a toast when StringUtils.isTrimEmpty accepts the code text,
     * and the caller then sends nothing. The code is trimmed. If StringUtils.isTrimEmpty accepts the stored
     * email_name1 value, the request carries an SN derived from the code; otherwise it carries
     * that stored email.
     */
    private AccountSuccessInfo getLoginUserInfo() {
        AccountSuccessInfo info = new AccountSuccessInfo();

        Editable et = binding.settingsEtRenew.getText();
        if (et == null || StringUtils.isTrimEmpty(et.toString())) { //续费码为空
            ToastUtils.showShort(R.string.email_toast_errorcode);
            return null;
        }

        info.setActiveCode(et.toString().trim());
        String accountName = MySharedPreferences.getStringSec(this, "email_name1", "");
        if (StringUtils.isTrimEmpty(accountName)) {
            info.setSn(Contant.getSnId(this, et.toString().trim()));
        } else {
            info.setEmail(accountName);
        }

        return info;
    }

    @Override
    public void loginFail(int indexUrl, int errorCode, AccountSuccessInfo accountSuccessInfo) {
        LogsOut.v(TAG, "loginFail():"+indexUrl+";"+errorCode+";"+ accountSuccessInfo);
    }

    @Override
    public void loginSuccess(int indexUrl, AccountSuccessInfo accountSuccessInfo) {
        LogsOut.v(TAG, "loginSuccess():"+indexUrl+";"+accountSuccessInfo);
    }

    private void startLogin(int indexUrl, AccountSuccessInfo loginUserInfo) {
        // A missing info object or a blank token leads to a plain login, and any earlier login
        // request is cleared first. A non-blank token switches to the QR login path.
        if (loginUserInfo == null || StringUtils.isTrimEmpty(loginUserInfo.getToken())) {
            if (mHttpPostLogin != null) {
                mHttpPostLogin.clear();
            }
            mHttpPostLogin = new HttpPostLogin(this, new LoginHandler(this), loginUserInfo);
            mHttpPostLogin.toLoginForPost(indexUrl);
        } else {
            startLoginQr(indexUrl, loginUserInfo);
        }
    }

    private void startLoginQr(int indexUrl, AccountSuccessInfo loginUserInfo) {
        // The QR login request is not stored in a field, so it cannot be cleared later as
        // mHttpPostLogin can.
        HttpPostLoginQR mHttpPostLoginQR = new HttpPostLoginQR(this, new LoginHandler(this), loginUserInfo);
        mHttpPostLoginQR.toLoginForPost(indexUrl);
    }

    private void startLiveGet(int urlIndex) {
        if (mHttpPostLiveGet != null) {
            mHttpPostLiveGet.clear();
        }
        mHttpPostLiveGet = new HttpPostLiveGet(this, new LiveGetHandler(this));
        // Uses the V4 form of the live-list request, starting at the given server index.
        mHttpPostLiveGet.toLiveGetForPostV4(urlIndex);
    }

    @Override
    public void liveGetShowProgress(int index, String msg) {
        LogsOut.v(TAG, "liveGetShowProgress():"+index+";"+msg);

    }

    @Override
    public void liveGetSuccess() {
        LogsOut.v(TAG, "liveGetSuccess()");
    }

    @Override
    public void liveGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "liveGetFail():"+indexUrl+";"+errorCode);
    }
}
