/*
 * Holds one leaderboard row as values fixed by the constructor, with getters only and no setters
 * or toString.
 */
package com.dravatro.aktivocore.data.models.challenge;

/**
 * One row of a challenge's embedded leaderboard. score, rank and impact may be null.
 */
public class Leaderboard {
    private String name;
    private String id;
    private Integer score;
    private Integer rank;
    private Integer impact;
    /**
     * The display text is kept as given next to the numeric score, and nothing here derives one
     * from the other.
     */
    private String displayValue;

    /**
     * This constructor takes name before id and score before rank, the reverse of
     * CurrentParticipant's order, and swapped arguments of the same type still compile.
     */
    public Leaderboard(String name, String id, Integer score, Integer rank, Integer impact, String displayValue) {
        this.name = name;
        this.id = id;
        this.score = score;
        this.rank = rank;
        this.impact = impact;
        this.displayValue = displayValue;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getImpact() {
        return impact;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
