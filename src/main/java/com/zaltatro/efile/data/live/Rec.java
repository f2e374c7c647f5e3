package com.zaltatro.efile.data.live;

/**
 * One recommendation entry. type says what id points at: 1 live, 2 movie, 3 series, 4 live group,
 * 5 movie group, 6 series group; group ids are numeric text.
 */
public class Rec {
    private int type;
    private String id;
    private String name;
    private String alias;
    private String icon;
    private String background;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackground() {
        return background;
    }
}
