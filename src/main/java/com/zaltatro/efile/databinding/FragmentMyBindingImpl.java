/*
 * Implements the fragment_my binding: it locates the layout's views, stores each variable passed
 * through setVariable or a typed setter, and pushes the values into views in executeBindings. The
 * long bit mask mDirtyFlags is the shared state. Each setter ORs in its own bit and requests a
 * rebind. executeBindings takes the mask and clears it under the instance lock, then updates only
 * the views whose bits are set. Bit 0x20 means a full refresh: invalidateAll sets it in the
 * constructor, and every mask tested in executeBindings includes it, so the first pass binds every
 * variable-driven view even if no setter has run.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingAccountUtil;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots 7 to 17 of the bindings array; these slot numbers must agree with
        // the indices the private constructor reads.
        sViewsWithIds.put(R.id.my_left, 7);
        sViewsWithIds.put(R.id.my_icon, 8);
        sViewsWithIds.put(R.id.my_title, 9);
        sViewsWithIds.put(R.id.my_qr_remote, 10);
        sViewsWithIds.put(R.id.my_remote_title, 11);
        sViewsWithIds.put(R.id.my_login_title, 12);
        sViewsWithIds.put(R.id.my_login, 13);
        sViewsWithIds.put(R.id.my_renew, 14);
        sViewsWithIds.put(R.id.my_tv_fav, 15);
        sViewsWithIds.put(R.id.my_tv_his, 16);
        sViewsWithIds.put(R.id.my_tv_more, 17);
    }
    
    /**
     * The root ConstraintLayout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills 18 slots (0 to 17) from root: slots 0 to 6 are the tagged bound views,
        // and slots 7 to 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange returns false. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (HListView) bindings[4]
            , (HListView) bindings[5]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (Button) bindings[13]
            , (TextView) bindings[12]
            , (HListView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (Button) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the tagged views, slots 0 to 6, have their tags cleared after mapping; the
        // id-mapped slots 7 to 17 are left alone.
        this.mboundView0.setTag(null);
        this.myFavlist.setTag(null);
        this.myHislist.setTag(null);
        this.myMorelist.setTag(null);
        this.myQrLogin.setTag(null);
        this.mySnid.setTag(null);
        this.myTime.setTag(null);
        // setRootTag stores this binding on root so a later bind on the same view finds it, and
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x20. Because every test in
                // executeBindings includes 0x20, all five variable-driven updates run on the next
                // pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a variable changed since the last pass; reading under the same
            // lock keeps this consistent with the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setCurrUrl((String) variable);
        }
        else if (61 == variableId) {
            setMoreList((List) variable);
        }
        else if (5 == variableId) {
            setAccountInfo((AccountSuccessInfo) variable);
        }
        else if (34 == variableId) {
            setFavList((List) variable);
        }
        else if (35 == variableId) {
            setHisList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrUrl(@Nullable String CurrUrl) {
        // The field is stored before the dirty bit is set and the rebind is requested, so the pass
        // that runs afterwards reads the new value. The other setters follow the same order with
        // their own bit.
        this.mCurrUrl = CurrUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setMoreList(@Nullable List MoreList) {
        this.mMoreList = MoreList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setAccountInfo(@Nullable AccountSuccessInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFavList(@Nullable List FavList) {
        this.mFavList = FavList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setHisList(@Nullable List HisList) {
        this.mHisList = HisList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so field changes never mark
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass, and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every view in this pass sees one consistent
        // value.
        java.lang.String currUrl = mCurrUrl;
        java.util.List moreList = mMoreList;
        com.zaltatro.efile.data.account.AccountSuccessInfo accountInfo = mAccountInfo;
        java.util.List favList = mFavList;
        java.util.List hisList = mHisList;

        // 0x24 is the accountInfo bit 0x4 plus 0x20. For example, setFavList alone leaves 0x8, and
        // 0x8 & 0x24 is 0, so the account text is not rebuilt.
        boolean dirtyFlagsAccountInfo = (dirtyFlags & 0x24L) != 0;
        java.lang.String accountTime = null;
        if (dirtyFlagsAccountInfo) {
            // When accountInfo is null, both times stay 0L and are still formatted and shown; the
            // text is not cleared.
            long renewTime = 0L;
            long expTime = 0L;
            if (accountInfo != null) {
                renewTime = accountInfo.getRenewTime();
                expTime = accountInfo.getExpTime();
            }
            String renewDate = TimeUtils.getYMDTime2(renewTime);
            String expDate = TimeUtils.getYMDTime2(expTime);
            // deadline label followed by "renew date-expiry date"
            accountTime = this.myTime.getResources().getString(R.string.my_deadline) + renewDate + "-" + expDate;
        }

        if (dirtyFlagsAccountInfo) {
            // mySnid receives the whole accountInfo object, possibly null, while myTime gets the
            // string built above.
            DateBindingAccountUtil.bindAccount(this.mySnid, accountInfo);
            TextViewBindingAdapter.setText(this.myTime, accountTime);
        }
        // Each list view rebinds only on its own bit or 0x20: 0x28 for favList, 0x30 for hisList
        // and 0x22 for moreList. The same adapter binder handles all three.
        if ((dirtyFlags & 0x28L) != 0) {
            DateBindingProgramUtil.bindMyHisListAdapter(this.myFavlist, favList);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            DateBindingProgramUtil.bindMyHisListAdapter(this.myHislist, hisList);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            DateBindingProgramUtil.bindMyHisListAdapter(this.myMorelist, moreList);
        }
        // 0x21 is the currUrl bit or a full refresh; myQrLogin is loaded from currUrl, which may
        // be null.
        if ((dirtyFlags & 0x21L) != 0) {
            DateBindingProgramUtil.loadBitmapImage(this.myQrLogin, currUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currUrl
        flag 1 (0x2L): moreList
        flag 2 (0x4L): accountInfo
        flag 3 (0x8L): favList
        flag 4 (0x10L): hisList
        flag 5 (0x20L): null
    flag mapping end*/
}
