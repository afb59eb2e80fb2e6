/*
 * Reads supplementary Google Fit readings for height, weight, nutrition, hydration, calories, body
 * fat and distance over a range of no more than 7 days and uploads them as one JSON body. postData
 * checks the dates and zips the seven FitManagerController queries. mergeSupplementaryData then
 * converts each reading into a FitSupplementaryData record through the per-type converters.
 * syncSupplementaryData builds the JSON with getSupplementaryDataJsonObject and sends it through
 * the API repository. The caller learns the outcome only through the callback interface, invoked
 * from observers on appSchedulerProvider.io().
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravatro.aktivocore.data.models.googlefit.FitBodyFatPercentage;
import com.dravatro.aktivocore.data.models.googlefit.FitCalories;
import com.dravatro.aktivocore.data.models.googlefit.FitDistance;
import com.dravatro.aktivocore.data.models.googlefit.FitHeight;
import com.dravatro.aktivocore.data.models.googlefit.FitHydration;
import com.dravatro.aktivocore.data.models.googlefit.FitNutrition;
import com.dravatro.aktivocore.data.models.googlefit.FitSupplementaryData;
import com.dravatro.aktivocore.data.models.googlefit.FitSupplementaryDataPointEnum;
import com.dravatro.aktivocore.data.models.googlefit.FitWeight;
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.exceptions.ApiException;
import com.dravatro.aktivocore.exceptions.GoogleFitApiException;
import com.dravatro.aktivocore.managers.AktivoCoreElkManager;
import com.dravatro.aktivocore.network.ApiResponse;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;
import com.dravatro.aktivocore.utils.ChecksumUtils;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class SyncSupplementaryFitnessDataController {
    private final String TAG = "SyncSupplementaryFitnessDataController";
    private final FitManagerController fitManagerController;
    private final AktivoApiRepository aktivoApiRepository;
    private final LocalRepository localRepository;
    private final AppSchedulerProvider appSchedulerProvider;
    /**
     * Compared against each of the seven supported types by enum name. An empty list makes
     * isRequested pass false to every getter.
     */
    private final ArrayList<FitSupplementaryDataPointEnum> dataPointEnumList;
    /**
     * Parsed by DateTimeUtilities.getDateStringToMillis. An empty or null value makes postData
     * return without calling the callback.
     */
    private final String startDate;
    private final String endDate;
    /**
     * Called once for each postData call that has non-empty dates. onError covers a range over 7
     * days, a failed fetch or a failed upload, and onSuccess covers everything else.
     */
    private final SyncSupplementaryFitnessDataControllerCallback syncSupplementaryFitnessDataControllerCallback;
    private final AktivoCoreElkManager aktivoCoreElkManager;


    public SyncSupplementaryFitnessDataController(Context context, FitManagerController fitManagerController,
                                                  AktivoApiRepository aktivoApiRepository,
                                                  LocalRepository localRepository,
                                                  AppSchedulerProvider appSchedulerProvider,
                                                  ArrayList<FitSupplementaryDataPointEnum> dataPointEnumList,
                                                  String startDate, String endDate,
                                                  SyncSupplementaryFitnessDataControllerCallback fitnessDataControllerCallback) {
        this.fitManagerController = fitManagerController;
        this.aktivoApiRepository = aktivoApiRepository;
        this.localRepository = localRepository;
        this.appSchedulerProvider = appSchedulerProvider;
        this.dataPointEnumList = dataPointEnumList;
        this.startDate = startDate;
        this.endDate = endDate;
        this.syncSupplementaryFitnessDataControllerCallback = fitnessDataControllerCallback;
        // The Context is used only to build this ELK manager; the controller keeps no reference to
        // it.
        this.aktivoCoreElkManager = new AktivoCoreElkManager(context);
    }

    /**
     * A linear scan comparing enum names, which gives the same answer as comparing the constants.
     * Duplicates in the list change nothing.
     */
    private boolean isRequested(FitSupplementaryDataPointEnum fitSupplementaryDataPointEnum) {
        for (FitSupplementaryDataPointEnum requestedType : dataPointEnumList) {
            if (fitSupplementaryDataPointEnum.name().equals(requestedType.name())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each converter maps one reading to one record. It sets a fixed dataName from the enum, a
     * fixed unit string and platform Android, and copies start, end and annotation as given. An
     * empty input gives an empty list. A reading whose value is null throws on toString, and that
     * fails the whole zip.
     */
    private List<FitSupplementaryData> getSupplementaryDataFromBodyFatPercentage(List<FitBodyFatPercentage> fitBodyFatPercentages) {
        List<FitSupplementaryData> fitSupplementaryDataList = new ArrayList<>();
        for (FitBodyFatPercentage fitBodyFatPercentage : fitBodyFatPercentages) {
            FitSupplementaryData fitSupplementaryData = new FitSupplementaryData();
            fitSupplementaryData.setDataName(FitSupplementaryDataPointEnum.TYPE_BODY_FAT_PERCENTAGE.name());
            fitSupplementaryData.setStartDate(fitBodyFatPercentage.getStartTime());
            fitSupplementaryData.setEndDate(fitBodyFatPercentage.getEndTime());
            fitSupplementaryData.setValue(fitBodyFatPercentage.getValue().toString());
            fitSupplementaryData.setValueUnit("percentage");
            fitSupplementaryData.setPlatform("Android");
            fitSupplementaryData.setDataAnnotation(fitBodyFatPercentage.getDataAnnotation());
            fitSupplementaryDataList.add(fitSupplementaryData);
        }
        return fitSupplementaryDataList;
    }

    private List<FitSupplementaryData> getSupplementaryDataFromCalories(List<FitCalories> fitCaloriesList) {
        List<FitSupplementaryData> fitSupplementaryDataList = new ArrayList<>();
        for (FitCalories fitCalories : fitCaloriesList) {
            FitSupplementaryData fitSupplementaryData = new FitSupplementaryData();
            // Calories are the only type named after an AGGREGATE_ enum constant; the other
            // converters use TYPE_ constants.
            fitSupplementaryData.setDataName(FitSupplementaryDataPointEnum.AGGREGATE_CALORIES_EXPENDED.name());
            fitSupplementaryData.setStartDate(fitCalories.getStartTime());
            fitSupplementaryData.setEndDate(fitCalories.getEndTime());
            fitSupplementaryData.setValue(fitCalories.getValue().toString());
            fitSupplementaryData.setValueUnit("kcal");
            fitSupplementaryData.setPlatform("Android");
            fitSupplementaryData.setDataAnnotation(fitCalories.getDataAnnotation());
            fitSupplementaryDataList.add(fitSupplementaryData);
        }
        return fitSupplementaryDataList;
    }

    private List<FitSupplementaryData> getSupplementaryDataFromDistance(List<FitDistance> fitDistances) {
        List<FitSupplementaryData> fitSupplementaryDataList = new ArrayList<>();
        for (FitDistance fitDistance : fitDistances) {
            FitSupplementaryData fitSupplementaryData = new FitSupplementaryData();
            fitSupplementaryData.setDataName(FitSupplementaryDataPointEnum.TYPE_DISTANCE_DELTA.name());
            fitSupplementaryData.setStartDate(fitDistance.getStartTime());
            fitSupplementaryData.setEndDate(fitDistance.getEndTime());
            fitSupplementaryData.setValue(fitDistance.getValue().toString());
            // Distance and height share the unit meters and differ only in dataName.
            fitSupplementaryData.setValueUnit("meters");
            fitSupplementaryData.setPlatform("Android");
            fitSupplementaryData.setDataAnnotation(fitDistance.getDataAnnotation());
            fitSupplementaryDataList.add(fitSupplementaryData);
        }
        return fitSupplementaryDataList;
    }

    private List<FitSupplementaryData> getSupplementaryDataFromHeight(List<FitHeight> fitHeights) {
        List<FitSupplementaryData> fitSupplementaryDataList = new ArrayList<>();
        for (FitHeight fitHeight : fitHeights) {
            FitSupplementaryData fitSupplementaryData = new FitSupplementaryData();
            fitSupplementaryData.setDataName(FitSupplementaryDataPointEnum.TYPE_HEIGHT.name());
            fitSupplementaryData.setStartDate(fitHeight.getStartTime());
            fitSupplementaryData.setEndDate(fitHeight.getEndTime());
            fitSupplementaryData.setValue(fitHeight.getValue().toString());
            fitSupplementaryData.setValueUnit("meters");
            fitSupplementaryData.setPlatform("Android");
            fitSupplementaryData.setDataAnnotation(fitHeight.getDataAnnotation());
            fitSupplementaryDataList.add(fitSupplementaryData);
        }
        return fitSupplementaryDataList;
    }

    private List<FitSupplementaryData> getSupplementaryDataFromHydration(List<FitHydration> fitHydrations) {
        List<FitSupplementaryData> fitSupplementaryDataList = new ArrayList<>();
        for (FitHydration fitHydration : fitHydrations) {
            FitSupplementaryData fitSupplementaryData = new FitSupplementaryData();
            fitSupplementaryData.setDataName(FitSupplementaryDataPointEnum.TYPE_HYDRATION.name());
            fitSupplementaryData.setStartDate(fitHydration.getStartTime());
            fitSupplementaryData.setEndDate(fitHydration.getEndTime());
            fitSupplementaryData.setValue(fitHydration.getValue().toString());
            fitSupplementaryData.setValueUnit("litres");
            fitSupplementaryData.setPlatform("Android");
            fitSupplementaryData.setDataAnnotation(fitHydration.getDataAnnotation());
            fitSupplementaryDataList.add(fitSupplementaryData);
        }
        return fitSupplementaryDataList;
    }

    private List<FitSupplementaryData> getSupplementaryDataFromNutrition(List<FitNutrition> fitNutritions) {
        List<FitSupplementaryData> fitSupplementaryDataList = new ArrayList<>();
        for (FitNutrition fitNutrition : fitNutritions) {
            FitSupplementaryData fitSupplementaryData = new FitSupplementaryData();
            fitSupplementaryData.setDataName(FitSupplementaryDataPointEnum.TYPE_NUTRITION.name());
            fitSupplementaryData.setStartDate(fitNutrition.getStartTime());
            fitSupplementaryData.setEndDate(fitNutrition.getEndTime());
            // Instead of a number, the meal type's string form is the value, with unit enum. The
            // meal type, food item and nutrients string are also stored as attributes, which the
            // JSON builder turns into name/value pairs.
            fitSupplementaryData.setValue(fitNutrition.getMealType().toString());
            fitSupplementaryData.setValueUnit("enum");
            // Only this converter sets attributes.
            HashMap<String, String> attributesMap = new HashMap<>();
            attributesMap.put("FIELD_MEAL_TYPE", fitNutrition.getMealType().toString());
            attributesMap.put("FIELD_FOOD_ITEM", fitNutrition.getFoodItem());
            attributesMap.put("FIELD_NUTRIENTS", fitNutrition.getNutrientsMapString());
            fitSupplementaryData.setAttributes(attributesMap);
            fitSupplementaryData.setPlatform("Android");
            fitSupplementaryData.setDataAnnotation(fitNutrition.getDataAnnotation());
            fitSupplementaryDataList.add(fitSupplementaryData);
        }
        return fitSupplementaryDataList;
    }

    private List<FitSupplementaryData> getSupplementaryDataFromWeight(List<FitWeight> fitWeights) {
        List<FitSupplementaryData> fitWeightDataList = new ArrayList<>();
        for (FitWeight fitWeight : fitWeights) {
            FitSupplementaryData fitSupplementaryData = new FitSupplementaryData();
            fitSupplementaryData.setDataName(FitSupplementaryDataPointEnum.TYPE_WEIGHT.name());
            fitSupplementaryData.setStartDate(fitWeight.getStartTime());
            fitSupplementaryData.setEndDate(fitWeight.getEndTime());
            fitSupplementaryData.setValue(fitWeight.getValue().toString());
            fitSupplementaryData.setValueUnit("kgs");
            fitSupplementaryData.setPlatform("Android");
            fitSupplementaryData.setDataAnnotation(fitWeight.getDataAnnotation());
            fitWeightDataList.add(fitSupplementaryData);
        }
        return fitWeightDataList;
    }

    /**
     * Builds the request body: a data array with one object per record, and a dataAnnotations
     * array that lists each distinct annotation once. In data, each annotation is replaced by its
     * MD5 checksum, and the checksum-to-text map both links the two arrays and drops duplicates.
     * For example, ten weight readings sharing one annotation give ten data entries with the same
     * dataAnnotation key and a single dataAnnotations entry.
     */
    private JsonObject getSupplementaryDataJsonObject(List<FitSupplementaryData> fitSupplementaryDataList) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArrayAllData = new JsonArray();
        JsonArray jsonArrayAnnotations = new JsonArray();
        HashMap<String, String> dataAnnotationHashMap = new HashMap<>();
        for (FitSupplementaryData fitSupplementaryData : fitSupplementaryDataList) {
            JsonObject jsonObjectData = new JsonObject();
            jsonObjectData.addProperty("dataName", fitSupplementaryData.getDataName());
            jsonObjectData.addProperty("value", fitSupplementaryData.getValue());
            jsonObjectData.addProperty("valueUnit", fitSupplementaryData.getValueUnit());
            jsonObjectData.addProperty("startDate", fitSupplementaryData.getStartDate());
            jsonObjectData.addProperty("endDate", fitSupplementaryData.getEndDate());
            // platform and processingType are written as constants rather than read from the
            // record, so nutrition entries are also sent as QuantityType.
            jsonObjectData.addProperty("platform", "Android");
            jsonObjectData.addProperty("processingType", "QuantityType");

            if (fitSupplementaryData.getAttributes() != null) {
                JsonArray jsonArray = new JsonArray();
                // Pair order follows the map's entry order, which for the HashMap built in the
                // nutrition converter is unspecified.
                for (Map.Entry<String, String> stringStringEntry : fitSupplementaryData.getAttributes().entrySet()) {
                    JsonObject jsonAttributeObject = new JsonObject();
                    jsonAttributeObject.addProperty("name", stringStringEntry.getKey());
                    jsonAttributeObject.addProperty("value", stringStringEntry.getValue());
                    jsonArray.add(jsonAttributeObject);
                }
                jsonObjectData.add("attributes", jsonArray);
            }
            // Identical annotation texts give the same checksum, so the map keeps one entry per
            // distinct text, and every data entry's key matches an annotationKey written below.
            String dataAnnotationChecksum = ChecksumUtils.md5(fitSupplementaryData.getDataAnnotation());
            dataAnnotationHashMap.put(dataAnnotationChecksum, fitSupplementaryData.getDataAnnotation());
            jsonObjectData.addProperty("dataAnnotation", dataAnnotationChecksum);
            jsonArrayAllData.add(jsonObjectData);
        }
        // This runs after all records have been seen, so the annotations array follows HashMap
        // iteration order, not record order.
        for (Map.Entry<String, String> stringStringEntry : dataAnnotationHashMap.entrySet()) {
            JsonObject jsonObjectAnnotation = new JsonObject();
            jsonObjectAnnotation.addProperty("annotationKey", stringStringEntry.getKey());
            jsonObjectAnnotation.addProperty("annotation", stringStringEntry.getValue());
            jsonObjectAnnotation.addProperty("annotationSource", "Android");
            jsonArrayAnnotations.add(jsonObjectAnnotation);
        }
        jsonObject.add("data", jsonArrayAllData);
        jsonObject.add("dataAnnotations", jsonArrayAnnotations);
        return jsonObject;

    }

    /**
     * Fetches supplementary data points from Google Fit for a range of at most 7 days and syncs them.
     */
    public void postData() {
        // This early return sends nothing to the callback.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        long startTime = DateTimeUtilities.getDateStringToMillis(startDate);
        long endTime = DateTimeUtilities.getDateStringToMillis(endDate);
        // The check is a strict greater-than, so a difference of 7 days is accepted and 8 is
        // rejected before any Google Fit query starts.
        long daysDiff = DateTimeUtilities.getDateDiff(startTime, endTime, TimeUnit.DAYS);
        if (daysDiff > 7) {
            // This uses the same message as a failed fetch, so the message alone does not tell the
            // two cases apart.
            syncSupplementaryFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api supplementary data fetch error")));
            return;
        }

        // All seven getters are always called, and isRequested only passes a flag to each.
        // Single.zip waits for every source, so if any one fails the whole fetch fails and the
        // callback gets one generic GoogleFitApiException.
        Single.zip(fitManagerController.getHeightData(startTime, endTime,
                        isRequested(FitSupplementaryDataPointEnum.TYPE_HEIGHT)),
                fitManagerController.getWeightData(startTime, endTime, isRequested(FitSupplementaryDataPointEnum.TYPE_WEIGHT)),
                fitManagerController.getNutritionData(startTime, endTime, isRequested(FitSupplementaryDataPointEnum.TYPE_NUTRITION)),
                fitManagerController.getHydrationData(startTime, endTime, isRequested(FitSupplementaryDataPointEnum.TYPE_HYDRATION)),
                fitManagerController.getCaloriesData(startTime, endTime, isRequested(FitSupplementaryDataPointEnum.AGGREGATE_CALORIES_EXPENDED)),
                fitManagerController.getBodyFatPercentageData(startTime, endTime, isRequested(FitSupplementaryDataPointEnum.TYPE_BODY_FAT_PERCENTAGE)),
                fitManagerController.getDistanceData(startTime, endTime, isRequested(FitSupplementaryDataPointEnum.TYPE_DISTANCE_DELTA)),
                this::mergeSupplementaryData).subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io()).subscribe(new SingleObserver<List<FitSupplementaryData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<FitSupplementaryData> fitBatteryData) {
                        syncSupplementaryData(fitBatteryData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The original cause is only printed; the callback gets a new generic
                        // exception.
                        e.printStackTrace();
                        syncSupplementaryFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api supplementary data fetch error")));
                    }
                });
    }

    /**
     * This is the zip combiner, so its parameters must stay in the order of the zip sources. Its
     * output is ordered height, weight, calories, nutrition, hydration, body fat, distance, and
     * that becomes the order of the data array. Any exception thrown here reaches the zip
     * observer's onError.
     */
    private List<FitSupplementaryData> mergeSupplementaryData(List<FitHeight> heightList, List<FitWeight> weightList,
                                                              List<FitNutrition> fitNutritionList, List<FitHydration> fitHydrationList,
                                                              List<FitCalories> fitCaloriesList, List<FitBodyFatPercentage> fitBodyFatList,
                                                              List<FitDistance> distanceList) throws Exception {
        List<FitSupplementaryData> fitSupplementaryDataList = new ArrayList<>(getSupplementaryDataFromHeight(heightList));
        fitSupplementaryDataList.addAll(getSupplementaryDataFromWeight(weightList));
        fitSupplementaryDataList.addAll(getSupplementaryDataFromCalories(fitCaloriesList));
        fitSupplementaryDataList.addAll(getSupplementaryDataFromNutrition(fitNutritionList));
        fitSupplementaryDataList.addAll(getSupplementaryDataFromHydration(fitHydrationList));
        fitSupplementaryDataList.addAll(getSupplementaryDataFromBodyFatPercentage(fitBodyFatList));
        fitSupplementaryDataList.addAll(getSupplementaryDataFromDistance(distanceList));
        return fitSupplementaryDataList;
    }

    /**
     * Sync supplementary data to the backend
     */
    private void syncSupplementaryData(final List<FitSupplementaryData> fitSupplementaryData) {
        // An empty merge, such as a range with no readings, counts as success without any network
        // call.
        if (fitSupplementaryData.isEmpty()) {
            syncSupplementaryFitnessDataControllerCallback.onSuccess();
            return;
        }
        JsonObject jsonObject = getSupplementaryDataJsonObject(fitSupplementaryData);
        // Like the fetch, this is subscribed and observed on appSchedulerProvider.io(), so the
        // callback is invoked from that scheduler.
        aktivoApiRepository.syncSupplementaryFitnessData(jsonObject)
                .subscribeOn(appSchedulerProvider.io()).observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse jsonObjectApiResponse) {
                        // Any response that reaches onSuccess counts as success; the ApiResponse
                        // body is not inspected.
                        syncSupplementaryFitnessDataControllerCallback.onSuccess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // HTTP errors keep their status code, so a 500 response gives an
                        // ApiException with code 500. Any other failure, such as a lost
                        // connection, uses code 10000. The throwable's message serves as both the
                        // cause's message and the error text.
                        if (e instanceof HttpException) {
                            syncSupplementaryFitnessDataControllerCallback.onError(new ApiException(new Throwable(e.getMessage()), ((HttpException) e).code(), e.getMessage()));
                        } else {
                            syncSupplementaryFitnessDataControllerCallback.onError(new ApiException(new Throwable(e.getMessage()), 10000, e.getMessage()));
                        }
                    }
                });
    }


    /**
     * Implemented by whoever calls postData. Neither method is called when startDate or endDate is
     * empty.
     */
    public interface SyncSupplementaryFitnessDataControllerCallback {
        void onSuccess();

        void onError(Throwable e);
    }

}
