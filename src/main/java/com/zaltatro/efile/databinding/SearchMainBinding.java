/*
 * Typed handle on search_main. It holds seven final view fields, set once by the subclass
 * constructor, and one bindable variable, list. The setter for list is abstract so that the
 * generated subclass can flag it and rebind the result grid. The inflate overloads send the layout
 * id to inflateInternal. The bind overloads wrap a root already inflated from that layout.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

/**
 * Binding of search_main: the on-screen key grid, the typed keyword, the delete / clear / space keys,
 * and the grid of channels, movies and series matching the keyword (list).
 */
public abstract class SearchMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchChannelname;

    @NonNull
    public final Button searchClear;

    @NonNull
    public final Button searchDelete;

    /**
     * The key grid. Its adapter is installed by the binding on a full rebind, and setList does not
     * touch it.
     */
    @NonNull
    public final GridView searchGv;

    @NonNull
    public final Button searchSpace;

    @NonNull
    public final TextView searchTvValue;

    /**
     * The result grid. On each rebind that covers list, it gets the current list through
     * bindMovieListAdapter.
     */
    @NonNull
    public final CustomGridView_Not_UP serachChannelList;

    /**
     * A raw List, so its element type is not checked here. Set it through setList, because writing
     * the field directly sets no dirty bit, and the grid would not be rebound.
     */
    @Bindable
    protected List mList;

    /**
     * The parameters follow field-name order, not slot order: the subclass passes slots 7, 5, 4,
     * 1, 6, 3 and 2 in this sequence.
     */
    protected SearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView searchChannelname,
            Button searchClear,
            Button searchDelete,
            GridView searchGv,
            Button searchSpace,
            TextView searchTvValue,
            CustomGridView_Not_UP serachChannelList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchChannelname = searchChannelname;
        this.searchClear = searchClear;
        this.searchDelete = searchDelete;
        this.searchGv = searchGv;
        this.searchSpace = searchSpace;
        this.searchTvValue = searchTvValue;
        this.serachChannelList = serachChannelList;
    }

    /**
     * The implementation stores the list and schedules a rebind of the result grid. It does not
     * observe the list, so later edits to the same List are not shown until setList is called
     * again.
     */
    public abstract void setList(@Nullable List list);

    @Nullable
    public List getList() {
        return mList;
    }

    @NonNull
    public static SearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; otherwise root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static SearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload arrives here or at the parentless variant with
        // R.layout.search_main.
        return ViewDataBinding.<SearchMainBinding>inflateInternal(inflater, R.layout.search_main, root, attachToRoot, component);
    }

    @NonNull
    public static SearchMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root has no layout params from a parent until the caller adds it.
        return ViewDataBinding.<SearchMainBinding>inflateInternal(inflater, R.layout.search_main, null, false, component);
    }

    /**
     * The view must be the root of a search_main layout.
     */
    public static SearchMainBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from search_main, as stated above.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchMainBinding)bind(component, view, R.layout.search_main);
    }
}
