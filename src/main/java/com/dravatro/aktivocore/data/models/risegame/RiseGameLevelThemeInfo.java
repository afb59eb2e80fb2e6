/*
 * Holds the look of one level as seven strings: an id, a theme type, a start and end colour, a
 * second start and end colour pair for the top bar, and a background image address. writeToParcel
 * writes all seven strings in declaration order. The Parcel constructor, called by CREATOR, reads
 * them back in that same order. No colour or address is parsed or checked here; the values pass
 * through as text.
 */
package com.dravatro.aktivocore.data.models.risegame;

import android.os.Parcel;
import android.os.Parcelable;

public class RiseGameLevelThemeInfo implements Parcelable {
    private String id;
    private String themeType;
    private String startColor;
    private String endColor;
    private String startColorTopBar;
    private String endColorTopBar;
    private String bgImageUrl;

    public RiseGameLevelThemeInfo(String id, String themeType, String startColor, String endColor, String startColorTopBar, String endColorTopBar, String bgImageUrl) {
        this.id = id;
        this.themeType = themeType;
        this.startColor = startColor;
        this.endColor = endColor;
        this.startColorTopBar = startColorTopBar;
        this.endColorTopBar = endColorTopBar;
        this.bgImageUrl = bgImageUrl;
    }

    /**
     * All seven fields are strings, so swapping two reads would not fail. It would silently put
     * one value into another field, for example the end colour into startColor.
     */
    public RiseGameLevelThemeInfo(Parcel in) {
        this.id = in.readString();
        this.themeType = in.readString();
        this.startColor = in.readString();
        this.endColor = in.readString();
        this.startColorTopBar = in.readString();
        this.endColorTopBar = in.readString();
        this.bgImageUrl = in.readString();
    }

    /**
     * Android finds this field by name, and RiseGameLevelInfo reaches it through readParcelable;
     * newArray only allocates an empty array.
     */
    public static final Creator<RiseGameLevelThemeInfo> CREATOR = new Creator<RiseGameLevelThemeInfo>() {
        @Override
        public RiseGameLevelThemeInfo createFromParcel(Parcel in) {
            return new RiseGameLevelThemeInfo(in);
        }

        @Override
        public RiseGameLevelThemeInfo[] newArray(int size) {
            return new RiseGameLevelThemeInfo[size];
        }
    };

    /**
     * Returns 0 because nothing here is flagged as special content such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getEndColorTopBar() {
        return endColorTopBar;
    }

    public String getId() {
        return id;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getStartColorTopBar() {
        return startColorTopBar;
    }

    public String getThemeType() {
        return themeType;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setEndColorTopBar(String endColorTopBar) {
        this.endColorTopBar = endColorTopBar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setStartColorTopBar(String startColorTopBar) {
        this.startColorTopBar = startColorTopBar;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    /**
     * writeString keeps null separate from an empty string, so a null bgImageUrl comes back as
     * null, not "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.themeType);
        dest.writeString(this.startColor);
        dest.writeString(this.endColor);
        dest.writeString(this.startColorTopBar);
        dest.writeString(this.endColorTopBar);
        dest.writeString(this.bgImageUrl);
    }
}
