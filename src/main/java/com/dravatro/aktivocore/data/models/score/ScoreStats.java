/*
 * Holds an overall Integer score, three ScoreElement parts read by Gson from the mvpa, lipa and sb
 * keys, and a reference date string, as a Stats subtype that is also Parcelable. Instances come
 * from Gson, from one of three constructors, or from CREATOR, which rebuilds one from a Parcel;
 * the Parcel constructor must read exactly what writeToParcel writes, in the same order.
 */
package com.dravatro.aktivocore.data.models.score;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravatro.aktivocore.data.models.Stats;
import com.google.gson.annotations.SerializedName;

public class ScoreStats extends Stats implements Parcelable {

    @SerializedName("score")
    private Integer score;

    @SerializedName("mvpa")
    private ScoreElement scoreMvpa;

    @SerializedName("lipa")
    private ScoreElement scoreLipa;

    @SerializedName("sb")
    private ScoreElement scoreSb;

    @SerializedName("refDate")
    private String refDate;

    /**
     * Leaves refDate null because it takes no date argument; the five-argument constructor below
     * sets every field.
     */
    @Deprecated
    public ScoreStats(Integer score, ScoreElement scoreMvpa, ScoreElement scoreLipa, ScoreElement scoreSb) {
        this.score = score;
        this.scoreMvpa = scoreMvpa;
        this.scoreLipa = scoreLipa;
        this.scoreSb = scoreSb;
    }

    /**
     * Fills every field with a non-null placeholder: score 0, each element with value 0 and an
     * empty impact, and an empty date, so a freshly built instance has no null fields.
     */
    public ScoreStats() {
        score = 0;
        scoreMvpa = new ScoreElement(0, "");
        scoreLipa = new ScoreElement(0, "");
        scoreSb = new ScoreElement(0, "");
        refDate = "";
    }

    public ScoreStats(Integer score, ScoreElement scoreMvpa, ScoreElement scoreLipa, ScoreElement scoreSb, String refDate) {
        this.score = score;
        this.scoreMvpa = scoreMvpa;
        this.scoreLipa = scoreLipa;
        this.scoreSb = scoreSb;
        this.refDate = refDate;
    }

    public ScoreStats(Parcel in) {
        // A zero flag byte means writeToParcel saw a null score and wrote no int after it.
        if (in.readByte() == 0) {
            score = null;
        } else {
            score = in.readInt();
        }
    }

    public static final Creator<ScoreStats> CREATOR = new Creator<ScoreStats>() {
        @Override
        public ScoreStats createFromParcel(Parcel in) {
            return new ScoreStats(in);
        }

        @Override
        public ScoreStats[] newArray(int size) {
            return new ScoreStats[size];
        }
    };

    public String getRefDate() {
        return refDate;
    }

    public Integer getScore() {
        return score;
    }

    public ScoreElement getScoreLipa() {
        return scoreLipa;
    }

    public ScoreElement getScoreMvpa() {
        return scoreMvpa;
    }

    public ScoreElement getScoreSb() {
        return scoreSb;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setScoreLipa(ScoreElement scoreLipa) {
        this.scoreLipa = scoreLipa;
    }

    public void setScoreMvpa(ScoreElement scoreMvpa) {
        this.scoreMvpa = scoreMvpa;
    }

    public void setScoreSb(ScoreElement scoreSb) {
        this.scoreSb = scoreSb;
    }

    @Override
    public String toString() {
        // Each ScoreElement prints through its own toString, so the nested values appear inline,
        // and a null element prints as null.
        return "ScoreStats{" +
                "score=" + score +
                ", scoreMvpa=" + scoreMvpa +
                ", scoreLipa=" + scoreLipa +
                ", scoreSb=" + scoreSb +
                ", refDate='" + refDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same null-flag scheme as ScoreElement: a score of 42 writes byte 1 then 42,
        // while a null score writes only byte 0, since unboxing null into writeInt would throw.
        if (score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(score);
        }
    }
}
