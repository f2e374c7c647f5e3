/*
 * A settings screen with a version button and a hide-adult button that switch which fragment fills
 * one container. The launching intent's function_index extra picks the first page and the button
 * to focus. After that, clicks and focus changes both go through selectTab. selectTab hides every
 * fragment field that is set, then shows or adds the chosen fragment in one transaction. Fragments
 * are tagged with their class name, so after recreation onCreate finds them again by tag instead
 * of adding copies.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentHideAdult;
import com.zaltatro.efile.activity.fragments.FragmentVersion;
import com.zaltatro.efile.databinding.ProfileMoreSettingBinding;
import com.zaltatro.efile.utils.LogsOut;

public class ProfileMoreSettingActivity extends BaseActivity implements View.OnClickListener, 
                                                                        View.OnFocusChangeListener
{
    private static final String TAG = "ProfileMoreSettingActivity";

    /**
     * Intent extra key read in initView; when the extra is absent, index 1 (the version page) is
     * used.
     */
    public static final String FUNCTION_INDEX_NAME = "function_index";

    /**
     * Only indexes 0 and 1 are handled by selectTab and setFocus; with any other index, selectTab
     * hides everything and adds nothing.
     */
    public static final int FUNCTION_INDEX_HIDEADULT = 0;
    public static final int FUNCTION_INDEX_UPDATE = 1;
    public static final int FUNCTION_INDEX_AUTOPLAY = 2;

    private ProfileMoreSettingBinding binding;
    /**
     * Fragments that may be in the container, each null until set; hideFragments hides every one
     * that is non-null before a page is shown.
     */
    private Fragment mFragAutoPlaySetting;
    private Fragment mFragPlayerSetting;
    private Fragment mFragCleanCache;
    private Fragment mFragVersion;
    private Fragment mFragAbout;
    private Fragment mFragHideAdult;
    private Fragment mFragOpenP2P;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.profile_more_setting);

        // On recreation the fragment manager has already re-added the fragments, so reading them
        // back by tag lets selectTab show them instead of adding a second copy.
        if (savedInstanceState != null) {
            mFragHideAdult = getSupportFragmentManager().findFragmentByTag(FragmentHideAdult.class.getName());
            mFragVersion = getSupportFragmentManager().findFragmentByTag(FragmentVersion.class.getName());
        }

        initView();
    }

    private void initView() {
        binding.btnVersion.setOnClickListener(this);
        binding.btnVersion.setOnFocusChangeListener(this);

        binding.btnHideAdult.setOnClickListener(this);
        binding.btnHideAdult.setOnFocusChangeListener(this);

        int index = FUNCTION_INDEX_UPDATE;
        Intent intent = getIntent();
        if(intent != null){
            // For example, an intent without the extra gives index 1, which opens the version page
            // and focuses btnVersion.
            index = intent.getIntExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_UPDATE);

            LogsOut.i(TAG, "index = " + index);

            // requestFocus in setFocus fires onFocusChange, which calls selectTab again for the
            // same index; because the field was assigned in the first call, the second call only
            // shows the fragment and does not add another.
            selectTab(index);
            setFocus(index);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void selectTab(int position) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Hiding every known fragment first leaves only the one shown or added below visible after
        // commit.
        hideFragments(transaction);

        switch (position){
            case FUNCTION_INDEX_HIDEADULT:

                // An existing instance is reused; a new one is created only on first use and is
                // tagged so onCreate can find it after recreation.
                if (mFragHideAdult != null) {
                    transaction.show(mFragHideAdult);
                } else {
                    mFragHideAdult = new FragmentHideAdult();
                    transaction.add(R.id.fragment_container, mFragHideAdult, FragmentHideAdult.class.getName());
                }
                break;
                
            case FUNCTION_INDEX_UPDATE://版本信息
                if(mFragVersion != null){
                    transaction.show(mFragVersion);
                }else{
                    mFragVersion = new FragmentVersion();
                    transaction.add(R.id.fragment_container, mFragVersion, FragmentVersion.class.getName());
                }
                break;

        }

        // commit runs the transaction later, but the fragment field was assigned above, so a quick
        // second call already sees it as non-null.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {

        if (mFragAutoPlaySetting != null) {
            transaction.hide(mFragAutoPlaySetting);
        }
        if (mFragPlayerSetting != null) {
            transaction.hide(mFragPlayerSetting);
        }
        
        if (mFragCleanCache != null) {
            transaction.hide(mFragCleanCache);
        }
        if (mFragVersion != null) {
            transaction.hide(mFragVersion);
        }
        if (mFragAbout != null) {
            transaction.hide(mFragAbout);
        }

        if( mFragHideAdult != null ){
            transaction.hide(mFragHideAdult);
        }

        if( mFragOpenP2P != null ){
            transaction.hide(mFragOpenP2P);
        }
    }

    /**
     * Moves focus to the button that matches the index so it lines up with the page selectTab
     * shows; other indexes leave focus unchanged.
     */
    private void setFocus(int position){
        switch (position){
            case FUNCTION_INDEX_HIDEADULT:
                binding.btnHideAdult.requestFocus();
                break;
                
            case FUNCTION_INDEX_UPDATE:
                binding.btnVersion.requestFocus();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Unrelated view ids return before any transaction is started.
        int index = FUNCTION_INDEX_UPDATE;
        switch (v.getId()){
            case R.id.btn_version:
                index = FUNCTION_INDEX_UPDATE;
                break;
                
            case R.id.btn_hideAdult:
                index = FUNCTION_INDEX_HIDEADULT;
                break;

            default:
                return;
        }
        selectTab(index);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus switches pages, so moving focus onto a button shows its page without
        // a click; the button losing focus does nothing.
        if( !hasFocus ){
            return;
        }
        int index = FUNCTION_INDEX_UPDATE;
        switch (view.getId()){
            case R.id.btn_version:
                index = FUNCTION_INDEX_UPDATE;
                break;
                
            case R.id.btn_hideAdult:
                index = FUNCTION_INDEX_HIDEADULT;
                break;

            default:
                return;
        }
        selectTab(index);
    }

}
