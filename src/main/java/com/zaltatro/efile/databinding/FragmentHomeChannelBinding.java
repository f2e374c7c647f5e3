/*
 * Declares the binding for the fragment_home_channel layout: nine view fields (two bottom text
 * views and their layout, a player view, a horizontal category list, a channel list with its
 * marquee title, and the root) plus four variables. The variables are the category list, current
 * program, current category and program list. Each variable has a protected field, a getter, and
 * an abstract setter that FragmentHomeChannelBindingImpl implements by storing the value and
 * scheduling a rebind. The static inflate and bind factories resolve
 * R.layout.fragment_home_channel through ViewDataBinding and cast the result; the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

public abstract class FragmentHomeChannelBinding extends ViewDataBinding {

	@NonNull
	public final TextView epgBottomContent;

	@NonNull
	public final LinearLayout epgBottomLayout;

	@NonNull
	public final TextView epgBottomTitle;

	@NonNull
	public final IjkVideoView homeLivIjkPlayer;

	@NonNull
	public final LinearLayout homeLivLeftChannel;

	@NonNull
	public final HListView homeLivLeftListCate;

	@NonNull
	public final HomeLivingLeftListView homeLivLeftListChannel;

	@NonNull
	public final MarqueeTextView homeLivLeftTitleChannel;

	@NonNull
	public final RelativeLayout homeRlParentLiv;

	/**
	 * Raw category list; executeBindings passes it, together with mCurrHomeCategory, to the
	 * category list adapter.
	 */
	protected List mHomeCateList;

	/**
	 * Unlike the other variables, the current program is registered as observed field 0. Its own
	 * change notifications therefore trigger rebinds of the title, player, bottom EPG text and
	 * channel list.
	 */
	protected Live mCurrHomeProgram;

	protected Category mCurrHomeCategory;

	/**
	 * Raw program list, bound together with mCurrHomeProgram to homeLivLeftListChannel.
	 */
	protected List mHomeProgramList;

	/**
	 * _localFieldCount is the number of observed variables; the subclass passes 1, for the current
	 * program.
	 */
	protected FragmentHomeChannelBinding(Object _bindingComponent, View _root,
	                                     int _localFieldCount, TextView epgBottomContent, LinearLayout epgBottomLayout,
	                                     TextView epgBottomTitle, IjkVideoView homeLivIjkPlayer,
	                                     LinearLayout homeLivLeftChannel, HListView homeLivLeftListCate,
	                                     HomeLivingLeftListView homeLivLeftListChannel, MarqueeTextView homeLivLeftTitleChannel,
	                                     RelativeLayout homeRlParentLiv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.epgBottomContent = epgBottomContent;
		this.epgBottomLayout = epgBottomLayout;
		this.epgBottomTitle = epgBottomTitle;
		this.homeLivIjkPlayer = homeLivIjkPlayer;
		this.homeLivLeftChannel = homeLivLeftChannel;
		this.homeLivLeftListCate = homeLivLeftListCate;
		this.homeLivLeftListChannel = homeLivLeftListChannel;
		this.homeLivLeftTitleChannel = homeLivLeftTitleChannel;
		this.homeRlParentLiv = homeRlParentLiv;
	}

	public abstract void setHomeCateList(@Nullable List homeCateList);

	@Nullable
	public List getHomeCateList() {
		return mHomeCateList;
	}

	public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

	@Nullable
	public Live getCurrHomeProgram() {
		return mCurrHomeProgram;
	}

	public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

	@Nullable
	public Category getCurrHomeCategory() {
		return mCurrHomeCategory;
	}

	public abstract void setHomeProgramList(@Nullable List homeProgramList);

	@Nullable
	public List getHomeProgramList() {
		return mHomeProgramList;
	}

	@NonNull
	public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached from any parent, using the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
	                                                 @Nullable ViewGroup root, boolean attachToParent) {
		return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
	                                                 @Nullable ViewGroup root, boolean attachToParent, @Nullable Object _component) {
		// The three-argument inflate ends here with the default component; attachToParent true
		// adds the new view to root.
		return (FragmentHomeChannelBinding) ViewDataBinding
				.inflateInternal(inflater, R.layout.fragment_home_channel, root, attachToParent, _component);

	}

	@NonNull
	@Deprecated
	public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
	                                                 @Nullable Object _component) {
		return (FragmentHomeChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_channel, null, false, _component);

	}

	@NonNull
	public static FragmentHomeChannelBinding bind(@NonNull View view) {
		// Binds a view that already holds this layout rather than inflating one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentHomeChannelBinding bind(@NonNull View view, @Nullable Object _component) {
		return (FragmentHomeChannelBinding) ViewDataBinding.bind(_component, view, R.layout.fragment_home_channel);

	}
}
