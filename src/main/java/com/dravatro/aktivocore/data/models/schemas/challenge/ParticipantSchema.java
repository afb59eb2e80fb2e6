/*
 * Holds one participant entry as Gson reads it from JSON, with each field bound to its key through
 * @SerializedName and marked @Expose. Numeric fields are boxed Integers, so a key missing from the
 * payload leaves null rather than 0, and callers must check before unboxing. Timestamps are kept
 * as the raw strings received, with no parsing.
 */
package com.dravatro.aktivocore.data.models.schemas.challenge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParticipantSchema {

    @Expose
    @SerializedName("participantType")
    private String participantType;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("rank")
    private Integer rank;
    @Expose
    @SerializedName("score")
    private Integer score;
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("impact")
    private Integer impact;
    /**
     * Kept as a string separate from score; nothing here derives one from the other.
     */
    @Expose
    @SerializedName("displayValue")
    private String displayValue;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("businessUnit")
    private String businessUnit;

    /**
     * With no no-argument constructor present, Gson does not call this; it allocates the object
     * without running a constructor and sets the fields by reflection. The parameter order differs
     * from the field layout (id comes fifth, for example), so positional calls must follow this
     * list.
     */
    public ParticipantSchema(String participantType, String name, Integer rank, Integer score, String id, Integer impact, String displayValue, String updatedAt, String createdAt, String businessUnit) {
        this.participantType = participantType;
        this.name = name;
        this.rank = rank;
        this.score = score;
        this.id = id;
        this.impact = impact;
        this.displayValue = displayValue;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.businessUnit = businessUnit;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getImpact() {
        return impact;
    }

    public void setImpact(Integer impact) {
        this.impact = impact;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParticipantType() {
        return participantType;
    }

    public void setParticipantType(String participantType) {
        this.participantType = participantType;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
