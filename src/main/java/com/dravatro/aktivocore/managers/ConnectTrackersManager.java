/*
 * Manages links to external fitness platforms by delegating to a ConnectedTrackersController and
 * passing its Single straight back. It lists the user's FitnessTracker entries, fetches the
 * authorization URL for a chosen platform, and disconnects a platform.
 */
package com.dravatro.aktivocore.managers;

import android.content.Context;

import com.dravatro.aktivocore.controllers.ConnectedTrackersController;
import com.dravatro.aktivocore.data.models.fitnesstrackers.FitnessTracker;
import com.dravatro.aktivocore.data.models.fitnesstrackers.FitnessTrackerAuthUrlInfo;

import io.reactivex.Single;

import java.util.List;

public class ConnectTrackersManager {

    private final Context context;
    private final ConnectedTrackersController connectedTrackersController;

    /**
     * Creates its own controller from the given context.
     */
    public ConnectTrackersManager(Context context){
        this(context, new ConnectedTrackersController(context));
    }

    public ConnectTrackersManager(Context context, ConnectedTrackersController connectedTrackersController) {
        this.context = context;
        this.connectedTrackersController = connectedTrackersController;
    }

    /**
     * The Boolean comes from the controller as is; this method neither interprets nor checks it.
     */
    public Single<Boolean> disconnectFitnessPlatform(FitnessTracker.Platform fitnessPlatform){
        return connectedTrackersController.disconnectFitnessPlatform(fitnessPlatform);
    }

    public Single<FitnessTrackerAuthUrlInfo> getFitnessPlatformAuthUrl(FitnessTracker.Platform fitnessPlatform){
        return connectedTrackersController.getFitnessPlatformAuthUrl(fitnessPlatform);
    }

    public Single<List<FitnessTracker>> getFitnessTrackers(){
        return connectedTrackersController.getFitnessTrackers();
    }
}
