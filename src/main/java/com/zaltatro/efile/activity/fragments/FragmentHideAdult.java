/*
 * Shows one settings row that toggles the "hideadult" preference. The stored value is loaded into
 * a switch that cannot be tapped directly, so the whole row is the only control. Each tap flips
 * the value, saves it, updates the switch and passes the new value to SeparateS1Product.
 */
package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.MySharedPreferences;

public class FragmentHideAdult extends Fragment {
    private static final String TAG = "FragmentHideAdult";


    /**
     * 初始化
     */
    private void initView(final View parentView) {
        TextView titleView = parentView.findViewById(R.id.switch_title);
        titleView.setText(R.string.settings_function_hideadult);

        RelativeLayout switchContainer = parentView.findViewById(R.id.switch_ll);

        // When the preference has never been saved, the switch starts checked.
        boolean isChecked = MySharedPreferences.getBooleanValue(getContext(), "hideadult", true);
        Switch sw_hideadult = parentView.findViewById(R.id.switch_sw);
        sw_hideadult.setChecked(isChecked);
        // With the switch itself not clickable, a tap on it can't flip it a second time on top of
        // the row's own handler.
        sw_hideadult.setClickable(false);
        switchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new value is the inverse of the switch: a checked switch saves and shows
                // false, and an unchecked one saves and shows true.
                boolean isCheck = false;
                if (sw_hideadult.isChecked()) {
                    MySharedPreferences.saveBooleanValue(getActivity(), "hideadult", isCheck);
                    sw_hideadult.setChecked(isCheck);
                } else {
                    isCheck = true;
                    MySharedPreferences.saveBooleanValue(getActivity(), "hideadult", isCheck);
                    sw_hideadult.setChecked(isCheck);
                }

                // The value saved under "hideadult" is passed unchanged to setIsShowAdult, so the
                // stored preference and the shared setting hold the same boolean.
                SeparateS1Product.setIsShowAdult(isCheck);
            }
        });

    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_switch, container, false);
        initView(view);
        return view;
    }
}
