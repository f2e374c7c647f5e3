/*
 * Shows the installed app version and a list of update-note keys. Tapping a key opens an alert
 * holding the value at the same index, and a button starts an update check. initData and
 * initListener run from onStart, not from view creation, so each time the fragment starts the
 * adapter is rebuilt and the listeners are set again on the same views.
 */
package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.controls.adapter.StringAdapter;
import com.zaltatro.efile.controls.handler.UpdateHandler;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.controls.update.UpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.databinding.FragmentVersionBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class FragmentVersion extends Fragment {
    private static final String TAG = "FragmentVersion";
    private FragmentVersionBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_version, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onStart() {
        super.onStart();
        // Running here refreshes the list from GetServerUrl whenever the fragment comes back to
        // the foreground.
        initData();
        initListener();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
    }


    private void initData() {

        binding.versionText.setText(getResources().getString(R.string.settings_apkversion) + Contant.getAPKVersion(getContext(), false));
        UpdateInfo updateInfo =  GetServerUrl.getUpdateInfo();
        // Without update info the list keeps whatever adapter it had, but initListener still runs,
        // so the check button works either way.
        if (updateInfo == null)return;
        StringAdapter adapter = new StringAdapter(getActivity(), updateInfo.getKeyList());
        binding.versionListview .setAdapter(adapter);
        // Passes -1, a position no row has, so no row starts selected.
        adapter.setSelectedPosition(-1);
    }



    private void initListener() {
        binding.btnCheckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new checker on each click, with an UpdateHandler bound to the current
                // activity to receive the result.
                UpdateCheck mUpdateCheck = new UpdateCheck(getActivity(), new UpdateHandler(getActivity()));
                mUpdateCheck.checkVersion(true);
            }
        });

        binding.versionListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击事件：" + position);
                // Update info is read again at click time, and the value list is indexed by the
                // tapped key's position, so the two lists are treated as parallel. The size check
                // covers a shorter value list: with three keys and two values, tapping row 2 shows
                // nothing.
                UpdateInfo updateInfo =  GetServerUrl.getUpdateInfo();
                if (updateInfo == null)return;

                List<String> aa = updateInfo.getValueList();

                if (aa != null && aa.size() > position) {
                    ((BaseActivity) getActivity()).showAlertDialog("", aa.get(position), null);
                }

            }
        });

    }

}
