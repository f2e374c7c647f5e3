/*
 * Typed access to the three views of profile_more_setting that have ids: the version button, the
 * hide-adult button and the FrameLayout container. The fields are final and set once by the
 * subclass constructor. There are no variables, so nothing is bound, and callers use the view
 * fields directly. The inflate overloads send the layout id to inflateInternal, and the bind
 * overloads wrap an existing root.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding of profile_more_setting: the version and hide-adult tabs and the container their fragments
 * go into. No variables.
 */
public abstract class ProfileMoreSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnHideAdult;

    @NonNull
    public final Button btnVersion;

    /**
     * Nothing in this binding writes to the container after construction; its contents are up to
     * the caller.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The views arrive in parameter order (hide-adult, version, container). This differs from
     * their slot numbers, so the subclass must cast each slot into the matching position.
     */
    protected ProfileMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnHideAdult,
            Button btnVersion,
            FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHideAdult = btnHideAdult;
        this.btnVersion = btnVersion;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ProfileMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static ProfileMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileMoreSettingBinding>inflateInternal(inflater, R.layout.profile_more_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root gets no layout params here; the caller that adds the view must
        // provide them.
        return ViewDataBinding.<ProfileMoreSettingBinding>inflateInternal(inflater, R.layout.profile_more_setting, null, false, component);
    }

    /**
     * The view must be the root of a profile_more_setting layout.
     */
    public static ProfileMoreSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileMoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileMoreSettingBinding)bind(component, view, R.layout.profile_more_setting);
    }
}
