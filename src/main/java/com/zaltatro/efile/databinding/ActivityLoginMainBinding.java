/*
 * Declares the views of activity_login_main as public final fields, plus four bindable values: two
 * Strings, an Integer and a Boolean. Getters read the protected fields, and the setters are
 * abstract. Instances come from the static inflate and bind methods, which hand the layout id to
 * the data binding library and cast the result. The forms without a component use
 * DataBindingUtil's default component; those that take one are deprecated.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.MarqueeTextView;

/**
 * Binding of activity_login_main. currLoginViewType picks the visible panel (1 activation code,
 * 2 email login, 3 email registration, 4 password retrieval); isShowQrbt shows the QR button; the
 * email name and password fill the login fields.
 */
public abstract class ActivityLoginMainBinding extends ViewDataBinding {
    /**
     * All view fields are public and final and are set once by the constructor, so they refer to
     * the same views for the life of the binding.
     */
    @NonNull
    public final View activeCenter1;

    @NonNull
    public final EditText activeCodeEidt;

    @NonNull
    public final Button btEmailLoginLogin;

    @NonNull
    public final TextView btEmailLoginToretrieve;

    @NonNull
    public final Button btEmailRegist;

    @NonNull
    public final TextView btEmailToregister;

    @NonNull
    public final Button btEmailTorenew;

    @NonNull
    public final Button btEmailVercode;

    @NonNull
    public final Button btMailRetrieveSure;

    @NonNull
    public final Button btMailRetrieveVercode;

    @NonNull
    public final Button btQrcode;

    @NonNull
    public final Button btnActivate;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etEmailName;

    @NonNull
    public final EditText etEmailPwd;

    @NonNull
    public final EditText etEmailRecommed;

    @NonNull
    public final EditText etEmailVercode;

    @NonNull
    public final TextView etEmailVercodeRed1;

    @NonNull
    public final TextView etEmailVercodeRed2;

    @NonNull
    public final EditText etMailLoginName;

    @NonNull
    public final EditText etMailLoginPwd;

    @NonNull
    public final EditText etMailRetrieveName;

    @NonNull
    public final EditText etMailRetrievePwd;

    @NonNull
    public final EditText etMailRetrieveVercode;

    @NonNull
    public final TextView ivRegActive;

    @NonNull
    public final TextView ivRegEmail;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final RelativeLayout registerParent;

    @NonNull
    public final RelativeLayout rlActive;

    @NonNull
    public final RelativeLayout rlEmail;

    @NonNull
    public final RelativeLayout rlEmailLogin;

    @NonNull
    public final RelativeLayout rlMailRetrieve;

    /**
     * Typed as the app's MarqueeTextView, so callers reach its own methods without a cast.
     */
    @NonNull
    public final MarqueeTextView tvEmailPwd;

    @NonNull
    public final MarqueeTextView tvEmailRecommed;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final View viewH;

    @Bindable
    protected String mCurrLoginEmailName;

    /**
     * A boxed Integer that stays null until a value is set, so code that unboxes the getter's
     * result must check for null first.
     */
    @Bindable
    protected Integer mCurrLoginViewType;

    /**
     * A boxed Boolean that stays null until set; a reader has to treat null separately from false.
     */
    @Bindable
    protected Boolean mIsShowQrbt;

    @Bindable
    protected String mCurrLoginEmailPwd;

    /**
     * The parameter order must match the order in which the implementing class casts and passes
     * the mapped views, so adding or removing a view in the layout changes this signature.
     */
    protected ActivityLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View activeCenter1,
            EditText activeCodeEidt,
            Button btEmailLoginLogin,
            TextView btEmailLoginToretrieve,
            Button btEmailRegist,
            TextView btEmailToregister,
            Button btEmailTorenew,
            Button btEmailVercode,
            Button btMailRetrieveSure,
            Button btMailRetrieveVercode,
            Button btQrcode,
            Button btnActivate,
            Button btnLogin,
            EditText etEmailName,
            EditText etEmailPwd,
            EditText etEmailRecommed,
            EditText etEmailVercode,
            TextView etEmailVercodeRed1,
            TextView etEmailVercodeRed2,
            EditText etMailLoginName,
            EditText etMailLoginPwd,
            EditText etMailRetrieveName,
            EditText etMailRetrievePwd,
            EditText etMailRetrieveVercode,
            TextView ivRegActive,
            TextView ivRegEmail,
            ImageView logoIv,
            RelativeLayout registerParent,
            RelativeLayout rlActive,
            RelativeLayout rlEmail,
            RelativeLayout rlEmailLogin,
            RelativeLayout rlMailRetrieve,
            MarqueeTextView tvEmailPwd,
            MarqueeTextView tvEmailRecommed,
            TextView versionText,
            View viewH) {
        // _localFieldCount tells the base class how many observable fields it may track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is assigned as given; nothing here checks for null, despite the @NonNull
        // annotations.
        this.activeCenter1 = activeCenter1;
        this.activeCodeEidt = activeCodeEidt;
        this.btEmailLoginLogin = btEmailLoginLogin;
        this.btEmailLoginToretrieve = btEmailLoginToretrieve;
        this.btEmailRegist = btEmailRegist;
        this.btEmailToregister = btEmailToregister;
        this.btEmailTorenew = btEmailTorenew;
        this.btEmailVercode = btEmailVercode;
        this.btMailRetrieveSure = btMailRetrieveSure;
        this.btMailRetrieveVercode = btMailRetrieveVercode;
        this.btQrcode = btQrcode;
        this.btnActivate = btnActivate;
        this.btnLogin = btnLogin;
        this.etEmailName = etEmailName;
        this.etEmailPwd = etEmailPwd;
        this.etEmailRecommed = etEmailRecommed;
        this.etEmailVercode = etEmailVercode;
        this.etEmailVercodeRed1 = etEmailVercodeRed1;
        this.etEmailVercodeRed2 = etEmailVercodeRed2;
        this.etMailLoginName = etMailLoginName;
        this.etMailLoginPwd = etMailLoginPwd;
        this.etMailRetrieveName = etMailRetrieveName;
        this.etMailRetrievePwd = etMailRetrievePwd;
        this.etMailRetrieveVercode = etMailRetrieveVercode;
        this.ivRegActive = ivRegActive;
        this.ivRegEmail = ivRegEmail;
        this.logoIv = logoIv;
        this.registerParent = registerParent;
        this.rlActive = rlActive;
        this.rlEmail = rlEmail;
        this.rlEmailLogin = rlEmailLogin;
        this.rlMailRetrieve = rlMailRetrieve;
        this.tvEmailPwd = tvEmailPwd;
        this.tvEmailRecommed = tvEmailRecommed;
        this.versionText = versionText;
        this.viewH = viewH;
    }

    /**
     * Only declared here; the getter below returns mCurrLoginEmailName exactly as stored.
     */
    public abstract void setCurrLoginEmailName(@Nullable String currLoginEmailName);

    @Nullable
    public String getCurrLoginEmailName() {
        return mCurrLoginEmailName;
    }

    public abstract void setCurrLoginViewType(@Nullable Integer currLoginViewType);

    /**
     * Returns the stored Integer unchanged, including null.
     */
    @Nullable
    public Integer getCurrLoginViewType() {
        return mCurrLoginViewType;
    }

    public abstract void setIsShowQrbt(@Nullable Boolean isShowQrbt);

    @Nullable
    public Boolean getIsShowQrbt() {
        return mIsShowQrbt;
    }

    public abstract void setCurrLoginEmailPwd(@Nullable String currLoginEmailPwd);

    @Nullable
    public String getCurrLoginEmailPwd() {
        return mCurrLoginEmailPwd;
    }

    @NonNull
    public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id; the type argument lets the result be
        // returned without a further cast.
        return ViewDataBinding.<ActivityLoginMainBinding>inflateInternal(inflater, R.layout.activity_login_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the view detached and without layout params
        // from a parent.
        return ViewDataBinding.<ActivityLoginMainBinding>inflateInternal(inflater, R.layout.activity_login_main, null, false, component);
    }

    /**
     * The view must be the root of a activity_login_main layout.
     */
    public static ActivityLoginMainBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class looks up the binding for this layout id, and the cast narrows it to this
        // type.
        return (ActivityLoginMainBinding)bind(component, view, R.layout.activity_login_main);
    }
}
