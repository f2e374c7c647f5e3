/*
 * Shows two switches bound to the boolean keys "open_live_p2p" and "open_vod_p2p" in the
 * "elinksmart_preferences" file, each treated as true when unset. onCreateView opens the
 * preferences before calling either init method, because both read mLast. Each switch can be
 * changed by clicking its row or the switch itself, and both routes write the new state with
 * apply().
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 类说明：是否开启p2p加速  live vod
 */
public class FragmentOpenP2P extends Fragment {
    private static final String TAG = "DUH";
    /**
     * Assigned in onCreateView before initView_live and initView_Vod run; the listeners keep using
     * it afterward.
     */
    private SharedPreferences mLast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mLast = this.requireActivity().getSharedPreferences("elinksmart_preferences",
                Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_switch_p2p, container, false);
        initView_live(view);
        initView_Vod(view);
        return view;
    }

    private void initView_Vod(View view) {
        TextView tv_vod = view.findViewById(R.id.switch_title_vod);
        tv_vod.setText(R.string.settings_function_openp2p_vod);
        RelativeLayout rl_open_p2p_vod = view.findViewById(R.id.switch_ll_vod);
        Switch sw_open_p2p_vod = view.findViewById(R.id.switch_sw_vod);
        // A missing key counts as enabled, so a fresh install shows the switch on.
        boolean isOpen = mLast.getBoolean("open_vod_p2p", true);
        sw_open_p2p_vod.setChecked(isOpen);

        rl_open_p2p_vod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row reads the current state, writes its inverse, and only then flips the
                // switch. For example, checked true writes false and leaves the switch unchecked.
                // Reversing the two steps would store the old state.
                if (sw_open_p2p_vod.isChecked()){
                    mLast.edit().putBoolean("open_vod_p2p", false).apply();
                } else {
                    mLast.edit().putBoolean("open_vod_p2p", true).apply();
                }
                sw_open_p2p_vod.setChecked(!sw_open_p2p_vod.isChecked());
            }
        });

        sw_open_p2p_vod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG,"sw_open_p2p_vod setOnClickListener()===========" + sw_open_p2p_vod.isChecked());
                // A Switch toggles itself before its OnClickListener runs, so isChecked already
                // holds the new state and is stored as-is. Because this is a click listener and
                // not a checked-change listener, the row's setChecked call does not trigger a
                // second write.
                if (!sw_open_p2p_vod.isChecked()){
                    LogsOut.v(TAG, "sw_open_p2p_vod setOnClickListener()===========.notChecked()");
                    mLast.edit().putBoolean("open_vod_p2p", false).apply();
                } else {
                    LogsOut.v(TAG, "sw_open_p2p_vod setOnClickListener()===========.isChecked()");
                    mLast.edit().putBoolean("open_vod_p2p", true).apply();
                }
            }
        });
    }

    private void initView_live(View view) {
        TextView tv_live = view.findViewById(R.id.switch_title_live);
        tv_live.setText(R.string.settings_function_openp2p_live);
        RelativeLayout rl_open_p2p_live = view.findViewById(R.id.switch_ll_live);
        Switch sw_open_p2p_live = view.findViewById(R.id.switch_sw_live);
        boolean isOpen = mLast.getBoolean("open_live_p2p", true);
        sw_open_p2p_live.setChecked(isOpen);

        rl_open_p2p_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "rl_open_p2p_live setOnClickListener()===========" + sw_open_p2p_live.isChecked());
                // Same inverse-then-flip order as the vod row, applied to "open_live_p2p".
                if (sw_open_p2p_live.isChecked()){
                    mLast.edit().putBoolean("open_live_p2p", false).apply();
                } else {
                    mLast.edit().putBoolean("open_live_p2p", true).apply();
                }
                sw_open_p2p_live.setChecked(!sw_open_p2p_live.isChecked());
            }
        });

        sw_open_p2p_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG,"sw_open_p2p_live setOnClickListener()===========" + sw_open_p2p_live.isChecked());
                // As with the vod switch, the state read here is already toggled, so it is stored
                // unchanged.
                if (!sw_open_p2p_live.isChecked()){
                    LogsOut.v(TAG, "sw_open_p2p_live setOnClickListener()===========.notChecked()");
                    mLast.edit().putBoolean("open_live_p2p", false).apply();
                } else {
                    LogsOut.v(TAG, "sw_open_p2p_live setOnClickListener()===========.isChecked()");
                    mLast.edit().putBoolean("open_live_p2p", true).apply();
                }
            }
        });
    }

}
