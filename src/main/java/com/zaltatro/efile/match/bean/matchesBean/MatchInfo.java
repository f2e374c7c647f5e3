package com.zaltatro.efile.match.bean.matchesBean;

import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

/**
 * One league group of the match list reply: the league and its matches.
 */
public class MatchInfo {
    private League league;
    private List<Matches> matches;

    public League getLeague() {
        return league;
    }

    public List<Matches> getMatches() {
        return matches;
    }
}
