/*
 * Works out the next local date and time at which a reminder's alarm should fire. getAlarmDateTime
 * starts from the current date and time and moves the date by the rule for
 * reminder.remindAt.frequency.type. It then sets hour and minute from remindAt.time and clears
 * seconds and nanos. Weekly rules use the first entry of frequency.days, turned into ISO weekday
 * numbers by getDayOfWeek. Each call reads the clock, so the result depends on when it runs.
 */
package com.dravatro.aktivocore.utils

import com.dravatro.aktivocore.data.models.reminder.Reminder
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAdjusters

class ReminderUtilities {

    private val TAG = "ReminderUtilities"

    // Returns the numerical value for a day of the week
    private fun getDayOfWeek(day: String):Int{
        // The numbering matches DayOfWeek (MON=1 to SUN=7), so the result goes straight into
        // DayOfWeek.of. An unknown or lower-case code gives -1, which makes DayOfWeek.of throw
        // DateTimeException.
        val dayNum = when(day){
            "SUN" ->7
            "MON" ->1
            "TUE" ->2
            "WED" ->3
            "THU" ->4
            "FRI" ->5
            "SAT" ->6
            else -> -1
        }
        return dayNum
    }


    /**
     * The date from LocalDateTime.now() is moved according to frequency.type, then given the reminder's hour and
     * minute; an unrecognised type keeps that date and only sets the time.
     */
    fun getAlarmDateTime(reminder: Reminder): LocalDateTime {
        // LocalTime.parse accepts ISO times such as "08:30" and throws DateTimeParseException on
        // anything else.
        val remindAt = LocalTime.parse(reminder.remindAt.time)
        var alarmDate: LocalDateTime = LocalDateTime.now()
        // Current time of day without seconds and nanos
        val timeNow = alarmDate.toLocalTime().withSecond(0).withNano(0)

        var day: Int
        // A type that matches no branch leaves the date as today.
        when (reminder.remindAt.frequency.type) {
            "everyDay" -> {
                // A time equal to remindAt counts as passed, and seconds were dropped from
                // timeNow. So at 08:30:45 with remindAt 08:30, the alarm moves to tomorrow.
                if (timeNow == remindAt || timeNow.isAfter(remindAt)) {
                    alarmDate = alarmDate.plusDays(1L)
                }
            }
            "everyWeek" -> {
                // An empty days collection makes days[0] throw.
                day = LocalDateTime.now().toLocalDate().dayOfWeek.value
                if (day != getDayOfWeek(reminder.remindAt.frequency.days[0])) {
                    // next() always moves strictly forward. On a Wednesday with target MON, this
                    // gives the coming Monday; on the target day once the time has passed, it
                    // gives the same weekday one week later.
                    alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                } else {
                    if (timeNow == remindAt || timeNow.isAfter(remindAt)) {
                        alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                    }
                }
            }
            "every2Week" -> {
                day = LocalDateTime.now().toLocalDate().dayOfWeek.value
                if (day != getDayOfWeek(reminder.remindAt.frequency.days[0])) {
                    // Applying next() twice skips one occurrence. On a Wednesday with target FRI,
                    // the first call gives the Friday two days later and the second gives the
                    // Friday after, nine days ahead. On the target day once the time has passed,
                    // the result is 14 days ahead.
                    alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                    alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                } else {
                    if (timeNow == remindAt || timeNow.isAfter(remindAt)) {
                        alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                        alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                    }
                }
            }
            "every4Week" -> {
                // Unlike the other types, this reads the day of month instead of the day of week, and changes
                // nothing unless the time check below holds.
                day = LocalDateTime.now().toLocalDate().dayOfMonth

                if (timeNow == remindAt || timeNow.isAfter(remindAt)) {
                    when {
                        // plusMonths keeps the day of month where it can: after the time on Jan
                        // 15, the result is Feb 15.
                        day < 29 -> {
                            alarmDate = LocalDateTime.of(alarmDate.toLocalDate().plusMonths(1L), alarmDate.toLocalTime())
                        }
                        day == 29 -> {
                            // Months are compared by Month value, with 1 taking the plusDays(5L) path.
                            if (Month.of(LocalDateTime.now().toLocalDate().monthValue).value != 1) {
                                alarmDate = LocalDateTime.of(alarmDate.toLocalDate().plusMonths(1L), alarmDate.toLocalTime())
                            } else {
                                // Jan 29 plus 5 days is Feb 3, and lastDayOfMonth then gives Feb
                                // 28, or Feb 29 in a leap year. In other months, the 29th moves
                                // one month ahead, for example Mar 29 to Apr 29.
                                alarmDate = alarmDate.plusDays(5L).with(TemporalAdjusters.lastDayOfMonth())
                            }
                        }
                        day == 30 -> {
                            if (Month.of(LocalDateTime.now().toLocalDate().monthValue).value != 1) {
                                alarmDate = LocalDateTime.of(alarmDate.toLocalDate().plusMonths(1L), alarmDate.toLocalTime())
                            } else {
                                alarmDate = alarmDate.plusDays(5L).with(TemporalAdjusters.lastDayOfMonth())
                            }
                        }
                        day > 30 -> {
                            // On the 31st, one day ahead is the 1st of the next month, whose last
                            // day is taken. So Mar 31 gives Apr 30 and Jan 31 gives the end of
                            // February.
                            alarmDate = alarmDate.plusDays(1L).with(TemporalAdjusters.lastDayOfMonth())
                        }
                    }
                }
            }
            "weekdays" -> {
                day = LocalDateTime.now().toLocalDate().dayOfWeek.value
                // Compared against getDayOfWeek numbering, below 6 means MON to FRI; on FRI the
                // target becomes DayOfWeek.of(1) rather than plusDays(1L).
                if (day < 6) {
                    if (timeNow == remindAt || timeNow.isAfter(remindAt)) {
                        if (day < 5)
                            alarmDate = alarmDate.plusDays(1L)
                        else
                            alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(1)))
                    }
                } else {
                    // On Saturday or Sunday the alarm moves to the coming Monday, whatever the
                    // time.
                    alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(1)))
                }
            }
            "weekend" -> {
                day = LocalDateTime.now().toLocalDate().dayOfWeek.value
                    // Before remindAt on a Saturday or Sunday, the date stays today. On MON to
                    // FRI, the coming Saturday is used whatever the time.
                    when (day) {
                        6 -> {
                            if (timeNow == remindAt || timeNow.isAfter(remindAt)) {
                                alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(7)))
                            }
                        }
                        7 -> {
                            if (timeNow == remindAt || timeNow.isAfter(remindAt)) {
                                alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(6)))
                            }
                        }
                        else -> {
                            alarmDate = alarmDate.with(TemporalAdjusters.next(DayOfWeek.of(6)))
                        }
                    }
            }
        }
        // Take hour and minute from the reminder, clear seconds and nanos
        alarmDate = LocalDateTime.of(alarmDate.toLocalDate(), alarmDate.toLocalTime().withHour(remindAt.hour))
        // The hour is set before the minute, and any seconds in remindAt are ignored. For example,
        // remindAt 07:05 at 14:37:12 gives 07:37:12, then 07:05:12, and after the last two steps
        // 07:05:00.
        var time = alarmDate.toLocalTime()
        val minute = remindAt.minute
        // checkValidValue rejects a minute outside the field's range before LocalTime.of rebuilds the time.
        if (time.minute != minute) {
            ChronoField.MINUTE_OF_HOUR.checkValidValue(minute.toLong())
            time = LocalTime.of(time.hour, minute, time.second, time.nano)
        }
        alarmDate = LocalDateTime.of(alarmDate.toLocalDate(), time)
        alarmDate = LocalDateTime.of(alarmDate.toLocalDate(), alarmDate.toLocalTime().withSecond(0))
        alarmDate = LocalDateTime.of(alarmDate.toLocalDate(), alarmDate.toLocalTime().withNano(0))
        return alarmDate
    }

}
