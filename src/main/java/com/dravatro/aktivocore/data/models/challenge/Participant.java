/*
 * Mutable holder for one leaderboard entry, with participantType, name, id, displayValue and
 * businessUnit as Strings and rank, score and impact as nullable Integers. Values pass unchecked
 * through the constructor and setters and out through the getters, and toString renders all eight
 * fields.
 */
package com.dravatro.aktivocore.data.models.challenge;

public class Participant {
    private String participantType;
    private String name;
    /**
     * rank, score and impact are boxed and may be null; unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer rank;
    private Integer score;
    private Integer impact;
    private String id;
    private String displayValue;
    private String businessUnit;

    /**
     * Parameter order is participantType, name, rank, score, impact, id, displayValue,
     * businessUnit; rank, score and impact are adjacent Integers, so mixing them up at a call site
     * still compiles.
     */
    public Participant(String participantType, String name, Integer rank, Integer score,
                       Integer impact, String id, String displayValue, String businessUnit) {
        this.participantType = participantType;
        this.name = name;
        this.rank = rank;
        this.score = score;
        this.impact = impact;
        this.id = id;
        this.displayValue = displayValue;
        this.businessUnit = businessUnit;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getId() {
        return id;
    }

    public Integer getImpact() {
        return impact;
    }

    public String getName() {
        return name;
    }

    public String getParticipantType() {
        return participantType;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getScore() {
        return score;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImpact(Integer impact) {
        this.impact = impact;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParticipantType(String participantType) {
        this.participantType = participantType;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * String fields are wrapped in single quotes and Integer fields are not, so a null name prints
     * as 'null' while a null rank prints as null.
     */
    @Override
    public String toString() {
        return "Participant{" +
                "participantType='" + participantType + '\'' +
                ", name='" + name + '\'' +
                ", rank=" + rank +
                ", score=" + score +
                ", impact=" + impact +
                ", id='" + id + '\'' +
                ", displayValue='" + displayValue + '\'' +
                ", businessUnit='" + businessUnit + '\'' +
                '}';
    }
}
