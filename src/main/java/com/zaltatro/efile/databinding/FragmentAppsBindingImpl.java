/*
 * Concrete binding for fragment_apps that pushes the app list into the grid. The constructor maps
 * the two views, clears their tags and calls invalidateAll. After that, setAppslist raises a dirty
 * bit and schedules a rebind. executeBindings then hands the current list to
 * DateBindingProgramUtil.setAppsAdapter whenever either dirty bit is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public class FragmentAppsBindingImpl extends FragmentAppsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final RelativeLayout mboundView0;
	/**
	 * Bit 0x1 marks appslist changed and 0x2 marks a full invalidate. The start value of -1 keeps
	 * hasPendingBindings true until the constructor's invalidateAll narrows it to 0x2.
	 */
	private long mDirtyFlags = -1L;

	public FragmentAppsBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
		// Two slots: index 0 is the root RelativeLayout and index 1 the grid, with no included
		// layouts and no id-only views.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
	}

	private FragmentAppsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
		super(_bindingComponent, _root, 0
				, (CustomGridView_Not_UP) _bindings[1]
		);
		this.gvApps.setTag(null);
		this.mboundView0 = (RelativeLayout) _bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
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
		// 7: appslist variable id
		if (7 == variableId) {
			setAppslist((List) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setAppslist(@Nullable List Appslist) {
		this.mAppslist = Appslist;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (local field count 0), so there is nothing to react
		// to here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Reading and clearing under the lock means a setter running during this pass sets
			// bits for the next pass instead of having them wiped.
			mDirtyFlags = 0;
		}
		java.util.List appslist = mAppslist;
		if ((dirtyFlags & 0x3L) != 0) {
			DateBindingProgramUtil.setAppsAdapter(this.gvApps, appslist);
		}
	}
}
