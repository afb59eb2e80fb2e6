/*
 * Maps one row of the Room table "FitActivityDataTable": an int id, a long date and a checksum
 * string. Both constructors are plain; the no-argument one leaves id 0, date 0 and checksum null.
 */
package com.dravatro.aktivocore.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = FitActivityDataEntity.TABLE_NAME)
public class FitActivityDataEntity {

    public static final String TABLE_NAME = "FitActivityDataTable";

    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "date")
    private long date;

    @ColumnInfo(name = "checksum")
    private String checksum;

    public FitActivityDataEntity(int id, long date, String checksum) {
        this.id = id;
        this.date = date;
        this.checksum = checksum;
    }

    public FitActivityDataEntity() {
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
