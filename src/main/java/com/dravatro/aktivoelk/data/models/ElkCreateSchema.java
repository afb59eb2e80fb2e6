/*
 * Wraps a CreateSchema under the key "create" so it can be mapped by Gson, passed in a Parcel, or
 * printed as nested JSON.
 */
package com.dravatro.aktivoelk.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElkCreateSchema implements Parcelable {

    @SerializedName("create")
    @Expose
    private CreateSchema createSchema;

    public ElkCreateSchema(CreateSchema createSchema) {
        this.createSchema = createSchema;
    }

    public ElkCreateSchema(Parcel in) {
        // writeValue stores the Parcelable with its class name. readValue needs CreateSchema's
        // class loader to find that class and rebuild it through its CREATOR.
        this.createSchema = (CreateSchema) in.readValue(CreateSchema.class.getClassLoader());
    }

    public ElkCreateSchema() {

    }

    public CreateSchema getCreateSchema() {
        return this.createSchema;
    }

    public void setCreateSchema(CreateSchema bodySchema) {
        this.createSchema = bodySchema;
    }

    @Override
    public String toString() {
        // String concatenation calls CreateSchema.toString, giving for example { "create" : {
        // "_index" : "logs"}}; a null inner schema prints as null.
        return "{ \"create\" : " + this.createSchema + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.createSchema);
    }

    public static final Creator<ElkCreateSchema> CREATOR = new Creator<ElkCreateSchema>() {
        @Override
        public ElkCreateSchema createFromParcel(Parcel in) {
            return new ElkCreateSchema(in);
        }

        @Override
        public ElkCreateSchema[] newArray(int size) {
            return new ElkCreateSchema[size];
        }
    };
}
