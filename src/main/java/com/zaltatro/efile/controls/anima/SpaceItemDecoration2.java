package com.zaltatro.efile.controls.anima;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for RecyclerView items: every item gets rightSpace pixels on its right and bottomSpace
 * pixels below it.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private int rightSpace;
    private int bottomSpace;

    public SpaceItemDecoration2(int rightSpace, int bottomSpace) {
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = rightSpace;
        outRect.bottom = bottomSpace;
    }
}
