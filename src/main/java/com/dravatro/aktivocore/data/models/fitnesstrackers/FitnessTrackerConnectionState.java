package com.dravatro.aktivocore.data.models.fitnesstrackers;

/**
 * Connection state of a fitness tracker as the server reports it.
 */
public enum FitnessTrackerConnectionState {
    CONNECTED,
    DISCONNECTED,
    REVOKED
}
