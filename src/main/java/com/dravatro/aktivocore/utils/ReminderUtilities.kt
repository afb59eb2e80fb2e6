package com.dravatro.aktivocore.utils

import com.dravatro.aktivocore.data.models.reminder.Reminder
import ke.b_2
import ke.i
import ke.k
import ke.m_2
import oe.a_2
import oe.j_2
import oe.l

class ReminderUtilities {

    private val TAG = "ReminderUtilities"

    // Returns the numerical value for a day of the week
    private fun getDayOfWeek(day: String):Int{
        // Monday is 1 and Sunday 7; any other text, lowercase names included, gives -1.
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
     * The date from i.G() is moved according to frequency.type, then given the reminder's hour and
     * minute; an unrecognised type keeps that date and only sets the time.
     */
    fun getAlarmDateTime(reminder: Reminder): i {
        val remindAt = k.L(reminder.remindAt.time)
        var alarmDate: i = i.G()
        // Current time of day without seconds and nanos
        val timeNow = alarmDate.c.X(0).W(0)

        var day: Int
        when (reminder.remindAt.frequency.type) {
            "everyDay" -> {
                if (timeNow == remindAt || timeNow.E(remindAt)) {
                    alarmDate = alarmDate.M(1L)
                }
            }
            "everyWeek" -> {
                day = i.G().b.F().value
                // Only the first entry of days is read, so an empty days fails here.
                if (day != getDayOfWeek(reminder.remindAt.frequency.days[0])) {
                    alarmDate = alarmDate.R(l.a(b_2.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                } else {
                    if (timeNow == remindAt || timeNow.E(remindAt)) {
                        alarmDate = alarmDate.R(l.a(b_2.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                    }
                }
            }
            "every2Week" -> {
                day = i.G().b.F().value
                if (day != getDayOfWeek(reminder.remindAt.frequency.days[0])) {
                    alarmDate = alarmDate.R(l.a(b_2.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                    alarmDate = alarmDate.R(l.a(b_2.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                } else {
                    if (timeNow == remindAt || timeNow.E(remindAt)) {
                        alarmDate = alarmDate.R(l.a(b_2.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                        alarmDate = alarmDate.R(l.a(b_2.of(getDayOfWeek(reminder.remindAt.frequency.days[0]))))
                    }
                }
            }
            "every4Week" -> {
                // Unlike the other types, this reads b.d instead of b.F().value, and changes
                // nothing unless the time check below holds.
                day = i.G().b.d.toInt()

                if (timeNow == remindAt || timeNow.E(remindAt)) {
                    when {
                        day < 29 -> {
                            alarmDate = alarmDate.Q(alarmDate.b.R(1L), alarmDate.c)
                        }
                        day == 29 -> {
                            // Months are compared by m_2 value, with 1 taking the M(5L) path.
                            if (m_2.of(i.G().b.c.toInt()).value != 1) {
                                alarmDate = alarmDate.Q(alarmDate.b.R(1L), alarmDate.c)
                            } else {
                                alarmDate = alarmDate.M(5L).R(j_2.b)
                            }
                        }
                        day == 30 -> {
                            if (m_2.of(i.G().b.c.toInt()).value != 1) {
                                alarmDate = alarmDate.Q(alarmDate.b.R(1L), alarmDate.c)
                            } else {
                                alarmDate = alarmDate.M(5L).R(j_2.b)
                            }
                        }
                        day > 30 -> {
                            alarmDate = alarmDate.M(1L).R(j_2.b)
                        }
                    }
                }
            }
            "weekdays" -> {
                day = i.G().b.F().value
                // Compared against getDayOfWeek numbering, below 6 means MON to FRI; on FRI the
                // target becomes b_2.of(1) rather than M(1L).
                if (day < 6) {
                    if (timeNow == remindAt || timeNow.E(remindAt)) {
                        if (day < 5)
                            alarmDate = alarmDate.M(1L)
                        else
                            alarmDate = alarmDate.R(l.a(b_2.of(1)))
                    }
                } else {
                    alarmDate = alarmDate.R(l.a(b_2.of(1)))
                }
            }
            "weekend" -> {
                day = i.G().b.F().value
                    // Day 6 targets 7 and day 7 targets 6 only once the time check holds; any
                    // other day targets 6 at once.
                    when (day) {
                        6 -> {
                            if (timeNow == remindAt || timeNow.E(remindAt)) {
                                alarmDate = alarmDate.R(l.a(b_2.of(7)))
                            }
                        }
                        7 -> {
                            if (timeNow == remindAt || timeNow.E(remindAt)) {
                                alarmDate = alarmDate.R(l.a(b_2.of(6)))
                            }
                        }
                        else -> {
                            alarmDate = alarmDate.R(l.a(b_2.of(6)))
                        }
                    }
            }
        }
        // Take hour and minute from the reminder, clear seconds and nanos
        alarmDate = alarmDate.Q(alarmDate.b, alarmDate.c.V(remindAt.b.toInt()))
        var time = alarmDate.c
        val minute = remindAt.c
        // checkValidValue rejects a minute outside the field's range before k.B rebuilds the time.
        if (time.c != minute) {
            a_2.MINUTE_OF_HOUR.checkValidValue(minute.toLong())
            time = k.B(time.b.toInt(), minute.toInt(), time.d.toInt(), time.e)
        }
        alarmDate = alarmDate.Q(alarmDate.b, time)
        alarmDate = alarmDate.Q(alarmDate.b, alarmDate.c.X(0))
        alarmDate = alarmDate.Q(alarmDate.b, alarmDate.c.W(0))
        return alarmDate
    }

}
