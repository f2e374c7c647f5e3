/*
 * Groups a list of Live channels under one category name (cid), with id, total and version kept
 * alongside. It is observable through data binding, but only replacing the list raises a change
 * event; the other setters change fields silently.
 */
package com.zaltatro.efile.data.live;

import androidx.databinding.BaseObservable;

import java.util.List;
import java.util.Objects;

public class Categorys extends BaseObservable {
    private int id;
    private int total;
    private int version;
    private String cid;//分类名称
    private List<Live> list;

    public String getCid() {
        return cid;
    }

    public int getId() {
        return id;
    }

    public List<Live> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getVersion() {
        return version;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Notifies observers under property id 55; editing the returned list in place raises no event,
     * so bound views refresh only when a new list is set here.
     */
    public void setList(List<Live> list) {
        this.list = list;
        notifyPropertyChanged(55);
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "Categorys{" +
                "id=" + id +
                ", total=" + total +
                ", version=" + version +
                ", cid='" + cid +
                '}';
    }

    /**
     * Equality and hash rest on cid alone, so two groups with null cid are equal; toString also
     * leaves the list out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Categorys category = (Categorys) o;
        return Objects.equals(category.getCid(), getCid());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getCid());
    }
}
