/*
 * Fetches the signed-in member's profile from the Aktivo API, maps the server schema into a
 * UserProfile with defaults for missing fields, and sends profile edits back either as a plain
 * field map or as multipart parts with a photo file. Each call returns an RxJava Single that is
 * subscribed and observed on the io scheduler from AppSchedulerProvider. The member id and the
 * locally stored bed and wake times come from LocalRepositoryImpl. Reading a profile with both
 * times present and updating a profile with both times set each write those times locally and then
 * call WorkUtils.canExtraSensoryServiceRun. Height and weight are range-checked before any update
 * request is built.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody
import com.dravatro.aktivocore.data.mappings.UserProfileMappingUtils
import com.dravatro.aktivocore.data.models.userprofile.UserProfile
import com.dravatro.aktivocore.data.models.userprofile.enums.Gender
import com.dravatro.aktivocore.data.models.userprofile.enums.HeightUnit
import com.dravatro.aktivocore.data.models.userprofile.enums.WeightUnit
import com.dravatro.aktivocore.data.models.userprofile.height.Height
import com.dravatro.aktivocore.data.models.userprofile.height.HeightCm
import com.dravatro.aktivocore.data.models.userprofile.height.HeightFtIn
import com.dravatro.aktivocore.data.models.userprofile.profilequestions.ProfileQuestionsData
import com.dravatro.aktivocore.data.models.userprofile.profilequestions.ProfileQuestionsCodeEnum
import com.dravatro.aktivocore.data.models.userprofile.profilequestions.ProfileQuestionsStatusEnum
import com.dravatro.aktivocore.data.models.userprofile.schemas.UserProfileSchema
import com.dravatro.aktivocore.data.models.userprofile.weight.Weight
import com.dravatro.aktivocore.data.models.userprofile.weight.WeightKg
import com.dravatro.aktivocore.data.models.userprofile.weight.WeightLbs
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.exceptions.InvalidQueryException
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import com.dravatro.aktivocore.workers.WorkUtils
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

internal class UserProfileController(val context: Context) {

    /**
     * Supplies the member id for getUserProfile and for both update body maps, and stores the bed
     * and wake times written by updateBedAndWakeTime.
     */
    private val localRepository = LocalRepositoryImpl(context)
    /**
     * Compared with ApiResponse.status in both update paths; any other status, including null,
     * makes the returned Single fail.
     */
    internal val SUCCESS = "1"
    /**
     * Its presence in a date-of-birth string selects the yyyy/MM/dd pattern in createUserProfile.
     */
    private val SLASH = "/"
    private val dateTimeUtilities = DateTimeUtilities()
    private val aktivoApiRepository = AktivoApiRepository(context)
    private val appSchedulerProvider = AppSchedulerProvider()
    private val userProfileMappingUtils = UserProfileMappingUtils()

    /**
     * Builds the form map for the update without a photo. member_id and sex are always present;
     * each optional text field is added only when non-null and non-empty, and each object field
     * only when non-null. Values keep their own types (numbers stay numbers), so how they are
     * encoded is left to updateUserProfileWithoutPic.
     */
    private fun createBodyMap(userProfile: UserProfile): HashMap<String, Any> {
        val bodyMap = HashMap<String, Any>()

        bodyMap["member_id"] = localRepository.getUserId()
        if (!userProfile.firstName.isNullOrEmpty()) {
            bodyMap["firstname"] = userProfile.firstName
        }
        if (!userProfile.lastName.isNullOrEmpty()) {
            bodyMap["lastname"] = userProfile.lastName
        }
        if (!userProfile.nickName.isNullOrEmpty()) {
            bodyMap["nickname"] = userProfile.nickName
        }
        if (!userProfile.email.isNullOrEmpty()) {
            bodyMap["email"] = userProfile.email
        }
        if (!userProfile.phoneNum.isNullOrEmpty()) {
            bodyMap["phone"] = userProfile.phoneNum
        }
        if (userProfile.dateOfBirth != null) {

            // The LocalDate object itself goes into the map, whereas bedtime and wakeup below are
            // converted to strings first.
            bodyMap["date_of_birth"] = userProfile.dateOfBirth
        }
        bodyMap["sex"] = userProfile.gender.toString()

        if (userProfile.bedTime != null) {
            bodyMap["bedtime"] = userProfile.bedTime.toString()
        }

        if (userProfile.wakeTime != null) {
            bodyMap["wakeup"] = userProfile.wakeTime.toString()
        }

        // The unit picks the keys. For example, HEIGHT_UNIT_FT with 5 ft 10 in adds
        // height_ftin[feet]=5, height_ftin[inches]=10 and height_unit=FT. Any other unit adds no
        // height keys, and the value for the unit that is not chosen is never sent.
        if (userProfile.height != null) {
            if (userProfile.height.heightUnit == HeightUnit.HEIGHT_UNIT_FT) {
                bodyMap["height_ftin[feet]"] = userProfile.height.heightFtIn.heightInFt
                bodyMap["height_ftin[inches]"] = userProfile.height.heightFtIn.heightInInch
                bodyMap["height_unit"] = "FT"
            } else if (userProfile.height.heightUnit == HeightUnit.HEIGHT_UNIT_CM) {
                bodyMap["height_cm"] = userProfile.height.heightCm.heightInCm
                bodyMap["height_unit"] = "CM"
            }
        }


        // Same scheme as height. WEIGHT_UNIT_KG sends weight_kg with KG, WEIGHT_UNIT_LBS sends
        // weight_lbs with LBS, and any other unit sends nothing.
        if (userProfile.weight != null) {
            if (userProfile.weight.weightUnit == WeightUnit.WEIGHT_UNIT_KG) {
                bodyMap["weight_kg"] = userProfile.weight.weightKg.weightInKg
                bodyMap["weight_unit"] = "KG"
            } else if (userProfile.weight.weightUnit == WeightUnit.WEIGHT_UNIT_LBS) {
                bodyMap["weight_lbs"] = userProfile.weight.weightLbs.weightInLbs
                bodyMap["weight_unit"] = "LBS"
            }
        }

        if (!userProfile.smokes.isNullOrEmpty()) {
            bodyMap["smokes"] = userProfile.smokes
        }

        if (!userProfile.drinks.isNullOrEmpty()) {
            bodyMap["drinks"] = userProfile.drinks
        }

        // countryCode is checked only for emptiness, without a null test, so it is read as a
        // non-null string here.
        if (userProfile.countryCode.isNotEmpty()) {
            bodyMap["countryCode"] = userProfile.countryCode
        }

        return bodyMap
    }

    /**
     * Builds the multipart text parts for the update with a photo. Every field is sent as a
     * text/plain part, with empty strings included, unlike createBodyMap. dateOfBirth, bedTime,
     * wakeTime, height and weight must be non-null, and so must the ft/in, cm, kg or lbs object
     * for the chosen unit; otherwise the !! operators throw NullPointerException. Numbers become
     * text through toString, so 70.5f is sent as "70.5".
     */
    private fun createBodyMapForUserWithProfilePic(userProfile: UserProfile): HashMap<String, RequestBody> {
        val bodyMap = HashMap<String, RequestBody>()

        bodyMap["member_id"] = localRepository.getUserId().toRequestBody("text/plain".toMediaTypeOrNull())
        bodyMap["firstname"] = userProfile.firstName.toRequestBody("text/plain".toMediaTypeOrNull())
        bodyMap["lastname"] = userProfile.lastName.toRequestBody("text/plain".toMediaTypeOrNull())
        bodyMap["nickname"] = userProfile.nickName.toRequestBody("text/plain".toMediaTypeOrNull())
        bodyMap["email"] = userProfile.email.toRequestBody("text/plain".toMediaTypeOrNull())
        bodyMap["phone"] = userProfile.phoneNum.toRequestBody("text/plain".toMediaTypeOrNull())

        val dateOfBirthText: String = userProfile.dateOfBirth!!.toString()
        bodyMap["date_of_birth"] = dateOfBirthText.toRequestBody("text/plain".toMediaTypeOrNull())

        bodyMap["sex"] = userProfile.gender.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val bedtimeText: String = userProfile.bedTime!!.toString()
        bodyMap["bedtime"] = bedtimeText.toRequestBody("text/plain".toMediaTypeOrNull())

        val wakeupText: String = userProfile.wakeTime!!.toString()
        bodyMap["wakeup"] = wakeupText.toRequestBody("text/plain".toMediaTypeOrNull())

        if (userProfile.height!!.heightUnit == HeightUnit.HEIGHT_UNIT_FT) {
            bodyMap["height_ftin[feet]"] =
                userProfile.height!!.heightFtIn!!.heightInFt.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            bodyMap["height_ftin[inches]"] =
                userProfile.height!!.heightFtIn!!.heightInInch.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            bodyMap["height_unit"] = "FT".toRequestBody("text/plain".toMediaTypeOrNull())
        } else if (userProfile.height!!.heightUnit == HeightUnit.HEIGHT_UNIT_CM) {
            bodyMap["height_cm"] = userProfile.height!!.heightCm!!.heightInCm.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            bodyMap["height_unit"] = "CM".toRequestBody("text/plain".toMediaTypeOrNull())
        }


        if (userProfile.weight!!.weightUnit == WeightUnit.WEIGHT_UNIT_KG) {
            bodyMap["weight_kg"] = userProfile.weight!!.weightKg!!.weightInKg.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            bodyMap["weight_unit"] = "KG".toRequestBody("text/plain".toMediaTypeOrNull())
        } else if (userProfile.weight!!.weightUnit == WeightUnit.WEIGHT_UNIT_LBS) {
            bodyMap["weight_lbs"] = userProfile.weight!!.weightLbs!!.weightInLbs.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            bodyMap["weight_unit"] = "LBS".toRequestBody("text/plain".toMediaTypeOrNull())
        }


        bodyMap["smokes"] = userProfile.smokes.toRequestBody("text/plain".toMediaTypeOrNull())

        bodyMap["drinks"] = userProfile.drinks.toRequestBody("text/plain".toMediaTypeOrNull())

        bodyMap["countryCode"] = userProfile.countryCode.toRequestBody("text/plain".toMediaTypeOrNull())
        return bodyMap
    }

    /**
     * Fallback profile used when the server returns no schema or lacks a bed or wake time. Strings
     * are empty, the date of birth and both times are the current date and time, gender is Male,
     * and height and weight hold -1 placeholders with FT and LBS as their units.
     */
    private fun createEmptyUserProfile(): UserProfile {
        val bedTime = LocalTime.now()
        val wakeTime = LocalTime.now()
        val heightCm = HeightCm(-1)
        val heightFtIn = HeightFtIn(-1, -1)
        val height = Height(heightCm, heightFtIn, HeightUnit.HEIGHT_UNIT_FT)
        val weightKg = WeightKg(-1f)
        val weightLbs = WeightLbs(-1f)
        val weight = Weight(weightKg, weightLbs, WeightUnit.WEIGHT_UNIT_LBS)
        return UserProfile(
            "",
            "",
            "",
            "",
            "",
            "",
            LocalDate.now(),
            Gender.Male,
            bedTime,
            wakeTime,
            height,
            weight,
            "", "", countryCode = ""
        )
    }

    /**
     * Converts the API schema into a UserProfile. A null schema, or a schema missing bedtime or
     * wakeup, yields createEmptyUserProfile(), and the other fields the server sent are discarded.
     * Parse errors are thrown to the caller, which is the flatMap in getUserProfile.
     */
    private fun createUserProfile(userProfileSchema: UserProfileSchema?): UserProfile {
        if (userProfileSchema != null) {
            val firstName = userProfileSchema.firstName
            val lastName = userProfileSchema.lastName
            val nickName = userProfileSchema.nickName
            val email = userProfileSchema.email
            val phoneNum = userProfileSchema.phoneNum
            val photoUrl = userProfileSchema.photoUrl
            val wakeup = userProfileSchema.wakeup
            val bedTime = userProfileSchema.bedTime
            val sexValue = userProfileSchema.sex
            val date = userProfileSchema.dateOfBirth
            val heightUnitValue = userProfileSchema.heightUnit
            // Absent numeric values become 0, so the height and weight objects below always
            // receive numbers; a profile with no height therefore shows 0 ft 0 in rather than -1.
            val heightFeetValue = userProfileSchema.heightFtIn?.feet ?: 0
            val heightInchValue = userProfileSchema.heightFtIn?.inches ?: 0
            val heightCm = userProfileSchema.heightCm ?: 0
            val weightUnitValue = userProfileSchema.weightUnit
            val weightKg = userProfileSchema.weightKg ?: 0f
            val weightLbs = userProfileSchema.weightLbs ?: 0f
            val smokesValue = userProfileSchema.smokes
            val drinksValue = userProfileSchema.drinks
            val memberLevel = userProfileSchema.memberLevel
            val countryCode = userProfileSchema.countryCode

            // Dates containing "/" are parsed as yyyy/MM/dd, and all others as yyyy-MM-dd. A date
            // in any other shape makes LocalDate.parse fail inside the flatMap of getUserProfile.
            val dateOfBirth: LocalDate = if (!date.isNullOrEmpty()) {
                // For example, "1990/04/12" uses the slash pattern, and "1990-04-12" falls to the
                // dash pattern.
                val fmt: DateTimeFormatter
                if (date.contains(SLASH)) {
                    fmt = DateTimeFormatterBuilder().apply { appendPattern("yyyy/MM/dd") }.toFormatter()
                    LocalDate.parse(date, fmt)
                } else {
                    fmt = DateTimeFormatterBuilder().apply { appendPattern("yyyy-MM-dd") }.toFormatter()
                    LocalDate.parse(date, fmt)
                }
            } else {
                // With no date of birth, the value is 25 years before LocalDate.now().
                dateTimeUtilities.addYears(LocalDate.now(), -25)
            }

            // A null or blank sex value defaults to Male; any other value is passed to
            // Gender.safeValueOf.
            val gender = if (sexValue.isNullOrBlank()) {
                Gender.Male
            } else {
                Gender.safeValueOf(sexValue)
            }

            // Both the cm and ft/in values are kept whatever the unit. Only the exact strings "FT"
            // and "CM" are matched (case-sensitive); anything else, or a blank unit, gives the
            // Height() default.
            val height: Height = if (!heightUnitValue.isNullOrBlank()) {
                when (heightUnitValue) {
                    "FT" -> {
                        Height(HeightCm(heightCm),
                            HeightFtIn(heightFeetValue, heightInchValue),
                            HeightUnit.HEIGHT_UNIT_FT)
                    }
                    "CM" -> {
                        Height(HeightCm(heightCm),
                            HeightFtIn(heightFeetValue, heightInchValue),
                            HeightUnit.HEIGHT_UNIT_CM)
                    }
                    else -> {
                        Height()
                    }
                }
            } else {
                Height()
            }

            // Only the exact strings "KG" and "LBS" are matched; other or blank units give
            // Weight(), and both kg and lbs values are kept either way.
            val weight: Weight = if (!weightUnitValue.isNullOrBlank()) {
                when (weightUnitValue) {
                    "KG" -> {
                        Weight(WeightKg(weightKg), WeightLbs(weightLbs), WeightUnit.WEIGHT_UNIT_KG)
                    }
                    "LBS" -> {
                        Weight(WeightKg(weightKg),
                            WeightLbs(weightLbs),
                            WeightUnit.WEIGHT_UNIT_LBS)
                    }
                    else -> {
                        Weight()
                    }
                }
            } else {
                Weight()
            }

            // The times are parsed with LocalTime's ISO format, so "22:30" and "22:30:00" are
            // accepted, and a malformed value throws DateTimeParseException. The local store and
            // the service check are updated on every successful fetch, before the profile object
            // is built.
            return if (!bedTime.isNullOrEmpty() && !wakeup.isNullOrEmpty()) {
                val bedTimeLocalTime = LocalTime.parse(bedTime)
                val wakeupTimeLocalTime = LocalTime.parse(wakeup)
                updateBedAndWakeTime(bedTimeLocalTime, wakeupTimeLocalTime)
                // Recheck if the extrasensory service can run
                WorkUtils.canExtraSensoryServiceRun(
                    context,
                    bedTimeLocalTime,
                    wakeupTimeLocalTime
                )
                // Missing text fields become empty strings, and smokes and drinks default to "0".
                UserProfile(
                    firstName = firstName ?: "",
                    lastName = lastName ?: "",
                    nickName = nickName ?: "",
                    email = email ?: "",
                    phoneNum = phoneNum ?: "",
                    photoUrl = photoUrl ?: "",
                    dateOfBirth = dateOfBirth,
                    gender = gender,
                    bedTime = bedTimeLocalTime,
                    wakeTime = wakeupTimeLocalTime,
                    height = height,
                    weight = weight,
                    smokes = smokesValue ?: "0",
                    drinks = drinksValue ?: "0",
                    memberLevel = memberLevel ?: "",
                    countryCode = countryCode ?: "")
            } else {
                createEmptyUserProfile()
            }
        } else {
            return createEmptyUserProfile()
        }

    }

    /**
     * Treats the given path as a local file. A missing file yields null, and that null is passed
     * to updateProfileWithPic as the photo part. The form field is "photo" and the file name sent
     * is the file's absolute path.
     */
    private fun getMultipartForProfilePic(
        path: String,
    ): MultipartBody.Part? {
        val file = File(path)
        return if (file.exists()) {
            val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData("photo", file.absolutePath, body)
        } else {
            null
        }
    }

    /**
     * Maps the status response into ProfileQuestionsData entries; a null response or null data is
     * passed to the mapping utility unchanged.
     */
    private fun getProfileQuestionsStatusDataList(): Single<ArrayList<ProfileQuestionsData>> {
        return aktivoApiRepository.profileQuestionsStatus.subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io()).flatMap { response ->
                Single.just(userProfileMappingUtils.createProfileQuestionsDataListFromSchema(
                    response?.data))
            }
    }

    /**
     * Persists both times locally; both callers follow this with
     * WorkUtils.canExtraSensoryServiceRun using the same times.
     */
    private fun updateBedAndWakeTime(bedTime: LocalTime, wakeTime: LocalTime) {
        localRepository.putBedTime(bedTime)
        localRepository.putWakeTime(wakeTime)
    }

    /**
     * Checks only upper limits for the selected unit. For example, 180 cm passes, 401 cm fails, 6
     * ft 11 in passes and 6 ft 12 in fails because inches must be at most 11. A unit other than cm
     * or ft is rejected.
     */
    private fun validateUserHeight(height: Height): Boolean {
        return when (height.heightUnit) {
            HeightUnit.HEIGHT_UNIT_CM -> {
                height.heightCm.heightInCm <= 400
            }
            HeightUnit.HEIGHT_UNIT_FT -> {
                height.heightFtIn.heightInFt <= 12 && height.heightFtIn.heightInInch <= 11
            }
            else -> {
                false
            }
        }
    }

    /**
     * Checks only upper limits. For example, 650 kg passes and 650.5 kg fails; 1450 lbs passes and
     * 1451 lbs fails. Any other unit returns false.
     */
    private fun validateUserWeight(weight: Weight): Boolean {
        return when {
            weight.weightUnit == WeightUnit.WEIGHT_UNIT_KG -> {
                weight.weightKg.weightInKg <= 650
            }
            weight.weightUnit == WeightUnit.WEIGHT_UNIT_LBS -> {
                weight.weightLbs.weightInLbs <= 1450
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Requests the profile for the stored member id and maps it with createUserProfile inside
     * flatMap, so date or time parse errors arrive as onError on the returned Single.
     */
    fun getUserProfile(): Single<UserProfile> {
        return aktivoApiRepository.getUserProfile(localRepository.getUserId())
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io()).flatMap { response ->
                Single.just(createUserProfile(response?.data))
            }
    }

    /**
     * Emits true when any status entry has code profileQuestions with status Complete. An empty
     * list or no matching entry emits false, and errors from the status request are forwarded
     * unchanged.
     */
    fun isPWAProfileCompleted(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            getProfileQuestionsStatusDataList().subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(object : SingleObserver<ArrayList<ProfileQuestionsData>> {
                    override fun onSuccess(profileQuestionsDataList: ArrayList<ProfileQuestionsData>) {
                        emitter.onSuccess(
                            profileQuestionsDataList.any { profileQuestionsData ->
                                profileQuestionsData.code == ProfileQuestionsCodeEnum.profileQuestions && profileQuestionsData.status == ProfileQuestionsStatusEnum.Complete
                            })
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                    }
                })
        }
    }
    /**
     * The context parameter shadows the class property and is the one passed to WorkUtils. A null
     * height or weight skips its range check. A failed check returns a Single that fails with
     * InvalidQueryException code 10000 without contacting the server.
     */
    fun updateUserProfile(context: Context, userProfile: UserProfile): Single<Boolean> {
        if (userProfile.height != null && !validateUserHeight(userProfile.height)) {
            return Single.create<Boolean> { emitter ->
                emitter.onError(InvalidQueryException(Throwable("Invalid user height"), 10000,
                    "Invalid user height"))
            }
        } else if (userProfile.weight != null && !validateUserWeight(userProfile.weight)) {
            return Single.create<Boolean> { emitter ->
                emitter.onError(InvalidQueryException(Throwable("Invalid user weight"), 10000,
                    "Invalid user weight"))
            }
        } else {

            // This local write and the service recheck run as soon as updateUserProfile is called,
            // before the returned Single is subscribed, and they stay in place even if the server
            // later rejects the update.
            if (userProfile.bedTime != null && userProfile.wakeTime != null) {
                updateBedAndWakeTime(userProfile.bedTime, userProfile.wakeTime)

                // Recheck if the extrasensory service can run
                WorkUtils.canExtraSensoryServiceRun(
                    context,
                    userProfile.bedTime,
                    userProfile.wakeTime
                )
            }

            // A non-empty photoUrl selects the multipart request; this path needs every field that
            // createBodyMapForUserWithProfilePic dereferences.
            if (!userProfile.photoUrl.isNullOrEmpty()) {
                // Built eagerly here, so a null required field throws from updateUserProfile
                // itself instead of failing the returned Single.
                val bodyMap = createBodyMapForUserWithProfilePic(userProfile)
                return Single.create<Boolean> { emitter ->
                    aktivoApiRepository.updateProfileWithPic(bodyMap,
                        getMultipartForProfilePic(userProfile.photoUrl))
                        .subscribeOn(appSchedulerProvider.io()).observeOn(appSchedulerProvider.io())
                        .subscribe(object : SingleObserver<ApiResponse<*>> {
                            override fun onSubscribe(d: Disposable) {}

                            override fun onSuccess(response: ApiResponse<*>) {
                                // The Single emits true only for status "1". It never emits false;
                                // every other outcome is an error.
                                if (SUCCESS == response.status) {
                                    emitter.onSuccess(true)
                                } else {
                                    emitter.onError(InvalidQueryException(Throwable("Error update user profile"),
                                        10000,
                                        "Error update user profile"))
                                }
                            }

                            // Transport or server errors are replaced by a generic
                            // InvalidQueryException with code 10000, and the original throwable is
                            // not attached.
                            override fun onError(e: Throwable) {
                                emitter.onError(InvalidQueryException(Throwable("Error update user profile"),
                                    10000,
                                    "Error update user profile"))
                            }
                        })
                }
            } else {
                // Without a photo, only the non-empty fields gathered by createBodyMap are sent,
                // so partial profiles are accepted on this path.
                val bodyMap = createBodyMap(userProfile)
                return Single.create<Boolean> { emitter ->
                    aktivoApiRepository.updateUserProfileWithoutPic(bodyMap)
                        .subscribeOn(appSchedulerProvider.io()).observeOn(appSchedulerProvider.io())
                        .subscribe(object : SingleObserver<ApiResponse<*>> {
                            override fun onSubscribe(d: Disposable) {}

                            override fun onSuccess(response: ApiResponse<*>) {
                                if (SUCCESS == response.status) {
                                    emitter.onSuccess(true)
                                } else {
                                    emitter.onError(InvalidQueryException(Throwable("Error update user profile"),
                                        10000,
                                        "Error update user profile"))
                                }
                            }

                            override fun onError(e: Throwable) {
                                emitter.onError(InvalidQueryException(Throwable("Error update user profile"),
                                    10000,
                                    "Error update user profile"))
                            }
                        })
                }
            }

        }
    }

    /**
     * These helpers build InvalidQueryException errors identical to the height and weight
     * rejections in updateUserProfile, with the same message and code 10000.
     */
    companion object {
        /** Fails the emitter with the invalid-height error that updateUserProfile reports. */
        @JvmStatic
        fun forwardUpdateUserProfileHeightError(emitter: SingleEmitter<*>) {
            emitter.onError(InvalidQueryException(Throwable("Invalid user height"), 10000, "Invalid user height"))
        }

        /** Fails the emitter with the invalid-weight error that updateUserProfile reports. */
        @JvmStatic
        fun forwardUpdateUserProfileWeightError(emitter: SingleEmitter<*>) {
            emitter.onError(InvalidQueryException(Throwable("Invalid user weight"), 10000, "Invalid user weight"))
        }
    }
}
