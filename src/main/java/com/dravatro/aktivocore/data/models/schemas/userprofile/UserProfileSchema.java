package com.dravatro.aktivocore.data.models.schemas.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile as read from and written to JSON. Metric and imperial height and weight sit side by
 * side, and nothing here keeps them consistent or checks the unit fields.
 */
public class UserProfileSchema {

    private String _id;

    @SerializedName("bedtime")
    @Expose
    private String bedTime;
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    @SerializedName("drinks")
    @Expose
    private String drinks;
    @SerializedName("firstname")
    @Expose
    private String firstName;
    /**
     * Whole centimetres. It is an Integer, so an unset height is null rather than 0.
     */
    @SerializedName("height_cm")
    @Expose
    private Integer heightCm;
    /**
     * Nested object that is null when the key is absent. Check it before reading feet or inches.
     */
    @SerializedName("height_ftin")
    @Expose
    private UserHeightFtInSchema heightFtIn;
    /**
     * The unit is a free String, and nothing here limits it to known values.
     */
    @SerializedName("height_unit")
    @Expose
    private String heightUnit;
    @SerializedName("lastname")
    @Expose
    private String lastName;
    @SerializedName("nickname")
    @Expose
    private String nickName;
    /**
     * Maps the photo key. The String is stored as given.
     */
    @SerializedName("photo")
    @Expose
    private String photoUrl;
    @SerializedName("sex")
    @Expose
    private String sex;
    @SerializedName("smokes")
    @Expose
    private String smokes;
    @SerializedName("wakeup")
    @Expose
    private String wakeup;
    /**
     * Weight in kg and in lbs are separate Integers, so setting one leaves the other unchanged.
     */
    @SerializedName("weight_kg")
    @Expose
    private Integer weightKg;
    @SerializedName("weight_lbs")
    @Expose
    private Integer weightLbs;
    @SerializedName("weight_unit")
    @Expose
    private String weightUnit;

    /**
     * @return The bedTime
     */
    public String getBedTime() {
        return bedTime;
    }

    /**
     * @param bedTime The bedtime
     */
    public void setBedTime(String bedTime) {
        this.bedTime = bedTime;
    }

    /**
     * @return The dateOfBirth
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * @param dateOfBirth The date_of_birth
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * @return The drinks
     */
    public String getDrinks() {
        return drinks;
    }

    /**
     * @param drinks The drinks
     */
    public void setDrinks(String drinks) {
        this.drinks = drinks;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The firstname
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The heightCm
     */
    public Integer getHeightCm() {
        return heightCm;
    }

    /**
     * @param heightCm The height_cm
     */
    public void setHeightCm(Integer heightCm) {
        this.heightCm = heightCm;
    }

    /**
     * @return The heightFtIn
     */
    public UserHeightFtInSchema getHeightFtIn() {
        return heightFtIn;
    }

    /**
     * @param heightFtIn The height_ftin
     */
    public void setHeightFtIn(UserHeightFtInSchema heightFtIn) {
        this.heightFtIn = heightFtIn;
    }

    /**
     * @return The heightUnit
     */
    public String getHeightUnit() {
        return heightUnit;
    }

    /**
     * @param heightUnit The height_unit
     */
    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The lastname
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The nickName
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * @param nickName The nickname
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * @return The photoUrl
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * @param photoUrl The photo
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * @return The sex
     */
    public String getSex() {
        return sex;
    }

    /**
     * @param sex The sex
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * @return The smokes
     */
    public String getSmokes() {
        return smokes;
    }

    /**
     * @param smokes The smokes
     */
    public void setSmokes(String smokes) {
        this.smokes = smokes;
    }

    /**
     * @return The wakeup
     */
    public String getWakeup() {
        return wakeup;
    }

    /**
     * @param wakeup The wakeup
     */
    public void setWakeup(String wakeup) {
        this.wakeup = wakeup;
    }

    /**
     * @return The weightKg
     */
    public Integer getWeightKg() {
        return weightKg;
    }

    /**
     * @param weightKg The weight_kg
     */
    public void setWeightKg(Integer weightKg) {
        this.weightKg = weightKg;
    }

    /**
     * @return The weightLbs
     */
    public Integer getWeightLbs() {
        return weightLbs;
    }

    /**
     * @param weightLbs The weight_lbs
     */
    public void setWeightLbs(Integer weightLbs) {
        this.weightLbs = weightLbs;
    }

    /**
     * @return The weightUnit
     */
    public String getWeightUnit() {
        return weightUnit;
    }

    /**
     * @param weightUnit The weight_unit
     */
    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * The accessor names keep the underscore so they match the field.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
