/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

public final class Device {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PHONE = 1;
    private final String manufacturer;
    private final String model;
    private final int type;

    public Device(String manufacturer, String model, int type) { this.manufacturer = manufacturer; this.model = model; this.type = type; }
    public String getManufacturer() { return manufacturer; }
    public String getModel() { return model; }
    public int getType() { return type; }
}
