package com.zaltatro.efile.match.bean;

import androidx.databinding.BaseObservable;

/**
 * The team1 of a match: its name and the address of its logo.
 */
public class Team1 extends BaseObservable {
    private String name;
    private String logo;

    public Team1(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public String toString() {
        return name;
    }
}
