/*
 * Serializes analytics parameters to JSON with the shared Gson from GsonFactory and stores the
 * resulting string in the local repository. Each call replaces the stored value with the latest
 * parameters.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.analytics.FirebaseAnalyticsParams;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.utils.GsonFactory;
import com.google.gson.Gson;

public class FirebaseAnalyticsController {

    private final LocalRepository localRepository;

    public FirebaseAnalyticsController(Context context) {
        localRepository = new LocalRepositoryImpl(context);
    }

    public void saveParams(FirebaseAnalyticsParams params) {
        Gson gson = GsonFactory.getGson();
        String paramsJson = gson.toJson(params);
        localRepository.setFirebaseParams(paramsJson);
    }

}
