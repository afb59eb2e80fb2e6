/*
 * Converts health records between three forms: Health Connect raw or aggregated models, the sync
 * models, and the database entity classes. Data enters from Health Connect into sync models, where
 * the userId and deviceId parameters become aktivoUserId and sdkDeviceId and createdAt/updatedAt
 * are left blank. Sync models then become entities, whose two timestamps come from Instant.now().
 * Entities turn back into sync models that keep the stored timestamps. No mapper keeps state; the
 * only outside inputs are the system clock and the JVM default time zone, and most constructors
 * are called by position, so argument order must match each target constructor.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.devicesteps.DeviceSteps
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedActiveCaloriesBurned
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedSteps
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedStepsPerMinute
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedTotalCaloriesBurned
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectRawExerciseSession
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectRawSleepSession
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectRawWeightData
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.ActivityTransitionRecognitionData
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Device
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.SensorActivity
import com.dravatro.aktivocore.data.models.sync.SensorStep
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepCounterData
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.SyncInfo
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.data.models.sync.Weight
import com.dravatro.aktivocore.db.entity.ActiveBurnedCaloriesEntity
import com.dravatro.aktivocore.db.entity.DailyStepEntity
import com.dravatro.aktivocore.db.entity.DeviceEntity
import com.dravatro.aktivocore.db.entity.ExerciseEntity
import com.dravatro.aktivocore.db.entity.SensorActivityEntity
import com.dravatro.aktivocore.db.entity.SensorStepEntity
import com.dravatro.aktivocore.db.entity.SleepEntity
import com.dravatro.aktivocore.db.entity.StepPerMinuteEntity
import com.dravatro.aktivocore.db.entity.SyncInfoEntity
import com.dravatro.aktivocore.db.entity.TotalCaloriesBurnedEntity
import com.dravatro.aktivocore.db.entity.devicesteps.DeviceStepsEntity
import java.time.Instant
import java.util.TimeZone

/**
 * Has no instance fields. Every mapper sits in the companion object, so callers write
 * DataMapper.name(...) without creating an instance.
 */
class DataMapper {
    companion object {
        // ActiveBurnedCalories
        fun activeBurnedCaloriesListToActiveBurnedCaloriesEntities(
            activeBurnedCaloriesList: List<ActiveBurnedCalories>
        ): List<ActiveBurnedCaloriesEntity> {
            // Maps item by item in input order, so output element i comes from input element i. An
            // empty list gives an empty list, and duplicates are mapped twice rather than merged.
            // The other list helpers in this class follow the same pattern.
            return activeBurnedCaloriesList.map {
                activeBurnedCaloriesToActiveBurnedCaloriesEntity(
                    it
                )
            }
        }

        /**
         * Builds the stored form of one active-calories record by position, so the order here must
         * track ActiveBurnedCaloriesEntity's constructor. Each Device is rebuilt as a DeviceEntity
         * from model, manufacturer and type, keeping list order; an empty device list stays empty.
         * Whatever createdAt and updatedAt the sync model holds is ignored. Both are set from two
         * separate Instant.now() reads, which give ISO-8601 UTC text ending in Z.
         */
        fun activeBurnedCaloriesToActiveBurnedCaloriesEntity(
            activeBurnedCalories: ActiveBurnedCalories
        ): ActiveBurnedCaloriesEntity {
            return ActiveBurnedCaloriesEntity(
                activeBurnedCalories.refDate,
                activeBurnedCalories.startTime,
                activeBurnedCalories.endTime,
                activeBurnedCalories.recordId,
                activeBurnedCalories.calories,
                activeBurnedCalories.caloriesValues,
                activeBurnedCalories.startZoneOffsets,
                activeBurnedCalories.endZoneOffsets,
                activeBurnedCalories.recordingMethods,
                activeBurnedCalories.dataOrigins,
                activeBurnedCalories.devices.map { device ->
                    DeviceEntity(
                        device.model,
                        device.manufacturer,
                        device.type,
                    )
                },
                activeBurnedCalories.sdkDeviceId,
                activeBurnedCalories.aktivoUserId,
                activeBurnedCalories.userTimezone,
                Instant.now().toString(),
                Instant.now().toString()
            )
        }

        /**
         * Entity-to-model list form; it delegates each element to the single-item mapper below in
         * input order.
         */
        fun activeBurnedCaloriesEntitiesToActiveBurnedCalories(
            activeBurnedCaloriesEntityList: List<ActiveBurnedCaloriesEntity>
        ): List<ActiveBurnedCalories> {
            return activeBurnedCaloriesEntityList.map{
                activeBurnedCaloriesEntityToActiveBurnedCalories(
                    it
                )
            }
        }

        /**
         * Reverse of the mapping above, except that createdAt and updatedAt are copied from the
         * entity instead of read from the clock. A record that goes model to entity to model
         * therefore ends up with the time the entity was built, not its earlier values. The
         * entity's userTimeZone field fills the model's time-zone slot.
         */
        fun activeBurnedCaloriesEntityToActiveBurnedCalories(
            activeBurnedCaloriesEntity: ActiveBurnedCaloriesEntity
        ): ActiveBurnedCalories {
            return ActiveBurnedCalories(
                activeBurnedCaloriesEntity.refDate,
                activeBurnedCaloriesEntity.startTime,
                activeBurnedCaloriesEntity.endTime,
                activeBurnedCaloriesEntity.recordId,
                activeBurnedCaloriesEntity.calories,
                activeBurnedCaloriesEntity.caloriesValues,
                activeBurnedCaloriesEntity.startZoneOffsets,
                activeBurnedCaloriesEntity.endZoneOffsets,
                activeBurnedCaloriesEntity.recordingMethods,
                activeBurnedCaloriesEntity.dataOrigins,
                activeBurnedCaloriesEntity.devices.map { device ->
                    Device(
                        device.model,
                        device.manufacturer,
                        device.type,
                    )
                },
                activeBurnedCaloriesEntity.sdkDeviceId,
                activeBurnedCaloriesEntity.aktivoUserId,
                activeBurnedCaloriesEntity.userTimeZone,
                activeBurnedCaloriesEntity.createdAt,
                activeBurnedCaloriesEntity.updatedAt
            )
        }

        /**
         * Applies the same userId and deviceId to every aggregate in the list. That suits a batch
         * read for one user on one device.
         */
        fun healthConnectAggregatedActiveBurnedCaloriesListToActiveBurnedCaloriesList(
            healthConnectAggregatedActiveBurnedCaloriesList: List<HealthConnectAggregatedActiveCaloriesBurned>,
            userId: String,
            deviceId: String,
        ): List<ActiveBurnedCalories> {
            return healthConnectAggregatedActiveBurnedCaloriesList.map {
                healthConnectAggregatedActiveBurnedCaloriesToActiveBurnedCalories(
                    it,
                    userId,
                    deviceId,
                )
            }
        }

        /**
         * Turns one Health Connect aggregate into the sync model: value becomes calories and
         * values becomes caloriesValues. deviceId goes before userId because the constructor takes
         * sdkDeviceId and then aktivoUserId. Swapping the two String arguments would still compile
         * but would store them the wrong way round. Devices are passed as they are, without the
         * per-element rebuild, because they already fit the model's Device list.
         */
        fun healthConnectAggregatedActiveBurnedCaloriesToActiveBurnedCalories(
            healthConnectAggregatedActiveBurnedCalories: HealthConnectAggregatedActiveCaloriesBurned,
            userId: String,
            deviceId: String,
        ): ActiveBurnedCalories {
            // The time zone is the JVM default ID at the moment of mapping (for example
            // "Asia/Singapore"), not a value carried by the record. A device that changes zone
            // between reading and mapping records the new zone. createdAt and updatedAt are left
            // blank; entity creation later replaces them.
            return ActiveBurnedCalories(
                healthConnectAggregatedActiveBurnedCalories.refDate,
                healthConnectAggregatedActiveBurnedCalories.startTime,
                healthConnectAggregatedActiveBurnedCalories.endTime,
                healthConnectAggregatedActiveBurnedCalories.recordId,
                healthConnectAggregatedActiveBurnedCalories.value,
                healthConnectAggregatedActiveBurnedCalories.values,
                healthConnectAggregatedActiveBurnedCalories.startZoneOffsets,
                healthConnectAggregatedActiveBurnedCalories.endZoneOffsets,
                healthConnectAggregatedActiveBurnedCalories.recordingMethods,
                healthConnectAggregatedActiveBurnedCalories.dataOrigins,
                healthConnectAggregatedActiveBurnedCalories.devices,
                deviceId,
                userId,
                TimeZone.getDefault().id,
                "",
                ""
            )
        }

        // ActivityTransitionRecognition
        fun activityTransitionRecognitionDataListToSensorActivityList(
            activityTransitionRecognitionDataList: List<ActivityTransitionRecognitionData>,
            userId: String,
            deviceId: String,
        ): List<SensorActivity> {
            // Builds SensorActivity values straight from recognized activity transitions, without
            // a separate single-item helper. Unlike the Health Connect mappers, the zone comes
            // from each record's own timezone field. The record's date goes into the third slot,
            // which the entity-to-model mapping below shows is refDate.
            return activityTransitionRecognitionDataList.map {
                SensorActivity(
                    it.type,
                    it.transitionType,
                    it.date,
                    it.timezone,
                    deviceId,
                    userId,
                    "",
                    "",
                )
            }
        }

        // DailyStep
        fun dailyStepsToDailyStepEntities(dailyStepList: List<DailyStep>): List<DailyStepEntity> {
            // Keeps input order; an empty list maps to an empty list.
            return dailyStepList.map { dailyStepToDailyStepEntity(it) }
        }

        /**
         * Same field order as the calories entities: steps and stepsValues sit where calories and
         * caloriesValues sit there. recordingMethods comes before dataOrigins. Devices are rebuilt
         * as DeviceEntity in order, and both timestamps come from the clock rather than from
         * dailyStep.
         */
        fun dailyStepToDailyStepEntity(dailyStep: DailyStep): DailyStepEntity {
            return DailyStepEntity(
                dailyStep.refDate,
                dailyStep.startTime,
                dailyStep.endTime,
                dailyStep.recordId,
                dailyStep.steps,
                dailyStep.stepsValues,
                dailyStep.startZoneOffsets,
                dailyStep.endZoneOffsets,
                dailyStep.recordingMethods,
                dailyStep.dataOrigins,
                dailyStep.devices.map { device ->
                    DeviceEntity(
                        device.model,
                        device.manufacturer,
                        device.type,
                    )
                },
                dailyStep.sdkDeviceId,
                dailyStep.aktivoUserId,
                dailyStep.userTimezone,
                Instant.now().toString(),
                Instant.now().toString()
            )
        }

        /**
         * Entity-to-model list form, delegating per element in input order.
         */
        fun dailyStepEntitiesToDailySteps(dailyStepEntityList: List<DailyStepEntity>): List<DailyStep> {
            return dailyStepEntityList.map { dailyStepEntityToDailyStep(it) }
        }

        /**
         * Copies every stored field back, including the stored createdAt and updatedAt. The device
         * list is rebuilt as sync Device values with the same model, manufacturer and type.
         */
        fun dailyStepEntityToDailyStep(dailyStepEntity: DailyStepEntity): DailyStep {
            return DailyStep(
                dailyStepEntity.refDate,
                dailyStepEntity.startTime,
                dailyStepEntity.endTime,
                dailyStepEntity.recordId,
                dailyStepEntity.steps,
                dailyStepEntity.stepsValues,
                dailyStepEntity.startZoneOffsets,
                dailyStepEntity.endZoneOffsets,
                dailyStepEntity.recordingMethods,
                dailyStepEntity.dataOrigins,
                dailyStepEntity.devices.map { device ->
                    Device(
                        device.model,
                        device.manufacturer,
                        device.type,
                    )
                },
                dailyStepEntity.sdkDeviceId,
                dailyStepEntity.aktivoUserId,
                dailyStepEntity.userTimeZone,
                dailyStepEntity.createdAt,
                dailyStepEntity.updatedAt
            )
        }

        /**
         * One call maps a whole batch of Health Connect step aggregates under a single user and
         * device ID.
         */
        fun healthConnectAggregatedStepsListToDailySteps(
            aggregatedStepsList: List<HealthConnectAggregatedSteps>,
            userId: String,
            deviceId: String,
        ): List<DailyStep> {
            return aggregatedStepsList.map {
                healthConnectAggregatedStepsToDailyStep(it, userId, deviceId)
            }
        }

        /**
         * The aggregate's value becomes the daily step count and values becomes stepsValues. As
         * with the calories aggregates, deviceId goes before userId, the zone is the JVM default
         * ID, and both timestamps are left blank.
         */
        fun healthConnectAggregatedStepsToDailyStep(
            healthConnectAggregatedSteps: HealthConnectAggregatedSteps,
            userId: String,
            deviceId: String,
        ): DailyStep {
            return DailyStep(
                healthConnectAggregatedSteps.refDate,
                healthConnectAggregatedSteps.startTime,
                healthConnectAggregatedSteps.endTime,
                healthConnectAggregatedSteps.recordId,
                healthConnectAggregatedSteps.value,
                healthConnectAggregatedSteps.values,
                healthConnectAggregatedSteps.startZoneOffsets,
                healthConnectAggregatedSteps.endZoneOffsets,
                healthConnectAggregatedSteps.recordingMethods,
                healthConnectAggregatedSteps.dataOrigins,
                healthConnectAggregatedSteps.devices,
                deviceId,
                userId,
                TimeZone.getDefault().id,
                "",
                ""
            )
        }

        // DeviceSteps
        fun deviceStepsSessionEntityToDeviceSteps(deviceStepsEntityList: List<DeviceStepsEntity>): List<DeviceSteps> {
            // Public list entry point. Kotlin resolves the call inside the lambda to the private
            // single-item overload below, because both share this name and differ only in
            // parameter type.
            return deviceStepsEntityList.map { deviceStepsSessionEntityToDeviceSteps(it) }
        }

        /**
         * Copies five fields in the order startTime, refDate, userId, deviceId, stepsList. Unlike
         * the other entity mappers, no createdAt or updatedAt is involved and the clock is not
         * read. A round trip therefore leaves these values unchanged.
         */
        private fun deviceStepsSessionEntityToDeviceSteps(deviceStepsEntity: DeviceStepsEntity): DeviceSteps {
            return DeviceSteps(
                deviceStepsEntity.startTime,
                deviceStepsEntity.refDate,
                deviceStepsEntity.userId,
                deviceStepsEntity.deviceId,
                deviceStepsEntity.stepsList,
            )
        }

        /**
         * Public list form for the model-to-entity direction; the single-item version is private,
         * so batches must go through here.
         */
        fun deviceStepsToDeviceStepsSessionEntities(deviceStepsList: List<DeviceSteps>): List<DeviceStepsEntity> {
            return deviceStepsList.map { deviceStepsToDeviceStepsSessionEntity(it) }
        }

        /**
         * Mirror of the entity-to-model overload above, with the same five positions. A reorder in
         * either DeviceSteps or DeviceStepsEntity must be applied to both mappers.
         */
        private fun deviceStepsToDeviceStepsSessionEntity(deviceSteps: DeviceSteps): DeviceStepsEntity {
            return DeviceStepsEntity(
                deviceSteps.startTime,
                deviceSteps.refDate,
                deviceSteps.userId,
                deviceSteps.deviceId,
                deviceSteps.stepsList,
            )
        }

        // Exercise
        fun exercisesToExerciseEntities(exerciseList: List<Exercise>): List<ExerciseEntity> {
            // Keeps input order; an empty list gives an empty list.
            return exerciseList.map { exerciseToExerciseEntity(it) }
        }

        /**
         * title goes in the second position of ExerciseEntity, straight after refDate, while
         * Exercise takes it by name at the end. An exercise has a single device, so it is wrapped
         * once instead of mapped as a list. isManual, activeTimeInSeconds, metrics and
         * dataAnnotation are not passed, so the entity gets none of them. Both timestamps come
         * from the clock.
         */
        fun exerciseToExerciseEntity(exercise: Exercise): ExerciseEntity {
            return ExerciseEntity(
                exercise.refDate,
                exercise.title,
                exercise.startTime,
                exercise.endTime,
                exercise.recordId,
                exercise.exerciseType,
                exercise.lastModifiedTime,
                exercise.dataOrigin,
                exercise.recordingMethod,
                exercise.startZoneOffset,
                exercise.endZoneOffset,
                DeviceEntity(
                    exercise.device.model,
                    exercise.device.manufacturer,
                    exercise.device.type,
                ),
                exercise.sdkDeviceId,
                exercise.aktivoUserId,
                exercise.userTimezone,
                Instant.now().toString(),
                Instant.now().toString()
            )
        }

        /**
         * Entity-to-model list form, delegating per element.
         */
        fun exerciseEntitiesToExercises(exerciseEntityList: List<ExerciseEntity>): List<Exercise> {
            return exerciseEntityList.map { exerciseEntityToExercise(it) }
        }

        /**
         * The positional arguments stop after updatedAt and title is passed by name. isManual,
         * activeTimeInSeconds, metrics and dataAnnotation are therefore not read from the entity
         * and take the Exercise constructor's defaults. The stored timestamps are kept.
         */
        fun exerciseEntityToExercise(exerciseEntity: ExerciseEntity): Exercise {
            return Exercise(
                exerciseEntity.refDate,
                exerciseEntity.startTime,
                exerciseEntity.endTime,
                exerciseEntity.recordId,
                exerciseEntity.exerciseType,
                exerciseEntity.lastModifiedTime,
                exerciseEntity.dataOrigin,
                exerciseEntity.recordingMethod,
                exerciseEntity.startZoneOffset,
                exerciseEntity.endZoneOffset,
                Device(
                    exerciseEntity.device.model,
                    exerciseEntity.device.manufacturer,
                    exerciseEntity.device.type,
                ),
                exerciseEntity.sdkDeviceId,
                exerciseEntity.aktivoUserId,
                exerciseEntity.userTimeZone,
                exerciseEntity.createdAt,
                exerciseEntity.updatedAt,
                title = exerciseEntity.title,
            )
        }

        /**
         * The only Exercise mapper that fills the trailing arguments. isManual, title,
         * activeTimeInSeconds, metrics and dataAnnotation follow the two blank timestamps by
         * position, in that order. The session's single device is passed as it is. The zone is the
         * JVM default ID, and deviceId goes before userId as in the other Health Connect mappers.
         */
        fun healthConnectRawExerciseSessionToExercise(
            healthConnectRawExerciseSession: HealthConnectRawExerciseSession,
            userId: String,
            deviceId: String,
        ): Exercise {
            return Exercise(
                healthConnectRawExerciseSession.refDate,
                healthConnectRawExerciseSession.startTime,
                healthConnectRawExerciseSession.endTime,
                healthConnectRawExerciseSession.recordId,
                healthConnectRawExerciseSession.exerciseType,
                healthConnectRawExerciseSession.lastModifiedTime,
                healthConnectRawExerciseSession.dataOrigin,
                healthConnectRawExerciseSession.recordingMethod,
                healthConnectRawExerciseSession.startZoneOffset,
                healthConnectRawExerciseSession.endZoneOffset,
                healthConnectRawExerciseSession.device,
                deviceId,
                userId,
                TimeZone.getDefault().id,
                "",
                "",
                healthConnectRawExerciseSession.isManual,
                healthConnectRawExerciseSession.title,
                healthConnectRawExerciseSession.activeTimeInSeconds,
                healthConnectRawExerciseSession.metrics.map {
                    // Each Health Connect metric becomes an Exercise.Metric with the same name,
                    // value and unit, in list order. A session with no metrics gives an empty
                    // list.
                    Exercise.Metric(
                        it.name, it.value, it.unit
                    )
                },
                healthConnectRawExerciseSession.dataAnnotation,
            )
        }

        /**
         * Maps a batch of sessions under one user and device ID, in input order.
         */
        fun healthConnectRawExerciseSessionListToExercises(
            healthConnectRawExerciseSessionList: List<HealthConnectRawExerciseSession>,
            userId: String,
            deviceId: String,
        ): List<Exercise> {
            return healthConnectRawExerciseSessionList.map {
                healthConnectRawExerciseSessionToExercise(
                    it,
                    userId,
                    deviceId,
                )
            }
        }

        // Sensor activity
        fun sensorActivitiesToSensorActivityEntities(sensorActivityList: List<SensorActivity>): List<SensorActivityEntity> {
            // Keeps input order; an empty list gives an empty list.
            return sensorActivityList.map { sensorActivityToSensorActivityEntity(it) }
        }

        /**
         * Named arguments make this call independent of the order of SensorActivityEntity's
         * constructor parameters. The sync model's own createdAt and updatedAt are replaced by two
         * clock reads, so the blank values set by the transition mapper never reach storage.
         */
        fun sensorActivityToSensorActivityEntity(sensorActivity: SensorActivity): SensorActivityEntity {
            return SensorActivityEntity(
                type = sensorActivity.type,
                transitionType = sensorActivity.transitionType,
                timezone = sensorActivity.timezone,
                refDate = sensorActivity.refDate,
                sdkDeviceId = sensorActivity.sdkDeviceId,
                aktivoUserId = sensorActivity.aktivoUserId,
                createdAt = Instant.now().toString(),
                updatedAt = Instant.now().toString()
            )
        }

        /**
         * Entity-to-model list form, delegating per element.
         */
        fun sensorActivityEntitiesToSensorActivities(sensorActivityEntityList: List<SensorActivityEntity>): List<SensorActivity> {
            return sensorActivityEntityList.map { sensorActivityEntityToSensorActivity(it) }
        }

        /**
         * Positional order is type, transitionType, refDate, timezone, sdkDeviceId, aktivoUserId,
         * createdAt, updatedAt. The transition mapper above relies on the same order when it
         * places date in the refDate slot.
         */
        fun sensorActivityEntityToSensorActivity(sensorActivityEntity: SensorActivityEntity): SensorActivity {
            return SensorActivity(
                sensorActivityEntity.type,
                sensorActivityEntity.transitionType,
                sensorActivityEntity.refDate,
                sensorActivityEntity.timezone,
                sensorActivityEntity.sdkDeviceId,
                sensorActivityEntity.aktivoUserId,
                sensorActivityEntity.createdAt,
                sensorActivityEntity.updatedAt
            )
        }

        // Sensor step
        fun sensorStepEntitiesToSensorSteps(sensorStepEntityList: List<SensorStepEntity>): List<SensorStep> {
            // Only the entity-to-model direction has a list helper for sensor steps.
            // Model-to-entity is available per item only.
            return sensorStepEntityList.map { sensorStepEntityToSensorStep(it) }
        }

        /**
         * Positional order is eventTimestamp, step, accuracy, refDate, sensorType, timezone,
         * sdkDeviceId, aktivoUserId, createdAt, updatedAt. stepCounterDataToSensorStep below fills
         * the same slots, and the stored timestamps are kept.
         */
        fun sensorStepEntityToSensorStep(sensorStepEntity: SensorStepEntity): SensorStep {
            return SensorStep(
                sensorStepEntity.eventTimestamp,
                sensorStepEntity.step,
                sensorStepEntity.accuracy,
                sensorStepEntity.refDate,
                sensorStepEntity.sensorType,
                sensorStepEntity.timezone,
                sensorStepEntity.sdkDeviceId,
                sensorStepEntity.aktivoUserId,
                sensorStepEntity.createdAt,
                sensorStepEntity.updatedAt
            )
        }

        /**
         * Named arguments free this call from the order of SensorStepEntity's constructor.
         * createdAt and updatedAt come from the clock, not from sensorStep.
         */
        fun sensorStepToSensorStepEntity(sensorStep: SensorStep): SensorStepEntity {
            return SensorStepEntity(
                eventTimestamp = sensorStep.eventTimestamp,
                refDate = sensorStep.refDate,
                timezone = sensorStep.timezone,
                step = sensorStep.step,
                accuracy = sensorStep.accuracy,
                sensorType = sensorStep.sensorType,
                sdkDeviceId = sensorStep.sdkDeviceId,
                aktivoUserId = sensorStep.aktivoUserId,
                createdAt = Instant.now().toString(),
                updatedAt = Instant.now().toString()
            )
        }

        /**
         * Wraps one step-counter reading: value becomes step and date becomes refDate. The
         * timezone comes from the reading rather than the JVM default, and deviceId precedes
         * userId. With no list version here, callers map readings one at a time.
         */
        fun stepCounterDataToSensorStep(
            stepCounterData: StepCounterData,
            userId: String,
            deviceId: String,
        ): SensorStep {
            return SensorStep(
                stepCounterData.eventTimestamp,
                stepCounterData.value,
                stepCounterData.accuracy,
                stepCounterData.date,
                stepCounterData.sensorType,
                stepCounterData.timezone,
                deviceId,
                userId,
                "",
                ""
            )
        }

        // Sleep
        fun sleepToSleepEntities(sleepList: List<Sleep>): List<SleepEntity> {
            // Keeps input order; an empty list gives an empty list.
            return sleepList.map { sleepToSleepEntity(it) }
        }

        /**
         * SleepEntity.Stage takes startTime, endTime, stage, refDate, while Sleep.Stage takes
         * refDate before stage. Each stage mapper passes these by position, so any change must
         * respect the target type's order. Stages keep their order, the single device is wrapped
         * once, and both timestamps come from the clock.
         */
        fun sleepToSleepEntity(sleep: Sleep): SleepEntity {
            return SleepEntity(
                sleep.refDate,
                sleep.startTime,
                sleep.endTime,
                sleep.recordId,
                sleep.stages.map { stage ->
                    SleepEntity.Stage(
                        stage.startTime,
                        stage.endTime,
                        stage.stage,
                        stage.refDate,
                    )
                },
                sleep.lastModifiedTime,
                sleep.dataOrigin,
                sleep.recordingMethod,
                sleep.startZoneOffset,
                sleep.endZoneOffset,
                DeviceEntity(
                    sleep.device.model,
                    sleep.device.manufacturer,
                    sleep.device.type,
                ),
                sleep.sdkDeviceId,
                sleep.aktivoUserId,
                sleep.userTimezone,
                Instant.now().toString(),
                Instant.now().toString()
            )
        }

        /**
         * Entity-to-model list form, delegating per element.
         */
        fun sleepEntitiesToSleep(sleepEntityList: List<SleepEntity>): List<Sleep> {
            return sleepEntityList.map { sleepEntityToSleep(it) }
        }

        /**
         * Stages are rebuilt in Sleep.Stage order (startTime, endTime, refDate, stage), the
         * reverse of the last two positions in SleepEntity.Stage. The device becomes a sync
         * Device, and the stored timestamps are carried over.
         */
        fun sleepEntityToSleep(sleepEntity: SleepEntity): Sleep {
            return Sleep(
                sleepEntity.refDate,
                sleepEntity.startTime,
                sleepEntity.endTime,
                sleepEntity.recordId,
                sleepEntity.stages.map { stage ->
                    Sleep.Stage(
                        stage.startTime,
                        stage.endTime,
                        stage.refDate,
                        stage.stage,
                    )
                },
                sleepEntity.lastModifiedTime,
                sleepEntity.dataOrigin,
                sleepEntity.recordingMethod,
                sleepEntity.startZoneOffset,
                sleepEntity.endZoneOffset,
                Device(
                    sleepEntity.device.model,
                    sleepEntity.device.manufacturer,
                    sleepEntity.device.type,
                ),
                sleepEntity.sdkDeviceId,
                sleepEntity.aktivoUserId,
                sleepEntity.userTimeZone,
                sleepEntity.createdAt,
                sleepEntity.updatedAt
            )
        }

        /**
         * Health Connect stages are mapped in Sleep.Stage order, the same as the entity-to-model
         * path. The session's device is passed as it is. The zone is the JVM default ID at mapping
         * time, deviceId precedes userId, and both timestamps are blank.
         */
        fun healthConnectRawSleepSessionToSleep(
            healthConnectRawSleepSession: HealthConnectRawSleepSession,
            userId: String,
            deviceId: String,
        ): Sleep {
            return Sleep(
                healthConnectRawSleepSession.refDate,
                healthConnectRawSleepSession.startTime,
                healthConnectRawSleepSession.endTime,
                healthConnectRawSleepSession.recordId,
                healthConnectRawSleepSession.stages.map { stage ->
                    Sleep.Stage(
                        stage.startTime,
                        stage.endTime,
                        stage.refDate,
                        stage.stage,
                    )
                },
                healthConnectRawSleepSession.lastModifiedTime,
                healthConnectRawSleepSession.dataOrigin,
                healthConnectRawSleepSession.recordingMethod,
                healthConnectRawSleepSession.startZoneOffset,
                healthConnectRawSleepSession.endZoneOffset,
                healthConnectRawSleepSession.device,
                deviceId,
                userId,
                TimeZone.getDefault().id,
                "",
                ""
            )
        }

        /**
         * Maps a batch of sleep sessions under one user and device ID, in input order.
         */
        fun healthConnectRawSleepSessionListToSleepList(
            healthConnectRawSleepSessionList: List<HealthConnectRawSleepSession>,
            userId: String,
            deviceId: String,
        ): List<Sleep> {
            return healthConnectRawSleepSessionList.map {
                healthConnectRawSleepSessionToSleep(
                    it,
                    userId,
                    deviceId,
                )
            }
        }

        // Step per minute
        fun stepsPerMinuteToStepPerMinuteEntities(stepPerMinuteList: List<StepPerMinute>): List<StepPerMinuteEntity> {
            // Keeps input order; an empty list gives an empty list.
            return stepPerMinuteList.map { stepPerMinuteToStepPerMinuteEntity(it) }
        }

        /**
         * Unlike the daily-step and calories entities, this record has one zoneOffset instead of
         * start and end offsets. dataOrigins also comes before recordingMethods here, so keep this
         * order when editing the positional list. Devices are rebuilt as DeviceEntity, and both
         * timestamps come from the clock.
         */
        fun stepPerMinuteToStepPerMinuteEntity(stepPerMinute: StepPerMinute): StepPerMinuteEntity {
            return StepPerMinuteEntity(
                stepPerMinute.refDate,
                stepPerMinute.startTime,
                stepPerMinute.endTime,
                stepPerMinute.recordId,
                stepPerMinute.steps,
                stepPerMinute.stepsValues,
                stepPerMinute.zoneOffset,
                stepPerMinute.dataOrigins,
                stepPerMinute.recordingMethods,
                stepPerMinute.devices.map { device ->
                    DeviceEntity(
                        device.model,
                        device.manufacturer,
                        device.type,
                    )
                },
                stepPerMinute.sdkDeviceId,
                stepPerMinute.aktivoUserId,
                stepPerMinute.userTimezone,
                Instant.now().toString(),
                Instant.now().toString()
            )
        }

        /**
         * Entity-to-model list form, delegating per element.
         */
        fun stepsPerMinuteEntitiesToStepsPerMinute(stepPerMinuteEntityList: List<StepPerMinuteEntity>): List<StepPerMinute> {
            return stepPerMinuteEntityList.map { stepsPerMinuteEntityToStepPerMinute(it) }
        }

        /**
         * Follows the same shortened order: one zoneOffset, then dataOrigins before
         * recordingMethods. The devices become sync Device values, and the stored timestamps are
         * kept.
         */
        fun stepsPerMinuteEntityToStepPerMinute(stepPerMinuteEntity: StepPerMinuteEntity): StepPerMinute {
            return StepPerMinute(
                stepPerMinuteEntity.refDate,
                stepPerMinuteEntity.startTime,
                stepPerMinuteEntity.endTime,
                stepPerMinuteEntity.recordId,
                stepPerMinuteEntity.steps,
                stepPerMinuteEntity.stepsValues,
                stepPerMinuteEntity.zoneOffset,
                stepPerMinuteEntity.dataOrigins,
                stepPerMinuteEntity.recordingMethods,
                stepPerMinuteEntity.devices.map { device ->
                    Device(
                        device.model,
                        device.manufacturer,
                        device.type,
                    )
                },
                stepPerMinuteEntity.sdkDeviceId,
                stepPerMinuteEntity.aktivoUserId,
                stepPerMinuteEntity.userTimeZone,
                stepPerMinuteEntity.createdAt,
                stepPerMinuteEntity.updatedAt
            )
        }

        /**
         * value becomes steps and values becomes stepsValues, followed by the single zoneOffset
         * and the dataOrigins-before-recordingMethods order of StepPerMinute. The zone is the JVM
         * default ID, deviceId precedes userId, and both timestamps are blank.
         */
        fun healthConnectAggregatedStepsPerMinuteToStepPerMinute(
            healthConnectAggregatedStepsPerMinute: HealthConnectAggregatedStepsPerMinute,
            userId: String,
            deviceId: String,
        ): StepPerMinute {
            return StepPerMinute(
                healthConnectAggregatedStepsPerMinute.refDate,
                healthConnectAggregatedStepsPerMinute.startTime,
                healthConnectAggregatedStepsPerMinute.endTime,
                healthConnectAggregatedStepsPerMinute.recordId,
                healthConnectAggregatedStepsPerMinute.value,
                healthConnectAggregatedStepsPerMinute.values,
                healthConnectAggregatedStepsPerMinute.zoneOffset,
                healthConnectAggregatedStepsPerMinute.dataOrigins,
                healthConnectAggregatedStepsPerMinute.recordingMethods,
                healthConnectAggregatedStepsPerMinute.devices,
                deviceId,
                userId,
                TimeZone.getDefault().id,
                "",
                ""
            )
        }

        /**
         * Maps a batch of per-minute aggregates under one user and device ID, in input order.
         */
        fun healthConnectAggregatedStepsPerMinuteListToStepsPerMinute(
            aggregatedStepsPerMinuteList: List<HealthConnectAggregatedStepsPerMinute>,
            userId: String,
            deviceId: String,
        ): List<StepPerMinute> {
            return aggregatedStepsPerMinuteList.map {
                healthConnectAggregatedStepsPerMinuteToStepPerMinute(
                    it,
                    userId,
                    deviceId,
                )
            }
        }

        // SyncInfo
        fun syncInfoEntityToSyncInfo(syncInfoEntity: SyncInfoEntity): SyncInfo {
            // Only the entity-to-model direction exists for SyncInfo in this class. It copies five
            // fields by position and reads no clock or time zone, so a reorder in SyncInfo's
            // constructor must be mirrored here.
            return SyncInfo(
                syncInfoEntity.currentSensorSyncStartTime,
                syncInfoEntity.currentSensorSyncEndTime,
                syncInfoEntity.healthConnectNextChangesToken,
                syncInfoEntity.deviceStepsSyncStartTime,
                syncInfoEntity.deviceStepsSyncEndTime,
            )
        }

        // TotalBurnedCalories
        fun totalBurnedCaloriesListToTotalBurnedCaloriesEntities(
            totalBurnedCaloriesList: List<TotalBurnedCalories>
        ): List<TotalCaloriesBurnedEntity> {
            // Keeps input order; an empty list gives an empty list.
            return totalBurnedCaloriesList.map {
                totalBurnedCaloriesToTotalBurnedCaloriesEntity(
                    it
                )
            }
        }

        /**
         * The output type is TotalCaloriesBurnedEntity even though the sync type is
         * TotalBurnedCalories. The fields line up with the active-calories mapping: calories,
         * caloriesValues, start and end offsets, then recordingMethods before dataOrigins. Devices
         * are rebuilt in order, and the clock supplies both timestamps.
         */
        fun totalBurnedCaloriesToTotalBurnedCaloriesEntity(
            totalBurnedCalories: TotalBurnedCalories
        ): TotalCaloriesBurnedEntity {
            return TotalCaloriesBurnedEntity(
                totalBurnedCalories.refDate,
                totalBurnedCalories.startTime,
                totalBurnedCalories.endTime,
                totalBurnedCalories.recordId,
                totalBurnedCalories.calories,
                totalBurnedCalories.caloriesValues,
                totalBurnedCalories.startZoneOffsets,
                totalBurnedCalories.endZoneOffsets,
                totalBurnedCalories.recordingMethods,
                totalBurnedCalories.dataOrigins,
                totalBurnedCalories.devices.map { device ->
                    DeviceEntity(
                        device.model,
                        device.manufacturer,
                        device.type,
                    )
                },
                totalBurnedCalories.sdkDeviceId,
                totalBurnedCalories.aktivoUserId,
                totalBurnedCalories.userTimezone,
                Instant.now().toString(),
                Instant.now().toString()
            )
        }

        fun totalBurnedCaloriesEntitiesToTotalBurnedCalories(
            totalBurnedCaloriesEntityList: List<TotalCaloriesBurnedEntity>
        ): List<TotalBurnedCalories> {
            // Entity-to-model list form, delegating per element.
            return totalBurnedCaloriesEntityList.map {
                totalBurnedCaloriesEntityToTotalBurnedCalories(
                    it
                )
            }
        }

        /**
         * Copies every stored field back, including createdAt and updatedAt. The entity's
         * userTimeZone fills the model's time-zone slot, and the devices become sync Device
         * values.
         */
        fun totalBurnedCaloriesEntityToTotalBurnedCalories(
            totalBurnedCaloriesEntity: TotalCaloriesBurnedEntity
        ): TotalBurnedCalories {
            return TotalBurnedCalories(
                totalBurnedCaloriesEntity.refDate,
                totalBurnedCaloriesEntity.startTime,
                totalBurnedCaloriesEntity.endTime,
                totalBurnedCaloriesEntity.recordId,
                totalBurnedCaloriesEntity.calories,
                totalBurnedCaloriesEntity.caloriesValues,
                totalBurnedCaloriesEntity.startZoneOffsets,
                totalBurnedCaloriesEntity.endZoneOffsets,
                totalBurnedCaloriesEntity.recordingMethods,
                totalBurnedCaloriesEntity.dataOrigins,
                totalBurnedCaloriesEntity.devices.map { device ->
                    Device(
                        device.model,
                        device.manufacturer,
                        device.type,
                    )
                },
                totalBurnedCaloriesEntity.sdkDeviceId,
                totalBurnedCaloriesEntity.aktivoUserId,
                totalBurnedCaloriesEntity.userTimeZone,
                totalBurnedCaloriesEntity.createdAt,
                totalBurnedCaloriesEntity.updatedAt
            )
        }

        /**
         * value becomes calories and values becomes caloriesValues. The zone is the JVM default ID
         * at mapping time, deviceId precedes userId, and both timestamps are blank for later
         * entity creation to fill.
         */
        fun healthConnectAggregatedTotalBurnedCaloriesToTotalBurnedCalories(
            healthConnectAggregatedTotalBurnedCalories: HealthConnectAggregatedTotalCaloriesBurned,
            userId: String,
            deviceId: String,
        ): TotalBurnedCalories {
            return TotalBurnedCalories(
                healthConnectAggregatedTotalBurnedCalories.refDate,
                healthConnectAggregatedTotalBurnedCalories.startTime,
                healthConnectAggregatedTotalBurnedCalories.endTime,
                healthConnectAggregatedTotalBurnedCalories.recordId,
                healthConnectAggregatedTotalBurnedCalories.value,
                healthConnectAggregatedTotalBurnedCalories.values,
                healthConnectAggregatedTotalBurnedCalories.startZoneOffsets,
                healthConnectAggregatedTotalBurnedCalories.endZoneOffsets,
                healthConnectAggregatedTotalBurnedCalories.recordingMethods,
                healthConnectAggregatedTotalBurnedCalories.dataOrigins,
                healthConnectAggregatedTotalBurnedCalories.devices,
                deviceId,
                userId,
                TimeZone.getDefault().id,
                "",
                ""
            )
        }

        /**
         * Maps a batch of total-calorie aggregates under one user and device ID, in input order.
         */
        fun healthConnectAggregatedTotalBurnedCaloriesListToTotalBurnedCaloriesList(
            healthConnectAggregatedTotalBurnedCaloriesList: List<HealthConnectAggregatedTotalCaloriesBurned>,
            userId: String,
            deviceId: String,
        ): List<TotalBurnedCalories> {
            return healthConnectAggregatedTotalBurnedCaloriesList.map {
                healthConnectAggregatedTotalBurnedCaloriesToTotalBurnedCalories(
                    it,
                    userId,
                    deviceId,
                )
            }
        }

        // Weight
        private fun healthConnectRawWeightDataToWeight(
            healthConnectRawWeightData: HealthConnectRawWeightData,
            userId: String,
            deviceId: String,
        ): Weight {
            // Weight has a single time and zoneOffset and, unlike the other Health Connect
            // mappers, takes no user time-zone argument. isManual goes after userId and before the
            // two blank timestamps. This single-item form is private, so callers reach it only
            // through the list function below.
            return Weight(
                healthConnectRawWeightData.refDate,
                healthConnectRawWeightData.time,
                healthConnectRawWeightData.weight,
                healthConnectRawWeightData.unit,
                healthConnectRawWeightData.recordId,
                healthConnectRawWeightData.lastModifiedTime,
                healthConnectRawWeightData.dataOrigin,
                healthConnectRawWeightData.recordingMethod,
                healthConnectRawWeightData.zoneOffset,
                healthConnectRawWeightData.device,
                deviceId,
                userId,
                healthConnectRawWeightData.isManual,
                "",
                ""
            )
        }

        /**
         * The only public entry point for weight data. It applies one userId and deviceId to every
         * reading and keeps input order.
         */
        fun healthConnectRawWeightDataListToWeightList(
            healthConnectRawWeightDataList: List<HealthConnectRawWeightData>,
            userId: String,
            deviceId: String,
        ): List<Weight> {
            return healthConnectRawWeightDataList.map {
                healthConnectRawWeightDataToWeight(
                    it,
                    userId,
                    deviceId,
                )
            }
        }
    }
}
