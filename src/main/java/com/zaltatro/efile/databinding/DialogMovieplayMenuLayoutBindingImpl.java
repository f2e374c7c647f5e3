/*
 * Binds a Live item to a movie play menu: the favourite and lock icons (image and visibility),
 * and, for series types, a visible episode row whose grid gets an adapter built from the Live. One
 * observable slot watches the Live. setLive and its property callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings takes a snapshot of those bits, clears them, and then
 * recomputes and writes only the parts tied to set bits. The favourite icon uses mask 0xb, the
 * lock icon 0xd and the series row 0x9, so a change to isFav alone touches only the favourite
 * icon.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public class DialogMovieplayMenuLayoutBindingImpl extends DialogMovieplayMenuLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id fill slots 5 to 18; slots 0 to 4 hold the root and the four views
        // that executeBindings writes.
        sViewsWithIds.put(R.id.ll_menu_screen, 5);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_full, 6);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_16_9, 7);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_4_3, 8);
        sViewsWithIds.put(R.id.ll_menu_subtitle, 9);
        sViewsWithIds.put(R.id.gv_menu_subtitle, 10);
        sViewsWithIds.put(R.id.ll_menu_audio, 11);
        sViewsWithIds.put(R.id.gv_menu_audioswitch, 12);
        sViewsWithIds.put(R.id.ll_menu_other, 13);
        sViewsWithIds.put(R.id.tv_menu_feedback_title, 14);
        sViewsWithIds.put(R.id.tv_menu_feedback, 15);
        sViewsWithIds.put(R.id.tv_menu_speedtest, 16);
        sViewsWithIds.put(R.id.tv_menu_fav, 17);
        sViewsWithIds.put(R.id.tv_menu_lock, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogMovieplayMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, 0 through 18, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogMovieplayMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for the Live in setLive. Each cast throws
        // ClassCastException if its slot holds a different view type.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[12]
            , (android.widget.GridView) bindings[2]
            , (android.widget.GridView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags on the views this class writes to; the root gets its own tag
        // from setRootTag.
        this.gvMenuSerialsEpisode.setTag(null);
        this.ivMenuFav.setTag(null);
        this.ivMenuLock.setTag(null);
        this.llMenuSeries.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass fills all bound views even with no Live: both icons get their normal
        // drawables and INVISIBLE, the grid adapter is bound with a null Live, and the row's
        // visibility comes from isSeriesOrSeriesRecType(null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the masks 0xf, 0xb, 0xd and 0x9, so this one bit forces every branch
                // to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setter call or change callback.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56: id of the "live" variable
        if (56 == variableId) {
            setLive((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLive(@Nullable Live Live) {
        // Moves the slot-0 listener to the new Live so its later property changes reach
        // onChangeLive.
        updateRegistration(0, Live);
        this.mLive = Live;
        synchronized(this) {
            // 0x1 is in every mask, so a new Live redoes all three parts: favourite, lock and the
            // series row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLive((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLive(com.zaltatro.efile.data.live.Live Live, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock, so a change that arrives during the pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean liveIsLocked = false;
        android.graphics.drawable.Drawable ivMenuFavAndroidDrawableLiveIsFavTrueDrawableDetailFavAddedDrawableDetailFavNomal = null;
        int ivMenuLockAndroidViewLiveIsLocked = 0;
        boolean liveIsFav = false;
        android.graphics.drawable.Drawable ivMenuLockAndroidDrawableLiveIsLockedTrueDrawableDetailLockAddedDrawableDetailLockNomal = null;
        int llMenuSeriesAndroidViewGoneLiveTypeViewVISIBLEViewGONE = 0;
        boolean liveIsSeriesOrSeriesRecType = false;
        com.zaltatro.efile.data.live.Live live = mLive;
        int ivMenuFavAndroidViewLiveIsFav = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // For example, isFav true gives detail_fav_added and VISIBLE, while false gives
                // detail_fav_nomal and INVISIBLE, which hides the icon but keeps its space. A null
                // Live leaves liveIsFav false.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (live != null) {
                            // read live.isFav
                            liveIsFav = live.getIsFav();
                        }
                        if((dirtyFlags & 0xbL) != 0) {
                            if(liveIsFav) {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read live.isFav ? View.VISIBLE : View.INVISIBLE
                        ivMenuFavAndroidViewLiveIsFav = liveIsFav ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

                        // read live.isFav ? @drawable/detail_fav_added : @drawable/detail_fav_nomal
                        ivMenuFavAndroidDrawableLiveIsFavTrueDrawableDetailFavAddedDrawableDetailFavNomal = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMenuFav.getContext(), liveIsFav ? R.drawable.detail_fav_added : R.drawable.detail_fav_nomal);
                }
                // Same pattern for the lock icon; a null Live counts as unlocked. The drawable is
                // resolved with the icon's own context.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (live != null) {
                            // read live.isLocked
                            liveIsLocked = live.getIsLocked();
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(liveIsLocked) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read live.isLocked ? View.VISIBLE : View.INVISIBLE
                        ivMenuLockAndroidViewLiveIsLocked = liveIsLocked ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

                        // read live.isLocked ? @drawable/detail_lock_added : @drawable/detail_lock_nomal
                        ivMenuLockAndroidDrawableLiveIsLockedTrueDrawableDetailLockAddedDrawableDetailLockNomal = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMenuLock.getContext(), liveIsLocked ? R.drawable.detail_lock_added : R.drawable.detail_lock_nomal);
                }
                // For a series type the row is VISIBLE; otherwise it is GONE, so it takes no space
                // in the menu at all.
                if ((dirtyFlags & 0x9L) != 0) {
                        // read SeparateS1Product.isSeriesOrSeriesRecType(live.type)
                        liveIsSeriesOrSeriesRecType = com.zaltatro.efile.controls.SeparateS1Product.isSeriesOrSeriesRecType(live != null ? live.getType() : null);
                        if((dirtyFlags & 0x9L) != 0) {
                            if(liveIsSeriesOrSeriesRecType) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read isSeriesOrSeriesRecType(live.type) ? View.VISIBLE : View.GONE
                        llMenuSeriesAndroidViewGoneLiveTypeViewVISIBLEViewGONE = liveIsSeriesOrSeriesRecType ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // The episode grid adapter is bound again with the current Live whenever the Live or
        // everything changes, even when the row is GONE or the Live is null; favourite or lock
        // changes never reach it.
        if ((dirtyFlags & 0x9L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMoviePlayMenuProgramListAdapter(this.gvMenuSerialsEpisode, live);
            this.llMenuSeries.setVisibility(llMenuSeriesAndroidViewGoneLiveTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMenuFav, ivMenuFavAndroidDrawableLiveIsFavTrueDrawableDetailFavAddedDrawableDetailFavNomal);
            this.ivMenuFav.setVisibility(ivMenuFavAndroidViewLiveIsFav);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMenuLock, ivMenuLockAndroidDrawableLiveIsLockedTrueDrawableDetailLockAddedDrawableDetailLockNomal);
            this.ivMenuLock.setVisibility(ivMenuLockAndroidViewLiveIsLocked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): live
        flag 1 (0x2L): live.isFav
        flag 2 (0x4L): live.isLocked
        flag 3 (0x8L): null
        flag 4 (0x10L): live.isFav  ? false : true
        flag 5 (0x20L): live.isFav  ? true : false
        flag 6 (0x40L): live.isLocked  ? false : true
        flag 7 (0x80L): live.isLocked  ? true : false
        flag 8 (0x100L): live.isLocked  ? false : true
        flag 9 (0x200L): live.isLocked  ? true : false
        flag 10 (0x400L): live.isFav  ? false : true
        flag 11 (0x800L): live.isFav  ? true : false
        flag 12 (0x1000L): SeparateS1Product.isSeriesOrSeriesRecType(live.type)  ? false : true
        flag 13 (0x2000L): SeparateS1Product.isSeriesOrSeriesRecType(live.type)  ? true : false
    flag mapping end*/
}
