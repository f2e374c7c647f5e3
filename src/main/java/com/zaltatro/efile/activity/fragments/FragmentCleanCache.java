/*
 * Shows a cache-clearing screen whose button opens a confirmation dialog. Confirming wipes the
 * "elinksmart_preferences" store except the child lock flag and two lock passwords, calls
 * DataCleanManager.cleanApplicationData, then starts LoginTVV5Activity and finishes the hosting
 * activity. The dialog is kept in a field so each new dialog replaces any open one and the cancel
 * handler can dismiss it.
 */
package com.zaltatro.efile.activity.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.LoginTVV5Activity;
import com.zaltatro.efile.utils.DataCleanManager;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.SelfDialog;

public class FragmentCleanCache extends Fragment {
    private SharedPreferences mLast;
    private static final String TAG = "DUH";
    /**
     * Current confirmation dialog; null before the first show and replaced on every
     * showCleanDataDialog call.
     */
    private SelfDialog selfDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mLast = requireActivity().getSharedPreferences("elinksmart_preferences", 0);

        // Inflate the layout using the passed inflater
        View view = inflater.inflate(R.layout.fragment_clean_cache, container, false);
        TextView cl_btn = view.findViewById(R.id.cl_btn);
        cl_btn.setOnClickListener(clickedView -> onCleanButtonClick(clickedView));



        return view;
    }

    private void onCleanButtonClick(View v) {

        showCleanDataDialog();


    }

    private void clearAllDataAndRestart() {

        // Retrieve SharedPreferences
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("elinksmart_preferences", 0);

        if (sharedPreferences != null) {
            // Back up child lock settings before clearing
            boolean wasChildLockOpen = sharedPreferences.getBoolean("isOpenChildLock", true);
            // Defaults apply when a key is missing, so a password never set is written back as
            // "8888" after the reset.
            String parentLockPwd = sharedPreferences.getString("LIVE_PARENT_LOCK_PWD", "8888");
            String programLockPwd = sharedPreferences.getString("program_lock", "8888");

            // Clear all SharedPreferences data
            sharedPreferences.edit().clear().apply();

            // Restore child lock settings after clearing
            sharedPreferences.edit().putBoolean("isOpenChildLock", wasChildLockOpen).apply();
            // apply updates the in-memory preferences immediately, so the earlier clear has
            // already taken effect and these restored values survive it.
            sharedPreferences.edit().putString("LIVE_PARENT_LOCK_PWD", parentLockPwd).apply();
            sharedPreferences.edit().putString("program_lock", programLockPwd).apply();
        }

        // Clear application data
        DataCleanManager.cleanApplicationData(getActivity(), null);
        // Dismiss the dialog
        if (selfDialog != null) {
            selfDialog.dismiss();
        }

        // Finishing the host activity after starting the login screen removes this screen from the
        // back stack.
        Intent intent = new Intent();
        intent.setClass(getContext(), LoginTVV5Activity.class);
        intent.putExtra("isStartByUser", true);
        startActivity(intent);

        // Finish the activity
        requireActivity().finish();

    }

    private void dismissDialog() {
        // Reached only from the dialog's own cancel button, so selfDialog has been set by then.
        selfDialog.dismiss();
    }

    public void showCleanDataDialog() {

        if (selfDialog != null) {
            selfDialog.dismiss();
        }

        // Dropped before the attach check so a detached fragment keeps no stale dialog reference.
        selfDialog = null;

        // getActivity is null when the fragment is not attached; no dialog is built then.
        if (getActivity() == null) {
            return;
        }

        selfDialog = new SelfDialog(getActivity());

        selfDialog.setIcon(R.drawable.error);
        selfDialog.setTitle(getString(R.string.dialog_warn));
        selfDialog.setMessage(getString(R.string.dialog_clear));
        selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str), () -> {
            this.clearAllDataAndRestart();
        });
        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), () -> {
            this.dismissDialog();
        });
        if (selfDialog != null && !selfDialog.isShowing()) {
            // Showing is skipped when the dialog is already visible or the host activity is
            // finishing, since a dialog cannot attach to a closing window.
            if (selfDialog != null && !selfDialog.isShowing()
                    && getActivity() != null && !getActivity().isFinishing()) {
                LogsOut.v(TAG, "dialog.isShowing");
                selfDialog.show();
            }
        }
    }
}
