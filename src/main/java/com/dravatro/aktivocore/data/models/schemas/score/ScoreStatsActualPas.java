/*
 * Holds four nullable integer counts that Gson reads from the JSON keys vpa, mpa, lipa and sb;
 * ScoreStatsSchema nests this object under its actualPas key.
 */
package com.dravatro.aktivocore.data.models.schemas.score;

import com.google.gson.annotations.SerializedName;

public class ScoreStatsActualPas {

    @SerializedName("vpa")
    private Integer vpa;

    @SerializedName("mpa")
    private Integer mpa;

    @SerializedName("lipa")
    private Integer lipa;

    @SerializedName("sb")
    private Integer sb;

    /**
     * Arguments run mpa, vpa, lipa, sb, which differs from the field order, so positional calls
     * must pass mpa first; any argument may be null.
     */
    public ScoreStatsActualPas(Integer mpa, Integer vpa, Integer lipa, Integer sb) {
        this.mpa = mpa;
        this.vpa = vpa;
        this.lipa = lipa;
        this.sb = sb;
    }

    public Integer getLipa() {
        return lipa;
    }

    public Integer getMpa() {
        return mpa;
    }

    public Integer getSb() {
        return sb;
    }

    public Integer getVpa() {
        return vpa;
    }

    public void setLipa(Integer lipa) {
        this.lipa = lipa;
    }

    public void setMpa(Integer mpa) {
        this.mpa = mpa;
    }

    public void setSb(Integer sb) {
        this.sb = sb;
    }

    public void setVpa(Integer vpa) {
        this.vpa = vpa;
    }
}
