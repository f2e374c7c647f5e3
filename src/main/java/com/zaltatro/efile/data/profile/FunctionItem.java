package com.zaltatro.efile.data.profile;

/**
 * A function tile or tab: its name, an image (or colour) resource, and whether the image is shown
 * instead of the name.
 */
public class FunctionItem {
    private String name;
    private int imgResId;
    private boolean visiable;

    /**
     * A tile with an image, shown with its image.
     */
    public FunctionItem(String name, int imgResId) {
        this(name, imgResId, true);
    }

    public FunctionItem(String name, int imgResId, boolean visiable) {
        this.name = name;
        this.imgResId = imgResId;
        this.visiable = visiable;
    }

    public String getName() {
        return name;
    }

    public int getImgResId() {
        return imgResId;
    }

    //true ==> 显示图片
    public boolean isVisiable() {
        return visiable;
    }
}
