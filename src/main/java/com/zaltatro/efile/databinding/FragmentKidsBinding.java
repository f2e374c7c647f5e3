/*
 * Declares the binding for the fragment_kids layout: eight numbered slots, each with a
 * RelativeLayout, two ImageViews and a TextView, plus a reclist variable. The protected
 * constructor stores the views handed to it by a subclass, which also supplies setReclist. The
 * static inflate and bind factories resolve R.layout.fragment_kids through ViewDataBinding and
 * cast the result. The overloads without a component use DataBindingUtil.getDefaultComponent().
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

import java.util.List;

public abstract class FragmentKidsBinding extends ViewDataBinding {

	/**
	 * One image view per numbered slot, 1 through 8; the number matches the rlMovie,
	 * ivMovieBackground and tvMovie fields with the same suffix.
	 */
	@NonNull
	public final ImageView ivMovie1;

	@NonNull
	public final ImageView ivMovie2;

	@NonNull
	public final ImageView ivMovie3;

	@NonNull
	public final ImageView ivMovie4;

	@NonNull
	public final ImageView ivMovie5;

	@NonNull
	public final ImageView ivMovie6;

	@NonNull
	public final ImageView ivMovie7;

	@NonNull
	public final ImageView ivMovie8;

	/**
	 * Second image view per slot, held separately from ivMovie1 to ivMovie8.
	 */
	@NonNull
	public final ImageView ivMovieBackground1;

	@NonNull
	public final ImageView ivMovieBackground2;

	@NonNull
	public final ImageView ivMovieBackground3;

	@NonNull
	public final ImageView ivMovieBackground4;

	@NonNull
	public final ImageView ivMovieBackground5;

	@NonNull
	public final ImageView ivMovieBackground6;

	@NonNull
	public final ImageView ivMovieBackground7;

	@NonNull
	public final ImageView ivMovieBackground8;

	/**
	 * Container layout per slot; all eight are final references set once in the constructor.
	 */
	@NonNull
	public final RelativeLayout rlMovie1;

	@NonNull
	public final RelativeLayout rlMovie2;

	@NonNull
	public final RelativeLayout rlMovie3;

	@NonNull
	public final RelativeLayout rlMovie4;

	@NonNull
	public final RelativeLayout rlMovie5;

	@NonNull
	public final RelativeLayout rlMovie6;

	@NonNull
	public final RelativeLayout rlMovie7;

	@NonNull
	public final RelativeLayout rlMovie8;

	/**
	 * Text view per slot, numbered the same way.
	 */
	@NonNull
	public final TextView tvMovie1;

	@NonNull
	public final TextView tvMovie2;

	@NonNull
	public final TextView tvMovie3;

	@NonNull
	public final TextView tvMovie4;

	@NonNull
	public final TextView tvMovie5;

	@NonNull
	public final TextView tvMovie6;

	@NonNull
	public final TextView tvMovie7;

	@NonNull
	public final TextView tvMovie8;

	/**
	 * Raw List read by getReclist; it stays null until setReclist stores a value.
	 */
	protected List mReclist;

	/**
	 * The 32 view parameters come in field order: eight ivMovie, eight ivMovieBackground, eight
	 * rlMovie, eight tvMovie. Because ivMovie and ivMovieBackground share the ImageView type,
	 * swapping them still compiles, so each argument must line up with its number and group.
	 */
	protected FragmentKidsBinding(Object _bindingComponent, View _root,
	                              int _localFieldCount, ImageView ivMovie1, ImageView ivMovie2, ImageView ivMovie3,
	                              ImageView ivMovie4, ImageView ivMovie5, ImageView ivMovie6, ImageView ivMovie7,
	                              ImageView ivMovie8, ImageView ivMovieBackground1, ImageView ivMovieBackground2,
	                              ImageView ivMovieBackground3, ImageView ivMovieBackground4,
	                              ImageView ivMovieBackground5, ImageView ivMovieBackground6,
	                              ImageView ivMovieBackground7, ImageView ivMovieBackground8,
	                              RelativeLayout rlMovie1, RelativeLayout rlMovie2, RelativeLayout rlMovie3,
	                              RelativeLayout rlMovie4, RelativeLayout rlMovie5, RelativeLayout rlMovie6,
	                              RelativeLayout rlMovie7, RelativeLayout rlMovie8, TextView tvMovie1,
	                              TextView tvMovie2, TextView tvMovie3, TextView tvMovie4, TextView tvMovie5,
	                              TextView tvMovie6, TextView tvMovie7, TextView tvMovie8) {
		// _localFieldCount is the number of variables the subclass observes for change
		// notifications.
		super(_bindingComponent, _root, _localFieldCount);
		this.ivMovie1 = ivMovie1;
		this.ivMovie2 = ivMovie2;
		this.ivMovie3 = ivMovie3;
		this.ivMovie4 = ivMovie4;
		this.ivMovie5 = ivMovie5;
		this.ivMovie6 = ivMovie6;
		this.ivMovie7 = ivMovie7;
		this.ivMovie8 = ivMovie8;
		this.ivMovieBackground1 = ivMovieBackground1;
		this.ivMovieBackground2 = ivMovieBackground2;
		this.ivMovieBackground3 = ivMovieBackground3;
		this.ivMovieBackground4 = ivMovieBackground4;
		this.ivMovieBackground5 = ivMovieBackground5;
		this.ivMovieBackground6 = ivMovieBackground6;
		this.ivMovieBackground7 = ivMovieBackground7;
		this.ivMovieBackground8 = ivMovieBackground8;
		this.rlMovie1 = rlMovie1;
		this.rlMovie2 = rlMovie2;
		this.rlMovie3 = rlMovie3;
		this.rlMovie4 = rlMovie4;
		this.rlMovie5 = rlMovie5;
		this.rlMovie6 = rlMovie6;
		this.rlMovie7 = rlMovie7;
		this.rlMovie8 = rlMovie8;
		this.tvMovie1 = tvMovie1;
		this.tvMovie2 = tvMovie2;
		this.tvMovie3 = tvMovie3;
		this.tvMovie4 = tvMovie4;
		this.tvMovie5 = tvMovie5;
		this.tvMovie6 = tvMovie6;
		this.tvMovie7 = tvMovie7;
		this.tvMovie8 = tvMovie8;
	}

	/**
	 * Abstract: storing the list and scheduling any rebind are left to the subclass.
	 */
	public abstract void setReclist(@Nullable List reclist);

	@Nullable
	public List getReclist() {
		return mReclist;
	}

	@NonNull
	public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, using the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
	                                          @Nullable ViewGroup root, boolean attachToParent) {
		// Keeps root and attachToParent and adds the default component.
		return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
	                                          @Nullable ViewGroup root, boolean attachToParent, @Nullable Object _component) {
		// With attachToParent true, the inflated view is added to root.
		return (FragmentKidsBinding) ViewDataBinding
				.inflateInternal(inflater, R.layout.fragment_kids, root, attachToParent, _component);

	}

	@NonNull
	@Deprecated
	public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
	                                          @Nullable Object _component) {
		// Same as the four-argument form with a null root and no attach.
		return (FragmentKidsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kids, null, false, _component);

	}

	@NonNull
	public static FragmentKidsBinding bind(@NonNull View view) {
		// Binds a view that already holds this layout instead of inflating a new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentKidsBinding bind(@NonNull View view, @Nullable Object _component) {
		return (FragmentKidsBinding) ViewDataBinding.bind(_component, view, R.layout.fragment_kids);

	}
}
