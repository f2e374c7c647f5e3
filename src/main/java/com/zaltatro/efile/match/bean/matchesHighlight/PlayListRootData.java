package com.zaltatro.efile.match.bean.matchesHighlight;

import java.util.List;

/**
 * Root of the highlight list reply of one league: {"body":{"list":[PlayMatch...]}}.
 */
public class PlayListRootData {
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private List<PlayMatch> list;

        public List<PlayMatch> getList() {
            return list;
        }
    }
}
