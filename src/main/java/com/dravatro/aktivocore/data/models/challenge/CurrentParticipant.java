/*
 * Holds the current user's leaderboard entry as values set once in the constructor. There are no
 * setters, so a changed entry needs a new instance.
 */
package com.dravatro.aktivocore.data.models.challenge;

/**
 * The signed-in user's own leaderboard entry. rank, score and impact may be null.
 */
public class CurrentParticipant {
    private String id;
    private String name;
    private Integer rank;
    private Integer score;
    private Integer impact;
    private String businessUnit;

    /**
     * Arguments go in the order id, name, rank, score, impact, businessUnit. The Leaderboard
     * constructor uses a different order, so positional calls must follow this one.
     */
    public CurrentParticipant(String id, String name, Integer rank, Integer score, Integer impact,
                              String businessUnit) {
        this.id = id;
        this.name = name;
        this.rank = rank;
        this.score = score;
        this.impact = impact;
        this.businessUnit = businessUnit;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getImpact() {
        return impact;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes, so a null name prints as 'null' with quotes, while
        // a null rank prints as bare null.
        return "CurrentParticipant{id='" + id + "', name='" + name + "', rank=" + rank + ", score=" + score
                + ", impact=" + impact + ", businessUnit='" + businessUnit + "'}";
    }
}
