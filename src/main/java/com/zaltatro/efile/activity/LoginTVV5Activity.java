/*
 * Runs the login screen, which offers four forms (activation code, email login, email registration
 * and password retrieval) that share one data binding and switch on its current login view type.
 * On create it fills the fields from stored preferences and tries an automatic QR-token or
 * code/email login. Each network step is a request object built with a handler that calls back
 * into the interface methods here. A failure retries the next server URL by index before showing
 * an error dialog. A successful login stores account data and URL lists, then requests the live
 * program list; when that succeeds it opens the player or home screen and finishes.
 */
package com.zaltatro.efile.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.handler.EmailActivateHandler;
import com.zaltatro.efile.controls.handler.EmailCodeHandler;
import com.zaltatro.efile.controls.handler.EmailResetHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.httppost.HttpPostEmailActive;
import com.zaltatro.efile.controls.httppost.HttpPostEmailCode;
import com.zaltatro.efile.controls.httppost.HttpPostEmailReset;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostLoginQR;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.controls.interfaces.IEmailActivate;
import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.databinding.ActivityLoginMainBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.security.Base58;
import com.zaltatro.efile.view.MyLoadingDialog;

/**
 * Serves as the callback target for the code-activation, login, live-list, email-code, email-reset
 * and email-activation request handlers, so all server results come back through the overridden
 * methods below.
 */
public class LoginTVV5Activity extends BaseActivity implements DtvMsgWhat, ICodeActivate, ILogin, ILiveGet, IEmailCode, IEmailReset, IEmailActivate {

	private static final String TAG = "LoginS1Activity";
	/**
	 * Holds the current login view type: 1 activation code, 2 email login, 3 email registration, 4
	 * password retrieval, matching the branches of emptyCheckEmailRegister and the back-key
	 * handling.
	 */
	private ActivityLoginMainBinding mainBinding;
	/**
	 * The default of 8 is above the 7-day warning threshold used in loginSuccess and
	 * emailActiveSuccess. It changes only when a warning is shown, and liveGetSuccess forwards it
	 * as the "expireDay" extra.
	 */
	int expireDay = 8;

	/**
	 * Stays empty unless an expiry warning was shown; liveGetSuccess passes it on as the
	 * "toastString" extra.
	 */
	String toastString = "";

	/**
	 * Request holders are kept so onDestroy can clear them and so a new request can clear the one
	 * it replaces; the code-activation holder also acts as a busy flag in startActive.
	 */
	private HttpPostCodeActive mHttpPostCodeActive;
	private HttpPostLogin mHttpPostLogin;
	private HttpPostEmailCode httpPostEmailCode;
	private HttpPostEmailReset httpPostEmailReset;
	private HttpPostEmailActive httpPostEmailActive;
	private HttpPostLiveGet mHttpPostLiveGet;

	/**
	 * Shared by the registration and retrieval verification-code buttons; at most one countdown
	 * runs, and it updates both buttons' text.
	 */
	CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogsOut.v(TAG, "onCreate()----------------------xyz-----------");
		// The binding must exist before initView, initListener and autoStart, which all read and
		// write its fields; view type 1 makes the activation-code form the starting form.
		mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_main);
		mainBinding.setCurrLoginViewType(1);
		LogsOut.v(TAG, "login ocreate");

		// initView runs before autoStart so that autoStart's stored values overwrite the plain
		// prefill when both exist.
		initView();
		initListener();
		autoStart();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void showUpdateToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onPause() {
		super.onPause();
		LogsOut.v(TAG, "onPause()");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogsOut.v(TAG, "onStop()");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogsOut.v(TAG, "onDestroy()");
		// Each pending request is cleared so its handler does not deliver results to a destroyed
		// activity.
		if(mHttpPostCodeActive != null){
			mHttpPostCodeActive.clear();
		}
		if(mHttpPostLogin != null){
			mHttpPostLogin.clear();
		}
		if(httpPostEmailActive != null){
			httpPostEmailActive.clear();
		}
		if(httpPostEmailCode != null){
			httpPostEmailCode.clear();
		}
		if(httpPostEmailReset != null){
			httpPostEmailReset.clear();
		}
		if(mHttpPostLiveGet != null){
			mHttpPostLiveGet.clear();
		}
		// Cancelling the timer stops onTick and onFinish from updating button views after the
		// activity is gone.
		dismissSelfDialog();
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back from the registration (3) or retrieval (4) form returns to email login (2) and
		// consumes the key. In any other form the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//返回退出
			if(mainBinding.getCurrLoginViewType() != null
					&& (mainBinding.getCurrLoginViewType() == 3 || mainBinding.getCurrLoginViewType() == 4)){
				mainBinding.setCurrLoginViewType(2);
				mainBinding.etMailLoginName.requestFocus();
				return true;
			} else {
				// closeAll runs only when checkNoCode returns false; finish follows in both cases,
				// and the key event then still reaches the superclass.
				if(!checkNoCode()){
					closeAll();
				}
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 自动登录
	 */
	private void autoStart() {
		// Tries sources in a fixed priority: stored QR token, then the newer email credentials,
		// then the older email credentials, then the newer or older activation code. Every path
		// except the QR token and the empty-code return ends in the startLogin call at the bottom.
		LogsOut.v("LoginS1Activity", "自动登录");
		//二维码登录
		String qrToken = MySharedPreferences.getStringSec(this, "qr_token", "");
		if(!StringUtils.isTrimEmpty(qrToken)){
			mainBinding.setCurrLoginViewType(1);
			AccountSuccessInfo info = new AccountSuccessInfo();
			info.setToken_value(qrToken);
			startLoginQr(0, info);
		} else {
			//邮箱登录
			String emailname = MySharedPreferences.getStringSec(this, "email_name1", "");
			String emailpwd = MySharedPreferences.getStringSec(this, "email_pwd1", "");
			String emailname_old = MySharedPreferences.getString(this, "email_name", "");
			String emailpwd_old = MySharedPreferences.getStringSec(this, "email_pwd", "");
			// The newer pair wins only when both name and password are non-blank; otherwise the
			// older pair is tried, and only a blank older pair falls through to activation codes.
			if(StringUtils.isTrimEmpty(emailname) || StringUtils.isTrimEmpty(emailpwd)){
				if(StringUtils.isTrimEmpty(emailname_old) || StringUtils.isTrimEmpty(emailpwd_old)){
					//激活码登录
					String register_eidt = MySharedPreferences.getStringSec(this, "register_eidt1", "");
					String register_eidt_old = MySharedPreferences.getString(this, "register_eidt", "");
					LogsOut.v("LoginS1Activity", "自动激活码登录:sn="+register_eidt+";code_old="+register_eidt_old);
					if(!StringUtils.isTrimEmpty(register_eidt)){
						LogsOut.v("LoginS1Activity", "自动激活码登录");
						mainBinding.setCurrLoginViewType(1);
						// Strips the app_sn resource text when it appears as a later part of the
						// stored code. For example, with app_sn "XY", "ABCXY" gives index 3 and
						// the field shows "ABC". A missing suffix (-1) or one at index 0 keeps the
						// whole string.
						int index_purl = register_eidt.lastIndexOf(this.getResources().getString(R.string.app_sn)+"");
						String register_eidt2 = "";
						if(register_eidt.length() > index_purl && index_purl > 0){
							register_eidt2 = register_eidt.substring(0, index_purl);
						} else {
							register_eidt2 = register_eidt;
						}
						mainBinding.activeCodeEidt.setText(register_eidt2);
					} else if(StringUtils.isTrimEmpty(register_eidt_old)){
						// When StringUtils.isTrimEmpty holds for both stored codes, nothing is filled in and no
						// automatic login is sent.
						return;
					} else {
						LogsOut.v("LoginS1Activity", "自动激活码登录旧账号:");
						mainBinding.setCurrLoginViewType(1);
						int index_purl = register_eidt_old.lastIndexOf(this.getResources().getString(R.string.app_sn)+"");
						String register_eidt2 = "";
						if(register_eidt_old.length() > index_purl && index_purl > 0){
							register_eidt2 = register_eidt_old.substring(0, index_purl);
						} else {
							register_eidt2 = register_eidt_old;
						}
						mainBinding.activeCodeEidt.setText(register_eidt2);
					}
				} else {
					LogsOut.v("LoginS1Activity", "自动邮箱登录2");
					mainBinding.setCurrLoginViewType(2);
					mainBinding.setCurrLoginEmailName(emailname_old);
					mainBinding.setCurrLoginEmailPwd(emailpwd_old);
					mainBinding.etMailLoginName.setText(emailname_old);
					mainBinding.etMailLoginPwd.setText(emailpwd_old);
					mainBinding.ivRegEmail.requestFocus();
				}
			} else {
				LogsOut.v("LoginS1Activity", "自动邮箱登录1:"+emailname);
				mainBinding.setCurrLoginViewType(2);
				mainBinding.setCurrLoginEmailName(emailname);
				mainBinding.setCurrLoginEmailPwd(emailpwd);
				mainBinding.etMailLoginName.setText(emailname);
				mainBinding.etMailLoginPwd.setText(emailpwd);
				mainBinding.ivRegEmail.requestFocus();
			}
			// For email, the pair was already written into the login fields, so validation in view
			// type 2 builds the request from them. For an activation code, view type 1 reads the
			// filled code field.
			startLogin(0, emptyCheckEmailRegister(false));
		}
	}

	/**
	 * 事件初始化
	 */
	private void initListener() {
		LogsOut.v("LoginS1Activity", "初始化事件");

		// All listeners are bound once here. Each request starter re-reads the current form
		// through emptyCheckEmailRegister at click time rather than caching input.
		mainBinding.btQrcode.setOnClickListener(view -> onQrcodeClick(view));

		/**
		 * 激活码相关
		 */
		//激活码获取焦点
		mainBinding.activeCodeEidt.setOnFocusChangeListener((view, b) -> onActiveCodeFocusChange(view, b));
		//激活码激活
		mainBinding.btnActivate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Index 0 starts at the first account URL; failure callbacks advance the index.
				startActive(0);
			}
		});
		//激活码登录
		mainBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// emptyCheckEmailRegister returns null on invalid input (after a toast), and
				// startLogin ignores null, so a bad form sends nothing.
				AccountSuccessInfo accountSuccessInfo = emptyCheckEmailRegister(false);
				startLogin(0, accountSuccessInfo);
			}
		});

		/**
		 * 注册相关
		 */
		//激活码切换
		mainBinding.ivRegActive.setOnClickListener(view -> onRegActiveClick(view));
		//邮箱切换
		mainBinding.ivRegEmail.setOnClickListener(view -> showEmailLoginView(view));
		//密码点击提示
		mainBinding.etEmailPwd.setOnFocusChangeListener((view, b) -> onEmailPwdFocusChange(view, b));
		//推广码点击提示
		mainBinding.etEmailRecommed.setOnFocusChangeListener((view, b) -> onEmailRecommendFocusChange(view, b));
		//邮箱注册验证码
		mainBinding.btEmailVercode.setOnClickListener(view -> onEmailVercodeClick(view));

		/**
		 * 找回密码相关
		 */
		//找回验证码
		mainBinding.btMailRetrieveVercode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogsOut.v("LoginS1Activity", "修改密码之获取验证码");
				Editable name = mainBinding.etMailRetrieveName.getText();
				// The button is disabled and the 60-second countdown starts before the request, so
				// repeated presses cannot send more requests while it runs; onFinish or
				// stopCountDownTimer re-enables it.
				if(name != null && RegexUtils.isEmail(name.toString())){
					mainBinding.btMailRetrieveVercode.setEnabled(false);
					startCountDownTimer(null, 60);
					startEmailCode(0);
				} else {
					ToastUtils.showShort(R.string.email_toast_erroremail);
				}
			}
		});
		//跳转到注册页
		mainBinding.btEmailToregister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switching the view type changes which fields emptyCheckEmailRegister validates
				// on the next submit.
				mainBinding.setCurrLoginViewType(3);
				mainBinding.etEmailName.requestFocus();
				LogsOut.v("LoginS1Activity", "跳转到注册"+mainBinding.getCurrLoginViewType());
			}
		});
		//跳转到找回密码页
		mainBinding.btEmailLoginToretrieve.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogsOut.v("LoginS1Activity", "跳转到找回");
				mainBinding.setCurrLoginViewType(4);
				mainBinding.etMailRetrieveName.requestFocus();
			}
		});

		/**
		 * 邮箱登录
		 */
		//跳转到续期界面
		mainBinding.btEmailTorenew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogsOut.v("LoginS1Activity", "跳转到续期");
				Intent mainIntent = new Intent();
				// The renewal screen is opened on top; this activity stays in the back stack.
				mainIntent.setClass(LoginTVV5Activity.this, AccountRenewS1Activity.class);
				startActivity(mainIntent);
			}
		});
		//开始邮箱注册
		mainBinding.btEmailRegist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogsOut.v("LoginS1Activity", "开始邮箱注册");
				// Registration goes through emptyCheckEmailRegister(false), so the verification
				// code, password and referrer fields are validated as well as the email.
				startEmailActive(0);
			}
		});
		//开始邮箱登陆
		mainBinding.btEmailLoginLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogsOut.v("LoginS1Activity", "开始邮箱登陆");
				// The same path as the activation-code login button; the current view type decides
				// whether the code or the email fields are sent.
				AccountSuccessInfo accountSuccessInfo = emptyCheckEmailRegister(false);
				startLogin(0, accountSuccessInfo);
			}
		});

		/**
		 * 邮箱重置密码
		 */
		//开始邮箱更换密码
		mainBinding.btMailRetrieveSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogsOut.v("LoginS1Activity", "开始邮箱更换密码");
				// Uses view-type-4 validation, which requires email, verification code and new
				// password.
				startEmailReset(0);
			}
		});

	}



	/**
	 * 视图初始化
	 */
	private void initView() {
		// Compares case-insensitively, so "YES" in the resource also hides the email entry.
		if(StringUtils.equalsIgnoreCase("yes", getString(R.string.app_ishiddenemail))){//配置为yes时隐藏邮箱登录入口
			mainBinding.ivRegEmail.setVisibility(View.GONE);
		}
		// The QR login button is shown only when hasSim() reports true.
		if(hasSim()){
			mainBinding.setIsShowQrbt(true);
		} else {
			mainBinding.setIsShowQrbt(false);
		}
		// Prefills the code field from the plain "activeCode_eidt" key. autoStart may overwrite it
		// with the stored code afterwards.
		mainBinding.activeCodeEidt.setText(MySharedPreferences.getString(this, "activeCode_eidt", ""));
		mainBinding.setCurrLoginEmailName(MySharedPreferences.getStringSec(this, "email_name1", ""));
		mainBinding.setCurrLoginEmailPwd(MySharedPreferences.getStringSec(this, "email_pwd1", ""));
		mainBinding.versionText.setText(Contant.getAPKVersion(this, false));
	}

	/**
	 * 扫码点击事件
	 */
	private void onQrcodeClick(View view){
		LogsOut.v("LoginS1Activity", "扫码登陆");
		// Without camera permission this call only requests it (request code 1) and starts no
		// scan; the scan starts on a later click once the permission is granted.
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
		} else {
			// The scan result comes back through onActivityResult.
			com.google.zxing.integration.android.IntentIntegrator integrator = new com.google.zxing.integration.android.IntentIntegrator(this);
			integrator.initiateScan();
		}
	}

	/**
	 * 激活码框获取焦点
	 */
	private void onActiveCodeFocusChange(View view, boolean b){
		//取完焦点后需要默认选中内容
		if(b){
			// Selects the whole code so typing replaces it instead of appending, which suits
			// remote-control input.
			mainBinding.activeCodeEidt.setSelection(0, mainBinding.activeCodeEidt.getText().toString().length());
		}
	}

	/**
	 * 激活码激活
	 */
	private void startActive(int indexUrl) {
		LogsOut.v(TAG, "开始激活码激活："+indexUrl);
		AccountSuccessInfo info = emptyCheckEmailRegister(false);
		// A new activation is sent only while no request object is held. activeFail sets the field
		// back to null so its retry with the next index can build a new one.
		if(mHttpPostCodeActive == null){
			mHttpPostCodeActive = new HttpPostCodeActive(this, new CodeActivateHandler(this), info);
			mHttpPostCodeActive.toActivateForPost(indexUrl);
		}
	}

	/**
	 * 开启倒计时
	 */
	private void startCountDownTimer(Button bt, int time){
		// An earlier countdown is cancelled without onFinish, so buttons the caller disabled stay
		// disabled. The new countdown's first tick replaces any stale count.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		//总时间,每隔1秒执行
		countDownTimer = new CountDownTimer(time * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				LogsOut.v(TAG, "onTick()");
				//因为本身就是主线程,所以直接更新UI
				mainBinding.btMailRetrieveVercode.setText(getResources().getText(R.string.email_button_sendmail) + "(" + (millisUntilFinished / 1000) + ")");
				mainBinding.btEmailVercode.setText(getResources().getText(R.string.email_button_sendmail) + "(" + (millisUntilFinished / 1000) + ")");
			}
			@Override
			public void onFinish() {
				LogsOut.v(TAG, "onFinish()");
				// Re-enables and resets both buttons; stopCountDownTimer also calls this directly
				// to end the wait early.
				mainBinding.btEmailVercode.setEnabled(true);
				mainBinding.btEmailVercode.setText(R.string.email_button_sendmail);
				mainBinding.btMailRetrieveVercode.setEnabled(true);
				mainBinding.btMailRetrieveVercode.setText(R.string.email_button_sendmail);
				cancel();
			}
		}.start();
	}

	/**
	 * 开始邮箱激活
	 */
	private void startEmailActive(int indexUrl) {
		LogsOut.v(TAG, "开始邮箱激活："+indexUrl);
		AccountSuccessInfo info = emptyCheckEmailRegister(false);
		// The previous email-activation request is cleared before it is replaced, so only the
		// newest one can call back.
		if(httpPostEmailActive != null){
			httpPostEmailActive.clear();
		}
		httpPostEmailActive = new HttpPostEmailActive(this, new EmailActivateHandler(this), info);
		httpPostEmailActive.toActivateForPost(indexUrl);
	}

	/**
	 * 开始邮箱验证码获取
	 */
	private void startEmailCode(int indexUrl) {
		LogsOut.v(TAG, "开始邮箱验证码："+ indexUrl);
		// Passing true makes emptyCheckEmailRegister return early for views 3 and 4 with only the
		// email, action ("register" or "reset") and version, because the code and password are not
		// yet needed.
		AccountSuccessInfo info = emptyCheckEmailRegister(true);
		if(httpPostEmailCode != null){
			httpPostEmailCode.clear();
		}
		// Same replace-and-clear pattern as startEmailActive; retries from emailCodeFail also come
		// through here with a higher index.
		httpPostEmailCode = new HttpPostEmailCode(this, new EmailCodeHandler(this), info);
		httpPostEmailCode.toActivateForPost(indexUrl);
	}

	/**
	 * 开始邮箱更换密码
	 */
	private void startEmailReset(int indexUrl) {
		LogsOut.v(TAG, "开始邮箱修改密码："+ indexUrl);
		AccountSuccessInfo info = emptyCheckEmailRegister(false);
		if(httpPostEmailReset != null){
			httpPostEmailReset.clear();
		}
		httpPostEmailReset = new HttpPostEmailReset(this, new EmailResetHandler(this), info);
		httpPostEmailReset.toActivateForPost(indexUrl);
	}

	/**
	 * 开始直播节目单下载
	 */
	private void startLiveGet(int indexUrl){
		// The previous live-list request is cleared before a new one is created.
		if(mHttpPostLiveGet != null){
			mHttpPostLiveGet.clear();
		}
		mHttpPostLiveGet = new HttpPostLiveGet(this, new LiveGetHandler(this));
		// The index picks which live URL to use; liveGetFail advances it.
		mHttpPostLiveGet.toLiveGetForPostV4(indexUrl);
	}

	/**
	 * 开始登录
	 */
	private void startLogin(int indexUrl, AccountSuccessInfo info) {
		// A null info means validation failed and already showed a toast, so nothing is sent.
		if(info != null){
			// When StringUtils.isTrimEmpty holds for the token, the code/email login is used; otherwise the same info
			// goes to the QR login.
			if(StringUtils.isTrimEmpty(info.getToken())){
				if(mHttpPostLogin != null){
					mHttpPostLogin.clear();
				}
				mHttpPostLogin = new HttpPostLogin(this, new LoginHandler(this), info);
				mHttpPostLogin.toLoginForPost(indexUrl);
			} else {
				startLoginQr(indexUrl, info);
			}
		}
	}

	/**
	 * 开始二维码登录
	 */
	private void startLoginQr(int indexUrl, AccountSuccessInfo info){
		// A new QR login request is built on every call and routes results to the same
		// LoginHandler as the email and code login.
		HttpPostLoginQR httpPostLoginQR = new HttpPostLoginQR(this, new LoginHandler(this), info);
		httpPostLoginQR.toLoginForPost(indexUrl);
	}

	/**
	 * 关闭倒计时
	 */
	private void stopCountDownTimer(){
		if (countDownTimer != null) {
			// onFinish is called directly to re-enable and reset both buttons, and cancel then
			// stops further ticks.
			countDownTimer.onFinish();
			countDownTimer.cancel();
		}
	}

	/**
	 * 激活码激活界面切换点击事件
	 */
	private void onRegActiveClick(View view){
		// Returns to the activation-code form and focuses its field.
		mainBinding.setCurrLoginViewType(1);
		mainBinding.activeCodeEidt.requestFocus();
	}

	/**
	 * 邮箱界面切换点击事件
	 */
	private void showEmailLoginView(View view){
		mainBinding.setCurrLoginViewType(2);
		mainBinding.etMailLoginName.requestFocus();
		// Stored credentials overwrite the bound name and password only when non-blank, so text
		// already in the bound values survives an empty store.
		String email = MySharedPreferences.getStringSec(this, "email_name1", "");
		if(!StringUtils.isTrimEmpty(email)){
			mainBinding.setCurrLoginEmailName(email);
		}
		String pwd = MySharedPreferences.getStringSec(this, "email_pwd1", "");
		if(!StringUtils.isTrimEmpty(pwd)){
			LogsOut.v("LoginS1Activity", "邮箱密码解密前");
			// getStringSec has already decoded the stored password.
			mainBinding.setCurrLoginEmailPwd(pwd);
			LogsOut.v("LoginS1Activity", "邮箱密码解密后");
		}
	}

	/**
	 * 邮箱密码框获取焦点
	 */
	private void onEmailPwdFocusChange(View view, boolean b){
		// The hint beside the password field is shown only while the field has focus; INVISIBLE
		// keeps its layout space.
		mainBinding.tvEmailPwd.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * 推广码获取焦点
	 */
	private void onEmailRecommendFocusChange(View view, boolean b){
		mainBinding.tvEmailRecommed.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * 邮箱验证码获取点击
	 */
	private void onEmailVercodeClick(View view){
		LogsOut.v("LoginS1Activity", "获取验证码去注册");
		Editable name = mainBinding.etEmailName.getText();
		// RegexUtils.isEmail checks the untrimmed text, so surrounding spaces make the address
		// invalid here.
		if (name != null && RegexUtils.isEmail(name.toString())) {
			mainBinding.btEmailVercode.setEnabled(false);
			startCountDownTimer(null, 60);
			startEmailCode(0);
		} else {
			ToastUtils.showShort(R.string.email_toast_erroremail);
		}
	}

	/**
	 * 激活-失败
	 */
	@Override
	public void activeFail(int indexUrl, int errorCode) {
		LogsOut.v(TAG, "激活失败->indexUrl=" + indexUrl +";errorCode=" + errorCode);
		// Clearing the holder lets startActive create a new request for the retry below.
		mHttpPostCodeActive = null;
		MyLoadingDialog.dismiss();
		String[] url_as = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
		// Falls back through the account URL list. With three URLs, a failure at index 0 retries
		// index 1 and then 2; a failure at index 2 gives 3 <= 3 and shows the dialog. A null list
		// shows the dialog on the first failure.
		if(url_as == null || url_as.length <= indexUrl+1){
			String msg = getString(R.string.dialog_title_error_activate);
			String info = getString(R.string.error_unknow);
			// Codes not listed in the switch keep the "unknown" message and this code string, e.g.
			// errorCode 404 gives "-0x00404".
			String info_coed = "-0x00" + errorCode;
			switch (errorCode){
				case 400:
					info = getString(R.string.codeactivate_error_400);
					// Adds the error_code resource, parsed as an integer, to the server code and
					// appends the sum in decimal. For example, a resource value of "1000" with
					// code 400 gives "-0x1400".
					info_coed = "-0x"+(400+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 1110:
					info = getString(R.string.error_activate_exception);
					// Code 1110 gets a fixed code string with no resource offset.
					info_coed = "-0x0000001";
					break;
				case 431:
					info = getString(R.string.codeactivate_error_431);
					info_coed = "-0x"+(431+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 432:
					info = getString(R.string.codeactivate_error_432);
					info_coed = "-0x"+(432+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 441:
					info = getString(R.string.codeactivate_error_441);
					info_coed = "-0x"+(441+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 442:
					info = getString(R.string.codeactivate_error_442);
					info_coed = "-0x"+(442+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 443:
					info = getString(R.string.codeactivate_error_443);
					info_coed = "-0x"+(443+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 444:
					info = getString(R.string.codeactivate_error_444);
					info_coed = "-0x"+(444+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 446:
					info = getString(R.string.codeactivate_error_446);
					info_coed = "-0x"+(446+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 501://请求不合地或失效
					info = getString(R.string.codeactivate_error_501);
					info_coed = "-0x"+(501+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 502:
					info = getString(R.string.codeactivate_error_502);
					info_coed = "-0x"+(502+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 503:
					info = getString(R.string.codeactivate_error_503);
					info_coed = "-0x"+(503+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
			}
			DialogMsg dialogMsg = new DialogMsg();
			dialogMsg.setIcon(R.drawable.error);
			dialogMsg.setTitle(msg);
			dialogMsg.setMessage(info);
			dialogMsg.setMessageCode(info_coed);

			//激活码是用户输入的必须给提示
			showMySelfDialog(1, dialogMsg);
		} else {
			startActive(indexUrl+1);
		}
	}

	/**
	 * 激活-成功
	 */
	@Override
	public void activeSuccess(int expireDay, AccountSuccessInfo accountSuccessInfo) {
		LogsOut.v(TAG, "激活码注册成功->expireDay=" + expireDay + ";info=" + (accountSuccessInfo == null?null:accountSuccessInfo.toString()));

		MyLoadingDialog.dismiss();

		// An expiry time of -1 marks a permanent account; otherwise the toast shows the days given
		// by the callback.
		if(accountSuccessInfo.getExpTime() == -1){//判断是否是-1，即是否为永久账号
			LogsOut.v(TAG, "永久账号");
			ToastUtils.showShort(R.string.exp_unlimited);
		} else {
			/******************到期提醒********给出剩余天数********************************/
			String string_time = getResources().getString(R.string.settings_tv_time3);
			string_time = String.format(string_time, expireDay + "");
			ToastUtils.showShort(string_time);
		}
		if(accountSuccessInfo != null){
			// Saves the server's serial under the newer "register_eidt1" key so autoStart can read
			// it on the next launch.
			MySharedPreferences.saveStringSec(this, "register_eidt1", accountSuccessInfo.getSn());
		}

		// Clicking the login button programmatically chains activation into login with the same
		// code in the form.
		mainBinding.btnLogin.performClick();
		mainBinding.btnLogin.requestFocus();
	}

	/**
	 * 直播节目单下载-按钮提示-再次获取
	 */
	@Override
	public void dialogLiveGetAgain() {
		LogsOut.v(TAG, "重新下载直播节目");
		startLiveGet(0);
	}

	/**
	 * 邮箱激活-失败
	 */
	@Override
	public void emailActiveFail(int indexUrl, int errorCode) {
		LogsOut.v(TAG, "邮箱注册失败indexUrl=" + indexUrl +";errorCode=" + errorCode);
		MyLoadingDialog.dismiss();
		String[] url_as = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
		// Same URL fallback as activeFail, but retries go through startEmailActive, which clears
		// the previous request.
		if(url_as == null || url_as.length <= indexUrl+1){
			String msg = getString(R.string.dialog_title_error_activate);
			String info = getString(R.string.error_unknow);
			String info_coed;
			switch (errorCode){
				case 400:
					info = getString(R.string.email_error_400);
					info_coed = "-0x"+(400+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 1110:
					info = getString(R.string.error_activate_exception);
					info_coed = "-0x0000001";
					break;
				case 432:
					info = getString(R.string.email_error_432);
					info_coed = "-0x"+(432+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 451:
					info = getString(R.string.email_error_451);
					info_coed = "-0x"+(451+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 452:
					info = getString(R.string.email_error_452);
					info_coed = "-0x"+(452+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 501://请求不合地或失效
					info = getString(R.string.email_error_501);
					info_coed = "-0x"+(501+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 502:
					info = getString(R.string.email_error_502);
					info_coed = "-0x"+(502+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 503:
					info = getString(R.string.email_error_503);
					info_coed = "-0x"+(503+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				default:
					// Unlisted codes get the resource offset added and a "-0x00" prefix; "unknown"
					// stays the message.
					info_coed = "-0x00"+(errorCode+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
			}
			DialogMsg dialogMsg = new DialogMsg();
			dialogMsg.setIcon(R.drawable.error);
			dialogMsg.setTitle(msg);
			dialogMsg.setMessage(info);
			dialogMsg.setMessageCode(info_coed);

			//激活码是用户输入的必须给提示
			showMySelfDialog(5, dialogMsg);
		} else {
			startEmailActive(indexUrl+1);
		}
	}

	/**
	 * 邮箱激活-成功
	 */
	@Override
	public void emailActiveSuccess(int expireDay, AccountSuccessInfo accountSuccessInfo) {
		LogsOut.v(TAG, "邮箱注册成功expireDay=" + expireDay);
		// Also clears the code-activation holder, which lets startActive send again.
		mHttpPostCodeActive = null;
		MyLoadingDialog.dismiss();
		mainBinding.setCurrLoginViewType(2);
		// After registration the user is moved to email login with the address filled in and the
		// password field focused; no login is sent automatically.
		if(accountSuccessInfo != null){
			mainBinding.etMailLoginName.setText(accountSuccessInfo.getEmail());
			mainBinding.etMailLoginPwd.requestFocus();
		}
		// Warns only when 7 days or fewer remain, and keeps the values for the extras that
		// liveGetSuccess passes on.
		if(expireDay <= 7){
			/******************到期提醒********给出剩余天数********************************/
			String string_time = getResources().getString(R.string.settings_tv_time3);
			string_time = String.format(string_time, expireDay+"");
			ToastUtils.showShort(string_time);
			this.expireDay = expireDay;
			toastString = string_time;
		}
	}

	/**
	 * 邮箱验证码-失败
	 */
	@Override
	public void emailCodeFail(int indexUrl, int errorCode, int emailwatitNumber) {
		LogsOut.v(TAG, "获取邮箱验证码失败index=" + indexUrl +";errorcode=" + errorCode);
		MyLoadingDialog.dismiss();
		String[] url_as = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
		// Same URL fallback as the other failure handlers; retries go through startEmailCode.
		if(url_as == null || url_as.length <= indexUrl+1){
			String msg = getString(R.string.show_info);
			String info = getString(R.string.error_unknow);
			// Unmatched error codes show the "unknown" message with this code string.
			String info_code = "-0x0000000";
			switch (errorCode){
				case 400:
					info = getString(R.string.emailcode_error_400);
					info_code = "-0x"+(400+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 503:
					info = getString(R.string.emailcode_error_503);
					info_code = "-0x"+(503+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 453:
					info = getString(R.string.emailcode_error_453);
					info_code = "-0x"+(453+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 1110:
					info = getString(R.string.error_activate_exception);
					info_code = "-0x0000001";
					break;
			}
			try {
				// Appends the code to the message because this path uses showAlertDialog, not a
				// DialogMsg with a separate code field.
				info = info+" code:"+info_code;
				showAlertDialog(msg, info, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			//453时按服务端返回的等待时间重新倒计时
			if(errorCode == 453){
				startCountDownTimer(mainBinding.btEmailVercode, emailwatitNumber);
			} else {
				stopCountDownTimer();
			}
		} else {
			// Retries the next URL; the running countdown continues meanwhile.
			startEmailCode(indexUrl+1);
		}
	}

	/**
	 * 邮箱验证码-成功
	 */
	@Override
	public void emailCodeSuccess() {
		LogsOut.v(TAG, "获取邮箱验证码成功");
		MyLoadingDialog.dismiss();

		// The countdown keeps running after success, so the buttons stay disabled until it ends.
		showAlertDialog(getResources().getString(R.string.send_success),getResources().getString(R.string.email_sendcode_success), null);

	}

	/**
	 * 邮箱重置密码-失败
	 */
	@Override
	public void emailResetFail(int indexUrl, int errorCode) {
		LogsOut.v(TAG, "邮箱重置密码失败index:" + indexUrl +";errorcode=" + errorCode);
		MyLoadingDialog.dismiss();
		String[] url_as = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
		// Same URL fallback; an unlisted code leaves message and code null in the dialog.
		if(url_as == null || url_as.length <= indexUrl+1) {
			String msg = getString(R.string.dialog_title_error_getepg);
			String info = null;
			String info_code = null;
			switch (errorCode){
				case 400:
					info = getString(R.string.emailreset_error_400);
					info_code = "-0x"+(400+Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 1110:
					info = getString(R.string.toast_network_connect_error);
					info_code = "-0x0000001";
					break;
				case 431:
					info = getString(R.string.emailreset_error_431);
					info_code = "-0x" + (431 + Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 451:
					info = getString(R.string.emailreset_error_451);
					info_code = "-0x" + (451 + Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 501://请求不合地或失效
					info = getString(R.string.emailreset_error_501);
					info_code = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 502:
					info = getString(R.string.emailreset_error_502);
					info_code = "-0x" + (502 + Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 503:
					info = getString(R.string.emailreset_error_503);
					info_code = "-0x" + (503 + Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
			}

			DialogMsg dialogMsg = new DialogMsg();
			dialogMsg.setIcon(R.drawable.error);
			dialogMsg.setTitle(msg);
			dialogMsg.setMessage(info);
			dialogMsg.setMessageCode(info_code);

			// Dialog id 6 has no branch in selfDialogYesClick, so its confirm button starts no
			// retry.
			showMySelfDialog(6, dialogMsg);
		} else {
			startEmailReset(indexUrl+1);
		}
	}

	/**
	 * 邮箱重置密码-成功
	 */
	@Override
	public void emailResetSuccess() {
		LogsOut.v(TAG, "邮箱重置密码成功");
		MyLoadingDialog.dismiss();
		ToastUtils.showShort(R.string.email_retrieve_success);
		// Stores the trimmed retrieval address as the saved email; the new password is not stored
		// here.
		MySharedPreferences.saveStringSec(LoginTVV5Activity.this, "email_name1", mainBinding.etMailRetrieveName.getText().toString().trim());
		mainBinding.setCurrLoginViewType(2);
		mainBinding.etMailLoginName.requestFocus();
		// Reads the address back from storage so the login form shows exactly what was saved.
		mainBinding.setCurrLoginEmailName(MySharedPreferences.getStringSec(LoginTVV5Activity.this, "email_name1", ""));
	}

	/**
	 * 邮箱登录注册信息校验
	 */
	public AccountSuccessInfo emptyCheckEmailRegister(boolean testCode) {
		LogsOut.v(TAG, "登陆页面信息校验开始:" + mainBinding.getCurrLoginViewType());
		// Builds a fresh info on every call from whichever form is active, or returns null after a
		// toast when a required field is invalid.
		AccountSuccessInfo info = new AccountSuccessInfo();
		// A null view type only logs an error and returns the still-empty info.
		if(mainBinding.getCurrLoginViewType() != null){
			if(mainBinding.getCurrLoginViewType() == 1){//激活码校验
				Editable sn = mainBinding.activeCodeEidt.getText();
				// A blank code still returns an info with only the serial from
				// Contant.getSnId(this, null); otherwise both the trimmed code and a serial
				// derived from it are set.
				if(sn == null || StringUtils.isTrimEmpty(sn.toString())){
					info.setSn(Contant.getSnId(this, null));
					return info;
				} else {
					info.setActiveCode(sn.toString().trim());
					info.setSn(Contant.getSnId(this, sn.toString().trim()));
				}
			} else if(mainBinding.getCurrLoginViewType() == 2){//邮箱登录校验

				Editable name = mainBinding.etMailLoginName.getText();
				// Email and password are required for login; the first failing field shows its
				// toast and stops validation.
				if(name == null || !RegexUtils.isEmail(name.toString())){
					ToastUtils.showShort(R.string.email_toast_erroremail);
					LogsOut.v(TAG, "非法邮箱地址："+name);
					return null;
				} else {
					info.setEmail(name.toString().trim());
				}
				Editable pwd = mainBinding.etMailLoginPwd.getText();
				if(pwd == null || StringUtils.isTrimEmpty(pwd.toString())){
					ToastUtils.showShort(R.string.email_toast_errorpwd);
					return null;
				} else {
					info.setPassword(pwd.toString().trim());
				}

			} else if(mainBinding.getCurrLoginViewType() == 3){//邮箱注册校验
				// Registration fields are checked only while visible, so hidden fields never block
				// or feed the request.
				if(mainBinding.etEmailName.getVisibility() == View.VISIBLE){
					Editable name = mainBinding.etEmailName.getText();
					if(name == null || !RegexUtils.isEmail(name.toString())){
						ToastUtils.showShort(R.string.email_toast_erroremail);
						return null;
					} else {
						info.setEmail(name.toString().trim());
					}
				}
				// The verification-code request needs only the email, so it returns here before
				// the code and password are checked.
				if(testCode){
					info.setAction("register");
					info.setVersion(Contant.getXVserion(this));
					return info;
				}
				if(mainBinding.etEmailVercode.getVisibility() == View.VISIBLE){
					Editable vercode = mainBinding.etEmailVercode.getText();
					if(vercode == null || StringUtils.isTrimEmpty(vercode.toString())){
						ToastUtils.showShort(R.string.email_toast_errorvercode);
						return null;
					} else {
						info.setVercode(vercode.toString().trim());
					}
				}
				if(mainBinding.etEmailPwd.getVisibility() == View.VISIBLE){
					Editable pwd = mainBinding.etEmailPwd.getText();
					// An empty password or one longer than 32 characters is replaced by a fixed
					// default instead of being rejected.
					if(pwd == null || StringUtils.isTrimEmpty(pwd.toString()) || pwd.toString().length() > 32){
						info.setPassword("123456");
					} else {
						info.setPassword(pwd.toString().trim());
					}
				}
				if(mainBinding.etEmailRecommed.getVisibility() == View.VISIBLE){
					Editable recom = mainBinding.etEmailRecommed.getText();
					// A referrer is sent only when RegexUtils.isEmail accepts it; any other value is dropped
					// silently.
					if(recom != null && RegexUtils.isEmail(recom.toString())){
						info.setReferrer(recom.toString().trim());
					}
				}

			} else if(mainBinding.getCurrLoginViewType() == 4){//邮箱找回密码验证
				// Retrieval requires the email first; with testCode it returns after it, otherwise
				// the code and the new password are required too.
				Editable name = mainBinding.etMailRetrieveName.getText();
				if(name == null || !RegexUtils.isEmail(name.toString())){
					ToastUtils.showShort(R.string.email_toast_erroremail);
					return null;
				} else {
					info.setEmail(name.toString().trim());
				}
				if(testCode){
					info.setAction("reset");
					info.setVersion(Contant.getXVserion(this));
					return info;
				}
				Editable vercode = mainBinding.etMailRetrieveVercode.getText();
				if(vercode == null || StringUtils.isTrimEmpty(vercode.toString())){
					ToastUtils.showShort(R.string.email_toast_errorvercode);
					return null;
				} else {
					info.setVercode(vercode.toString().trim());
				}
				Editable pwd = mainBinding.etMailRetrievePwd.getText();
				if(pwd == null || StringUtils.isTrimEmpty(pwd.toString())){
					ToastUtils.showShort(R.string.email_toast_errorpwd);
					return null;
				} else {
					info.setPassword(pwd.toString().trim());
				}

			}
		} else {
			LogsOut.e(TAG, "出错啦==================================");
		}
		// Only view type 1 with a blank code returns before this log.
		LogsOut.v(TAG, "注册信息校验完成:" + info.toString());
		return info;
	}

	/**
	 * 直播节目单下载失败
	 */
	@Override
	public void liveGetFail(int indexUrl, int errorCode) {
		LogsOut.v(TAG, "直播节目下载失败:indexUrl=" + indexUrl +";errorCode=" + errorCode);
		String[] url_ls = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
		// Falls back through the live URL list, not the account list; after the last URL, dialog
		// id 3 lets the user retry from index 0.
		if(url_ls == null || url_ls.length <= indexUrl+1){
			String msg = getString(R.string.dialog_title_error_getepg);
			String info = null;
			String info_code = null;
			switch (errorCode){
				case 400:
					info = getString(R.string.liveget_error_400);
					info_code = "-0x"+(400+Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 1110:
					info = getString(R.string.error_login_exception);
					info_code = "-0x0000001";
					break;
				case 434:
					info = getString(R.string.liveget_error_434);
					info_code = "-0x"+(434+Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 460:
					info = getString(R.string.liveget_error_460);
					info_code = "-0x"+(460+Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 461:
					info = getString(R.string.liveget_error_461);
					info_code = "-0x"+(461+Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 462:
					info = getString(R.string.liveget_error_462);
					info_code = "-0x"+(462+Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
				case 501:
					info = getString(R.string.liveget_error_501);
					info_code = "-0x"+(501+Integer.parseInt(getResources().getString(R.string.error_code)));
					break;
			}

			DialogMsg dialogMsg = new DialogMsg();
			dialogMsg.setIcon(R.drawable.error);
			dialogMsg.setTitle(msg);
			dialogMsg.setMessage(info);
			dialogMsg.setMessageCode(info_code);

			// Unlike the other failure handlers this one leaves the loading dialog open.
			showMySelfDialog(3, dialogMsg);
		} else {
			startLiveGet(indexUrl+1);
		}
	}

	/**
	 * 直播节目单进度显示
	 */
	@Override
	public void liveGetShowProgress(int value, String active_product_desc) {
		// Forwards progress to the loading dialog.
		MyLoadingDialog.setMessage(value, active_product_desc);
	}

	/**
	 * 直播节目单下载成功
	 */
	@Override
	public void liveGetSuccess() {
		LogsOut.v(TAG, "直播节目下载成功");
		MyLoadingDialog.dismiss();

		// The renewal service starts before leaving, while this activity still exists.
		startRenewalService();

		Intent mainIntent = new Intent();
		// The "autoplay" preference defaults to the app_autolive resource; true opens the player
		// directly, false opens the home screen.
		if(MySharedPreferences.getBooleanValue(LoginTVV5Activity.this, "autoplay", getResources().getBoolean(R.bool.app_autolive))){
			mainIntent.setClassName(getPackageName(), IJKPlayerS1Activity.class.getName());
		} else {
			mainIntent.setClassName(getPackageName(), HomeS1Activity.class.getName());
		}
		// Forwards the expiry values, which keep their defaults (8 and empty) unless a warning was
		// shown during this login.
		mainIntent.putExtra("expireDay", expireDay);
		mainIntent.putExtra("toastString", toastString);
		startActivity(mainIntent);
		// Finishing removes the login screen from the back stack, so back from the next screen
		// does not return here.
		this.finish();
	}



	/**
	 * 登陆-失败
	 */
	@Override
	public void loginFail(int indexUrl, int errorCode, AccountSuccessInfo accountSuccessInfo) {
		LogsOut.v(TAG, "登录失败->indexUrl=" + indexUrl +";errorCode=" + errorCode);

		MyLoadingDialog.dismiss();
		String[] url_as = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
		// Same URL fallback as activation; the retry reuses the same info, so a QR-token info
		// stays on the QR path in startLogin.
		if(url_as == null || url_as.length <= indexUrl+1){
			String msg = getString(R.string.dialog_title_error_login);//提示信息
			String info = getString(R.string.error_unknow);//错误信息
			String info_code;//错误码

			switch (errorCode){
				case 400:
					info = getString(R.string.login_error_400);
					info_code = "-0x"+(400+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 431://激活请求
					info = getString(R.string.login_error_431);
					// Codes 431 and 434 show an alternate message when Contant.isHome() is true;
					// the code string does not change.
					if(Contant.isHome()){
						info = getString(R.string.login_error_4311);
					}
					info_code = "-0x"+(431+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 434://分享设备无激活
					info = getString(R.string.login_error_434);
					if(Contant.isHome()){
						info = getString(R.string.login_error_4341);
					}
					info_code = "-0x"+(434+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 436:
					info = getString(R.string.login_error_436);
					info_code = "-0x"+(436+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 437:
					info = getString(R.string.login_error_437);
					info_code = "-0x"+(437+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 443://分享终端过多
					info = getString(R.string.login_error_443);
					info_code = "-0x"+(443+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 455://无注册信息
					info = getString(R.string.login_error_455);
					info_code = "-0x"+(455+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 501://请求不合地或失效
					info = getString(R.string.login_error_501);
					info_code = "-0x"+(501+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 502:
					info = getString(R.string.login_error_502);
					info_code = "-0x"+(502+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 503:
					info = getString(R.string.login_error_503);
					info_code = "-0x"+(503+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
				case 1110:
					info = getString(R.string.error_login_exception);
					info_code = "-0x0000001";
					break;
				default:
					// Unlisted codes get the resource offset and a "-0x00" prefix, with the
					// "unknown" message.
					info_code = "-0x00"+(errorCode+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
			}
			DialogMsg dialogMsg = new DialogMsg();
			dialogMsg.setIcon(R.drawable.error);
			dialogMsg.setTitle(msg);
			dialogMsg.setMessage(info);
			dialogMsg.setMessageCode(info_code);
			// Dialog id 2 retries login by revalidating the current form, not by reusing the
			// failed info.
			showMySelfDialog(2, dialogMsg);
		} else {
			startLogin(indexUrl+1, accountSuccessInfo);
		}
	}

	/**
	 * 登陆-成功
	 */
	@Override
	public void loginSuccess(int expireDay, AccountSuccessInfo accountSuccessInfo) {
		LogsOut.v(TAG, "登录成功->expireDay=" + expireDay + ";info="+ (accountSuccessInfo == null?null:accountSuccessInfo.toString()));
		MyLoadingDialog.dismiss();
		// The stored values and URL lists come from SeparateS1Product's login info after
		// clear(false), not from the callback's parameter.
		SeparateS1Product.clear(false);
		AccountSuccessInfo accountInfo = SeparateS1Product.getLoginSuccessInfo();
		if(accountInfo != null){
			// Warning order: -1 means permanent and shows nothing, then an expired account, then 7
			// days or fewer remaining.
			if(accountInfo.getExpTime() == -1){//-1为永久账户
				LogsOut.v(TAG, "永久账号");
			} else {
				if(accountInfo.isExpired()){//账号已到期
					String expiredString = getResources().getString(R.string.login_toast_expired);
					ToastUtils.showShort(expiredString);
				} else if(expireDay <= 7){//账号略为到期
					String string_time = getResources().getString(R.string.login_toast_expire);
					string_time = String.format(string_time, expireDay+"");

					// Sets the text color and size on ToastUtils' default maker before the static
					// showShort call.
					ToastUtils toastUtils = ToastUtils.getDefaultMaker();
					toastUtils.setTextColor(getResources().getColor(R.color.detail_point));
					toastUtils.setTextSize(26);

					ToastUtils.showShort(string_time);
					this.expireDay = expireDay;
					toastString = string_time;
				}
			}
			// Each credential is saved only when non-blank, so a login that returns no token or
			// email keeps earlier stored values.
			if(!StringUtils.isTrimEmpty(accountInfo.getToken_value())){
				MySharedPreferences.saveStringSec(this, "qr_token", accountInfo.getToken_value());
			}
			if(!StringUtils.isTrimEmpty(accountInfo.getEmail())){
				MySharedPreferences.saveStringSec(this, "email_name1", accountInfo.getEmail());
			}

			if(!StringUtils.isTrimEmpty(accountInfo.getPassword())){
				MySharedPreferences.saveStringSec(this, "email_pwd1", accountInfo.getPassword());
			}

			if(!StringUtils.isTrimEmpty(accountInfo.getSn())){
				LogsOut.v(TAG, "保存sn:"+accountInfo.getSn());
				MySharedPreferences.saveStringSec(this, "register_eidt1", accountInfo.getSn());
			}

			// Each URL list is joined with ";" separators and no trailing one; for example
			// {"a","b","c"} is stored as "a;b;c". An empty or null list leaves the stored value as
			// it was.
			if(accountInfo.getUrl_account() != null && accountInfo.getUrl_account().length > 0){
				StringBuffer sb = new StringBuffer();
				for(int i=0; i<accountInfo.getUrl_account().length; i++){
					sb.append(accountInfo.getUrl_account()[i]);
					if(i != (accountInfo.getUrl_account().length - 1)){
						sb.append(";");
					}
				}
				LogsOut.v(TAG, "保持账号链接："+sb.toString());
				MySharedPreferences.saveStringSec(LoginTVV5Activity.this, "aaa_account_url", sb.toString());
			}

			if(accountInfo.getUrl_live() != null && accountInfo.getUrl_live().length > 0){
				StringBuffer sb = new StringBuffer();
				for(int i=0; i<accountInfo.getUrl_live().length; i++){
					sb.append(accountInfo.getUrl_live()[i]);
					if(i != (accountInfo.getUrl_live().length - 1)){
						sb.append(";");
					}
				}
				LogsOut.v(TAG, "保持直播链接："+sb.toString());
				MySharedPreferences.saveStringSec(LoginTVV5Activity.this, "aaa_live_url", sb.toString());
			}

			if(accountInfo.getUrl_vod() != null && accountInfo.getUrl_vod().length > 0){
				StringBuffer sb = new StringBuffer();
				for(int i=0; i<accountInfo.getUrl_vod().length; i++){
					sb.append(accountInfo.getUrl_vod()[i]);
					if(i != (accountInfo.getUrl_vod().length - 1)){
						sb.append(";");
					}
				}
				LogsOut.v(TAG, "保持点播链接："+sb.toString());
				MySharedPreferences.saveStringSec(LoginTVV5Activity.this, "aaa_vod_url", sb.toString());
			}

			if(accountInfo.getUrl_picture() != null && accountInfo.getUrl_picture().length > 0){
				StringBuffer sb = new StringBuffer();
				for(int i=0; i<accountInfo.getUrl_picture().length; i++){
					sb.append(accountInfo.getUrl_picture()[i]);
					if(i != (accountInfo.getUrl_picture().length - 1)){
						sb.append(";");
					}
				}
				LogsOut.v(TAG, "保持图片链接："+sb.toString());
				MySharedPreferences.saveStringSec(LoginTVV5Activity.this, "aaa_picture_url", sb.toString());
			}

			// Registration and expiry times and the day count are always saved, even for a
			// permanent account.
			MySharedPreferences.saveLongValue(LoginTVV5Activity.this, "regTimeLong", accountInfo.getRegTime());
			MySharedPreferences.saveLongValue(LoginTVV5Activity.this, "expTimeLong", accountInfo.getExpTime());
			MySharedPreferences.saveIntValue(LoginTVV5Activity.this, "expDay", expireDay);

			// Product ID 913379 uses the free live-list request; any other product goes through
			// startLiveGet. Both report to LiveGetHandler.
			if(accountInfo.getProductID() == 913379 ){
				HttpPostFreeLiveGet mHttpPostFreeLiveGet = new HttpPostFreeLiveGet(this, new LiveGetHandler(this));
				mHttpPostFreeLiveGet.toLiveGetForPostV4(0);
			} else {
				startLiveGet(0);
			}
		}
	}


	/**
	 *网络加载发生异常
	 */
	@Override
	public void networkError() {
		LogsOut.v(TAG, "networkError-》网络异常");
		MyLoadingDialog.dismiss();
		// This check only logs; the alert below is shown either way.
		if (isDestroyed() || isFinishing()) {
			LogsOut.v(TAG, "networkError-》网络异常->已销毁");
		}

		// Passes this activity as the dialog's listener.
		showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
	}

	/**
	 * 提示对话框的回调事件
	 */
	@Override
	public void selfDialogYesClick(int iconClickValue) {
		LogsOut.v(TAG, "点击了对话框的确定按钮："+iconClickValue);
		// Each id matches the one passed to showMySelfDialog by a failure handler; every retry
		// starts again at URL index 0.
		if(iconClickValue == 1){//重新激活
			startActive(0);
		} else if(iconClickValue == 2){//重新登陆
			startLogin(0, emptyCheckEmailRegister(false));
		} else if(iconClickValue == 3){//重新下载直播节目
			startLiveGet(0);
		} else if(iconClickValue == 5){//重新邮箱注册
			startEmailActive(0);
		}
	}

	/**
	 * Opens the online shop screen; it is public with a View parameter so it can serve as a click
	 * handler.
	 */
	public void settings_btn_my_shop_onClick(View view){
		Intent intent = new Intent();
		intent.setClass(this, OnlineShopActivity.class);
		startActivity(intent);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only a RESULT_OK result is parsed as a scan.
		if (resultCode == RESULT_OK) {
			String scanResult = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, intent).getContents();

			LogsOut.v(TAG, "扫码结果返回：scanResult=" + scanResult);
			if(!StringUtils.isTrimEmpty(scanResult)){
				String titleString = "lid=";
				// Keeps the text after "lid=". If the marker is missing, indexOf gives -1 and
				// substring(3) drops the first three characters.
				int indexTitle = scanResult.indexOf(titleString);
				scanResult = scanResult.substring(indexTitle + titleString.length());

				LogsOut.v(TAG, "扫码结果账号：scanResult=" + scanResult);
				try {
					// The decrypted token must split on ";" into at least a token and a timestamp
					// in seconds; Integer.valueOf on a non-number throws and is caught below.
					String qrToken = Contant.decryptQ(scanResult);
					String[] str = qrToken.split(";");
					if(str == null || str.length < 2){
						ToastUtils.showShort(R.string.toast_not_available_link);
						return;
					}
					// The QR code is valid for 600 seconds and may not be from the future. For
					// example, now 1000 and stamp 700 give 300, so login proceeds; stamp 300 gives
					// 700 and is rejected.
					long nowTime = System.currentTimeMillis() / 1000;
					int timeTokenInt = Integer.valueOf(str[1]);
					long timeLong = nowTime - timeTokenInt;

					// A valid code starts QR login with an info that carries only the token, and
					// loginSuccess then saves that token for autoStart.
					if(timeLong > 600 || timeLong < 0){
						ToastUtils.showShort(R.string.toast_not_available_link);
					} else {
						AccountSuccessInfo info = new AccountSuccessInfo();
						info.setToken_value(str[0]);
						startLoginQr(0, info);
					}
					// Returns whether or not the time check passed, so the toast at the end only
					// follows an exception or a scan result that StringUtils.isTrimEmpty rejects.
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Reached after an exception in decryption or parsing, or after a blank scan result.
			ToastUtils.showShort(R.string.toast_not_available_link);
		}
	}

}
