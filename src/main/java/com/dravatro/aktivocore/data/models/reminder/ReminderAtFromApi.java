/*
 * Pairs a reminder time string with a Frequency from this same reminder package, not the Frequency
 * in the reminders package. Both values are set at construction and can be replaced by the
 * setters.
 */
package com.dravatro.aktivocore.data.models.reminder;

public class ReminderAtFromApi {
    private String time;
    private Frequency frequency;

    public ReminderAtFromApi(String time, Frequency frequency){
        this.time = time;
        this.frequency = frequency;
    }

    public Frequency getFrequency() {
        return frequency;
    }

    public String getTime() {
        return time;
    }

    public void setFrequency(Frequency frequency) {
        this.frequency = frequency;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
