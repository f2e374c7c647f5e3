/*
 * Binds the movie detail player screen. It locates the layout's views, records which inputs
 * changed in a bit mask and, when the library runs executeBindings, writes text, drawables,
 * visibilities, focus targets and adapters to those views. setCurrVod, setRecList, setIsPlaying
 * and the Observable callback from the current Live item each set bits in mDirtyFlags.
 * executeBindings then takes and clears the mask, recomputes only the values whose bits are set,
 * and writes them to the views. The bits are: 0x1 current item, 0x2 recommendation list, 0x4
 * playing flag, 0x10 favourite field, 0x20 locked field, and 0x40 full refresh.
 */
package com.zaltatro.efile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public class MovieDetailPlayerBindingImpl extends MovieDetailPlayerBinding {
  /**
   * There are no included sub-layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that carry no binding expression to slots 15 to 25 of the bindings
   * array. Slots 0 to 14 hold the root and the views that receive bound values.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_premium_player, 15);
    sViewsWithIds.put(R.id.rl_premium_syslayout, 16);
    sViewsWithIds.put(R.id.tv_pvod_directedbyname, 17);
    sViewsWithIds.put(R.id.rl_duration, 18);
    sViewsWithIds.put(R.id.tv_pvod_durationname, 19);
    sViewsWithIds.put(R.id.tv_pvod_duration, 20);
    sViewsWithIds.put(R.id.rl_plot, 21);
    sViewsWithIds.put(R.id.tv_pvod_plotname, 22);
    sViewsWithIds.put(R.id.rl_rec_part, 23);
    sViewsWithIds.put(R.id.tv_Synopsis_pserials_series_tip, 24);
    sViewsWithIds.put(R.id.tv_player_recommends, 25);
  }
  /**
   * This is the root RelativeLayout from slot 0, kept only so its tag can be cleared.
   */
  private final RelativeLayout mboundView0;

  public MovieDetailPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 26 is the size of the bindings array, one slot for each index from 0 to 25 that the
    // constructor below reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to the view type the base constructor expects. localFieldCount 1 reserves one
   * observable slot, which setCurrVod uses as id 0.
   */
  private MovieDetailPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.GridView) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[12]
        , (com.zaltatro.efile.view.horizontal.HListView) bindings[14]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[24]
        );
    // Clears the tag that each bound view carried from the layout, so the app is free to use
    // setTag.
    this.SynopsisPserialsSeries.setTag(null);
    this.btFullscrren.setTag(null);
    this.favbt.setTag(null);
    this.lockbt.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.premiumPlayer.setTag(null);
    this.premiumPlayerStop.setTag(null);
    this.rlSeries.setTag(null);
    this.rvPlayerRel.setTag(null);
    this.tvPvodDirectedby.setTag(null);
    this.tvPvodGenre.setTag(null);
    this.tvPvodPlot.setTag(null);
    this.tvPvodRating.setTag(null);
    this.tvPvodReleasedata.setTag(null);
    this.tvPvodTitle.setTag(null);
    // Marks root as belonging to this binding; invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, and 0x40 alone is enough: every test in executeBindings
        // uses a mask that includes 0x40, so a full refresh recomputes everything.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including bits that setters add before the next
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Routes a variable id to its typed setter. The cast throws ClassCastException for a value of
   * the wrong type, and an unknown id returns false without changing any state.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (28 == variableId) {
      setCurrVod((Live) variable);
    }
    else if (75 == variableId) {
      setRecList((List) variable);
    }
    else if (47 == variableId) {
      setIsPlaying((Boolean) variable);
    }
    else if (44 == variableId) {
      setIsLock((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrVod(Live CurrVod) {
    // Moves the Observable listener in local slot 0 from the previous item to the new one, so
    // field changes on the new item arrive through onFieldChange.
    updateRegistration(0, CurrVod);
    this.mCurrVod = CurrVod;
    synchronized(this) {
      // Bit 0x1 makes executeBindings redo every value derived from the item: text, visibilities,
      // focus targets, both drawables, and the player and episode adapters.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that variable 28 changed, then schedules a rebind.
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setRecList(List RecList) {
    this.mRecList = RecList;
    synchronized(this) {
      // Bit 0x2 reaches only the recommendation adapter block, which uses mask 0x42.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }
  @Override
  public void setIsPlaying(Boolean IsPlaying) {
    this.mIsPlaying = IsPlaying;
    synchronized(this) {
      // Bit 0x4 reaches only the stop-image visibility, which uses mask 0x44.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Override
  public void setIsLock(Boolean IsLock) {
    this.mIsLock = IsLock;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local slot 0, the current item, is registered, so any other id is ignored and reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangeCurrVod((Live) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCurrVod(Live CurrVod, int fieldId) {
    // 0: whole object, 42: isFav, 45: isLocked
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 42) {
      synchronized(this) {
          // A favourite change sets only 0x10, which meets mask 0x51 but not 0x41. The next pass
          // therefore redraws favbt and skips text, focus and adapters.
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 45) {
      synchronized(this) {
          // Likewise, 0x20 meets only mask 0x61, so only lockbt is redrawn.
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // Any other field id on the item is ignored, so changing that field alone leaves the views as
    // they are.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under one lock means a setter that runs during the bind marks
      // new work instead of having its bit lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local. The derived values stay null, false or 0 unless the
    // block below that computes them runs.
    Live currVod = mCurrVod;
    String currVodScore = null;
    List recList = mRecList;
    String currVodGenre = null;
    String currVodDirector = null;
    Boolean isPlaying = mIsPlaying;
    Drawable androidXWidgetViewDataBindingIntToDrawableFavbtAndRoidDrawableUZero = null;
    String currVodTitle = null;
    String currVodDes = null;
    Drawable androidXWidgetViewDataBindingIntToDrawableLockbtAndRoidDrawableUZero = null;
    String currVodDesCurrVodRelease = null;
    String currVodType = null;
    boolean currVodDirectorNotNull = false;
    boolean currVodDesNotNull = false;
    String javaLangStringCurrVodDirector = null;
    boolean currVodIsSeriesType = false;
    String currVodPlotString = null;
    boolean currVodIsSportsType = false;
    int rvPlayerRelAndroidVisibilityNewCurrVodIsSportsTypeVISIBLEAndroidVisibilityGONE = 0;
    int rlSeriesViewVISAndroidVisibilityGONE = 0;
    int premiumPlayerStopViewDataBindingSafeUnboxIsPlayingViewGONEViewVISIBLE = 0;
    int popupNextFocudId = 0;

    // 0x71 groups every bit tied to the current item. For example, setIsPlaying alone gives 0x4,
    // which fails this test and skips all item work.
    if ((dirtyFlags & 0x71L) != 0) {

        if ((dirtyFlags & 0x41L) != 0) {

                // With a null item, all its strings stay null and the type checks receive a null
                // type.
                if(currVod != null) {
                    currVodScore = currVod.getScore();
                    currVodGenre = currVod.getGenre();
                    currVodDirector = currVod.getDirector();
                    currVodTitle = currVod.getTitle();
                    currVodDes = currVod.getDes();
                    currVodDesCurrVodRelease = currVod.getRelease();
                    currVodType = currVod.getType();
                }

                currVodDirectorNotNull = currVodDirector != null;
                currVodDesNotNull = currVodDes != null;
                // SeparateS1Product supplies the type classification, and the two results choose
                // the visibility and focus values below.
                currVodIsSportsType = SeparateS1Product.isSportType(currVodType);
                currVodIsSeriesType = SeparateS1Product.isSeriesType(currVodType);
            if((dirtyFlags & 0x41L) != 0) {
                if(currVodDirectorNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(currVodDesNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(currVodIsSportsType) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(currVodIsSeriesType) {
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                }
            }

                // sport items hide the favourite and lock buttons
                rvPlayerRelAndroidVisibilityNewCurrVodIsSportsTypeVISIBLEAndroidVisibilityGONE = ((currVodIsSportsType) ? (View.GONE) : (View.VISIBLE));
                // series items move focus down to the episode grid instead of the recommendations
                popupNextFocudId = ((currVodIsSeriesType) ? (R.id.Synopsis_pserials_series) : (R.id.rv_player_rel));
                // The episode section shows only for series items. For any other type it is GONE
                // rather than INVISIBLE, so it takes no space.
                rlSeriesViewVISAndroidVisibilityGONE = ((currVodIsSeriesType) ? (View.VISIBLE) : (View.GONE));
        }
        // This block runs on 0x1, 0x10 or 0x40: a new item, a change to its favourite flag, or a
        // full refresh.
        if ((dirtyFlags & 0x51L) != 0) {

                boolean isFav = false;
                if(currVod != null) {
                    // With no item the flag stays false, so favbt shows detail_fav_nomal.
                    isFav = currVod.getIsFav();
                }
            if((dirtyFlags & 0x51L) != 0) {
                if(isFav) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                    // Loads the drawable with favbt's context, and isFav selects the id: true
                    // gives detail_fav_added.
                    androidXWidgetViewDataBindingIntToDrawableFavbtAndRoidDrawableUZero = androidx.appcompat.content.res.AppCompatResources.getDrawable(favbt.getContext(), isFav ? R.drawable.detail_fav_added : R.drawable.detail_fav_nomal);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                boolean isLocked = false;
                if(currVod != null) {
                    // The lock state follows the same pattern: no item means unlocked, and lockbt
                    // shows detail_lock_nomal.
                    isLocked = currVod.getIsLocked();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(isLocked) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                    androidXWidgetViewDataBindingIntToDrawableLockbtAndRoidDrawableUZero = androidx.appcompat.content.res.AppCompatResources.getDrawable(lockbt.getContext(), isLocked ? R.drawable.detail_lock_added : R.drawable.detail_lock_nomal );
        }
    }
    if ((dirtyFlags & 0x44L) != 0) {

            // safeUnbox turns a null Boolean into false, so a playing flag that was never set
            // leaves the stop image visible.
            boolean androidXDatabindingViewDataBindingSafeUnboxIsPlaying = ViewDataBinding.safeUnbox(isPlaying);
        if((dirtyFlags & 0x44L) != 0) {
            if(androidXDatabindingViewDataBindingSafeUnboxIsPlaying) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }

            premiumPlayerStopViewDataBindingSafeUnboxIsPlayingViewGONEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxIsPlaying) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x41L) != 0) {

            // missing director or plot falls back to the "n/a" text
            javaLangStringCurrVodDirector = currVodDirectorNotNull ? currVodDirector : tvPvodDirectedby.getResources().getString(R.string.na);
            currVodPlotString = currVodDesNotNull ? currVodDes : tvPvodPlot.getResources().getString(R.string.na);
    }
    // All view writes happen after every value has been computed. This block applies the
    // item-derived values under the same 0x41 test.
    if ((dirtyFlags & 0x41L) != 0) {

            // The episode grid and the player both receive the current item through
            // DateBindingProgramUtil, including when it is null.
            DateBindingProgramUtil.bindMoviePlayMenuProgramListAdapter(this.SynopsisPserialsSeries, currVod);
            // One target id steers focus from the fullscreen, favourite and lock buttons, so a
            // single series check redirects all of them.
            this.btFullscrren.setNextFocusLeftId(popupNextFocudId);
            this.btFullscrren.setNextFocusDownId(popupNextFocudId);
            this.favbt.setNextFocusDownId(popupNextFocudId);
            this.favbt.setVisibility(rvPlayerRelAndroidVisibilityNewCurrVodIsSportsTypeVISIBLEAndroidVisibilityGONE);
            this.lockbt.setNextFocusDownId(popupNextFocudId);
            this.lockbt.setVisibility(rvPlayerRelAndroidVisibilityNewCurrVodIsSportsTypeVISIBLEAndroidVisibilityGONE);
            DateBindingProgramUtil.bindMoviePlayer(this.premiumPlayer, currVod);
            this.rlSeries.setVisibility(rlSeriesViewVISAndroidVisibilityGONE);
            // TextViewBindingAdapter.setText skips the write when the text has not changed.
            TextViewBindingAdapter.setText(this.tvPvodDirectedby, javaLangStringCurrVodDirector);
            TextViewBindingAdapter.setText(this.tvPvodGenre, currVodGenre);
            TextViewBindingAdapter.setText(this.tvPvodPlot, currVodPlotString);
            TextViewBindingAdapter.setText(this.tvPvodRating, currVodScore);
            TextViewBindingAdapter.setText(this.tvPvodReleasedata, currVodDesCurrVodRelease);
            TextViewBindingAdapter.setText(this.tvPvodTitle, currVodTitle);
    }
    if ((dirtyFlags & 0x51L) != 0) {

            // favbt's drawable is computed above only when 0x51 matches, so the same mask guards
            // this write.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favbt, androidXWidgetViewDataBindingIntToDrawableFavbtAndRoidDrawableUZero);
    }
    if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.lockbt, androidXWidgetViewDataBindingIntToDrawableLockbtAndRoidDrawableUZero);
    }
    if ((dirtyFlags & 0x44L) != 0) {

            this.premiumPlayerStop.setVisibility(premiumPlayerStopViewDataBindingSafeUnboxIsPlayingViewGONEViewVISIBLE);
    }
    // Only 0x2 or a full refresh rebinds the recommendation list, so changing the item alone
    // leaves the list as it is.
    if ((dirtyFlags & 0x42L) != 0) {

            DateBindingProgramUtil.bindMyHisListAdapter(this.rvPlayerRel, recList);
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces this value with
   * 0x40.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
