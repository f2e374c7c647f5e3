package com.zaltatro.efile.data.rycleview;

/**
 * A filter tag: the text of its radio button and whether it starts checked.
 */
public class TagInfo {
    private String text;
    private boolean checked;

    public TagInfo(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }
}
