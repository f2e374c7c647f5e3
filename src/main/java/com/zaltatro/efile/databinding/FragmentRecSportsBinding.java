/*
 * Declares what the fragment_rec_sports layout binding exposes: public final references to its
 * image, text and relative-layout views, plus four nullable variables, three Matches values and a
 * raw list Reclist, each with an abstract setter and a getter. A subclass supplies the setters and
 * decides which views each variable updates. This class holds the view references and returns the
 * last values stored in the protected fields. The static inflate and bind methods create or attach
 * R.layout.fragment_rec_sports through ViewDataBinding and cast the result to this type, so
 * callers get an instance without naming the implementing class.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

public abstract class FragmentRecSportsBinding extends ViewDataBinding {
    /**
     * The ivSport, ivSportBackground and tvSport fields use the suffixes 1, 2, 3, 5 and 6 only, so
     * code that reaches them by number must not assume a 4.
     */
    @NonNull
    public final ImageView ivSport1;
    @NonNull
    public final ImageView ivSport2;
    @NonNull
    public final ImageView ivSport3;
    @NonNull
    public final ImageView ivSport5;
    @NonNull
    public final ImageView ivSport6;
    @NonNull
    public final ImageView ivSportBackground1;
    @NonNull
    public final ImageView ivSportBackground2;
    @NonNull
    public final ImageView ivSportBackground3;
    @NonNull
    public final ImageView ivSportBackground5;
    @NonNull
    public final ImageView ivSportBackground6;
    /**
     * The ivTeam fields carry two-digit suffixes, 11 to 13 and 21 to 23, and are assigned like
     * every other view: once, in the constructor.
     */
    @NonNull
    public final ImageView ivTeam11;
    @NonNull
    public final ImageView ivTeam12;
    @NonNull
    public final ImageView ivTeam13;
    @NonNull
    public final ImageView ivTeam21;
    @NonNull
    public final ImageView ivTeam22;
    @NonNull
    public final ImageView ivTeam23;
    @NonNull
    public final TextView matchMore;
    /**
     * rlSport runs from 1 to 6 without a gap, unlike the image and text fields above.
     */
    @NonNull
    public final RelativeLayout rlSport1;
    @NonNull
    public final RelativeLayout rlSport2;
    @NonNull
    public final RelativeLayout rlSport3;
    @NonNull
    public final RelativeLayout rlSport4;
    @NonNull
    public final RelativeLayout rlSport5;
    @NonNull
    public final RelativeLayout rlSport6;
    /**
     * The sport4Rl layouts and sport4Title are separate fields, not part of the rlSport series.
     */
    @NonNull
    public final RelativeLayout sport4Rl1;
    @NonNull
    public final RelativeLayout sport4Rl2;
    @NonNull
    public final RelativeLayout sport4Rl3;
    @NonNull
    public final TextView sport4Title;
    @NonNull
    public final TextView tvSport1;
    @NonNull
    public final TextView tvSport2;
    @NonNull
    public final TextView tvSport3;
    @NonNull
    public final TextView tvSport5;
    @NonNull
    public final TextView tvSport6;
    /**
     * The three Matches fields are independent, and each stays null until its own setter runs.
     */
    protected Matches mMatches1;
    protected Matches mMatches2;
    protected Matches mMatches3;
    /**
     * A raw List, so no element type is checked at this level.
     */
    protected List mReclist;

    /**
     * Every view arrives as a positional argument; a subclass that passes them out of order would
     * assign a view of the right type to the wrong field without any error.
     */
    protected FragmentRecSportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSport1, ImageView ivSport2, ImageView ivSport3, ImageView ivSport5,
            ImageView ivSport6, ImageView ivSportBackground1, ImageView ivSportBackground2,
            ImageView ivSportBackground3, ImageView ivSportBackground5, ImageView ivSportBackground6,
            ImageView ivTeam11, ImageView ivTeam12, ImageView ivTeam13, ImageView ivTeam21,
            ImageView ivTeam22, ImageView ivTeam23, TextView matchMore, RelativeLayout rlSport1,
            RelativeLayout rlSport2, RelativeLayout rlSport3, RelativeLayout rlSport4,
            RelativeLayout rlSport5, RelativeLayout rlSport6, RelativeLayout sport4Rl1,
            RelativeLayout sport4Rl2, RelativeLayout sport4Rl3, TextView sport4Title,
            TextView tvSport1, TextView tvSport2, TextView tvSport3, TextView tvSport5,
            TextView tvSport6) {
        // The superclass receives the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSport1 = ivSport1;
        this.ivSport2 = ivSport2;
        this.ivSport3 = ivSport3;
        this.ivSport5 = ivSport5;
        this.ivSport6 = ivSport6;
        this.ivSportBackground1 = ivSportBackground1;
        this.ivSportBackground2 = ivSportBackground2;
        this.ivSportBackground3 = ivSportBackground3;
        this.ivSportBackground5 = ivSportBackground5;
        this.ivSportBackground6 = ivSportBackground6;
        this.ivTeam11 = ivTeam11;
        this.ivTeam12 = ivTeam12;
        this.ivTeam13 = ivTeam13;
        this.ivTeam21 = ivTeam21;
        this.ivTeam22 = ivTeam22;
        this.ivTeam23 = ivTeam23;
        this.matchMore = matchMore;
        this.rlSport1 = rlSport1;
        this.rlSport2 = rlSport2;
        this.rlSport3 = rlSport3;
        this.rlSport4 = rlSport4;
        this.rlSport5 = rlSport5;
        this.rlSport6 = rlSport6;
        this.sport4Rl1 = sport4Rl1;
        this.sport4Rl2 = sport4Rl2;
        this.sport4Rl3 = sport4Rl3;
        this.sport4Title = sport4Title;
        this.tvSport1 = tvSport1;
        this.tvSport2 = tvSport2;
        this.tvSport3 = tvSport3;
        this.tvSport5 = tvSport5;
        this.tvSport6 = tvSport6;
    }

    /**
     * Abstract, so the subclass decides how storing each variable triggers a rebind; every setter
     * accepts null.
     */
    public abstract void setMatches1(@Nullable Matches Matches1);

    /**
     * Each getter returns its stored field without running pending bindings, so the value may be
     * ahead of what the views show.
     */
    @Nullable
    public Matches getMatches1() {
        return mMatches1;
    }

    public abstract void setMatches2(@Nullable Matches Matches2);

    @Nullable
    public Matches getMatches2() {
        return mMatches2;
    }

    public abstract void setMatches3(@Nullable Matches Matches3);

    @Nullable
    public Matches getMatches3() {
        return mMatches3;
    }

    public abstract void setReclist(@Nullable List Reclist);

    @Nullable
    public List getReclist() {
        return mReclist;
    }

    /**
     * The short overloads pass DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static FragmentRecSportsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with a null parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecSportsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecSportsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_rec_sports and returns its binding, and the
        // cast assumes that binding extends this type. With attachToRoot false, root only supplies
        // layout parameters.
        return ((FragmentRecSportsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rec_sports, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static FragmentRecSportsBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // With a null parent, the returned view is detached and must be added to a hierarchy by
        // the caller.
        return ((FragmentRecSportsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rec_sports, null, false, component));
    }

    /**
     * Wraps a view already inflated from R.layout.fragment_rec_sports instead of inflating a new
     * one.
     */
    public static FragmentRecSportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecSportsBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding.bind finds or creates the binding for view from the layout id, and the
        // cast relies on the same layout mapping as inflate.
        return (FragmentRecSportsBinding)bind(component, view, R.layout.fragment_rec_sports);
    }
}
