/*
 * Records app and screen events in the local database and uploads stored events to the API as one
 * JSON batch. The add methods stamp each event with the current time, the default time-zone ID,
 * the device id, the state derived from DiscreteData.currentAppState, the session id, the SDK and
 * app versions and the user language before calling DatabaseController. getEvents reads a user's
 * stored events back, and syncEvents turns such a list into a Gson JsonObject and uploads it. The
 * result is a Single<Boolean> that succeeds only with true.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravatro.aktivocore.data.models.events.Event;
import com.dravatro.aktivocore.data.models.motionsensors.DiscreteData;
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.db.DatabaseOperationsImpl;
import com.dravatro.aktivocore.db.entity.EventsEntity;
import com.dravatro.aktivocore.exceptions.SyncEventsException;
import com.dravatro.aktivocore.factories.AktivoEventManager;
import com.dravatro.aktivocore.network.SuccessResponse;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsTracker {
    public static final String USER_ID = "userId";
    public static final String EVENTS_LIST = "eventsList";
    private final String TAG = EventsTracker.class.getSimpleName();
    private final Context context;
    private final DatabaseController databaseController;
    private final LocalRepository localRepository;
    private final AktivoApiRepository aktivoApiRepository;
    private final AppSchedulerProvider appSchedulerProvider;


    public EventsTracker(Context context) {
        this(context,
                new DatabaseController(new DatabaseOperationsImpl(context)),
                new LocalRepositoryImpl(context),
                new AktivoApiRepository(context),
                new AppSchedulerProvider());
    }

    /**
     * Takes every collaborator as a parameter so they can be replaced, for example in tests; the
     * one-argument constructor builds the default implementations from the context.
     */
    public EventsTracker(Context context,
                         DatabaseController databaseController,
                         LocalRepository localRepository,
                         AktivoApiRepository aktivoApiRepository,
                         AppSchedulerProvider appSchedulerProvider) {
        this.context = context;
        this.databaseController = databaseController;
        this.localRepository = localRepository;
        this.aktivoApiRepository = aktivoApiRepository;
        this.appSchedulerProvider = appSchedulerProvider;
    }

    /**
     * Serializes each entity to a JSON string with Gson, parses it into an org.json JSONObject and
     * collects these in a JSONArray under EVENTS_LIST. The whole object is then converted back
     * into a Gson JsonObject by printing and reparsing it. For two events the result is
     * {"eventsList":[{...},{...}]}, and an empty list gives {"eventsList":[]}. Returns null on
     * JSONException, which syncEvents reports as a parsing error.
     */
    private JsonObject getEventsAsJson(List<EventsEntity> events) {
        Gson gson = new GsonBuilder().create();
        JSONObject jsonObject = new JSONObject();
        JSONArray eventsJsonArray = new JSONArray();
        try {

            for (EventsEntity event : events) {
                eventsJsonArray.put(new JSONObject(gson.toJson(event, EventsEntity.class)));
            }

            jsonObject.put(EVENTS_LIST, eventsJsonArray);

            JsonParser jsonParser = new JsonParser();
            JsonObject finalObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            return finalObject;

        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Results come from the database controller for the given user id only, in whatever order it
     * returns them.
     */
    public Single<List<EventsEntity>> getEvents(String userId) {
        return databaseController.getAllEvents(userId);
    }

    /**
     * The conversion to JSON runs right away when this method is called, but the upload, and any
     * parsing error, only happen once the returned Single is subscribed.
     */
    public Single<Boolean> syncEvents(List<EventsEntity> events) {

        final JsonObject eventsJson = getEventsAsJson(events);
        if (eventsJson != null) eventsJson.toString();

        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<Boolean> emitter) throws Exception {

                // A null payload means serialization failed, so the Single fails with
                // SyncEventsException code 0 and makes no network call.
                if (eventsJson == null) {
                    Throwable throwable = new Throwable();
                    emitter.onError(new SyncEventsException(throwable, 0, "error in parsing events"));
                } else {
                    syncEventsEmitter(eventsJson, emitter);
                }
            }
        });
    }

    /**
     * Runs the upload on the io scheduler and maps its outcome onto the outer emitter. A response
     * whose status is true emits true. A false status, or a transport error, emits
     * SyncEventsException with code 0. For transport errors the original throwable is kept as the
     * cause and the full JSON payload is appended to the message.
     */
    private void syncEventsEmitter(final JsonObject eventsJson, final SingleEmitter<Boolean> emitter) {
        aktivoApiRepository.syncEvents(eventsJson)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull SuccessResponse successResponse) {
                        if (successResponse.getStatus()) {
                            emitter.onSuccess(true);
                        } else {
                            Throwable error = new Throwable();
                            emitter.onError(new SyncEventsException(error, 0, "error in sync events"));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        emitter.onError(new SyncEventsException(e, 0, "error in sync events" + eventsJson.toString()));
                    }

                });
    }

    /**
     * Builds the entity at the moment of the call, so the timestamp, time zone, app state and
     * session id are the current ones, not the time the Event object was created.
     */
    public void addDeviceEvent(Event event) {
        databaseController.addEvent(new EventsEntity(
                DateTimeUtilities.getCurrentDate_yyyy_MM_dd_T_HH_mm_ss_sss_Z(),
                TimeZone.getDefault().getID(),
                event.getEventType(),
                event.getEventSubType(),
                event.getScreenViewName(),
                localRepository.getDeviceId(),
                AktivoEventManager.Companion.getDeviceState(DiscreteData.currentAppState),
                AktivoEventManager.Companion.getSessionId(),
                localRepository.getClientSdkVersion(),
                localRepository.getClientAppVersion(),
                localRepository.getUserLanguage()
        ));
    }

    /**
     * Fills the entity exactly as addDeviceEvent does; only the eventType, eventSubType and
     * screenViewName passed in the Event tell the two kinds apart.
     */
    public void addScreenEvent(Event event) {
        databaseController.addEvent(new EventsEntity(
                DateTimeUtilities.getCurrentDate_yyyy_MM_dd_T_HH_mm_ss_sss_Z(),
                TimeZone.getDefault().getID(),
                event.getEventType(),
                event.getEventSubType(),
                event.getScreenViewName(),
                localRepository.getDeviceId(),
                AktivoEventManager.Companion.getDeviceState(DiscreteData.currentAppState),
                AktivoEventManager.Companion.getSessionId(),
                localRepository.getClientSdkVersion(),
                localRepository.getClientAppVersion(),
                localRepository.getUserLanguage()
        ));
    }
}
