/*
 * One timestamped sample that bundles accelerometer and gyroscope feature sets, each a
 * MotionSensorData, with a DiscreteData device snapshot; Gson nests them under "accelerometer",
 * "gyroscope" and "discrete". The timestamp stays a plain string and no field is checked, so any
 * of them can be null after the empty constructor or a setter.
 */
package com.dravatro.aktivocore.data.models.motionsensors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraSensorData {
    @Expose
    @SerializedName("timestamp")
    private String timestamp;
    @Expose
    @SerializedName("accelerometer")
    private MotionSensorData accelerometerData;
    @Expose
    @SerializedName("gyroscope")
    private MotionSensorData gyroscopeData;
    @Expose
    @SerializedName("discrete")
    private DiscreteData discreteData;

    public ExtraSensorData() {
    }

    /**
     * Keeps the passed references as they are, so later changes to those objects show through this
     * sample.
     */
    public ExtraSensorData(String timestamp, MotionSensorData accelerometerData, MotionSensorData gyroscopeData, DiscreteData discreteData) {
        this.timestamp = timestamp;
        this.accelerometerData = accelerometerData;
        this.gyroscopeData = gyroscopeData;
        this.discreteData = discreteData;
    }

    public MotionSensorData getAccelerometerData() {
        return accelerometerData;
    }

    public DiscreteData getDiscreteData() {
        return discreteData;
    }

    public MotionSensorData getGyroscopeData() {
        return gyroscopeData;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAccelerometerData(MotionSensorData accelerometerData) {
        this.accelerometerData = accelerometerData;
    }

    public void setDiscreteData(DiscreteData discreteData) {
        this.discreteData = discreteData;
    }

    public void setGyroscopeData(MotionSensorData gyroscopeData) {
        this.gyroscopeData = gyroscopeData;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
