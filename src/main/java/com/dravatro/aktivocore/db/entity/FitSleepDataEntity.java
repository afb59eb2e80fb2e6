/*
 * Room row of the table named by TABLE_NAME, holding an int id, a long date and a checksum string,
 * with getters and setters for each.
 */
package com.dravatro.aktivocore.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = FitSleepDataEntity.TABLE_NAME)
public class FitSleepDataEntity {

    public static final String TABLE_NAME = "FitSleepDataTable";
    @PrimaryKey
    @ColumnInfo(name = "id")

    private int id;

    @ColumnInfo(name = "date")
    private long date;

    /**
     * Defaults to "" so an entity built with the no-argument constructor meets the column's NOT
     * NULL rule.
     */
    @NonNull
    @ColumnInfo(name = "checksum")
    private String checksum = "";

    public FitSleepDataEntity(int id, long date, String checksum) {
        this.id = id;
        this.date = date;
        this.checksum = checksum;
    }

    public FitSleepDataEntity() {
    }

    public String getChecksum() {
        return checksum;
    }

    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }
}
