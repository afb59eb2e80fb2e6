/*
 * Models one dated score record for Gson: a nullable Float score, a reference date kept as an
 * unparsed string, and two nested objects, ScoreStatsActualPas under actualPas and
 * ScoreStatsImpact under impact. Every field is a reference type, so any key missing from the JSON
 * leaves its field null, and callers should check the score before unboxing it.
 */
package com.dravatro.aktivocore.data.models.schemas.score;

import com.google.gson.annotations.SerializedName;

public class ScoreStatsSchema {

    @SerializedName("refDate")
    private String refDate;

    @SerializedName("score")
    private Float score;

    @SerializedName("actualPas")
    private ScoreStatsActualPas scoreStatsActualPas;

    @SerializedName("impact")
    private ScoreStatsImpact scoreStatsImpact;

    /**
     * The score comes last in the argument list although it is declared second among the fields.
     */
    public ScoreStatsSchema(String refDate, ScoreStatsActualPas scoreStatsActualPas, ScoreStatsImpact scoreStatsImpact, Float score) {
        this.refDate = refDate;
        this.scoreStatsActualPas = scoreStatsActualPas;
        this.scoreStatsImpact = scoreStatsImpact;
        this.score = score;
    }

    public String getRefDate() {
        return refDate;
    }

    public Float getScore() {
        return score;
    }

    public ScoreStatsActualPas getScoreStatsActualPas() {
        return scoreStatsActualPas;
    }

    public ScoreStatsImpact getScoreStatsImpact() {
        return scoreStatsImpact;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setScoreStatsActualPas(ScoreStatsActualPas scoreStatsActualPas) {
        this.scoreStatsActualPas = scoreStatsActualPas;
    }

    public void setScoreStatsImpact(ScoreStatsImpact scoreStatsImpact) {
        this.scoreStatsImpact = scoreStatsImpact;
    }
}
