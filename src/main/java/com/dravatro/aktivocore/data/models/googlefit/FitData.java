/*
 * Gathers the lists of one upload in one object and hands them out through getters. The lists are
 * stored as passed, not copied, so a caller that changes a list after construction also changes
 * what this object returns.
 */
package com.dravatro.aktivocore.data.models.googlefit;

import com.dravatro.aktivocore.data.models.motionsensors.ExtraSensorData;
import com.dravatro.aktivocore.network.data.dto.DeviceStepsDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything one sync sends: Google Fit activities, steps, daily steps, sleep and heart rate, the
 * motion-sensor data and device steps, plus the data-source notes keyed by their hashes.
 * The history sync has no sensor data or device steps; those lists are then empty.
 */
public class FitData {
    private List<FitActivity> fitActivityList;
    private List<FitStep> fitStepList;
    private List<FitDailyStep> fitDailyStepList;
    private List<FitSleep> fitSleepList;
    private List<FitHearRate> fitHeartRateList;
    private List<ExtraSensorData> extraSensorDataList;
    private List<DeviceStepsDTO> deviceStepsList;
    /**
     * Neither constructor sets this list, so it stays null until setDataAnnotationList runs, and
     * reads must come after that call.
     */
    private List<FitDataAnnotation> dataAnnotationList;

    public FitData(List<FitActivity> fitActivityList, List<FitStep> fitStepList, List<FitDailyStep> fitDailyStepList,
                   List<FitSleep> fitSleepList, List<FitHearRate> fitHeartRateList,
                   List<ExtraSensorData> extraSensorDataList, List<DeviceStepsDTO> deviceStepsList) {
        this.fitActivityList = fitActivityList;
        this.fitStepList = fitStepList;
        this.fitDailyStepList = fitDailyStepList;
        this.fitSleepList = fitSleepList;
        this.fitHeartRateList = fitHeartRateList;
        this.extraSensorDataList = extraSensorDataList;
        this.deviceStepsList = deviceStepsList;
    }

    /**
     * Parameters come in the order activity, step, sleep, heart rate, daily step and are reordered
     * for the full constructor. The two lists this constructor lacks become new empty ArrayLists,
     * so their getters return empty lists rather than null.
     */
    public FitData(List<FitActivity> fitActivityList, List<FitStep> fitStepList, List<FitSleep> fitSleepList,
                   List<FitHearRate> fitHeartRateList, List<FitDailyStep> fitDailyStepList) {
        this(fitActivityList, fitStepList, fitDailyStepList, fitSleepList, fitHeartRateList,
                new ArrayList<>(), new ArrayList<>());
    }

    public List<FitActivity> getFitActivityList() {
        return fitActivityList;
    }

    public List<FitStep> getFitStepList() {
        return fitStepList;
    }

    public List<FitDailyStep> getFitDailyStepList() {
        return fitDailyStepList;
    }

    public List<FitSleep> getFitSleepList() {
        return fitSleepList;
    }

    public List<ExtraSensorData> getExtraSensorDataList() {
        return extraSensorDataList;
    }

    public List<DeviceStepsDTO> getDeviceStepsList() {
        return deviceStepsList;
    }

    public List<FitDataAnnotation> getDataAnnotationList() {
        return dataAnnotationList;
    }

    /**
     * Replaces the whole list reference, and passing null returns the field to its initial unset
     * state.
     */
    public void setDataAnnotationList(List<FitDataAnnotation> dataAnnotationList) {
        this.dataAnnotationList = dataAnnotationList;
    }
}
