/*
 * Holds one challenge as Gson reads it from JSON, and lets it be passed between Android components
 * as a Parcelable. Gson fills the fields from snake_case and camelCase keys, and the two dates go
 * through DateTypeAdapter into Joda LocalDate values. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order, because a Parcel is read back by position. The
 * dates travel as strings, the Boolean as a three-state byte, and the Integer behind a presence
 * byte. CREATOR is what the platform uses to rebuild instances from a Parcel.
 */
package com.dravatro.aktivocore.data.models.schemas.challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.LocalDate;

public class ChallengeSchema implements Parcelable {

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an empty array of the given size.
     */
    public static final Creator<ChallengeSchema> CREATOR = new Creator<ChallengeSchema>() {
        @Override
        public ChallengeSchema createFromParcel(Parcel in) {
            return new ChallengeSchema(in);
        }

        @Override
        public ChallengeSchema[] newArray(int size) {
            return new ChallengeSchema[size];
        }
    };
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("challenge_type")
    private String challengeType;
    /**
     * The adapter turns a JSON string in yyyy-MM-dd form into a LocalDate and a JSON null into
     * null; an empty string makes parsing fail.
     */
    @Expose
    @SerializedName("start_date")
    @JsonAdapter(DateTypeAdapter.class)
    private LocalDate startDate;
    @Expose
    @SerializedName("end_date")
    @JsonAdapter(DateTypeAdapter.class)
    private LocalDate endDate;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Boxed so that a missing key stays null instead of false; the parcel code keeps that third
     * state.
     */
    @Expose
    @SerializedName("isEnrolled")
    private Boolean isEnrolled;
    @Expose
    @SerializedName("numberOfParticipants")
    private Integer numberOfParticipants;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("days")
    private String days;
    @Expose
    @SerializedName("scored_by")
    private String scoredBy;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("target")
    private String target;

    /**
     * Gson uses a no-argument constructor when one exists, then sets the fields directly.
     */
    public ChallengeSchema() {
    }

    public ChallengeSchema(String id, String title, String challengeType, String description, LocalDate startDate, LocalDate endDate, List<LeaderboardSchema> leaderboard, Integer rank, Boolean isEnrolled, Integer numberOfParticipants, String imageUrl, String days, String scoredBy, String categoryName, String target) {
        this.id = id;
        this.title = title;
        this.challengeType = challengeType;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isEnrolled = isEnrolled;
        this.numberOfParticipants = numberOfParticipants;
        this.imageUrl = imageUrl;
        this.days = days;
        this.scoredBy = scoredBy;
        this.categoryName = categoryName;
        this.target = target;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; reordering either side shifts
     * every later value. For isEnrolled, byte 0 gives null, 1 gives true, and any other value,
     * which is written as 2, gives false.
     */
    public ChallengeSchema(Parcel in) {
        id = in.readString();
        title = in.readString();
        challengeType = in.readString();
        description = in.readString();
        startDate = readDate(in);
        endDate = readDate(in);
        byte tmpIsEnrolled = in.readByte();
        isEnrolled = tmpIsEnrolled == 0 ? null : tmpIsEnrolled == 1;
        // A leading 0 byte means no count was written, so no int follows; a 1 byte is followed by
        // the int.
        if (in.readByte() == 0) {
            numberOfParticipants = null;
        } else {
            numberOfParticipants = in.readInt();
        }
        imageUrl = in.readString();
        days = in.readString();
        scoredBy = in.readString();
        categoryName = in.readString();
        target = in.readString();
    }

    // writeToParcel stores dates via String.valueOf, so a missing date arrives as "null"
    private static LocalDate readDate(Parcel in) {
        String value = in.readString();
        // Any other string must be in the form LocalDate.toString produced, yyyy-MM-dd, which
        // LocalDate.parse reads back.
        return value == null || "null".equals(value) ? null : LocalDate.parse(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public Boolean getEnrolled() {
        return isEnrolled;
    }

    public void setEnrolled(Boolean enrolled) {
        isEnrolled = enrolled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getNumberOfParticipants() {
        return numberOfParticipants;
    }

    public void setNumberOfParticipants(Integer numberOfParticipants) {
        this.numberOfParticipants = numberOfParticipants;
    }

    public String getScoredBy() {
        return scoredBy;
    }

    public void setScoredBy(String scoredBy) {
        this.scoredBy = scoredBy;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(challengeType);
        dest.writeString(description);
        dest.writeString(String.valueOf(startDate));
        dest.writeString(String.valueOf(endDate));
        // Encodes the Boolean in one byte: null as 0, true as 1 and false as 2, matching the
        // decode in the Parcel constructor.
        dest.writeByte((byte) (isEnrolled == null ? 0 : isEnrolled ? 1 : 2));
        // A presence byte comes before the int so that null survives the round trip; writing the
        // int directly would fail on unboxing a null.
        if (numberOfParticipants == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numberOfParticipants);
        }
        dest.writeString(imageUrl);
        dest.writeString(days);
        dest.writeString(scoredBy);
        dest.writeString(categoryName);
        dest.writeString(target);
    }
}
