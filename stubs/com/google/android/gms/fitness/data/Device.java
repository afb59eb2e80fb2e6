/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class Device implements Parcelable {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PHONE = 1;
    private final String manufacturer;
    private final String model;
    private final int type;

    public Device(String manufacturer, String model, int type) { this.manufacturer = manufacturer; this.model = model; this.type = type; }
    public String getManufacturer() { return manufacturer; }
    public String getModel() { return model; }
    public int getType() { return type; }
    /**
     * Every device returns an empty string here; the library returns the device's own unique
     * identifier.
     */
    public String getUid() { return ""; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(manufacturer); dest.writeString(model); dest.writeInt(type); }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override public Device createFromParcel(Parcel in) { return new Device(in.readString(), in.readString(), in.readInt()); }
        @Override public Device[] newArray(int size) { return new Device[size]; }
    };
}
