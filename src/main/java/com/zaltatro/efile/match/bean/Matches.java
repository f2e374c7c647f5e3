/*
 * Carries one match as plain fields behind getters and setters. None of the setters notifies
 * observers, so a view bound to a match shows new values only after it is bound again.
 * Dao_SubMatch fills every field except league from a stored row, and MatchesAdapter uses match_id
 * to find subscribed matches.
 */
package com.zaltatro.efile.match.bean;

import androidx.databinding.BaseObservable;

/**
 * One match of the feed (Gson element of MatchInfo.matches, field names = JSON keys). kickoff is
 * "yyyy-MM-dd HH:mm:ss"; score1 -1 means no score yet. league and sport_id are not in the match
 * element: ViewModel copies them from the enclosing group and the request.
 */
public class Matches extends BaseObservable {
    /**
     * The subscription key: MatchesAdapter compares it with equals, and Dao_SubMatch uses it as
     * the delete key.
     */
    private String match_id;
    private String kickoff;
    private int status;
    private int current_minute;
    /**
     * An int stays 0 when the feed omits it, so a missing score reads as 0, not -1.
     */
    private int score1;
    private int score2;
    private int sport_id;
    /**
     * Left null by Dao_SubMatch.getList, which has no league column.
     */
    private League league;
    private Team1 team1;
    private Team2 team2;

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getKickoff() {
        return kickoff;
    }

    public void setKickoff(String kickoff) {
        this.kickoff = kickoff;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurrent_minute() {
        return current_minute;
    }

    public void setCurrent_minute(int current_minute) {
        this.current_minute = current_minute;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public League getLeague() {
        return league;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    public Team1 getTeam1() {
        return team1;
    }

    public void setTeam1(Team1 team1) {
        this.team1 = team1;
    }

    public Team2 getTeam2() {
        return team2;
    }

    public void setTeam2(Team2 team2) {
        this.team2 = team2;
    }

    @Override
    public String toString() {
        // league is left out; team1 and team2 print as their names through their own toString.
        return "Matches{" +
                "match_id='" + match_id + '\'' +
                ", kickoff='" + kickoff + '\'' +
                ", status=" + status +
                ", current_minute=" + current_minute +
                ", score1=" + score1 +
                ", score2=" + score2 +
                ", sport_id=" + sport_id +
                ", team1=" + team1 +
                ", team2=" + team2 +
                '}';
    }
}
