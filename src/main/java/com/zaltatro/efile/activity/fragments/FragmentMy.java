/*
 * Builds the "my" page from SeparateS1Product data and wires its clicks. onStart runs initData
 * then initListener, so each start rebinds account info, the first three sorted history and
 * favorite entries (each list followed by an id-less "see all" entry) and a settings list whose
 * rows depend on BaseActivity flavor checks. History and favorite entries with an id go to
 * tureToDetailPlay, directly or after an unlock dialog that reports back through iUnlockSuccess
 * with type 8. Id-less entries open ProfileHistoryFavActivity with INTENT_KEY_INDEX 0 or 1.
 * Settings rows are matched by title string and either start an activity or open a dialog sized to
 * half the display.
 */
package com.zaltatro.efile.activity.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.AccountRenewS1Activity;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.LoginTVV5Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.activity.ProfileMoreSettingActivity;
import com.zaltatro.efile.activity.QRCodeActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMyBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.horizontal.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：我的
 */
public class FragmentMy extends Fragment implements IDialogListener {
    private static final String TAG = "FragmentMy";
    /**
     * Set in onCreateView. initData and initListener use it without a null check, so they depend
     * on onStart coming after the view has been created.
     */
    private FragmentMyBinding binding;

    public FragmentMy() {
        // Required empty public constructor
    }

    /**
     * Passes no arguments bundle; the fragment reads everything it shows from SeparateS1Product
     * and preferences at start time.
     */
    public static FragmentMy newInstance() {
        FragmentMy fragment = new FragmentMy();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentMyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Data is bound before listeners are attached. Both run on every start, so the lists show
        // what SeparateS1Product returns at that moment and each listener is replaced rather than
        // added twice.
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        LogsOut.v(TAG, "初始化数据");

        // The account info goes straight into the data binding; no copy is kept in the fragment.
        binding.setAccountInfo(SeparateS1Product.getLoginSuccessInfo());

        // 图标与标题以资源 id 字符串保存
        List<Live> lives = SeparateS1Product.getAllHisList();
        // The list is sorted first, so the cut below keeps the first three after sorting. For
        // example, 5 entries leave positions 0–2 and 2 entries leave both. An empty list skips the
        // cut, and the trailing entry becomes its only item.
        SortUtils.sortMovieListByTime(lives);
        if (!ListUtil.isEmpty(lives)){
            lives = lives.subList(0, Math.min(3, lives.size()));
        }
        // The click handlers split entries on StringUtils.isTrimEmpty of the id. This trailing entry sets no id and
        // always comes after at most three items.
        Live live = new Live();
        live.setIcon("2131230953");
        live.setTitle("2131690080");
        live.setType("premiumHis");
        lives.add(live);
        binding.setHisList(lives);

        // Favorites go through the same sort, three-item cut and id-less trailing entry as
        // history. Only the icon and type differ, and the favorites click handler opens tab 1
        // instead of tab 0.
        lives = SeparateS1Product.getAllFavList();
        SortUtils.sortMovieListByTime(lives);
        if (!ListUtil.isEmpty(lives)){
            lives = lives.subList(0, Math.min(3, lives.size()));
        }
        live = new Live();
        live.setIcon("2131230951");
        live.setTitle("2131690080");
        live.setType("premiumFav");
        lives.add(live);
        binding.setFavList(lives);

        // Settings rows carry only an icon and a title. onMoreItemClick dispatches on the title
        // string alone, so each title added here must match one of its branches, or clicking the
        // row does nothing.
        lives = new ArrayList<Live>();
        // 非 EtvPlus 且非 EtvLaunch 时才显示这两项
        if (!((BaseActivity)getActivity()).isEtvPlus() && !((BaseActivity)getActivity()).isEtvLaunch()) {
            live = new Live();
            live.setIcon("2131230954");
            live.setTitle("2131690001");
            lives.add(live);

            live = new Live();
            live.setIcon("2131230961");
            live.setTitle("2131689999");
            lives.add(live);
        }

        live = new Live();
        live.setIcon("2131230948");
        live.setTitle("2131689994");
        lives.add(live);

        live = new Live();
        live.setIcon("2131230949");
        live.setTitle("2131689992");
        lives.add(live);

        live = new Live();
        live.setIcon("2131230958");
        live.setTitle("2131689989");
        lives.add(live);

        if (!((BaseActivity)getActivity()).isEtvLaunch()) { // EtvLaunch 时不显示这一项
            live = new Live();
            live.setIcon("2131230950");
            live.setTitle("2131690000");
            lives.add(live);
        }

        binding.setMoreList(lives);
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");

        // Mirrors onHisItemClick except that the id-less entry opens ProfileHistoryFavActivity
        // with INTENT_KEY_INDEX 1.
        binding.myFavlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When BaseActivity.checkNoCode() returns true, the click is dropped before the
                // item is even read.
                if (((BaseActivity)getActivity()).checkNoCode())return;
                Live live = (Live) (parent.getItemAtPosition(position));
                if (live != null){
                    if(!StringUtils.isTrimEmpty(live.getId())) {
                        // A locked entry opens the unlock dialog with type 8 and this fragment as
                        // listener. On success, iUnlockSuccess matches type 8 and resumes with the
                        // same Live object.
                        if (live.getIsLocked()){
                            ((BaseActivity)getActivity()).showUnlockDialog(8, FragmentMy.this, live);
                        } else {
                            tureToDetailPlay(live);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ProfileHistoryFavActivity.class);
                        intent.putExtra("INTENT_KEY_INDEX", 1);
                        startActivity(intent);
                    }
                }
            }
        });
        // The lambdas forward all four arguments, so both handlers read the clicked item through
        // parent.getItemAtPosition.
        binding.myHislist.setOnItemClickListener((parent, view, position, id) -> onHisItemClick(parent, view, position, id));
        binding.myMorelist.setOnItemClickListener((parent, view, position, id) -> onMoreItemClick(parent, view, position, id));
        binding.myRenew.setOnClickListener(v ->{ onRenewClick(v);});
        binding.myLogin.setOnClickListener(v ->{ onLoginClick(v);});
        // INVISIBLE keeps the button's layout space, so the surrounding views do not shift when it
        // is hidden. The listener stays attached either way.
        if (!Contant.isHome()) binding.myLogin.setVisibility(View.INVISIBLE);
        binding.myLoginTitle.setOnClickListener(v -> { onLoginTitleClick(v); });
    }

    /**
     * 设置
     */
    private void onMoreItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each branch matches one settings title. The QR and more-settings branches build an
        // intent and fall through to startActivity at the end. The clean-data branch and the three
        // dialog branches return early. An unmatched title also returns without doing anything.
        Live live = (Live) (parent.getItemAtPosition(position));

        LogsOut.v(TAG, "点击事件：" + live);

        if (live != null){
            Intent intent = null;
            if (StringUtils.equals(live.getTitle(), "2131689999")){
                intent = new Intent();
                intent.setClass(getActivity(), ProfileMoreSettingActivity.class);
                // function_index 1 is passed as-is to ProfileMoreSettingActivity. This fragment
                // sets no other extra for it.
                intent.putExtra("function_index", 1);
            } else if (StringUtils.equals(live.getTitle(), "2131690000")){
                ((BaseActivity)getActivity()).showCleanDataDialog();
                return;
            } else if (StringUtils.equals(live.getTitle(), "2131690001")){
                intent = new Intent();
                intent.setClass(getActivity(), QRCodeActivity.class);
            } else if (StringUtils.equals(live.getTitle(), "2131689994")){
                MySmDialog.Builder builder = new MySmDialog.Builder(getContext());
                View viewGroup = getLayoutInflater().inflate(R.layout.fragment_switch, null);
                RelativeLayout rl_open_adult = viewGroup.findViewById(R.id.switch_ll);
                Switch sw_open_adult = viewGroup.findViewById(R.id.switch_sw);
                // The stored value means "show adult content"; adult content is shown by default
                // when the key was never saved.
                boolean isOpen = MySharedPreferences.getBooleanValue(getContext(), "hideadult", true);
                // The initial state is set before the change listener is attached, so opening the
                // dialog neither saves the value nor shows the success toast.
                sw_open_adult.setChecked(isOpen);
                MarqueeTextView tv_title = viewGroup.findViewById(R.id.switch_title);
                tv_title.setText(R.string.settings_function_hideadult);
                builder.setContentView(viewGroup);
                builder.setTitle(R.string.settings_function_hideadult);
                rl_open_adult.setClickable(true);
                rl_open_adult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the row only flips the switch. The checked-change listener
                        // below then does the saving, so row clicks and switch clicks share one
                        // save path.
                        sw_open_adult.setChecked(sw_open_adult.isChecked() ? false : true);
                    }
                });
                sw_open_adult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LogsOut.v(TAG, "isChecked=" + isChecked);
                        boolean isShow = isChecked ? true : false;
                        MySharedPreferences.saveBooleanValue(getActivity(), "hideadult", isShow);
                        // Besides persisting the flag, this updates the value held by
                        // SeparateS1Product, so the change applies without re-reading preferences.
                        SeparateS1Product.setIsShowAdult(isShow);
                        ToastUtils.showShort(R.string.weather_set_success);
                    }
                });
                Dialog alertDialog = builder.create();
                // 显示弹窗
                alertDialog.show();
                // The window is sized to half the display in each direction, e.g. 1920×1080 gives
                // 960×540. It is dimmed at 0.6 with FLAG_DIM_BEHIND so the dim amount takes
                // effect.
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                layoutParams.dimAmount = 0.6f;
                layoutParams.width = (int) (display.getWidth() * 0.5);
                layoutParams.height = (int) (display.getHeight() * 0.5);
                alertDialog.getWindow().setAttributes(layoutParams);
                alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                return;
            }  else if (StringUtils.equals(live.getTitle(), "2131689989")){
                MySmDialog.Builder builder = new MySmDialog.Builder(getContext());
                View viewGroup = getLayoutInflater().inflate(R.layout.fragment_switch, null);
                RelativeLayout rl_open_auto = viewGroup.findViewById(R.id.switch_ll);
                Switch sw_open_auto = viewGroup.findViewById(R.id.switch_sw);
                // When "autoplay" has never been saved, the default comes from the app_autolive
                // boolean resource rather than a fixed value.
                boolean isOpen = MySharedPreferences.getBooleanValue(getContext(), "autoplay", getContext().getResources().getBoolean(R.bool.app_autolive));
                sw_open_auto.setChecked(isOpen);
                MarqueeTextView tv_title = viewGroup.findViewById(R.id.switch_title);
                tv_title.setText(R.string.settings_auto);
                builder.setContentView(viewGroup);
                builder.setTitle(R.string.settings_auto);
                rl_open_auto.setClickable(true);
                rl_open_auto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sw_open_auto.setChecked(sw_open_auto.isChecked() ? false : true);
                    }
                });
                sw_open_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LogsOut.v(TAG, "isChecked=" + isChecked);
                        boolean isShow = isChecked ? true : false;
                        // Unlike the adult flag, autoplay is only persisted. Nothing in memory is
                        // updated here.
                        MySharedPreferences.saveBooleanValue(getActivity(), "autoplay", isShow);
                        ToastUtils.showShort(R.string.weather_set_success);
                    }
                });
                Dialog alertDialog = builder.create();
                // 显示弹窗
                alertDialog.show();
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                layoutParams.dimAmount = 0.6f;
                layoutParams.width = (int) (display.getWidth() * 0.5);
                layoutParams.height = (int) (display.getHeight() * 0.5);
                alertDialog.getWindow().setAttributes(layoutParams);
                alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                return;
            } else if (StringUtils.equals(live.getTitle(), "2131689992")){
                // This is the same preference file that FragmentOpenP2P uses; changePassword reads
                // and writes the "program_lock" key in it.
                SharedPreferences last = getActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
                MySmDialog.Builder builder = new MySmDialog.Builder(getContext());
                View viewGroup = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
                EditText codeET_old = viewGroup.findViewById(R.id.codeET_old);
                EditText codeET_new = viewGroup.findViewById(R.id.codeET_new);
                EditText codeET_new_two = viewGroup.findViewById(R.id.codeET_new_two);
                TextView oldPasswordText = viewGroup.findViewById(R.id.oldPasswordText);
                oldPasswordText.setText(R.string.dialog_old_password);
                builder.setContentView(viewGroup);
                builder.setTitle(R.string.settings_function_changepwd);
                // The button hands the three fields, the preferences and the dialog to
                // changePassword, which decides whether to dismiss the dialog.
                builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                    changePassword(codeET_old,codeET_new,codeET_new_two,last,dialog,which);
                });
                builder.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                Dialog alertDialog = builder.create();
                // 显示弹窗
                alertDialog.show();
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                layoutParams.dimAmount = 0.6f;
                layoutParams.width = (int) (display.getWidth() * 0.5);
                layoutParams.height = (int) (display.getHeight() * 0.5);
                alertDialog.getWindow().setAttributes(layoutParams);
                alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                return;
            } else {
                // An unknown title ends here, so no null intent ever reaches startActivity.
                return;
            }
            startActivity(intent);
        }
    }

    /**
     * 历史记录
     */
    private void onHisItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same gate as the favorites handler. Here the id-less trailing entry opens
        // ProfileHistoryFavActivity with INTENT_KEY_INDEX 0.
        if (((BaseActivity)getActivity()).checkNoCode())return;
        Live live = (Live) (parent.getItemAtPosition(position));
        if (live != null){
            if (!StringUtils.isTrimEmpty(live.getId())){
                if (live.getIsLocked()){
                    ((BaseActivity)getActivity()).showUnlockDialog(8, this, live);
                } else {
                    tureToDetailPlay(live);
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ProfileHistoryFavActivity.class);
                intent.putExtra("INTENT_KEY_INDEX", 0);
                startActivity(intent);
            }
        }
    }

    /**
     * 登录
     */
    private void onLoginClick(View v){
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginTVV5Activity.class);
        // Login is not gated by checkNoCode, unlike renew and the login title.
        getActivity().startActivity(intent);
    }

    /**
     * 续费
     */
    private void onRenewClick(View v){
        // Renewal is blocked whenever checkNoCode() returns true, the same as the list clicks.
        if (((BaseActivity)getActivity()).checkNoCode())return;
        Intent intent = new Intent();
        intent.setClass(getActivity(), AccountRenewS1Activity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 标题
     */
    private void onLoginTitleClick(View v){
        if (((BaseActivity)getActivity()).checkNoCode())return;
        Intent intent = new Intent();
        intent.setClass(getActivity(), QRCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public void iStartNetSet() {

    }

    @Override
    public void iUnlockSuccess(int type, Object object) {
        LogsOut.v(TAG, "解锁成功");
        if (type == 8){
            tureToDetailPlay((Live)object);
        }
    }

    @Override
    public void iSelectDialog(int cancel, Object data, Object data2) {

    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast, focuses the offending
     * field and leaves the dialog open: old empty, new empty, confirmation empty, old not matching
     * the stored lock, new equal to old, confirmation differing. For example, a correct old value
     * with new "1234" and confirmation "1235" stops at the last check and focuses the confirmation
     * field.
     */
    private void changePassword(EditText codeET_old,EditText codeET_new,EditText codeET_new_two,SharedPreferences last,DialogInterface dialog, int id){
        String oldPassword = codeET_old.getText().toString();
        String newPassword = codeET_new.getText().toString();
        String twoPassword = codeET_new_two.getText().toString();
        // 获取SharedPreferences中的节目锁密码
        String programLockPassword = last.getString("program_lock", "8888");
        // 验证旧密码是否正确
        if (!oldPassword.isEmpty()) {
            // Emptiness of the new fields is tested before the old password is verified, so a
            // wrong old password with an empty new one reports the empty field first.
            if (newPassword.isEmpty()) {
                Contant.makeTextString(getContext(), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                codeET_new.requestFocus();
                return;
            }
            if (twoPassword.isEmpty()) {
                Contant.makeTextString(getContext(), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                codeET_new_two.requestFocus();
                return;
            }
            if (oldPassword.equals(programLockPassword)) {
                // 更新并保存新密码到SharedPreferences
                if (!oldPassword.equals(newPassword)) {
                    if(twoPassword.equals(newPassword)){
                        Contant.makeTextString(getContext(), getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                        // commit() writes synchronously before the dialog closes. This success
                        // path is the only place here that calls dismiss.
                        last.edit().putString("program_lock", newPassword).commit();
                        // 关闭弹窗
                        dialog.dismiss();
                    } else {
                        Contant.makeTextString(getContext(), getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                        codeET_new_two.requestFocus();
                    }
                } else {
                    Contant.makeTextString(getContext(), getString(R.string.toast_old_new_same_error), Toast.LENGTH_LONG);
                    codeET_new.requestFocus();
                }
            } else {
                Contant.makeTextString(getContext(), getString(R.string.toast_old_password_error), Toast.LENGTH_LONG);
                codeET_old.requestFocus();
            }
        } else {
            Contant.makeTextString(getContext(), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            codeET_old.requestFocus();
        }
    }

    /**
     * Stores the entry through SeparateS1Product.setCurrLive and passes nothing in the intent.
     * Type "premiumLive" opens IJKPlayerS1Activity; any other type opens PremiumVodPlayerActivity.
     */
    private void tureToDetailPlay(Live live){
        LogsOut.v(TAG, "进入电影详情：" + live);
        SeparateS1Product.setCurrLive(live);
        if (live != null){
            Intent intent = null;
            if (live.getType().equals("premiumLive")){
                SeparateS1Product.setCurrLive(live);
                intent = new Intent();
                intent.setClass(getActivity(), IJKPlayerS1Activity.class);
            } else {
                intent = new Intent();
                intent.setClass(getActivity(), PremiumVodPlayerActivity.class);
            }
            startActivity(intent);
        }
    }

    CountDownTimer countDownTimer;
    private void setQr(){
        String src = SeparateS1Product.getToken() + ( ";" + (System.currentTimeMillis()/1000+""));
        LogsOut.v(TAG, "id加密前");
        String id = Contant.encrypt(src);
        LogsOut.v(TAG, "id加密后：" + id);
        if (binding != null){
            binding.setCurrUrl("http://update.example/IPTV_ETV.html?lid=" + id);
        }
    }

    private void startCountDownTimer(int second){
        if (countDownTimer !=null)countDownTimer.cancel();
        countDownTimer = new CountDownTimer(second*1000, 1000) {
            @Override
            public void onTick(long l) {
                LogsOut.v(TAG, "onTick()");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                setQr();
                startCountDownTimer(second);
            }

        };
        countDownTimer.start();
    }

    private void stopCountDownTimer(){
        if (countDownTimer !=null)countDownTimer.cancel();
    }

    @Override
    public void iFinishTimerTile(Object object) {

    }

    @Override
    public void iClickDateTimeOk(Object obj, long startTime) {

    }
}
