/*
 * Shows one switch that keeps an autostart boolean in shared preferences. On every change it sends
 * an explicit broadcast to a receiver in another package, carrying this app's package name when on
 * and an empty name when off. onCreateView opens the preferences before initView reads the stored
 * value, so that order is required.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

public class FragmentAutoPlaySetting extends Fragment {
    private static final String TAG = "DUH";
    private SharedPreferences mLast;

    private void initView(View view) {
        RelativeLayout relativeLayout = view.findViewById(R.id.ll_autoplay);
        Switch sw_autoplay = view.findViewById(R.id.sw_autoplay);
        // The stored state is restored before the change listener is attached, so opening the
        // screen sends no broadcast.
        sw_autoplay.setChecked(mLast.getBoolean("autostart", false));
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row flips the switch, which goes through the same change listener as
                // a direct tap.
                sw_autoplay.setChecked(!sw_autoplay.isChecked() ? true : false);
            }
        });
        sw_autoplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogsOut.v(TAG, "onCheckedChanged()===========" + sw_autoplay.isChecked());
                LogsOut.v(TAG, "onClick()===========");
                Intent intent = new Intent("android.intent.action.BOOT_COMPLETED_STARTAPP");
                // The explicit component means only that one receiver gets the intent.
                intent.setComponent(new ComponentName("com.daqi.ott", "com.daqi.ott.killbox.BootReceiver"));
                if (isChecked) {
                    intent.putExtra("pkgname", requireContext().getPackageName());
                    // apply writes asynchronously, so the value may reach disk after the broadcast
                    // below is sent.
                    mLast.edit().putBoolean("autostart", true).apply();
                } else {
                    intent.putExtra("pkgname", "");
                    mLast.edit().putBoolean("autostart", false).apply();
                }
                // A null receiver permission lets the receiver get the broadcast without holding
                // any permission.
                requireContext().sendBroadcast(intent, null);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        mLast = requireActivity().getSharedPreferences("elinksmart_preferences", 0);
        View view = inflater.inflate(R.layout.fragment_auto_play_setting, container, false);
        initView(view);
        return view;
    }
}
