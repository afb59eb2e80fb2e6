/*
 * Schedules exact wake-up alarms for reminders that fire ReminderAlarmReceiver, and keeps enough
 * in local storage to cancel them later. reschedule builds a broadcast intent from a Reminder,
 * gets its time from ReminderUtilities and hands it to startAlarm. startAlarm sets the alarm, then
 * records the intent's action and extras in a map keyed by request code. cancelAllAlarms reads
 * that map back, rebuilds each intent with the same request code and action, and cancels the
 * matching PendingIntent. A separate stored list of request codes is changed only by the
 * request-code methods, and the permission helpers check or request exact-alarm access on API 31
 * and above.
 */
package com.dravatro.aktivocore.managers.alarmManager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM

import com.dravatro.aktivocore.data.models.reminder.Reminder
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.receivers.ReminderAlarmReceiver
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.ReminderUtilities

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

import org.json.JSONObject

class ReminderAlarmManager(private val context: Context) {

    private val alarmManager = this.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private val TAG = "ReminderAlarmManager"

    /**
     * Every stored map and list goes through this repository, so each method reads the current
     * stored state rather than a cached copy.
     */
    private val localRepository = LocalRepositoryImpl(this.context)

    /**
     * Flattens the intent to JSON, with its action under "action" and each extra read through
     * getString. A non-string extra, such as the Int notification type, reads as null and is
     * stored as the text "null".
     */
    private fun saveAktivoReminderData(dataToSend: Intent, requestCode: Int){
        val dataToSendString = dataToSend.toString()

        val dataToSendMapToSave = JSONObject()
        dataToSendMapToSave.put("action", dataToSend.action)
        if (dataToSend.extras != null){
            dataToSend.extras?.keySet()?.forEach {key ->
                dataToSendMapToSave.put(key, dataToSend.extras?.getString(key).toString())
            }
        }
        val aktivoReminderDataFromSp = localRepository.getAktivoReminderData()
        aktivoReminderDataFromSp.toString()
        // The whole map is loaded, one key is replaced and the whole map is written back, so a
        // second alarm with the same request code overwrites the first entry.
        aktivoReminderDataFromSp[requestCode] = dataToSendMapToSave.toString()
        aktivoReminderDataFromSp.toString()
        this.localRepository.putAktivoReminderData(aktivoReminderDataFromSp)
    }

    /**
     * The code is added only if it is absent, so duplicates are never stored and a repeat call
     * writes nothing.
     */
    private fun saveAktivoReminderRequestCode(newRequestCode: Int){
        val localRequestCodeList = arrayListOf<Int>()
        val aktivoReminderRequestCodeList = localRepository.getAktivoReminderRequestCodeList()
        localRequestCodeList.addAll(aktivoReminderRequestCodeList)
        localRequestCodeList.toString()
        if (!localRequestCodeList.contains(newRequestCode)){
            localRequestCodeList.add(newRequestCode)
            localRepository.setAktivoReminderRequestCodeList(localRequestCodeList)
        }

    }

    private fun startAlarm(alarmTime: LocalDateTime, dataToSend: Intent, requestCode: Int){
        alarmTime.toString()
        DateTimeUtilities.getMillisFromLocalDateTime(alarmTime)
        dataToSend.getStringExtra("reminder")
        // On API 31 and above the alarm is set only when exact alarms are allowed; otherwise
        // nothing is scheduled, yet the intent data is still saved below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if (alarmManager.canScheduleExactAlarms()){
                // Android matches PendingIntents by request code, action and component, not by
                // extras. The update flag replaces the extras of an existing match.
                val alarmIntent = PendingIntent.getBroadcast(context, requestCode, dataToSend, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                // RTC_WAKEUP takes wall-clock epoch millis, hence the conversion through
                // DateTimeUtilities; the device is woken and the alarm may fire while idle.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, DateTimeUtilities.getMillisFromLocalDateTime(alarmTime), alarmIntent)
            }
        } else{
            val alarmIntent = PendingIntent.getBroadcast(context, requestCode, dataToSend, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, DateTimeUtilities.getMillisFromLocalDateTime(alarmTime), alarmIntent)

        }
        saveAktivoReminderData(dataToSend, requestCode) // store the data set on the alarm so it can be cancelled later
    }

    /**
     * If nothing is stored, no alarm is cancelled and storage is left unchanged.
     */
    fun cancelAllAlarms(){
        localRepository.getAktivoReminderData().toString()
        val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        localRepository.getAktivoReminderData().forEach {(requestCode, savedIntentJson) ->
            val savedIntentData = JSONObject(savedIntentJson)

            // rebuild the same intent that was used when scheduling, so the matching PendingIntent is found
            val intent = Intent(context, ReminderAlarmReceiver::class.java)
            intent.action = savedIntentData.getString("action")
            val bundle = Bundle()
            val iterator = savedIntentData.keys()
            while (iterator.hasNext()){
                val key = iterator.next()
                if (key != "action"){
                    bundle.putString(key, savedIntentData.getString(key))
                }
            }
            intent.putExtras(bundle)

            // This is found only if the request code and the rebuilt action match the scheduled
            // intent. The restored extras do not affect the match.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
            // Cancelling the PendingIntent itself, not just the alarm, means a later getBroadcast
            // with the same request code and action creates a new one instead of reusing this one.
            pendingIntent.cancel()
            localRepository.putAktivoReminderData(hashMapOf())
            localRepository.getAktivoReminderData().toString()
        }
    }

    /**
     * Removing a code that is not in the list writes nothing.
     */
    fun deleteAktivoReminderRequestCode(requestCode: Int){
        val aktivoReminderRequestCodeList = localRepository.getAktivoReminderRequestCodeList()
        if (aktivoReminderRequestCodeList.contains(requestCode)){
            aktivoReminderRequestCodeList.remove(requestCode)
            localRepository.setAktivoReminderRequestCodeList(aktivoReminderRequestCodeList)
        }
    }

    /**
     * Only the stored code list is emptied; no alarm or saved intent data is touched.
     */
    fun deleteAllAktivoReminderRequestCode(){
        localRepository.getAktivoReminderRequestCodeList().toString()
        val newList = arrayListOf<Int>()
        localRepository.setAktivoReminderRequestCodeList(newList)
    }

    /**
     * Function to check runtime permissions for SCHEDULE_EXACT_ALARM
     * for api >= 31 only otherwise returns true
     */
    fun isScheduleExactAlarmPermissionsGranted() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) alarmManager.canScheduleExactAlarms() else true

    /**
     * Function to request runtime permissions for SCHEDULE_EXACT_ALARM
     */
    fun requestScheduleExactAlarmPermissions(){
        // Opens the system screen where the user can allow exact alarms. Below API 31, or when
        // access is already allowed, nothing happens, and the user's choice is not reported back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM).also {
                context.startActivity(it)
            }
        }
    }

    /**
     * A null reminder does nothing. Every value the receiver needs travels as an extra, with the
     * reminder itself serialized by Gson.
     */
    fun reschedule(
        notificationChannelId: String?,
        notificationChannelName: String?,
        classPath: String?,
        reminder: Reminder?,
        notificationType: Int,
        lastScheduledDate: LocalDate?
    ){
            if (reminder != null){
                reminder.toString()
                val alarmTime = ReminderUtilities().getAlarmDateTime(reminder)
                Duration.between(LocalDateTime.now(), alarmTime)
                val intent = Intent(context, ReminderAlarmReceiver::class.java)
                // The reminder name becomes the action, so two reminders sharing a request code
                // but with different names get separate PendingIntents.
                intent.action = reminder.reminderName
                intent.putExtra("notification_channel_id", notificationChannelId)
                intent.putExtra("notification_channel_name", notificationChannelName)
                intent.putExtra("notification_class_name_key", classPath)
                intent.putExtra("reminder", GsonFactory.getGson()?.toJson(reminder)) // put the instance of the alarm which has to be handled, in intent
                intent.putExtra("notification_type_key", notificationType)
                // This is the ISO text of the computed alarm date, the same date compared with
                // lastScheduledDate below.
                intent.putExtra("lastScheduledDate", alarmTime.toLocalDate().toString())
                lastScheduledDate.toString()
                // The alarm is set, and its data saved, only when lastScheduledDate differs from
                // alarmTime.toLocalDate(). A repeat call with the same value schedules nothing.
                if (lastScheduledDate != alarmTime.toLocalDate()){
                    // The reminder's own request code is used, so scheduling the same reminder
                    // again replaces its earlier alarm instead of adding a second one.
                    startAlarm(alarmTime, intent, reminder.reminderRequestCode)
                }

        }
    }
}
