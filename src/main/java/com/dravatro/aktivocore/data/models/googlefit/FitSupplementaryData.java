/*
 * Plain mutable record of one supplementary Google Fit reading. The caller fills it through the
 * setters, and the server-facing code reads it back through the getters. Every field starts null,
 * and no setter checks its input.
 */
package com.dravatro.aktivocore.data.models.googlefit;

import java.util.Map;

/**
 * One supplementary Google Fit record (weight, height, nutrition, ...) in the form the server takes:
 * data name, time range, value as text with its unit, optional attributes, platform and source note.
 */
public class FitSupplementaryData {
    private String dataName;
    private String startDate;
    private String endDate;
    /**
     * The reading is stored as text rather than as a number, so any formatting or rounding has to
     * happen before setValue is called; its unit is kept separately in valueUnit.
     */
    private String value;
    private String valueUnit;
    private Map<String, String> attributes;
    private String platform;
    private String dataAnnotation;

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueUnit(String valueUnit) {
        this.valueUnit = valueUnit;
    }

    /**
     * Keeps the caller's map object itself, so later changes to that map show up here too.
     */
    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDataAnnotation(String dataAnnotation) {
        this.dataAnnotation = dataAnnotation;
    }

    public String getDataName() {
        return dataName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getValue() {
        return value;
    }

    public String getValueUnit() {
        return valueUnit;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public String getDataAnnotation() {
        return dataAnnotation;
    }
}
