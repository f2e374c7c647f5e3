package com.zaltatro.efile.data.live;

import java.util.List;

/**
 * One recommendation set as the server sends it: its type (1 movie, 2 series, 3 kids, 4 live, 5
 * sport), id, background image URL and the entries under "content". recList is not in the reply:
 * SeparateS1Product fills it with the Live and Category objects built from content.
 */
public class JsonRecAll {
    private int type;
    private String id;
    private String background;
    private List<Rec> content;
    private List<Object> recList;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getBackground() {
        return background;
    }

    public List<Rec> getContent() {
        return content;
    }

    public List<Object> getRecList() {
        return recList;
    }

    public void setRecList(List<Object> recList) {
        this.recList = recList;
    }

    @Override
    public String toString() {
        return "JsonRecAll{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", background='" + background + '\'' +
                ", content=" + (content == null ? null : content.size()) +
                '}';
    }
}
