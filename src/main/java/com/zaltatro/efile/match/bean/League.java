package com.zaltatro.efile.match.bean;

import java.util.Objects;

/**
 * The league of a group of matches (Gson element of MatchInfo.league).
 */
public class League {
    private String league_id;
    private String league_title;
    private String league_logo;
    private String league_country;

    public League(String league_id, String league_title, String league_logo, String league_country) {
        this.league_id = league_id;
        this.league_title = league_title;
        this.league_logo = league_logo;
        this.league_country = league_country;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getLeague_title() {
        return league_title;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    /**
     * Two leagues are the same when id and title agree, the test MainActivity filters matches by.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        League league = (League) o;
        return Objects.equals(league_id, league.league_id) && Objects.equals(league_title, league.league_title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(league_id, league_title);
    }
}
