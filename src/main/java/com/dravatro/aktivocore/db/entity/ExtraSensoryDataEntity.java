/*
 * Maps one row of the Room table "extra_sensory_data": sensor readings held as strings, keyed by a
 * timestamp string, plus a nullable integer weight. Values are stored as given, and toString
 * prints every field.
 */
package com.dravatro.aktivocore.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = ExtraSensoryDataEntity.TABLE_NAME)
public class ExtraSensoryDataEntity {

    public static final String TABLE_NAME = "extra_sensory_data";

    /**
     * The timestamp string is the primary key and must be non-null, so two samples with the same
     * string share one key.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    private String timestamp;

    @ColumnInfo(name = "accelerometer_data")
    private String accelerometerData;

    @ColumnInfo(name = "gyroscope_data")
    private String gyroscopeData;

    @ColumnInfo(name = "discrete_data")
    private String discreteData;

    /**
     * This is a boxed Integer rather than an int, so the column accepts NULL and a missing weight
     * stays null instead of becoming 0.
     */
    @ColumnInfo(name = "weightage")
    private Integer weightage;

    public ExtraSensoryDataEntity(@NonNull String timestamp, String accelerometerData, String gyroscopeData, String discreteData, Integer weightage) {
        this.timestamp = timestamp;
        this.accelerometerData = accelerometerData;
        this.gyroscopeData = gyroscopeData;
        this.discreteData = discreteData;
        this.weightage = weightage;
    }

    public String getAccelerometerData() {
        return accelerometerData;
    }

    public String getDiscreteData() {
        return discreteData;
    }

    public String getGyroscopeData() {
        return gyroscopeData;
    }

    @NonNull
    public String getTimestamp() {
        return timestamp;
    }

    public Integer getWeightage() {
        return weightage;
    }

    public void setAccelerometerData(String accelerometerData) {
        this.accelerometerData = accelerometerData;
    }

    public void setDiscreteData(String discreteData) {
        this.discreteData = discreteData;
    }

    public void setGyroscopeData(String gyroscopeData) {
        this.gyroscopeData = gyroscopeData;
    }

    public void setTimestamp(@NonNull String timestamp) {
        this.timestamp = timestamp;
    }

    public void setWeightage(Integer weightage) {
        this.weightage = weightage;
    }

    /**
     * Builds a one-line dump of all five fields, wrapping string fields in single quotes; a null
     * field prints as null. For example, timestamp "t1" with only weightage 3 set gives
     * ExtraSensoryDataEntity{timestamp='t1', accelerometerData='null', gyroscopeData='null',
     * discreteData='null', weightage=3}.
     */
    @Override
    public String toString() {
        return "ExtraSensoryDataEntity{" +
                "timestamp='" + timestamp + '\'' +
                ", accelerometerData='" + accelerometerData + '\'' +
                ", gyroscopeData='" + gyroscopeData + '\'' +
                ", discreteData='" + discreteData + '\'' +
                ", weightage=" + weightage +
                '}';
    }
}
