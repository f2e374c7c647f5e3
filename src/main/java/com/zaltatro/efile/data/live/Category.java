/*
 * Holds one category record (id, parent id, level, type code, title, alias, icon and sort index)
 * and lets it travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle fields in the same order, and CREATOR is the hook Android uses to
 * rebuild objects from that stream. getTitle prefers the first alias piece over the stored title.
 * Equality and hashing use the int id alone, so two records with the same id count as one in sets
 * and list lookups even if every other field differs.
 */
package com.zaltatro.efile.data.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

/**
 * 分类
 */
public class Category implements Parcelable {

    public Category() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: alias, icon, id, level, parent,
     * pid, title, type, indexCategory. Adding or moving a field on one side only shifts every
     * later read and yields wrong values. version and background are not in the stream, so a
     * rebuilt copy has version 0 and background null.
     */
    protected Category(Parcel in) {
        alias = in.readString();
        icon = in.readString();
        id = in.readInt();
        level = in.readInt();
        // The boolean travels as one byte; any nonzero byte reads back as true, matching the 1 or
        // 0 that writeToParcel writes.
        parent = in.readByte() != 0;
        pid = in.readInt();
        title = in.readString();
        type = in.readInt();
        indexCategory = in.readInt();
    }

    /**
     * Android finds this static field by name to recreate Category objects, including those inside
     * parceled lists; newArray only allocates the array, which createFromParcel fills.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no field carries a file descriptor, which holds because every field is a
        // primitive or a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(alias);
        parcel.writeString(icon);
        parcel.writeInt(id);
        parcel.writeInt(level);
        parcel.writeByte((byte) (parent ? 1 : 0));
        parcel.writeInt(pid);
        parcel.writeString(title);
        parcel.writeInt(type);
        parcel.writeInt(indexCategory);
    }

    /**
     * 别名，多个别名用,隔开
     */
    private String alias;
    private String icon;
    private int id;
    private int level;
    private boolean parent;
    private int pid;
    private String title;
    private int type;
    private int version;
    private int indexCategory;

    private String background;
    /**
     * Positive codes 1 to 4 and negative codes -1 to -4 are plain constants; nothing in this class
     * checks that type holds one of them.
     */
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_MOVE = 2;
    public static final int TYPE_SERIES = 3;
    public static final int TYPE_KIDS = 4;
    public static final int TYPE_LIVE_MORE = -1;
    public static final int TYPE_MOVIE_MORE = -2;
    public static final int TYPE_SERIES_MORE = -3;
    public static final int TYPE_SPORT_MORE = -4;

    public String getAlias() {
        return alias;
    }

    public String getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIndexCategory() {
        return indexCategory;
    }

    public int getLevel() {
        return level;
    }

    public int getPid() {
        return pid;
    }

    /**
     * When StringUtils.isTrimEmpty(alias) is false, the first comma-separated piece of alias is shown instead of
     * title. For example, alias "News,Info" gives "News". An alias made only of commas, such as
     * ",", splits to an empty array, so title is returned.
     */
    public String getTitle() {
        if (!StringUtils.isTrimEmpty(alias)) {
            String[] split = alias.split(",");
            if (split.length > 0) {
                return split[0];
            }
        }
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public boolean isParent() {
        return parent;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * equals and hashCode depend on id, so changing it on an object already stored in a HashSet or
     * HashMap leaves that object under its old hash.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIndexCategory(int indexCategory) {
        this.indexCategory = indexCategory;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "Category{" +
                "alias='" + alias + '\'' +
                ", icon='" + icon + '\'' +
                ", id=" + id +
                ", level=" + level +
                ", parent=" + parent +
                ", pid=" + pid +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", version=" + version +
                ", indexCategory=" + indexCategory +
                ", background='" + background + '\'' +
                '}';
    }

    /**
     * Compares id only; title, alias and every other field are ignored. getClass rather than
     * instanceof means an instance of a subclass never equals a Category, and hashCode hashes the
     * same id so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Category category = (Category) o;
        // getId returns an int, so Objects.equals boxes both sides; the result is the same as
        // comparing the two ints directly.
        return Objects.equals(category.getId(), getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }
}
