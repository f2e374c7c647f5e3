/*
 * Builds the account/profile screen: it reads the stored registration text, active code and
 * registration/expiry times into text views, fills a four-column grid of six function items, and
 * wires five personal tiles to other screens. A tap on a grid item opens
 * ProfileMoreSettingActivity, carrying the tapped position as the FUNCTION_INDEX_NAME extra.
 * Focused tiles are scaled up and brought to the front. Logout runs from the logout tile to
 * showCleanDataDialog, then on confirm to logoutAndClearData, which empties the preferences file,
 * calls DataCleanManager, opens LoginTVV5Activity and finishes. The selfDialog field is shared by
 * the dialog builder, its cancel handler and the logout step.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.adapter.FunctionAdapter;
import com.zaltatro.efile.controls.anima.SpaceItemDecoration2;
import com.zaltatro.efile.controls.videorecord.VideoRecordBean;
import com.zaltatro.efile.controls.videorecord.VideoRecordView;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.utils.DataCleanManager;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.SelfDialog;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseActivity implements View.OnFocusChangeListener, VideoRecordView, OnItemChildClickListener {
    private RecyclerView rvHistory;
    /**
     * The one live confirm dialog. showCleanDataDialog replaces it on every call, and both the
     * cancel handler and logoutAndClearData dismiss it.
     */
    private SelfDialog selfDialog;

    private static final String TAG = "DUH";
    private List<VideoRecordBean> historyList = new ArrayList<>();
    /**
     * Focusable tiles found in initView. They must be assigned before initPersonalView attaches
     * click listeners to them.
     */
    private LinearLayout personal_favorite, personal_logout, personal_my_list, personal_qr, personal_renew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_main);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        initHistoryData();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // bringToFront keeps the enlarged view drawn above its neighbours. The 200 ms animation
        // grows the view to 1.1× on focus and returns it to 1.0× when focus is lost.
        if (hasFocus) {
            v.bringToFront();
            ViewCompat.animate(v).setDuration(200).scaleX(1.1f).scaleY(1.1f).start();
        } else {
            ViewCompat.animate(v).setDuration(200).scaleX(1f).scaleY(1f).start();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent;
        // Positions map directly onto the FUNCTION_INDEX constants because initView adds the six
        // items in the same order, 0 through 5. Any other position is ignored.
        switch (position) {
            case 0:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_AUTO_PLAY_SETTING);
                startActivity(intent);
                break;
            case 1:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_PLAYER_SETTING);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_CLEAN);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_UPDATE);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_ABOUT);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_OPENP2P);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void deleteDataSuccess(int position) {

    }

    /**
     * Values sent under FUNCTION_INDEX_NAME. Each equals the grid position of its matching item in
     * initView.
     */
    public static final int FUNCTION_INDEX_AUTO_PLAY_SETTING = 0;
    public static final int FUNCTION_INDEX_PLAYER_SETTING = 1;
    public static final int FUNCTION_INDEX_CLEAN = 2;
    public static final int FUNCTION_INDEX_UPDATE = 3;
    public static final int FUNCTION_INDEX_ABOUT = 4;
    public static final int FUNCTION_INDEX_OPENP2P = 5;
    public static final String FUNCTION_INDEX_NAME = "function_index";
    public static final int FUNCTION_INDEX_HIDEADULT = 6;

    private void initView() {
        personal_renew = findViewById(R.id.personal_renew);
        personal_logout = findViewById(R.id.personal_logout);
        personal_qr = findViewById(R.id.personal_qr);
        personal_favorite = findViewById(R.id.personal_favorite);
        personal_my_list = findViewById(R.id.personal_my_list);

        personal_renew.setOnFocusChangeListener(this);
        personal_logout.setOnFocusChangeListener(this);
        personal_favorite.setOnFocusChangeListener(this);
        personal_my_list.setOnFocusChangeListener(this);
        personal_qr.setOnFocusChangeListener(this);

        // With 4 columns, the six items lay out as a row of four followed by a row of two.
        RecyclerView recyclerView = findViewById(R.id.fun_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration2(10, 10));

        // The order of these adds fixes the position that onItemChildClick switches on. Reordering
        // them changes which setting each tile opens.
        ArrayList<FunctionItem> funList = new ArrayList<>();
        funList.add(new FunctionItem(getString(R.string.auto_start), R.drawable.personal_function_autoplay));
        funList.add(new FunctionItem(getString(R.string.settings_function_player), R.drawable.personal_function_player));
        funList.add(new FunctionItem(getString(R.string.settings_function_clean), R.drawable.personal_function_clean));
        funList.add(new FunctionItem(getString(R.string.settings_function_update), R.drawable.personal_function_update));
        funList.add(new FunctionItem(getString(R.string.settings_function_about), R.drawable.personal_function_about));
        funList.add(new FunctionItem(getString(R.string.settings_function_openp2p), R.drawable.personal_function_switch));

        FunctionAdapter funAdapter = new FunctionAdapter(funList);

        // Child clicks are delivered only for views with id fun_item_layout, and the listener
        // receives the adapter position.
        funAdapter.addChildClickViewIds(R.id.fun_item_layout);
        funAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(funAdapter);

        initAccountView();
        initPersonalView();
        initHistoryView();
    }


    private void initAccountView() {
        final TextView snId = findViewById(R.id.account_snid);

        SharedPreferences preferences = getSharedPreferences("elinksmart_preferences",
                MODE_PRIVATE);
        // The registration text comes from MySharedPreferences.getStringSec, while the active code
        // below is read directly from the "elinksmart_preferences" file.
        String regStr = MySharedPreferences.getStringSec(this, "register_eidt1", "");
        if(!StringUtils.isTrimEmpty(regStr)){
            String SN = "" + getResources().getString(R.string.app_sn);
            // Everything from the last occurrence of the app_sn string onward is cut off. For
            // example, if the SN text first appears at index 6, the result keeps characters 0–5.
            // The cut happens only when that index is greater than 0, so a value with no SN (index
            // -1) or one starting with the SN (index 0) is shown unchanged.
            int lastIndex = regStr.lastIndexOf(SN);
            if(regStr.length() > lastIndex && lastIndex > 0){
                regStr = regStr.substring(0, lastIndex);
            }
        }
        snId.setText(String.format(getResources().getString(R.string.settings_tv_snid),regStr ));

        final TextView activeCode = findViewById(R.id.account_active_code);
        activeCode.setText(String.format(getResources().getString(R.string.settings_tv_activeCode),
               preferences.getString("activeCode_eidt", "")));

        TextView timeTip = findViewById(R.id.account_time);
        // A stored value of -1, which is also the default when nothing is saved, is shown as the
        // exp_unlimited string instead of a date.
        long expLong = MySharedPreferences.getLongValue(this, "expTimeLong", -1L);
        String expTime = "";
        if (expLong == -1) {
            expTime = getResources().getString(R.string.exp_unlimited);
        } else {
            expTime = TimeUtils.getMiaoDateToString(expLong);
        }

        // A missing registration time defaults to 0 and is still formatted as a date.
        long regLong = MySharedPreferences.getLongValue(this, "regTimeLong", 0L);
        timeTip.setText(String.format(getResources().getString(R.string.settings_tv_time2),
                TimeUtils.getMiaoDateToString(regLong),expTime));
    }

    private void initPersonalView() {
        // The favorite and my-list tiles open the same activity and differ only in the index extra
        // they pass.
        personal_renew.setOnClickListener(view -> openAccountRenew(view));
        personal_qr.setOnClickListener(view -> openQRCode(view));
        personal_favorite.setOnClickListener(view -> startProfileHistoryFavActivity(ProfileHistoryFavActivity.INDEX_FAVORITE));
        personal_my_list.setOnClickListener(view -> startProfileHistoryFavActivity(ProfileHistoryFavActivity.INDEX_MY_LIST));
        personal_logout.setOnClickListener(view -> onLogoutClick(view));
    }

    private void initHistoryView() {
    }

    private void initHistoryData() {
    }

    private void startProfileHistoryFavActivity(int index) {
        Intent mIntent = new Intent();
        mIntent.setClass(ProfileActivity.this, ProfileHistoryFavActivity.class);
        mIntent.putExtra(ProfileHistoryFavActivity.INTENT_KEY_INDEX, index);
        startActivity(mIntent);
    }

    private void openAccountRenew(View view) {
        Intent mIntent = new Intent();
        mIntent.setClass(ProfileActivity.this, AccountRenewS1Activity.class);
        startActivity(mIntent);
    }

    private void openQRCode(View view) {
        Intent mIntent = new Intent();
        mIntent.setClass(ProfileActivity.this, QRCodeActivity.class);
        startActivity(mIntent);
    }

    private void onLogoutClick(View view) {
           // Logout never happens directly; the user must first confirm in the dialog.
           showCleanDataDialog();
    }

    /**
     * Runs only from the dialog's yes button. Each key is written through its own editor and
     * apply, and the final clear() then removes every key from this preferences file, so the file
     * ends up empty.
     */
    private void logoutAndClearData(){
        SharedPreferences preferences = getSharedPreferences("elinksmart_preferences",
                MODE_PRIVATE);
        if(preferences != null){
            preferences.edit().putString("register_eidt1", null).apply();
            preferences.edit().putString("activeCode_eidt", null).apply();
            preferences.edit().putString("subscriberId", null).apply();
            preferences.edit().putString("aut", null).apply();

            preferences.edit().putString("currEpgVersionDate", null).apply();
            preferences.edit().putString("aaa_url", null).apply();
            preferences.edit().putString("signIn", null).apply();
            preferences.edit().putString("currEpgVersionLiv", null).apply();
            preferences.edit().putString("currEpgVersionVod", null).apply();
            preferences.edit().putString("currEpgVersionSeries", null).apply();
            preferences.edit().putBoolean("first_open", false).apply();
            preferences.edit().clear().apply();
        }
                DataCleanManager.cleanApplicationData(this,
                        null);


        // The dialog is dismissed before the activity finishes, so it does not outlive its window.
        if(selfDialog != null){
            selfDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.setClass(this, LoginTVV5Activity.class);
        intent.putExtra("isStartByUser", true);
        startActivity(intent);

        // Finishing removes the profile screen, so pressing back on the login screen does not
        // return to it.
        finish();
    }


    @Override
    public void showCleanDataDialog() {
        // Any earlier dialog is dismissed first, so repeated logout taps never stack dialogs.
        if(selfDialog != null){
            selfDialog.dismiss();
        }
        selfDialog = null;
        selfDialog = new SelfDialog(this);
        selfDialog.setIcon(R.drawable.error);
        selfDialog.setTitle(getString(R.string.dialog_warn));
        selfDialog.setMessage(getString(R.string.dialog_clear));
        String btnOk = getString(R.string.dialog_ok_str);
        String btnNo = getString(R.string.dialog_cancel_str);
        // Yes runs the full logout, while No only closes the dialog.
        selfDialog.setYesOnclickListener(btnOk, () -> logoutAndClearData());
        selfDialog.setNoOnclickListener(btnNo, () -> dismissSelfDialog2());
        if (selfDialog != null && !selfDialog.isShowing()) {
            // The isFinishing check avoids showing a dialog on an activity that is closing, which
            // Android rejects.
            if (selfDialog != null && !selfDialog.isShowing() && !isFinishing()) {
                LogsOut.v(TAG, "dialog.isShowing");
                selfDialog.show();
            }
        }
    }

    /**
     * selfDialog is non-null here, because this handler is attached only after the field has been
     * assigned.
     */
    private void dismissSelfDialog2(){
        selfDialog.dismiss();
    }

}
