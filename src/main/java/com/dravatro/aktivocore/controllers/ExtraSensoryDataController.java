/*
 * Turns motion data into ExtraSensorData records, working in two directions. fetchExtraSensoryData
 * reads every stored extra-sensory row and parses its JSON columns back into objects. Rows that
 * fail to parse are skipped and sent together as one debug log through the ELK manager.
 * getDataPoints builds one record per minute from raw accelerometer and gyroscope vectors plus
 * discrete data keyed by minute-start milliseconds. The configUtils field is set only by
 * fetchExtraSensoryData, so the log message includes the client id only after a fetch has run.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.motionsensors.DiscreteData;
import com.dravatro.aktivocore.data.models.motionsensors.ExtraSensorData;
import com.dravatro.aktivocore.data.models.motionsensors.MotionSensorData;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.db.AktivoCoreDatabase;
import com.dravatro.aktivocore.db.entity.ExtraSensoryDataEntity;
import com.dravatro.aktivocore.managers.AktivoCoreElkManager;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.MotionSensorUtils;
import com.dravatro.aktivocore.utils.MotionSensorUtils.VectorUnit;
import com.dravatro.aktivocore.utils.config.ConfigUtils;
import com.dravatro.aktivoelk.managers.ElkManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtraSensoryDataController {


    /**
     * Null when the no-argument constructor was used; isContextNull lets callers detect this
     * before relying on the overloads that use this field.
     */
    private Context context;


    /**
     * Written from inside fetchExtraSensoryData's subscribe and read when a log message is built.
     */
    private ConfigUtils configUtils;

    public static final String TAG = "ExtraSensoryController";

    public ExtraSensoryDataController(Context context) {
        this.context = context;
    }

    public Boolean isContextNull() {

        return context == null;

    }

    public ExtraSensoryDataController() {

    }

    /**
     * Uses the context field, not a parameter, so it depends on the instance having been created
     * with a context.
     */
    private void sendELKLogMessage(List<ExtraSensoryDataEntity> datapoints) {
        sendELKLogMessage(datapoints, context);
    }

    /**
     * Concatenates the user id, the device id, the client id when available, and the toString of
     * every failed row into a single message. That message is sent as one bulk entry at level
     * "debug". The call is fire-and-forget on the io scheduler, and its errors are only printed.
     */
    private void sendELKLogMessage(List<ExtraSensoryDataEntity> datapoints, Context context) {

        // With no rows there is nothing to report, so no ELK manager or repository is created.
        if (datapoints.isEmpty()) return;

        AktivoCoreElkManager aktivoCoreElkManager = new AktivoCoreElkManager(context);
        ElkManager elkManager = aktivoCoreElkManager.getElkManager();

        StringBuilder logTextBuilder = new StringBuilder();
        ArrayList<String> messages = new ArrayList<>();

        LocalRepository localRepository = new LocalRepositoryImpl(context);
        logTextBuilder.append("User:id: ").append(localRepository.getUserId())
                .append("deviceId: ").append(localRepository.getDeviceId());

        if(configUtils != null)
            logTextBuilder.append("clientID: ").append(configUtils.getConfigData().getOauthClientConfigData().getClientId());

        for (ExtraSensoryDataEntity datapoint : datapoints) {
            logTextBuilder.append(datapoint.toString());
        }



        messages.add(logTextBuilder.toString());

        elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(messages, "debug"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });

    }


    /**
     * Keeps the first MotionSensorUtils.highestPowerof2(size) vectors, as a view on the original
     * list. The trimmed list is what gets passed to processData.
     */
    private List<VectorUnit> trimToPowerOf2(List<VectorUnit> list) {
        int context = MotionSensorUtils.highestPowerof2(list.size());
        return list.subList(0, context);
    }

    /**
     * All database and parsing work happens inside subscribe, so it runs on whatever scheduler the
     * caller subscribes on, and again on each subscription.
     */
    public Single<List<ExtraSensorData>> fetchExtraSensoryData(Context context) {
        return Single.create(new SingleOnSubscribe<List<ExtraSensorData>>() {
            @Override
            public void subscribe(SingleEmitter<List<ExtraSensorData>> emitter) throws Exception {
                List<ExtraSensorData> extraSensorDatas = new ArrayList<>();
                boolean failedToParse = false;

                AktivoCoreDatabase aktivoCoreDatabase = AktivoCoreDatabase.Companion.getDatabase(context);

                configUtils = new ConfigUtils(context);

                Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

                List<ExtraSensoryDataEntity> alltExtraSensoryData = aktivoCoreDatabase.extraSensoryDataDao().getAlltExtraSensoryData();

                List<ExtraSensoryDataEntity> failedParsedData = new ArrayList<>();

                // Any exception while building one row, from Gson or the constructor, only drops
                // that row; the remaining rows are still returned.
                for (ExtraSensoryDataEntity extraSensoryDataEntity : alltExtraSensoryData) {
                    try {

                        extraSensorDatas.add(new ExtraSensorData(extraSensoryDataEntity.getTimestamp(), gson.fromJson(extraSensoryDataEntity.getAccelerometerData(), MotionSensorData.class), gson.fromJson(extraSensoryDataEntity.getGyroscopeData(), MotionSensorData.class), gson.fromJson(extraSensoryDataEntity.getDiscreteData(), DiscreteData.class)));
                    } catch (Exception e) {
                        failedParsedData.add(extraSensoryDataEntity);
                        failedToParse = true;

                    }
                }

                if (failedToParse) {
                    sendELKLogMessage(failedParsedData, context);
                }

                // Emits the parsed list even when it is empty or when some rows failed.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(extraSensorDatas);
                }
            }
        });
    }


    /**
     * Output is driven by the accelerometer. Each minute bucket whose processData result is
     * non-null yields one record, and gyroscope and discrete data are attached only when they have
     * the same minute key. Minutes with only gyroscope data produce nothing. The key is the start
     * of the minute of the bucket's first vector. For example, a bucket starting at 10:05:12.300
     * and a gyroscope bucket starting at 10:05:40 both key to 10:05:00.000, so they are paired. If
     * two gyroscope buckets share a minute, the later one replaces the earlier.
     */
    public List<ExtraSensorData> getDataPoints(List<VectorUnit> accelerometer, List<VectorUnit> gyroscope, Map<Long, DiscreteData> discreteDataMap) {
        List<ExtraSensorData> eData = new ArrayList<>();


        final List<List<VectorUnit>> accelerometerBucketList = MotionSensorUtils.bucketVectorsByTime(accelerometer);
        MotionSensorUtils motionSensorUtils = MotionSensorUtils.getInstance();
        List<MotionSensorData> motionSensorDatas = new ArrayList<>();
        List<Long> timestamps = new ArrayList<>();
        if (accelerometerBucketList.size() >= 1) {

            for (List<VectorUnit> vectors : accelerometerBucketList) {

                // Skipping empty buckets is needed because the key is read from vectors.get(0).
                if (vectors.isEmpty()) continue;

                MotionSensorData motionSensorData = motionSensorUtils.processData(trimToPowerOf2(vectors));
                long currentBucket = DateTimeUtilities.getStartOfMinute(new Date(vectors.get(0).getTimestamp())).getTime();

                // The timestamp is added only together with its data, so motionSensorDatas and
                // timestamps stay parallel lists aligned by index.
                if (motionSensorData == null) continue;
                motionSensorDatas.add(motionSensorData);
                timestamps.add(currentBucket);

            }
        }

        final List<List<VectorUnit>> gyroscopeBucketList = MotionSensorUtils.bucketVectorsByTime(gyroscope);

        Map<Long, MotionSensorData> motionSensorDataMap = new HashMap<>();
        if (gyroscopeBucketList.size() >= 1) {

            for (List<VectorUnit> vectors : gyroscopeBucketList) {

                if (vectors.isEmpty()) continue;

                MotionSensorData motionSensorData = motionSensorUtils.processData(trimToPowerOf2(vectors));
                long currentBucket = DateTimeUtilities.getStartOfMinute(new Date(vectors.get(0).getTimestamp())).getTime();

                if (motionSensorData == null) continue;
                motionSensorDataMap.put(currentBucket, motionSensorData);

            }
        }

        for (MotionSensorData data : motionSensorDatas) {
            ExtraSensorData extraSensorData = new ExtraSensorData();
            // Recovers this record's minute key from the parallel timestamps list by the data's
            // position.
            long currentBucket = timestamps.get(motionSensorDatas.indexOf(data));
            extraSensorData.setAccelerometerData(data);
            MotionSensorData gyroscopeData = motionSensorDataMap.get(currentBucket);
            if (gyroscopeData != null)
                extraSensorData.setGyroscopeData(gyroscopeData);

            final DiscreteData discreteData = discreteDataMap.get(currentBucket);

            if (discreteData != null)
                extraSensorData.setDiscreteData(discreteData);


            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(motionSensorDatas.indexOf(data));
            // The record's timestamp is the minute key in ISO form, not the time of the first raw
            // vector.
            extraSensorData.setTimestamp(DateTimeUtilities.toISOString(currentBucket));
            eData.add(extraSensorData);

        }
        return eData;
    }

}
