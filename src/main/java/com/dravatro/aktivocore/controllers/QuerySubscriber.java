/*
 * Stores a selector and two untyped values so one class can defer many controller calls until a
 * Completable or Single is subscribed. Each subscribe method switches on the selector, casts
 * target and argument to the types the chosen static method needs, and passes them with the
 * emitter, which that method then signals. The two constructors fill the same fields in different
 * orders, so a caller must pick the one whose order matches the casts of the branch it selects.
 */
package com.dravatro.aktivocore.controllers;

import com.dravatro.aktivocore.data.models.enums.LanguageCodeEnum;
import com.dravatro.aktivocore.data.models.queries.HeartRateQuery;
import com.dravatro.aktivocore.data.models.queries.ScoreLatestQuery;
import com.dravatro.aktivocore.data.models.queries.ScoreQuery;
import com.dravatro.aktivocore.data.models.queries.SleepQuery;
import com.dravatro.aktivocore.data.models.queries.StepsQuery;
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;
import java.util.List;

/**
 * Subscriber with two payload fields. It implements both
 * {@link CompletableOnSubscribe} and {@link SingleOnSubscribe}; {@code selector}
 * picks which body runs.
 */
public final class QuerySubscriber implements CompletableOnSubscribe, SingleOnSubscribe {
    /**
     * In the Single branches this is always the controller whose method runs; in the Completable
     * branches it is the language, the schema or the FitManagerController, depending on the
     * selector.
     */
    public final Object target;
    public final Object argument;
    public final int selector;

    /**
     * Typed for Completable callers that pass a controller first: it lands in argument, which
     * selectors 0, 1 and the default branch read as the controller, while selector 6 expects a
     * String there instead.
     */
    public QuerySubscriber(final BaseController argument, final Object target, final int selector) {
        this.selector = selector;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // The named Completable selectors are 0, 1 and 6; any other value, including Single-only
        // ones such as 4, runs the SyncConfigController branch.
        switch (this.selector) {
            case 1:
                AktivoManagerController.setUserLanguageEmitter(
                        (AktivoManagerController) this.argument,
                        (LanguageCodeEnum) this.target,
                        emitter);
                break;
            case 0:
                AktivoManagerController$callPersonalizeAPI$2.emitPersonalizations(
                        (PersonalizeSchema) this.target,
                        (AktivoManagerController) this.argument,
                        emitter);
                break;
            case 6:
                FitManagerController.completeWithString(
                        (FitManagerController) this.target,
                        (String) this.argument,
                        emitter);
                break;
            default:
                SyncConfigController.emitPersonalizations(
                        (SyncConfigController) this.argument,
                        (PersonalizeSchema) this.target,
                        emitter);
                break;
        }
    }

    /**
     * Untyped constructor with target before argument, matching the Single branches, where target
     * is the controller and argument is the query, list or map.
     */
    public QuerySubscriber(final int selector, final Object target, final Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // The named Single selectors are 2, 3, 4, 5, 7, 8 and 10; all others, e.g. 9, post a user
        // time zone with target cast to UserTimeZoneController.
        switch (this.selector) {
            case 5:
                // Unlike the other branches, the emitter is passed here before the list.
                FitManagerController.emitWithList(
                        (FitManagerController) this.target,
                        emitter,
                        (List) this.argument);
                break;
            case 4:
                FitManagerController.queryHeartRate(
                        (FitManagerController) this.target,
                        (HeartRateQuery) this.argument,
                        emitter);
                break;
            case 3:
                FitManagerController.querySleep(
                        (FitManagerController) this.target,
                        (SleepQuery) this.argument,
                        emitter);
                break;
            case 2:
                FitManagerController.queryScoreLatest(
                        (FitManagerController) this.target,
                        (ScoreLatestQuery) this.argument,
                        emitter);
                break;
            case 10:
                UserProfileController.forwardUpdateUserProfileWithoutPic(
                        (UserProfileController) this.target,
                        (HashMap) this.argument,
                        emitter);
                break;
            case 8:
                FitManagerController.queryScore(
                        (FitManagerController) this.target,
                        (ScoreQuery) this.argument,
                        emitter);
                break;
            case 7:
                FitManagerController.querySteps(
                        (FitManagerController) this.target,
                        (StepsQuery) this.argument,
                        emitter);
                break;
            default:
                UserTimeZoneController.postUserTimeZone(
                        (UserTimeZoneController) this.target,
                        (HashMap) this.argument,
                        emitter);
                break;
        }
    }
}
