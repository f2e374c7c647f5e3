/*
 * Concrete binding for fragment_home_channel that turns four variables into view updates through a
 * bit mask. Each setter stores its value, ORs in its own dirty bit and schedules a rebind. The
 * current program is also registered as an observed object, so its change notifications raise bits
 * through onFieldChange. executeBindings takes and clears the mask, derives the program's title
 * and EPG list, and calls only the binding helpers whose inputs are dirty.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

public class FragmentHomeChannelBindingImpl extends FragmentHomeChannelBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Bits: 0x1 current program, 0x2 category list, 0x4 current category, 0x8 program list, 0x10
	 * the program's EPG list field, 0x20 full invalidate. Starting at -1 keeps hasPendingBindings
	 * true until the constructor runs invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	static {
		// These two views carry no binding expression, so they are located by id into slots 7 and
		// 8 of the bindings array.
		sViewsWithIds.put(R.id.home_liv_left_channel, 7);
		sViewsWithIds.put(R.id.epg_bottom_layout, 8);
	}

	public FragmentHomeChannelBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
		// Nine slots: 0 to 6 are found by their binding tags, and 7 and 8 are the id-only views
		// from sViewsWithIds.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
	}

	private FragmentHomeChannelBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
		super(_bindingComponent, _root, 1
				, (TextView) _bindings[6]
				, (LinearLayout) _bindings[8]
				, (TextView) _bindings[5]
				, (IjkVideoView) _bindings[4]
				, (LinearLayout) _bindings[7]
				, (HListView) _bindings[1]
				, (HomeLivingLeftListView) _bindings[3]
				, (MarqueeTextView) _bindings[2]
				, (RelativeLayout) _bindings[0]
		);
		this.epgBottomContent.setTag(null);
		this.epgBottomTitle.setTag(null);
		this.homeLivIjkPlayer.setTag(null);
		this.homeLivLeftListCate.setTag(null);
		this.homeLivLeftListChannel.setTag(null);
		this.homeLivLeftTitleChannel.setTag(null);
		this.homeRlParentLiv.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Every mask tested in executeBindings includes 0x20, so a full invalidate runs every
			// update block.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// variable ids: 36 homeCateList, 16 currHomeProgram, 15 currHomeCategory, 39 homeProgramList
		if (36 == variableId) {
			setHomeCateList((List) variable);
		}
		else if (16 == variableId) {
			setCurrHomeProgram((Live) variable);
		}
		else if (15 == variableId) {
			setCurrHomeCategory((Category) variable);
		}
		else if (39 == variableId) {
			setHomeProgramList((List) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setHomeCateList(@Nullable List HomeCateList) {
		this.mHomeCateList = HomeCateList;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}

	public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
		// Moves observation from the previous program to this one, so onFieldChange only sees
		// events from the current object.
		updateRegistration(0, CurrHomeProgram);
		this.mCurrHomeProgram = CurrHomeProgram;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	public void setCurrHomeCategory(@Nullable Category CurrHomeCategory) {
		this.mCurrHomeCategory = CurrHomeCategory;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	public void setHomeProgramList(@Nullable List HomeProgramList) {
		this.mHomeProgramList = HomeProgramList;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(39);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeCurrHomeProgram((Live) object, fieldId);
		}
		return false;
	}

	/**
	 * Returning true tells the base class a rebind is needed; unknown field ids return false and
	 * leave the mask untouched.
	 */
	private boolean onChangeCurrHomeProgram(Live object, int fieldId) {
		// 0: whole object changed
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		// 32: epg list changed
		else if (fieldId == 32) {
			synchronized (this) {
				// Only the bottom EPG text block tests bit 0x10, so an EPG list change leaves the
				// title, player and both lists alone.
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.util.List homeCateList = mHomeCateList;
		java.util.List epgList = null;
		com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
		com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
		java.util.List homeProgramList = mHomeProgramList;
		java.lang.String title = null;

		// Example: after only setCurrHomeCategory, the mask is 0x4. Since 0x4 & 0x39 is 0, the
		// title and epgList are not read, and below only the 0x26 and 0x24 blocks run, rebinding
		// the category list and category title.
		if ((dirtyFlags & 0x39L) != 0) {
			if ((dirtyFlags & 0x21L) != 0) {
				// A null current program gives a null title and EPG list; setText and the helpers
				// below are still called with those nulls.
				title = (((currHomeProgram) != (null)) ? (currHomeProgram.getTitle()) : (null));
			}
			if ((dirtyFlags & 0x31L) != 0) {
				epgList = (((currHomeProgram) != (null)) ? (currHomeProgram.getEpgList()) : (null));
			}
		}

		if ((dirtyFlags & 0x31L) != 0) {
			DateBindingProgramUtil.bindEpgTextView(this.epgBottomContent, epgList);
		}
		if ((dirtyFlags & 0x21L) != 0) {
			TextViewBindingAdapter.setText(this.epgBottomTitle, title);
			DateBindingProgramUtil.bindHomePlayer(this.homeLivIjkPlayer, currHomeProgram);
		}
		if ((dirtyFlags & 0x26L) != 0) {
			// The category list adapter receives both the list and the current category, so it
			// reruns when either changes.
			DateBindingProgramUtil.bindHomeLiveCateListAdapter(this.homeLivLeftListCate, homeCateList, currHomeCategory);
		}
		if ((dirtyFlags & 0x29L) != 0) {
			DateBindingProgramUtil.bindHomeLiveListAdapter(this.homeLivLeftListChannel, homeProgramList, currHomeProgram);
		}
		if ((dirtyFlags & 0x24L) != 0) {
			DateBindingProgramUtil.bindHomeCategoryTitle(this.homeLivLeftTitleChannel, currHomeCategory);
		}
	}
}
