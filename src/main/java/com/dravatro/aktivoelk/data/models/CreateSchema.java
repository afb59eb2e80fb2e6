/*
 * Holds one index name as a Parcelable, Gson-mapped model and renders it as a small JSON object
 * through toString.
 */
package com.dravatro.aktivoelk.data.models;

import util.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateSchema implements Parcelable {

    /**
     * Gson reads and writes this under the key "_index".
     */
    @SerializedName("_index")
    @Expose
    private String index;

    public CreateSchema(String index) {
        this.index = index;
    }

    public CreateSchema(Parcel in) {
        // readValue pairs with writeValue in writeToParcel, so a null index survives the round
        // trip.
        this.index = (String) in.readValue(String.class.getClassLoader());
    }

    public CreateSchema() {

    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // The builder, the index and the closing quote and brace go to AppUtils.appendTwoStrings
        // to form text such as { "_index" : "logs"}.
        return AppUtils.appendTwoStrings(new StringBuilder("{ \"_index\" : \""), this.index, "\"}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.index);
    }

    public static final Creator<CreateSchema> CREATOR = new Creator<CreateSchema>() {
        @Override
        public CreateSchema createFromParcel(Parcel in) {
            return new CreateSchema(in);
        }

        @Override
        public CreateSchema[] newArray(int size) {
            return new CreateSchema[size];
        }
    };
}
