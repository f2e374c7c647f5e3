package com.zaltatro.efile.match.bean.matchesHighlight;

/**
 * One playable address of a highlight and its resolution label.
 */
public class PlayLink {
    private String link;
    private String resolution;

    public String getLink() {
        return link;
    }

    public String getResolution() {
        return resolution;
    }

    @Override
    public String toString() {
        return "PlayLink{" +
                "link='" + link + '\'' +
                ", resolution='" + resolution + '\'' +
                '}';
    }
}
