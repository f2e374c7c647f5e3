package com.zaltatro.efile.match.bean.matchesHighlight;

/**
 * A league that has highlights: game_id is its numeric id as text.
 */
public class Competition {
    private String game_id;
    private String game_name;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }
}
