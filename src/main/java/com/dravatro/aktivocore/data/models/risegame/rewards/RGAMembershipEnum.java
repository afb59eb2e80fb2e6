/*
 * Membership tiers for rewards, each with a lowercase string value; get maps such a string back to
 * its tier through ENUM_MAP, built once when the class loads. A tier crosses a Parcel as its
 * ordinal, so reading depends on declaration order.
 */
package com.dravatro.aktivocore.data.models.risegame.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Enum identifiers
 */
public enum RGAMembershipEnum implements Parcelable {

    NONE("none"),
    BRONZE("bronze"),
    SILVER("silver"),
    GOLD("gold"),
    PLATINUM("platinum");

    private String value;
    private static final Map<String, RGAMembershipEnum> ENUM_MAP;

    RGAMembershipEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Exact, case-sensitive match: "gold" gives GOLD, while "Gold" or an unknown string gives
     * null, and a null argument throws NullPointerException because ConcurrentHashMap rejects null
     * keys.
     */
    public static RGAMembershipEnum get(String rga_reward_view_type) {

        return ENUM_MAP.get(rga_reward_view_type);
    }

    static {
        // The enum constants are built before this block runs, so values() is complete here.
        Map<String, RGAMembershipEnum> map = new ConcurrentHashMap<>();
        for (RGAMembershipEnum rgames : RGAMembershipEnum.values()) {
            map.put(rgames.getValue(), rgames);
        }
        ENUM_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * Return a value that can be displayed on the screen.
     */
    public String getFirstLetterUpperCaseValue() {
        // Every current constant has its own case; default only catches a constant added without
        // one, which would then display as "None".
        String value;
        switch (this) {
            case NONE: {
                value = "None";
                break;
            }
            case BRONZE: {
                value = "Bronze";
                break;
            }
            case SILVER: {
                value = "Silver";
                break;
            }
            case GOLD: {
                value = "Gold";
                break;
            }
            case PLATINUM: {
                value = "Platinum";
                break;
            }

            default: {
                value = "None";
                break;
            }
        }

        return value;
    }

    /* Parcelable methods */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so inserting or reordering constants changes which tier a
        // number stands for.
        dest.writeInt(ordinal());
    }

    public static final Creator<RGAMembershipEnum> CREATOR = new Creator<RGAMembershipEnum>() {
        @Override
        public RGAMembershipEnum createFromParcel(Parcel in) {
            // An int outside 0..4 throws ArrayIndexOutOfBoundsException instead of returning a
            // tier.
            return RGAMembershipEnum.values()[in.readInt()];
        }

        @Override
        public RGAMembershipEnum[] newArray(int size) {
            return new RGAMembershipEnum[size];
        }
    };
}
