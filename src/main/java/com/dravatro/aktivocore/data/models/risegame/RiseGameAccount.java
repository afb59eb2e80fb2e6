/*
 * Groups a game's id, name and rules link with six nested Parcelable parts: total points, rank,
 * ongoing contest, current level, today's points and previous contest performance. writeToParcel
 * writes the three strings first and then each nested part with writeParcelable. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Each nested read
 * passes that type's own class loader, so Android can load the class whose name writeParcelable
 * put into the stream. Getters and setters expose every field without checks.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * RiseGame writes this object with writeParcelable and reads it with readParcelable, so a null
 * account is carried as null rather than causing a failure.
 */
public class RiseGameAccount implements Parcelable {
    private String gameId;
    private String gameName;
    private String gameRulesUrl;
    /**
     * Any of these six nested parts may be null; writeParcelable stores a null marker, and
     * readParcelable returns null for it.
     */
    private RiseGameTotalPoints rgaTotalPoints;
    private RiseGameRank rgaRank;
    private RiseGameOngoingContest rgaOngoingContest;
    private RiseGameCurrentLevel rgaCurrentLevel;
    private RiseGameTodayPoints rgaTodayPoints;
    private RiseGamePreviousContestPerformance rgaPreviousContestPerformance;

    public RiseGameAccount(String gameId, String gameName, String gameRulesUrl, RiseGameTotalPoints rgaTotalPoints, RiseGameRank rgaRank, RiseGameOngoingContest rgaOngoingContest, RiseGameCurrentLevel rgaCurrentLevel, RiseGameTodayPoints rgaTodayPoints, RiseGamePreviousContestPerformance rgaPreviousContestPerformance) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameRulesUrl = gameRulesUrl;
        this.rgaTotalPoints = rgaTotalPoints;
        this.rgaRank = rgaRank;
        this.rgaOngoingContest = rgaOngoingContest;
        this.rgaCurrentLevel = rgaCurrentLevel;
        this.rgaTodayPoints = rgaTodayPoints;
        this.rgaPreviousContestPerformance = rgaPreviousContestPerformance;
    }

    /**
     * Reads three strings and then six nested objects in exactly the order writeToParcel writes
     * them; reading them in any other order shifts every later read.
     */
    public RiseGameAccount(Parcel in) {
        this.gameId = in.readString();
        this.gameName = in.readString();
        this.gameRulesUrl = in.readString();
        // Using the expected type's class loader lets readParcelable load the class named in the
        // stream and find its CREATOR. The same pattern applies to each nested read below.
        this.rgaTotalPoints = in.readParcelable(RiseGameTotalPoints.class.getClassLoader());
        this.rgaRank = in.readParcelable(RiseGameRank.class.getClassLoader());
        this.rgaOngoingContest = in.readParcelable(RiseGameOngoingContest.class.getClassLoader());
        this.rgaCurrentLevel = in.readParcelable(RiseGameCurrentLevel.class.getClassLoader());
        this.rgaTodayPoints = in.readParcelable(RiseGameTodayPoints.class.getClassLoader());
        this.rgaPreviousContestPerformance = in.readParcelable(RiseGamePreviousContestPerformance.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild the account; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<RiseGameAccount> CREATOR = new Creator<RiseGameAccount>() {
        @Override
        public RiseGameAccount createFromParcel(Parcel in) {
            return new RiseGameAccount(in);
        }

        @Override
        public RiseGameAccount[] newArray(int size) {
            return new RiseGameAccount[size];
        }
    };

    /**
     * Returns 0 because this class flags no special content such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameRulesUrl() {
        return gameRulesUrl;
    }

    public RiseGameCurrentLevel getRgaCurrentLevel() {
        return rgaCurrentLevel;
    }

    public RiseGameOngoingContest getRgaOngoingContest() {
        return rgaOngoingContest;
    }

    public RiseGamePreviousContestPerformance getRgaPreviousContestPerformance() {
        return rgaPreviousContestPerformance;
    }

    public RiseGameRank getRgaRank() {
        return rgaRank;
    }

    public RiseGameTodayPoints getRgaTodayPoints() {
        return rgaTodayPoints;
    }

    public RiseGameTotalPoints getRgaTotalPoints() {
        return rgaTotalPoints;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameRulesUrl(String gameRulesUrl) {
        this.gameRulesUrl = gameRulesUrl;
    }

    public void setRgaCurrentLevel(RiseGameCurrentLevel rgaCurrentLevel) {
        this.rgaCurrentLevel = rgaCurrentLevel;
    }

    public void setRgaOngoingContest(RiseGameOngoingContest rgaOngoingContest) {
        this.rgaOngoingContest = rgaOngoingContest;
    }

    public void setRgaPreviousContestPerformance(RiseGamePreviousContestPerformance rgaPreviousContestPerformance) {
        this.rgaPreviousContestPerformance = rgaPreviousContestPerformance;
    }

    public void setRgaRank(RiseGameRank rgaRank) {
        this.rgaRank = rgaRank;
    }

    public void setRgaTodayPoints(RiseGameTodayPoints rgaTodayPoints) {
        this.rgaTodayPoints = rgaTodayPoints;
    }

    public void setRgaTotalPoints(RiseGameTotalPoints rgaTotalPoints) {
        this.rgaTotalPoints = rgaTotalPoints;
    }

    /**
     * Builds a debug string; each nested part appears through its own toString result.
     */
    @Override
    public String toString() {
        return "RiseGameAccount{" +
                "gameId='" + gameId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameRulesUrl='" + gameRulesUrl + '\'' +
                ", rgaTotalPoints=" + rgaTotalPoints +
                ", rgaRank=" + rgaRank +
                ", rgaOngoingContest=" + rgaOngoingContest +
                ", rgaCurrentLevel=" + rgaCurrentLevel +
                ", rgaTodayPoints=" + rgaTodayPoints +
                ", rgaPreviousContestPerformance=" + rgaPreviousContestPerformance +
                '}';
    }

    /**
     * The incoming flags are passed unchanged to every nested writeParcelable call, so all six
     * parts are written in the same mode.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null separate from an empty string, so a null gameId comes back as
        // null, not "".
        dest.writeString(this.gameId);
        dest.writeString(this.gameName);
        dest.writeString(this.gameRulesUrl);
        dest.writeParcelable(this.rgaTotalPoints, flags);
        dest.writeParcelable(this.rgaRank, flags);
        dest.writeParcelable(this.rgaOngoingContest, flags);
        dest.writeParcelable(this.rgaCurrentLevel, flags);
        dest.writeParcelable(this.rgaTodayPoints, flags);
        dest.writeParcelable(this.rgaPreviousContestPerformance, flags);
    }
}
