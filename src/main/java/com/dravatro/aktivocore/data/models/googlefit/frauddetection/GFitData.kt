/*
 * Bundles several kinds of Google Fit records into one value, each kept as its own list that
 * starts empty, so an instance can be built with no arguments and filled in later.
 */
package com.dravatro.aktivocore.data.models.googlefit.frauddetection

import com.dravatro.aktivocore.data.models.googlefit.FitHearRate
import com.dravatro.aktivocore.data.models.googlefit.FitSleep
import com.dravatro.aktivocore.network.data.dto.DeviceStepsDTO

import java.util.ArrayList

/**
 * The first six lists are ArrayList and can be changed in place, but the sleep, heart-rate and
 * device-steps lists are typed as read-only List, so changing those means assigning a new list.
 */
data class GFitData(
    var gFitPackageList: ArrayList<GFitPackage> = arrayListOf(),
    var gFitDeviceList: ArrayList<GFitDevice> = arrayListOf(),
    var gFitDataAnnotationsList: ArrayList<GFitDataAnnotations> = arrayListOf(),
    var gFitActivityList: ArrayList<GFitActivity> = arrayListOf(),
    var gFitStepsList: ArrayList<GFitSteps> = arrayListOf(),
    var gFitDailyStepsList: ArrayList<GFitDailySteps> = arrayListOf(),
    var gFitSleepList: List<FitSleep> = arrayListOf(),
    var gFitHeartRateList: List<FitHearRate> = arrayListOf(),
    var deviceStepsList: List<DeviceStepsDTO> = arrayListOf()
)
