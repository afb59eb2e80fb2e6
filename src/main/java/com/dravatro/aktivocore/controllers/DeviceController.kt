package com.dravatro.aktivocore.controllers

import android.content.Context
import android.os.Build
import com.dravatro.aktivocore.data.models.DeviceDetails
import com.dravatro.aktivocore.data.repositories.BaseApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.getBatteryPercentage
import com.dravatro.aktivocore.utils.isBackgroundRestricted
import com.dravatro.aktivocore.utils.isBatteryOptimizationIgnored
import com.dravatro.aktivocore.utils.isBatterySaverOn
import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * A controller class for managing device details and logging them, typically used in Android applications.
 * It interacts with local repository and base API repository to log and send device details to the server.
 *
 * @param aktivoLogger Logger for logging device information and error messages.
 * @param localRepository Repository for accessing local data such as device ID and last sent device details.
 * @param baseApiRepository Repository for sending device details to the server via an API.
 */
class DeviceController internal constructor(
        private val aktivoLogger: AktivoLogger,
        private val localRepository: LocalRepository,
        private val baseApiRepository: BaseApiRepository
) {

    companion object {
        private const val TAG = "DeviceController"  // Tag used for logging purposes.
    }

    /**
     * Logs the device details and sends them to the server if they have changed or if it's been a new day.
     *
     * @param context The context used to access system services and resources.
     */
    suspend fun logDeviceDetails(context: Context) {
        // Retrieve basic device information.
        val deviceId = localRepository.getDeviceId() // Retrieves device ID from local storage
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val brand = Build.BRAND
        val buildNumber = Build.DEVICE
        val product = Build.PRODUCT
        // Fixed value: this controller only reports Android devices.
        val deviceType = "Android"
        val androidVersion = Build.VERSION.SDK_INT
        // Battery percentage and the three power flags below go into deviceDetails. A change in
        // any of them makes the same-day comparison fail, so details are sent again.
        val batteryPercentage = context.getBatteryPercentage()  // Extension function to get battery percentage
        val isBatteryOptimizationIgnored = context.isBatteryOptimizationIgnored()  // Extension for battery optimization status
        val isBackgroundRestricted = context.isBackgroundRestricted()  // Extension for background restriction status
        val isBatterySaverOn = context.isBatterySaverOn()  // Extension for battery saver status

        // Log device details.
        aktivoLogger.logI(TAG, listOf(
                "Device Details: \n" +
                        """
            Manufacturer : $manufacturer
            Model        : $model
            Brand        : $brand
            Device       : $buildNumber
            Type         : $deviceType
            Product      : $product
            Android SDK  : "Android $androidVersion"
            AktivoCoreSdk Version : 8.2.2
        """.trimIndent(),
                "Battery Percentage: $batteryPercentage%",
                "Is Battery Optimization Ignored: $isBatteryOptimizationIgnored",
                "Is Background Restricted: $isBackgroundRestricted",
                "Is Battery Saver On: $isBatterySaverOn"
        ))

        // Prepare device details for API call.
        val deviceDetails = DeviceDetails(
                deviceId = deviceId,
                deviceManufacturer = manufacturer,
                deviceModel = model,
                deviceBrand = brand,
                deviceOs = buildNumber,
                deviceProduct = product,
                deviceType = deviceType,
                deviceName = "Android $androidVersion",
                appVersion = "8.2.2",
                aktivoCoreSdkVersion = "8.2.2",
                batteryPercentage = batteryPercentage,
                isBatteryOptimizationIgnored = isBatteryOptimizationIgnored,
                isBackgroundRestricted = isBackgroundRestricted,
                isBatterySaverOn = isBatterySaverOn
        )

        // Check if the device details are already logged for today.
        val lastLoggedDateString = localRepository.getLastDeviceDetailsLogDateString()

        // A blank string means nothing is stored yet, so the check is skipped and the details are
        // sent.
        if (lastLoggedDateString.isNotBlank()) {
            try {
                // Expects ISO yyyy-MM-dd, which is the format LocalDate.toString writes after a
                // successful send.
                val lastLoggedDate = LocalDate.parse(lastLoggedDateString)
                // Uses the system default time zone, so a zone change can move "today" forward or
                // back.
                val currentDate = LocalDate.now()
                // Skipping needs both the same day and details equal to the last sent copy by
                // DeviceDetails.equals.
                val lastSentDetails = localRepository.getLastSentDeviceDetails()

                // If the same device details were already logged today, skip sending again.
                if (lastLoggedDate == currentDate && lastSentDetails == deviceDetails) {
                    aktivoLogger.logI(TAG, "Device details already logged today. Skipping sending to server.")
                    return
                }
            } catch (e: DateTimeParseException) {
                // A bad stored date does not stop the send. The next success overwrites it with a
                // valid one.
                aktivoLogger.logE(TAG, "Invalid date format stored: $lastLoggedDateString")
            }
        }

        // Send the device details to the server.
        val response = baseApiRepository.sendDeviceDetails(deviceDetails)

        // Storage is updated only on Success. After an Error nothing is stored, so the next call
        // sends again. Any other result is neither logged nor stored.
        if (response is ResultData.Success) {
            // Update local storage with the new log date and details.
            val formattedCurrentDate = LocalDate.now().toString()
            // The date and details are written together so the next comparison uses the copy that
            // was actually sent.
            localRepository.setLastDeviceDetailsLogDateString(formattedCurrentDate)
            localRepository.setLastSentDeviceDetails(deviceDetails)
            aktivoLogger.logI(TAG, "Device details sent successfully.")
        } else if (response is ResultData.Error) {
            aktivoLogger.logE(TAG, "Failed to send device details: ${response.errorData.message}")
        }
    }
}
