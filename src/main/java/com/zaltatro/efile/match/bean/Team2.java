package com.zaltatro.efile.match.bean;

import androidx.databinding.BaseObservable;

/**
 * The team2 of a match: its name and the address of its logo.
 */
public class Team2 extends BaseObservable {
    private String name;
    private String logo;

    public Team2(String name) {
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
