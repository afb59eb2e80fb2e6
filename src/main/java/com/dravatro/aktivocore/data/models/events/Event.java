/*
 * Holds three mutable strings describing an event: its type, a subtype and a screen view name. The
 * constructor sets all three and setters can replace them. Nothing here checks the values or
 * relates them to each other, so any of them may be null.
 */
package com.dravatro.aktivocore.data.models.events;

public class Event
{
    private String eventType;
    private String eventSubType;
    private String screenViewName;

    //Constructor for Event
    public Event(String eventType, String eventSubType, String screenViewName) {
        this.eventType = eventType;
        this.eventSubType = eventSubType;
        this.screenViewName = screenViewName;
    }

    //Getters and Setters
    public String getEventSubType() {
        return eventSubType;
    }
    public String getEventType() {
        return eventType;
    }
    public String getScreenViewName() {
        return screenViewName;
    }
    public void setEventSubType(String eventSubType) {
        this.eventSubType = eventSubType;
    }
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
    public void setScreenViewName(String screenViewName) {
        this.screenViewName = screenViewName;
    }
}
