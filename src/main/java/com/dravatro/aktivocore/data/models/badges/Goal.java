/*
 * Describes one goal behind a daily badge: a name, a completion flag, three optional durations in
 * seconds and an AktivoGoalType, and implements Parcelable. writeToParcel and the Parcel
 * constructor share a fixed layout. It is the name, a completion byte, then for each optional
 * Integer a presence byte with the int following only when present, and finally an int code for
 * the goal type. The two methods must change together, because an extra or missing read shifts
 * every later field.
 */
package com.dravatro.aktivocore.data.models.badges;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Model Class For A Badge Goal
 *
 * @see DailyBadge
 */
public class Goal implements Parcelable {
    private String goalName;
    /**
     * This field is boxed but is only ever assigned from a boolean expression, so no code in this
     * class leaves it null.
     */
    private Boolean completedStatus;
    /**
     * These three fields are nullable, with null meaning unset. A presence flag preserves null
     * through parcelling.
     */
    private Integer durationInSec;
    private Integer minValueInSec;
    private Integer maxValueInSec;
    private AktivoGoalType goalType;


    public Goal(String goalName, boolean completedStatus, Integer durationInSec, Integer minValueInSec, Integer maxValueInSec, AktivoGoalType goalType) {
        this.goalName = goalName;
        this.completedStatus = completedStatus;
        this.durationInSec = durationInSec;
        this.minValueInSec = minValueInSec;
        this.maxValueInSec = maxValueInSec;
        this.goalType = goalType;
    }

    public Goal(Parcel in) {
        goalName = in.readString();
        byte tmpCompletedStatus = in.readByte();
        // Byte 1 means true, and 0 or 2 mean false. The writer emits 1 for true and 2 for false,
        // so the flag round-trips exactly.
        completedStatus = tmpCompletedStatus != 0 && tmpCompletedStatus == 1;
        // A presence flag of 0 means null and no int follows; any other flag means an int follows.
        // For example, durationInSec 90 is written as byte 1 then int 90 and read back as 90,
        // while null is written as a single 0 byte.
        if (in.readByte() == 0) {
            durationInSec = null;
        } else {
            durationInSec = in.readInt();
        }
        if (in.readByte() == 0) {
            minValueInSec = null;
        } else {
            minValueInSec = in.readInt();
        }
        if (in.readByte() == 0) {
            maxValueInSec = null;
        } else {
            maxValueInSec = in.readInt();
        }
        // Codes 0 to 3 map to SLEEP, EXERCISE, SEDENTARY and LIPA. The -1 written for a null type,
        // or any other code, matches no case and leaves goalType null.
        int goalTypeIndex = in.readInt();
        switch (goalTypeIndex) {
            case 0:
                goalType = AktivoGoalType.SLEEP;
                break;
            case 1:
                goalType = AktivoGoalType.EXERCISE;
                break;
            case 2:
                goalType = AktivoGoalType.SEDENTARY;
                break;
            case 3:
                goalType = AktivoGoalType.LIPA;
                break;
        }
    }

    /**
     * createTypedArrayList in DailyBadge uses this to rebuild each Goal in its list.
     */
    public static final Creator<Goal> CREATOR = new Creator<Goal>() {
        @Override
        public Goal createFromParcel(Parcel in) {
            return new Goal(in);
        }

        @Override
        public Goal[] newArray(int size) {
            return new Goal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getDurationInSec() {
        return durationInSec;
    }

    public String getGoalName() {
        return goalName;
    }

    public AktivoGoalType getGoalType() {
        return goalType;
    }

    public Integer getMaxValueInSec() {
        return maxValueInSec;
    }

    public Integer getMinValueInSec() {
        return minValueInSec;
    }

    /**
     * Unboxes completedStatus, which the constructors and the setter always fill with a boolean.
     */
    public boolean isCompletedStatus() {
        return completedStatus;
    }

    public void setCompletedStatus(boolean completedStatus) {
        this.completedStatus = completedStatus;
    }

    public void setDurationInSec(Integer durationInSec) {
        this.durationInSec = durationInSec;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public void setGoalType(AktivoGoalType goalType) {
        this.goalType = goalType;
    }

    public void setMaxValueInSec(Integer maxValueInSec) {
        this.maxValueInSec = maxValueInSec;
    }

    public void setMinValueInSec(Integer minValueInSec) {
        this.minValueInSec = minValueInSec;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goalName);
        // Writes 1 for true and 2 for false. The 0 branch covers only null, which no assignment in
        // this class produces.
        dest.writeByte((byte) (completedStatus == null ? 0 : completedStatus ? 1 : 2));
        // each nullable value is preceded by a presence flag, as read in Goal(Parcel)
        if (durationInSec == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(durationInSec);
        }
        if (minValueInSec == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minValueInSec);
        }
        if (maxValueInSec == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxValueInSec);
        }
        // Explicit codes keep the layout independent of enum declaration order. The reading switch
        // in the Parcel constructor must list the same codes.
        if (goalType == AktivoGoalType.SLEEP) {
            dest.writeInt(0);
        } else if (goalType == AktivoGoalType.EXERCISE) {
            dest.writeInt(1);
        } else if (goalType == AktivoGoalType.SEDENTARY) {
            dest.writeInt(2);
        } else if (goalType == AktivoGoalType.LIPA) {
            dest.writeInt(3);
        } else {
            dest.writeInt(-1);
        }
    }
}
