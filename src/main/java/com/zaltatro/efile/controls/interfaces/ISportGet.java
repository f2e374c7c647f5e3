/*
 * Result callbacks for sports data. Categories and channels arrive as untyped Object lists,
 * matches and play links as typed lists, and a failure as a single code with no position.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayLink;

import java.util.List;

public interface ISportGet {
    public void iSportCategoryGetSuccess(List<Object> list);
    public void iSportListGetSuccess(List<Matches> matchesList);
    public void iSportPlayLinkGetSuccess(List<PlayLink> playlinkList);
    public void iSportChannelGetSuccess(List<Object> list);
    public void iSportGetFail(int RetCode);
}
