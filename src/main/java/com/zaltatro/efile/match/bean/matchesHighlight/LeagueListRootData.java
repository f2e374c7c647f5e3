/*
 * getBody().getCompetitionMap() yields the leagues; either step returns null when its key is
 * missing from the reply, so callers must check both.
 */
package com.zaltatro.efile.match.bean.matchesHighlight;

import java.util.List;

/**
 * Root of the highlight league reply: {"body":{"competitionMap":[Competition...]}}.
 */
public class LeagueListRootData {
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private List<Competition> competitionMap;

        public List<Competition> getCompetitionMap() {
            return competitionMap;
        }
    }
}
