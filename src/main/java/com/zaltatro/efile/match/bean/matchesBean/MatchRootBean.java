/*
 * Only data is mapped, so the code key is skipped when read; each getter returns null, or 0 for
 * total_page, when its key is absent.
 */
package com.zaltatro.efile.match.bean.matchesBean;

import java.util.List;

/**
 * Root of the match list reply: {"code":0,"data":{"total_page":n,"query_res":[MatchInfo...]}}.
 */
public class MatchRootBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private List<MatchInfo> query_res;

        public int getTotal_page() {
            return total_page;
        }

        public List<MatchInfo> getQuery_res() {
            return query_res;
        }
    }
}
