/*
 * getBody().getLinks() yields the addresses; body or links is null when the reply lacks that key.
 */
package com.zaltatro.efile.match.bean.matchesHighlight;

import java.util.List;

/**
 * Root of the highlight link reply: {"body":{"links":[PlayLink...]}}.
 */
public class PlayLinkRootData {
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private List<PlayLink> links;

        public List<PlayLink> getLinks() {
            return links;
        }
    }
}
