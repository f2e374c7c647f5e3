/*
 * Shows a list of Live entries and lets the user flip one flag per entry by tapping it. The flag
 * is the hidden flag or the locked flag, depending on the mode read from the launching Intent.
 * onCreate reads that mode before initView wires the listeners and initData fills the binding, so
 * the click handlers and updateSkip all see the final mode. Each tap toggles the flag on the
 * tapped Live object itself and calls updateSkip. Two search boxes pass their text into binding
 * variables.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityChannellistManageBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingProListManageActivity extends BaseActivity {
    private static final String TAG = "LivingProListManageActivity";
    private ActivityChannellistManageBinding binding;
    private List<Live> proList;
    //type=1表示节目跳过，其他值表示频道加锁
    private int type = 1;

    /**
     * Gives the binding the current mode and the list from SeparateS1Product.getAllLiveList(true).
     * It runs after initView, so the listeners are already attached when the data first arrives.
     */
    private void initData() {
        binding.setCurrType(type);
        binding.setSkipProList(SeparateS1Product.getAllLiveList(true));
    }

    private void initView() {

        // 点击左边节目列表，跳过和加锁共用此方法
        binding.lvProlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击了：" + position);
                // The item is cast straight to Live, so this list's adapter must hold Live
                // objects, and the flag is changed on that shared object. Example: in lock mode, a
                // Live with isLocked false becomes true, and updateSkip(true, live) calls addLock.
                Live live = (Live) parent.getItemAtPosition(position);
                if (type == 1) {
                    live.setIsHidden(!live.getIsHidden());
                    updateSkip(live.getIsHidden(), live);
                } else {
                    live.setIsLocked(!live.getIsLocked());
                    updateSkip(live.getIsLocked(), live);
                }
                binding.setCurrType(type);
            }
        });

        // 点击右边节目列表，取消跳过和加锁
        binding.lvRemovelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle as the left list. A second tap on the same entry flips the flag
                // back, so the new state depends only on the entry's current flag, not on which
                // list was tapped.
                Live live = (Live) parent.getItemAtPosition(position);
                LogsOut.v(TAG, "点击了：" + position + ";" + live.getIsHidden());
                if (type == 1) {
                    live.setIsHidden(!live.getIsHidden());
                    updateSkip(live.getIsHidden(), live);
                } else {
                    live.setIsLocked(!live.getIsLocked());
                    updateSkip(live.getIsLocked(), live);
                }
                binding.setCurrType(type);
            }
        });
        // Only afterTextChanged acts; the other two callbacks just log. The full current text,
        // including an empty string after clearing the box, goes to textProList on every edit.
        binding.etProlistSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogsOut.v(TAG, "beforeTextChanged,charSequence=" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogsOut.v(TAG, "onTextChanged,charSequence=" + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsOut.v(TAG, "afterTextChanged,editable=" + editable.toString());
                binding.setTextProList(editable.toString());
            }
        });
        // Mirrors the left search box, but the text goes to textSkipList.
        binding.etRemovelistSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogsOut.v(TAG, "beforeTextChanged,charSequence=" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogsOut.v(TAG, "onTextChanged,charSequence=" + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsOut.v(TAG, "afterTextChanged,editable=" + editable.toString());
                binding.setTextSkipList(editable.toString());
            }
        });
    }

    /**
     * Writes only lock changes: when type is 1 nothing is written, and only the in-memory hidden
     * flag has changed. With any other type, skip true calls addLock and skip false calls
     * deleteLock for the same Live.
     */
    private void updateSkip(boolean skip, Live ch) {
        if (type != 1) {
            if (skip) {
                DB_DAO.getInstance(this).addLock(ch);
            } else {
                DB_DAO.getInstance(this).deleteLock(ch);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        binding = DataBindingUtil.setContentView(LivingProListManageActivity.this, R.layout.activity_channellist_manage);
        // A missing "key_skip_type" extra gives 1, the hidden-flag mode. This must run before
        // initView and initData, since both rely on type.
        type = getIntent().getIntExtra("key_skip_type", 1);
        initView();
        initData();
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
