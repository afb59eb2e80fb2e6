/*
 * Android Parcelable model of a challenge with thirteen fields: eleven Strings, a nullable Boolean
 * enrolment flag and a nullable participant count. It can be built directly from all values, or
 * rebuilt from a Parcel through CREATOR, which calls the Parcel constructor. writeToParcel writes
 * the fields in the same order that constructor reads them, so the two methods must be changed
 * together. Getters and setters expose each field unchanged.
 */
package com.dravatro.aktivocore.data.models.challenge;

import android.os.Parcel;
import android.os.Parcelable;

public class Challenge implements Parcelable {

    /**
     * CREATOR is the static field the Android framework looks up to unmarshal this type; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            return new Challenge(in);
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };

    private String id;
    private String title;
    private String challengeType;
    private String description;
    private String startDate;
    private String endDate;
    /**
     * Three-state flag (null, true or false), which is why the Parcel code encodes it as a byte
     * rather than a boolean.
     */
    private Boolean isEnrolled;
    private Integer numberOfParticipants;
    private String imageUrl;
    private String days;

    private String categoryName;
    private String scoredBy;
    private String target;

    public Challenge(String id, String title, String challengeType, String description,
                     String startDate, String endDate, Boolean isEnrolled,
                     Integer numberOfParticipants, String imageUrl,
                     String days, String categoryName, String scoredBy, String target) {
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
        this.categoryName = categoryName;
        this.scoredBy = scoredBy;
        this.target = target;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; Parcel values are
     * positional, so reading one out of order shifts every later read onto the wrong data.
     */
    public Challenge(Parcel in) {
        id = in.readString();
        title = in.readString();
        challengeType = in.readString();
        description = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        byte tmpIsEnrolled = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true and any other value gives
        // false, so a written 2 reads back as Boolean.FALSE.
        isEnrolled = tmpIsEnrolled == 0 ? null : tmpIsEnrolled == 1;
        // Presence byte: 0 means no int follows and the count stays null; any other value means
        // the next int in the Parcel is the count.
        if (in.readByte() == 0) {
            numberOfParticipants = null;
        } else {
            numberOfParticipants = in.readInt();
        }
        imageUrl = in.readString();
        days = in.readString();
        categoryName = in.readString();
        scoredBy = in.readString();
        target = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public String getDays() {
        return days;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public Boolean getEnrolled() {
        return isEnrolled;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getNumberOfParticipants() {
        return numberOfParticipants;
    }

    public String getScoredBy() {
        return scoredBy;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEnrolled(Boolean enrolled) {
        isEnrolled = enrolled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNumberOfParticipants(Integer numberOfParticipants) {
        this.numberOfParticipants = numberOfParticipants;
    }

    public void setScoredBy(String scoredBy) {
        this.scoredBy = scoredBy;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTarget(String target) {
        this.target = target;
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
        dest.writeString(startDate);
        dest.writeString(endDate);
        // Encodes the flag as 0 for null, 1 for true and 2 for false, mirroring the decoding in
        // the Parcel constructor.
        dest.writeByte((byte) (isEnrolled == null ? 0 : isEnrolled ? 1 : 2));
        // A null count writes a lone 0 byte, while a count of 25 writes byte 1 and then int 25, so
        // the reader knows whether to call readInt.
        if (numberOfParticipants == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numberOfParticipants);
        }
        dest.writeString(imageUrl);
        dest.writeString(days);
        dest.writeString(categoryName);
        dest.writeString(scoredBy);
        dest.writeString(target);
    }
}
