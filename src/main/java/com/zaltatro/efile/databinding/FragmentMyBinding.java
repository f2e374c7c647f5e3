/*
 * Declares what the fragment_my layout binding exposes: public final references to its views, and
 * five nullable variables (account info, current URL and three lists). Each variable has an
 * abstract setter and a getter. The implementing subclass writes the protected fields and updates
 * the views, while this class only reads the fields back. The static inflate and bind methods are
 * the entry points: they inflate or attach R.layout.fragment_my through ViewDataBinding and cast
 * the result to this type, so callers get an instance without naming the implementing class.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

public abstract class FragmentMyBinding extends ViewDataBinding {
    /**
     * View references are final and non-null, so each one is assigned once in the constructor and
     * stays fixed for the life of the binding.
     */
    @NonNull
    public final HListView myFavlist;
    @NonNull
    public final HListView myHislist;
    @NonNull
    public final ImageView myIcon;
    @NonNull
    public final ConstraintLayout myLeft;
    @NonNull
    public final Button myLogin;
    @NonNull
    public final TextView myLoginTitle;
    @NonNull
    public final HListView myMorelist;
    @NonNull
    public final ImageView myQrLogin;
    @NonNull
    public final ImageView myQrRemote;
    @NonNull
    public final TextView myRemoteTitle;
    @NonNull
    public final Button myRenew;
    @NonNull
    public final TextView mySnid;
    @NonNull
    public final TextView myTime;
    @NonNull
    public final TextView myTitle;
    @NonNull
    public final TextView myTvFav;
    @NonNull
    public final TextView myTvHis;
    @NonNull
    public final TextView myTvMore;
    /**
     * The backing fields are protected so the subclass setters can store into them; they stay null
     * until a setter runs.
     */
    protected AccountSuccessInfo mAccountInfo;
    protected String mCurrUrl;
    /**
     * The three lists are raw List types, so no element type is checked at this level.
     */
    protected List mFavList;
    protected List mHisList;
    protected List mMoreList;

    /**
     * Stores views the subclass has already located; the arguments are positional, so their order
     * must match this parameter list exactly.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HListView myFavlist, HListView myHislist, ImageView myIcon, ConstraintLayout myLeft,
            Button myLogin, TextView myLoginTitle, HListView myMorelist, ImageView myQrLogin,
            ImageView myQrRemote, TextView myRemoteTitle, Button myRenew, TextView mySnid,
            TextView myTime, TextView myTitle, TextView myTvFav, TextView myTvHis,
            TextView myTvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myFavlist = myFavlist;
        this.myHislist = myHislist;
        this.myIcon = myIcon;
        this.myLeft = myLeft;
        this.myLogin = myLogin;
        this.myLoginTitle = myLoginTitle;
        this.myMorelist = myMorelist;
        this.myQrLogin = myQrLogin;
        this.myQrRemote = myQrRemote;
        this.myRemoteTitle = myRemoteTitle;
        this.myRenew = myRenew;
        this.mySnid = mySnid;
        this.myTime = myTime;
        this.myTitle = myTitle;
        this.myTvFav = myTvFav;
        this.myTvHis = myTvHis;
        this.myTvMore = myTvMore;
    }

    /**
     * Abstract, so the subclass decides how storing a value schedules a rebind; null is an
     * accepted value.
     */
    public abstract void setCurrUrl(@Nullable String CurrUrl);

    /**
     * Returns the stored field directly without running pending bindings, so it can show a value
     * the views have not yet displayed.
     */
    @Nullable
    public String getCurrUrl() {
        return mCurrUrl;
    }

    public abstract void setMoreList(@Nullable List MoreList);

    @Nullable
    public List getMoreList() {
        return mMoreList;
    }

    public abstract void setAccountInfo(@Nullable AccountSuccessInfo AccountInfo);

    @Nullable
    public AccountSuccessInfo getAccountInfo() {
        return mAccountInfo;
    }

    public abstract void setFavList(@Nullable List FavList);

    @Nullable
    public List getFavList() {
        return mFavList;
    }

    public abstract void setHisList(@Nullable List HisList);

    @Nullable
    public List getHisList() {
        return mHisList;
    }

    /**
     * The short overloads pass DataBindingUtil.getDefaultComponent() as the component and otherwise behave like the deprecated
     * forms below.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with a null parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_my and returns the binding registered for it;
        // the cast assumes that binding is a subclass of this type. With attachToRoot false, root
        // only supplies layout parameters.
        return ((FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null parent and false, the returned root view is detached, and the caller must
        // add it to a hierarchy.
        return ((FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, null, false, component));
    }

    /**
     * Wraps a view already inflated from R.layout.fragment_my instead of inflating a new one.
     */
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding.bind finds or creates the binding for view using the layout id, and the
        // cast relies on the same layout mapping as inflate.
        return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
    }
}
