/*
 * Radio button that carries a TagInfo, so a checked button can be mapped back to its filter tag.
 * Only the (Context, TagInfo) constructor sets it; the other constructors leave getTagInfo
 * returning null.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zaltatro.efile.data.rycleview.TagInfo;

public class FilterRadioButton extends AppCompatRadioButton {
    private TagInfo mTagInfo = null;
    public FilterRadioButton(Context context) {
        super(context);
    }

    public FilterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public FilterRadioButton(Context context, TagInfo tagInfo) {
        super(context);
        mTagInfo = tagInfo;
    }


    public TagInfo getTagInfo() {
        return mTagInfo;
    }
}
