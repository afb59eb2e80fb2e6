/*
 * Keeps error log entities in the local database through DatabaseController and reads them all
 * back. It also builds entities, either from a client message or from an HTTP response. Both
 * builders stamp the current UTC time, the current user id and the same fixed SDK name,
 * identifier, "release" staging and "debug" logger type. addLog(String) goes through createLog and
 * then addLog(ErrorLogEntity), so the timestamp check applies to both paths.
 */
package com.dravatro.aktivocore.controllers;

import okhttp3.Response;

import android.content.Context;
import android.text.TextUtils;

import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.db.DatabaseOperationsImpl;
import com.dravatro.aktivocore.db.entity.ErrorLogEntity;
import com.dravatro.aktivocore.utils.DateTimeUtilities;

import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

public class Logger {

    private final String TAG = Logger.class.getSimpleName();
    private final Context context;
    private final DatabaseController databaseController;
    private final LocalRepository localRepository;


    public Logger(Context context) {
        this(context,
                new DatabaseController(new DatabaseOperationsImpl(context)),
                new LocalRepositoryImpl(context));
    }

    public Logger(Context context,
                  DatabaseController databaseController,
                  LocalRepository localRepository) {
        this.context = context;
        this.databaseController = databaseController;
        this.localRepository = localRepository;
    }

    /**
     * Returns every stored log regardless of user, unlike EventsTracker.getEvents, which filters
     * by user id.
     */
    public Single<List<ErrorLogEntity>> getLogs() {
        return databaseController.getAllLogs();
    }

    public void addLogs(List<ErrorLogEntity> logs) {
    }

    /**
     * A null entity, or one whose timestamp is null or empty, is dropped without any error.
     */
    public void addLog(ErrorLogEntity log) {
        if (log != null && !TextUtils.isEmpty(log.getTimestamp())) {
            databaseController.insertLog(log);
        }
    }

    public void addLog(String clientMsg) {
        ErrorLogEntity errorLogEntity = createLog(clientMsg);
        addLog(errorLogEntity);
    }

    /**
     * Only content and userId vary between calls; userId is whatever the repository holds at the
     * time, which may be unset.
     */
    public ErrorLogEntity createLog(String clientMsg) {
        String timestamp = DateTimeUtilities.getCurrentDateInUTC_yyyy_MM_dd_T_HH_mm_ss_sss_Z();
        String content = clientMsg;
        String clientSDKName = "com.dravatro.aktivocore";
        String clientSDKIdentifier = "8.2.2";
        String staging = "release";
        String loggerType = "debug";
        String userId = localRepository.getUserId();

        return new ErrorLogEntity(timestamp,
                content,
                clientSDKName,
                clientSDKIdentifier,
                staging,
                loggerType,
                userId);
    }

    /**
     * Content is "Request URL: <url> " followed by the network response's toString. A response
     * with no network response throws NullPointerException before any entity is built.
     */
    public ErrorLogEntity createLog(Response response) {
        String timestamp = DateTimeUtilities.getCurrentDateInUTC_yyyy_MM_dd_T_HH_mm_ss_sss_Z();
        String requestUrl = "Request URL: ".concat(response.request().url().toString()).concat(" ");
        Response networkResponse = response.networkResponse();
        Objects.requireNonNull(networkResponse);
        String content = requestUrl.concat(networkResponse.toString());
        // Uses the same fixed metadata values as createLog(String), so logs built from responses
        // and from messages carry identical SDK fields.
        String userId = localRepository.getUserId();

        return new ErrorLogEntity(timestamp,
                content,
                "com.dravatro.aktivocore",
                "8.2.2",
                "release",
                "debug",
                userId);
    }

}
