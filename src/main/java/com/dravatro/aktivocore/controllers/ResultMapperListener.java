/*
 * Binds an owner object and a selector so that one instance can act as an Rx map function or as a
 * Task success and failure listener. As a function, apply picks a GraphQLRepositoryImpl,
 * UserProfileController, AktivoManagerController or RxExtensionsKt helper by selector and returns
 * its result. As a listener, success goes either to AndroidSensorController or to a Firebase
 * snapshot handler, and failure always goes to one NetworkDataSourceImpl handler. Every call
 * passes the owner first, so the helper, not this class, decides what the value becomes.
 */
package com.dravatro.aktivocore.controllers;

import com.dravatro.aktivocore.data.repositories.GraphQLRepositoryImpl;
import com.dravatro.aktivocore.utils.extensions.RxExtensionsKt;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.galvara.semaphore.datasource.network.NetworkDataSourceImpl;

import io.reactivex.functions.Function;

/**
 * Passes results on to a callback. As an Rx {@link Function} it maps a value through the
 * method picked by {@code selector}; as a Task {@link OnSuccessListener}/{@link OnFailureListener}
 * it forwards the success value or the failure.
 */
public final class ResultMapperListener implements Function, OnSuccessListener, OnFailureListener {
    /**
     * Passed unchanged as the first argument to every helper; this class never reads it itself.
     */
    public final Xa.k owner;
    public final int selector;

    public ResultMapperListener(final Xa.k owner, final int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public Object apply(final Object value) {
        // The named mapper selectors are 0 to 5 and 7 to 18; 6 and any other unlisted value take
        // the delayed mapper in RxExtensionsKt.
        switch (this.selector) {
            case 18:
                return GraphQLRepositoryImpl.mapToHeartRateStats(this.owner, value);
            case 17:
                return GraphQLRepositoryImpl.mapToBadgeTypes(this.owner, value);
            case 16:
                return GraphQLRepositoryImpl.mapToSleepStats(this.owner, value);
            case 15:
                return GraphQLRepositoryImpl.mapToScoreStatsLatest(this.owner, value);
            case 14:
                return GraphQLRepositoryImpl.mapToBadgeSummary(this.owner, value);
            case 13:
                return GraphQLRepositoryImpl.mapToBadgeHistory(this.owner, value);
            case 12:
                return GraphQLRepositoryImpl.mapToStepStats(this.owner, value);
            case 11:
                return GraphQLRepositoryImpl.mapToScoreStats(this.owner, value);
            case 10:
                return GraphQLRepositoryImpl.mapToBatchStats(this.owner, value);
            case 9:
                return GraphQLRepositoryImpl.mapToDailyBadge(this.owner, value);
            case 8:
                return UserProfileController.forwardGetUserProfile(this.owner, value);
            case 7:
                return UserProfileController.forwardGetProfileQuestionsStatusDataList(this.owner, value);
            case 5:
                return AktivoManagerController.authenticateUserCompletableAdapter(this.owner, value);
            case 4:
                return AktivoManagerController.authenticateUserSchemaAdapter(this.owner, value);
            case 3:
                return AktivoManagerController.callPersonalizeCompletableAdapter(this.owner, value);
            case 2:
                return AktivoManagerController.callPersonalizeSchemaAdapter(this.owner, value);
            case 1:
                return AktivoManagerController.invalidateUserCompletableAdapterThree(this.owner, value);
            case 0:
                return AktivoManagerController.invalidateUserResponseAdapterTwo(this.owner, value);
            default:
                return RxExtensionsKt.applyDelayedMapper(this.owner, value);
        }
    }

    /**
     * Ignores the selector, so every instance reports failures the same way, however it maps
     * values or handles success.
     */
    @Override
    public void onFailure(final Exception exception) {
        NetworkDataSourceImpl.forwardFailure(this.owner, exception);
    }

    @Override
    public void onSuccess(final Object result) {
        // Only 6 goes to the sensor controller; any other value treats the result as a Firebase
        // DataSnapshot, so a result of another type throws ClassCastException.
        switch (this.selector) {
            case 6:
                AndroidSensorController.invokeOnSuccess(this.owner, result);
                break;
            default:
                NetworkDataSourceImpl.forwardSnapshot(this.owner, (DataSnapshot) result);
                break;
        }
    }
}
