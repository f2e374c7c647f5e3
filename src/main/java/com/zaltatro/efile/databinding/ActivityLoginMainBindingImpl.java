/*
 * Binds the login screen's views to four variables: an email name, an email password, a view-type
 * integer and a show-QR flag. Each setter stores its value, ORs its own bit into mDirtyFlags under
 * the object lock and requests a rebind. executeBindings later takes a copy of those bits, clears
 * them, and pushes into the views only the results those bits cover. The view-type integer chooses
 * which of four panels is visible and which of two labels is drawn black. The password decides
 * whether one button shows, and the flag toggles the QR button.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;

public class ActivityLoginMainBindingImpl extends ActivityLoginMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the IDs of views referenced only by ID fixed slots 13 to 35 of the bindings array,
        // so mapBindings puts each one at a known index; slots 0 to 12 hold the thirteen views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_iv, 13);
        sViewsWithIds.put(R.id.view_h, 14);
        sViewsWithIds.put(R.id.active_center1, 15);
        sViewsWithIds.put(R.id.activeCode_eidt, 16);
        sViewsWithIds.put(R.id.btn_activate, 17);
        sViewsWithIds.put(R.id.btn_login, 18);
        sViewsWithIds.put(R.id.et_email_name, 19);
        sViewsWithIds.put(R.id.et_email_vercode_red1, 20);
        sViewsWithIds.put(R.id.et_email_vercode, 21);
        sViewsWithIds.put(R.id.bt_email_vercode, 22);
        sViewsWithIds.put(R.id.et_email_vercode_red2, 23);
        sViewsWithIds.put(R.id.et_email_pwd, 24);
        sViewsWithIds.put(R.id.tv_email_pwd, 25);
        sViewsWithIds.put(R.id.et_email_recommed, 26);
        sViewsWithIds.put(R.id.tv_email_recommed, 27);
        sViewsWithIds.put(R.id.bt_email_regist, 28);
        sViewsWithIds.put(R.id.bt_email_login_login, 29);
        sViewsWithIds.put(R.id.et_mail_retrieve_name, 30);
        sViewsWithIds.put(R.id.et_mail_retrieve_vercode, 31);
        sViewsWithIds.put(R.id.bt_mail_retrieve_vercode, 32);
        sViewsWithIds.put(R.id.et_mail_retrieve_pwd, 33);
        sViewsWithIds.put(R.id.bt_mail_retrieve_sure, 34);
        sViewsWithIds.put(R.id.version_text, 35);
    }

    public ActivityLoginMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 36 views from the root into an array (slots 0 to 35) before the private
        // constructor casts them, so these indexes must stay in step with sViewsWithIds and the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityLoginMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes which slot becomes which superclass field, in the superclass parameter
        // order; a mismatched index either throws ClassCastException here or silently binds the
        // wrong view when two neighbouring views share a type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[25]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[14]
            );
        // Clears the tags on the thirteen views taken from slots 0 to 12, the ones the bindings
        // below write to.
        this.btEmailLoginToretrieve.setTag(null);
        this.btEmailToregister.setTag(null);
        this.btEmailTorenew.setTag(null);
        this.btQrcode.setTag(null);
        this.etMailLoginName.setTag(null);
        this.etMailLoginPwd.setTag(null);
        this.ivRegActive.setTag(null);
        this.ivRegEmail.setTag(null);
        this.registerParent.setTag(null);
        this.rlActive.setTag(null);
        this.rlEmail.setTag(null);
        this.rlEmailLogin.setTag(null);
        this.rlMailRetrieve.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first full bind
        // so the views are filled before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which is part of every mask tested in executeBindings, so the next pass
     * recomputes every view, including the two HTML texts that are applied only when this bit is
     * set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable ID to the matching setter and returns false for any other ID; a value
     * of the wrong type throws ClassCastException from the cast, while null is passed on to the
     * setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setCurrLoginEmailName((String) variable);
        }
        else if (20 == variableId) {
            setCurrLoginViewType((Integer) variable);
        }
        else if (51 == variableId) {
            setIsShowQrbt((Boolean) variable);
        }
        else if (19 == variableId) {
            setCurrLoginEmailPwd((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Pattern shared by all four setters: store the value, OR its own bit (0x1 name, 0x2 view
     * type, 0x4 QR flag, 0x8 password) under the lock, notify observers with the same ID
     * setVariable uses, then request a rebind; the views themselves change only when
     * executeBindings runs.
     */
    public void setCurrLoginEmailName(@Nullable String CurrLoginEmailName) {
        this.mCurrLoginEmailName = CurrLoginEmailName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setCurrLoginViewType(@Nullable Integer CurrLoginViewType) {
        this.mCurrLoginViewType = CurrLoginViewType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setIsShowQrbt(@Nullable Boolean IsShowQrbt) {
        this.mIsShowQrbt = IsShowQrbt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setCurrLoginEmailPwd(@Nullable String CurrLoginEmailPwd) {
        this.mCurrLoginEmailPwd = CurrLoginEmailPwd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable fields are tracked and a field change never
     * marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currLoginEmailName = mCurrLoginEmailName;
        java.lang.Integer currLoginViewType = mCurrLoginViewType;
        // Locals start at neutral defaults and are written to views only under the same mask that
        // computed them, so a stale default is never applied.
        int androidxDatabindingViewDataBindingSafeUnboxCurrLoginViewType = 0;
        boolean CurrLoginViewTypeRetrieve = false;
        boolean CurrLoginViewTypeActive = false;
        boolean CurrLoginViewTypeLogin = false;
        boolean viewTypeLogin = false;
        boolean CurrLoginViewTypeEmail = false;
        int ivRegActiveAndroidColorBlack = 0;
        int rlActiveAndroidVisibility = 0;
        int rlEmailLoginAndroidVisibility = 0;
        int rlEmailAndroidVisibility = 0;
        int rlMailRetrieveAndroidVisibility = 0;
        int ivRegEmailAndroidColorBlack = 0;
        java.lang.Boolean isShowQrbt = mIsShowQrbt;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowQrbt = false;
        int btQrcodeAndroidVisibility = 0;
        java.lang.String currLoginEmailPwd = mCurrLoginEmailPwd;
        boolean androidutilsStringIsEmptyCurrLoginEmailPwd = false;
        int btEmailTorenewAndroidVisibility = 0;

        // Recomputes the view-type results when the type changed (0x2) or on a full rebind (0x10).
        // safeUnbox turns a null type into 0, which matches none of 1 to 4, so every panel goes
        // GONE, ivRegEmail turns black and ivRegActive dark. Example: value 3 makes rlEmail
        // VISIBLE, hides rlActive, rlEmailLogin and rlMailRetrieve, and colors ivRegActive dark
        // and ivRegEmail black.
        if ((dirtyFlags & 0x12L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(currLoginViewType)
                        androidxDatabindingViewDataBindingSafeUnboxCurrLoginViewType = androidx.databinding.ViewDataBinding.safeUnbox(currLoginViewType);


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(currLoginViewType)) == (4)
                        CurrLoginViewTypeRetrieve = (androidxDatabindingViewDataBindingSafeUnboxCurrLoginViewType) == (4);


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(currLoginViewType)) == (1)
                        CurrLoginViewTypeActive = (androidxDatabindingViewDataBindingSafeUnboxCurrLoginViewType) == (1);


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(currLoginViewType)) == (2)
                        CurrLoginViewTypeLogin = (androidxDatabindingViewDataBindingSafeUnboxCurrLoginViewType) == (2);


                        // read !((androidx.databinding.ViewDataBinding.safeUnbox(currLoginViewType)) == (1))
                        viewTypeLogin = !((androidxDatabindingViewDataBindingSafeUnboxCurrLoginViewType) == (1));


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(currLoginViewType)) == (3)
                        CurrLoginViewTypeEmail = (androidxDatabindingViewDataBindingSafeUnboxCurrLoginViewType) == (3);
                if((dirtyFlags & 0x12L) != 0) {
                    if(CurrLoginViewTypeRetrieve) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    if((dirtyFlags & 0x12L) != 0) {
                            dirtyFlags |= CurrLoginViewTypeActive ? 0x100L | 0x400L : 0x80L | 0x200L;
                    }
                    if((dirtyFlags & 0x12L) != 0) {
                            dirtyFlags |= CurrLoginViewTypeLogin ? 0x10000L : 0x8000L;
                    }
                    if((dirtyFlags & 0x12L) != 0) {
                            dirtyFlags |= viewTypeLogin ? 0x40L : 0x20L;
                    }
                    if((dirtyFlags & 0x12L) != 0) {
                            dirtyFlags |= CurrLoginViewTypeEmail ? 0x4000L : 0x2000L;
                    }


                        // At most one panel can be VISIBLE, because the type equals at most one of
                        // 4, 1, 2 or 3.
                        rlMailRetrieveAndroidVisibility = ((CurrLoginViewTypeRetrieve) ? View.VISIBLE : View.GONE);

                        // read (androidx.databinding.ViewDataBinding.safeUnbox(currLoginViewType)) == (1) ? @color/black : @color/dark
                        ivRegActiveAndroidColorBlack = ((CurrLoginViewTypeActive) ? ViewDataBinding.getColorFromResource(ivRegActive, R.color.black) : ViewDataBinding.getColorFromResource(ivRegActive, R.color.dark));


                        rlActiveAndroidVisibility = ((CurrLoginViewTypeActive) ? View.VISIBLE : View.GONE);


                        rlEmailLoginAndroidVisibility = ((CurrLoginViewTypeLogin) ? View.VISIBLE : View.GONE);

                        // read (!((androidx.databinding.ViewDataBinding.safeUnbox(currLoginViewType)) == (1))) ? @color/black : @color/dark
                        ivRegEmailAndroidColorBlack = ((viewTypeLogin) ? ViewDataBinding.getColorFromResource(ivRegEmail, R.color.black) : ViewDataBinding.getColorFromResource(ivRegEmail, R.color.dark));


                        rlEmailAndroidVisibility = ((CurrLoginViewTypeEmail) ? View.VISIBLE : View.GONE);
        }
        // No setter sets 0x10, so both HTML strings are applied only after construction or
        // invalidateAll, not on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingAccountUtil.htmlText(this.btEmailLoginToretrieve, btEmailLoginToretrieve.getResources().getString(R.string.dialog_forget_password));
            com.zaltatro.efile.controls.datebindings.DateBindingAccountUtil.htmlText(this.btEmailToregister, btEmailToregister.getResources().getString(R.string.email_button_toregister_tip));
        }
        // A null isShowQrbt unboxes to false, so the QR button stays GONE unless the flag is
        // explicitly true.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isShowQrbt)
                    androidxDatabindingViewDataBindingSafeUnboxIsShowQrbt = androidx.databinding.ViewDataBinding.safeUnbox(isShowQrbt);
                if((dirtyFlags & 0x14L) != 0) {
                        dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsShowQrbt ? 0x1000L : 0x800L;
                }


                btQrcodeAndroidVisibility = (androidxDatabindingViewDataBindingSafeUnboxIsShowQrbt) ? View.VISIBLE : View.GONE;
        }
        // isTrimEmpty is true for null or whitespace-only text, so a password of "  " hides
        // btEmailTorenew while any non-blank password shows it.
        if ((dirtyFlags & 0x18L) != 0) {

                    androidutilsStringIsEmptyCurrLoginEmailPwd = StringUtils.isTrimEmpty(currLoginEmailPwd);
                if((dirtyFlags & 0x18L) != 0) {
                        dirtyFlags |= androidutilsStringIsEmptyCurrLoginEmailPwd ? 0x100000L : 0x80000L;
                }


                btEmailTorenewAndroidVisibility = (androidutilsStringIsEmptyCurrLoginEmailPwd) ? View.GONE : View.VISIBLE;
        }
        // The password text, null included, is written into etMailLoginPwd under the same mask
        // that decides btEmailTorenew's visibility.
        if ((dirtyFlags & 0x18L) != 0) {

            this.btEmailTorenew.setVisibility(btEmailTorenewAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMailLoginPwd, currLoginEmailPwd);
        }
                if ((dirtyFlags & 0x14L) != 0) {

                    this.btQrcode.setVisibility(btQrcodeAndroidVisibility);
                }
                // The name field is rewritten only when the name bit or a full rebind is pending.
                if ((dirtyFlags & 0x11L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMailLoginName, currLoginEmailName);
                }
            // All six view-type results are applied together, so label colors and panel visibility
            // always come from the same type value.
            if ((dirtyFlags & 0x12L) != 0) {

                this.ivRegActive.setTextColor(ivRegActiveAndroidColorBlack);
                this.ivRegEmail.setTextColor(ivRegEmailAndroidColorBlack);
                this.rlActive.setVisibility(rlActiveAndroidVisibility);
                this.rlEmail.setVisibility(rlEmailAndroidVisibility);
                this.rlEmailLogin.setVisibility(rlEmailLoginAndroidVisibility);
                this.rlMailRetrieve.setVisibility(rlMailRetrieveAndroidVisibility);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currLoginEmailName
        flag 1 (0x2L): currLoginViewType
        flag 2 (0x4L): isShowQrbt
        flag 3 (0x8L): currLoginEmailPwd
        flag 4 (0x10L): null
    flag mapping end*/
}
