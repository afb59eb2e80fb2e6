/*
 * Pairs the CurrentParticipant with the list of Participant entries for one leaderboard. The
 * constructor and setter store the caller's list reference as is, so later changes to that list
 * show through the getter. toString concatenates both fields' own string forms.
 */
package com.dravatro.aktivocore.data.models.challenge;

import java.util.List;

public class CompleteLeaderboard {
    private CurrentParticipant currentParticipant;
    private List<Participant> participantList;

    public CompleteLeaderboard(CurrentParticipant currentParticipant, List<Participant> participantList) {
        this.currentParticipant = currentParticipant;
        this.participantList = participantList;
    }

    public CurrentParticipant getCurrentParticipant() {
        return currentParticipant;
    }

    public List<Participant> getParticipantList() {
        return participantList;
    }

    public void setCurrentParticipant(CurrentParticipant currentParticipant) {
        this.currentParticipant = currentParticipant;
    }

    public void setParticipantList(List<Participant> participantList) {
        this.participantList = participantList;
    }

    /**
     * A null field prints as the text null rather than throwing.
     */
    @Override
    public String toString() {
        return "CompleteLeaderboard{" +
                "currentParticipant=" + currentParticipant +
                ", participantList=" + participantList +
                '}';
    }
}
