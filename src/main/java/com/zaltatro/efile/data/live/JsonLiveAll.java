/*
 * Top-level container for the full category list and the per-category channel groups, both kept as
 * CopyOnWriteArrayList so iteration sees a snapshot while another thread modifies them; only
 * setList raises a data-binding event (id 55).
 */
package com.zaltatro.efile.data.live;

import androidx.databinding.BaseObservable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsonLiveAll extends BaseObservable {

    private CopyOnWriteArrayList<Category> category;
    private CopyOnWriteArrayList<Categorys> list;

    public List<Category> getCategory() {
        return category;
    }

    public List<Categorys> getList() {
        return list;
    }

    public void setCategory(CopyOnWriteArrayList<Category> category) {
        this.category = category;
    }

    public void setList(CopyOnWriteArrayList<Categorys> list) {
        this.list = list;
        notifyPropertyChanged(55);
    }
}
