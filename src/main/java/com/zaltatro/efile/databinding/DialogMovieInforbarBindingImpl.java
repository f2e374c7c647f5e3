/*
 * Binds a Live item and the episode it is playing to a player info bar: the title (with the
 * episode number for series types), a poster image, current and total time labels and a seek bar.
 * setDetail and the change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and recomputes only the
 * values whose bits are set. Two observable slots are used: slot 1 watches the Live, and slot 0
 * watches its current MovieDetailEp, which executeBindings registers again on each pass so that
 * listening follows whichever episode the Live now returns.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public class DialogMovieInforbarBindingImpl extends DialogMovieInforbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found only by id and never written by this class fill slots 6 to 14 of
        // the bindings array; slots 0 to 5 hold the root and the five views that executeBindings
        // updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_date, 6);
        sViewsWithIds.put(R.id.inforbar_back_iv, 7);
        sViewsWithIds.put(R.id.inforbar_back_tv, 8);
        sViewsWithIds.put(R.id.inforbar_ok_iv, 9);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 10);
        sViewsWithIds.put(R.id.inforbar_left_iv, 11);
        sViewsWithIds.put(R.id.inforbar_left_tv, 12);
        sViewsWithIds.put(R.id.inforbar_right_iv, 13);
        sViewsWithIds.put(R.id.inforbar_right_tv, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogMovieInforbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, 0 through 14, one more than the highest index in sViewsWithIds;
        // mapBindings fills the array that the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogMovieInforbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots passed to updateRegistration: 0 for the playing
        // episode and 1 for the Live. Each cast below throws ClassCastException if its array slot
        // holds a different view type.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextClock) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the views this class writes to; the root gets its own tag
        // from setRootTag.
        this.currentTv.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totolTimeTv.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view even before setDetail is called; with
        // detail null, the seek bar gets max and progress 0 and both time labels are built from
        // msecToTime(0).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag mapping's "null" bit and falls inside every mask that
                // executeBindings tests (0x1f, 0x1b, 0x17, 0x13, 0x12), so this one bit forces a
                // full refresh. It replaces the field's all-ones start value rather than OR-ing
                // into it.
                mDirtyFlags = 0x10L;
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
        // 29: id of the "detail" variable
        if (29 == variableId) {
            setDetail((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable Live Detail) {
        // Moves the slot-1 listener to the new Live so its later property changes reach
        // onChangeDetail.
        updateRegistration(1, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // 0x2 is in every mask, so a new Live refreshes all views, including the poster, which
            // only mask 0x12 (a new Live or invalidateAll) updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot: slot 0 is the episode registered in executeBindings and slot 1
        // is the Live registered in setDetail. A true result tells the base class a rebind is
        // needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailPlayingMovieDetailEp((com.zaltatro.efile.data.live.MovieDetailEp) object, fieldId);
            case 1 :
                return onChangeDetail((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailPlayingMovieDetailEp(com.zaltatro.efile.data.live.MovieDetailEp DetailPlayingMovieDetailEp, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(com.zaltatro.efile.data.live.Live Detail, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock, so a change that arrives during the pass
        // sets bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailTitleJavaLangStringDetailPlayingMovieDetailEpNum = null;
        java.lang.String utilsTimeMsecToTimeDetailCurrPlaybackProgressJavaLangString = null;
        int detailCurrPlaybackProgress = 0;
        boolean detailIsSeriesOrSeriesRecType = false;
        java.lang.String utilsTimeMsecToTimeDetailCurrPlaybackProgress = null;
        com.zaltatro.efile.data.live.MovieDetailEp detailPlayingMovieDetailEp = null;
        int detailMaxPlaybackProgress = 0;
        java.lang.String utilsTimeMsecToTimeDetailMaxPlaybackProgress = null;
        java.lang.String detailTitle = null;
        java.lang.String detailTitleJavaLangString = null;
        com.zaltatro.efile.data.live.Live detail = mDetail;
        int detailPlayingMovieDetailEpNum = 0;
        java.lang.String detailIsSeriesOrSeriesRecTypeDetailTitleDetailPlayingMovieDetailEpNumDetailTitle = null;

        // 0x1f covers every input bit; the locals keep their defaults (null, 0, false) when the
        // Live or its episode is null.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (detail != null) {
                    // read detail.playingMovieDetailEp
                    detailPlayingMovieDetailEp = detail.getPlayingMovieDetailEp();
                }
                // Runs whenever any input is dirty, so slot 0 always follows the episode the Live
                // currently returns.
                updateRegistration(0, detailPlayingMovieDetailEp);


                if ((dirtyFlags & 0x1bL) != 0) {
                        // Progress is narrowed from long to int for the seek bar; with no episode
                        // it stays 0, and the label still shows msecToTime(0) followed by "/".
                        if (detailPlayingMovieDetailEp != null) {
                            // read detail.playingMovieDetailEp.currPlaybackProgress
                            detailCurrPlaybackProgress = (int) detailPlayingMovieDetailEp.getCurrPlaybackProgress();
                        }
                        // read utils.TimeUtils.msecToTime(detail.playingMovieDetailEp.currPlaybackProgress)
                        utilsTimeMsecToTimeDetailCurrPlaybackProgress = com.zaltatro.efile.utils.TimeUtils.msecToTime(detailCurrPlaybackProgress);


                        // read utils.TimeUtils.msecToTime(detail.playingMovieDetailEp.currPlaybackProgress) + "/"
                        utilsTimeMsecToTimeDetailCurrPlaybackProgressJavaLangString = (utilsTimeMsecToTimeDetailCurrPlaybackProgress) + ("/");
                }
                if ((dirtyFlags & 0x17L) != 0) {
                        // read detail.playingMovieDetailEp.maxPlaybackProgress
                        detailMaxPlaybackProgress = (int) (detailPlayingMovieDetailEp != null ? detailPlayingMovieDetailEp.getMaxPlaybackProgress() : 0L);
                        // read utils.TimeUtils.msecToTime(detail.playingMovieDetailEp.maxPlaybackProgress)
                        utilsTimeMsecToTimeDetailMaxPlaybackProgress = com.zaltatro.efile.utils.TimeUtils.msecToTime(detailMaxPlaybackProgress);


                }
                // 0x13 means the Live, its episode or everything changed. The type check then sets
                // exactly one local branch bit: 0x40 for series types or 0x20 otherwise.
                if ((dirtyFlags & 0x13L) != 0) {
                        // read SeparateS1Product.isSeriesOrSeriesRecType(detail.type)
                        detailIsSeriesOrSeriesRecType = com.zaltatro.efile.controls.SeparateS1Product.isSeriesOrSeriesRecType(detail != null ? detail.getType() : null);
                        if((dirtyFlags & 0x13L) != 0) {
                            if(detailIsSeriesOrSeriesRecType) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                }
                // The title is read only when one of those branch bits was just set, which happens
                // only when 0x13 was dirty.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (detail != null) {
                            // read detail.title
                            detailTitle = detail.getTitle();
                        }


                        if ((dirtyFlags & 0x40L) != 0) {
                            // read detail.title + " "
                            detailTitleJavaLangString = (detailTitle) + (" ");
                        }
                }
                // Series case: with title "Show" and episode num 3 the text becomes "Show 3"; a
                // missing episode gives num 0.
                if ((dirtyFlags & 0x40L) != 0) {
                        // read detail.playingMovieDetailEp.num
                        detailPlayingMovieDetailEpNum = detailPlayingMovieDetailEp != null ? detailPlayingMovieDetailEp.getNum() : 0;


                        // read (detail.title + " ") + (detail.playingMovieDetailEp.num)
                        detailTitleJavaLangStringDetailPlayingMovieDetailEpNum = (detailTitleJavaLangString) + (detailPlayingMovieDetailEpNum);


                }
                if ((dirtyFlags & 0x13L) != 0) {
                        // series show the episode number after the title
                        detailIsSeriesOrSeriesRecTypeDetailTitleDetailPlayingMovieDetailEpNumDetailTitle = detailIsSeriesOrSeriesRecType ? detailTitleJavaLangStringDetailPlayingMovieDetailEpNum : detailTitle;
                }
        }
        // The apply phase writes a view only when its mask matches, using the values computed
        // above; a lone 0x4 change leaves the current-time label, title and poster untouched.
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTv, utilsTimeMsecToTimeDetailCurrPlaybackProgressJavaLangString);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mSeekbar, detailCurrPlaybackProgress);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The poster follows only the Live (mask 0x12), so episode or progress changes never
            // reload it.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLoadMovieImage(this.inforbarIcon, detail);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inforbarProgram, detailIsSeriesOrSeriesRecTypeDetailTitleDetailPlayingMovieDetailEpNumDetailTitle);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.mSeekbar.setMax(detailMaxPlaybackProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totolTimeTv, utilsTimeMsecToTimeDetailMaxPlaybackProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail.playingMovieDetailEp
        flag 1 (0x2L): detail
        flag 2 (0x4L): detail.playingMovieDetailEp.maxPlaybackProgress
        flag 3 (0x8L): detail.playingMovieDetailEp.currPlaybackProgress
        flag 4 (0x10L): null
        flag 5 (0x20L): SeparateS1Product.isSeriesOrSeriesRecType(detail.type)  ? false : true
        flag 6 (0x40L): SeparateS1Product.isSeriesOrSeriesRecType(detail.type)  ? true : false
    flag mapping end*/
}
