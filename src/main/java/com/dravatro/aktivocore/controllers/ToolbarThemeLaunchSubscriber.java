/*
 * Holds launch or stats inputs in Object fields so one class can defer either a themed PWA launch,
 * as a Completable body, or a combined stats emission, as a Single body. The first constructor
 * fills the launch inputs and a caller-given selector. The second puts score, sleep and step
 * stats, a string and a Boolean into the same fields. Each subscribe method casts the fields back
 * to the types its static target takes, so an instance must come from the constructor that matches
 * the interface it is subscribed through.
 */
package com.dravatro.aktivocore.controllers;

import android.app.Activity;

import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme;
import com.dravatro.aktivocore.data.models.score.ScoreStats;
import com.dravatro.aktivocore.data.models.sleep.SleepStats;
import com.dravatro.aktivocore.data.models.steps.StepStats;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Subscriber for toolbar-themed launches. {@code selector == 0} routes to the launch path with a
 * {@code String} payload; other values route to the {@code Boolean} payload path. The second
 * constructor builds the stats subscriber used as a {@link SingleOnSubscribe}.
 */
public final class ToolbarThemeLaunchSubscriber implements CompletableOnSubscribe, SingleOnSubscribe {
    public final Object activity;
    public final BaseController controller;
    /**
     * Integer session data for launches, but SleepStats for the stats path.
     */
    public final Object index;
    public final String key;
    /**
     * A String or a Boolean for launches, depending on the selector, and ScoreStats for the stats
     * path.
     */
    public final Object payload;
    /**
     * The toolbar theme for launches, and the Boolean flag for the stats path.
     */
    public final Object theme;
    public final int selector;

    public ToolbarThemeLaunchSubscriber(final AktivoManagerController controller, final String viewType, final Integer sessionData, final Activity activity, final AktivoLiteToolbarTheme aktivoLiteToolbarTheme, final Object payload, final int selector) {
        this.selector = selector;
        this.controller = controller;
        this.key = viewType;
        this.index = sessionData;
        this.activity = activity;
        this.theme = aktivoLiteToolbarTheme;
        this.payload = payload;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // 0 passes payload as a String and any other selector passes it as a Boolean, so the
        // caller must match the payload type to the selector or the cast fails on subscription.
        switch (this.selector) {
            case 0:
                AktivoManagerController.launchPwaWithViewTypeEmitter(
                        (AktivoManagerController) this.controller,
                        this.key,
                        (Integer) this.index,
                        (Activity) this.activity,
                        (AktivoLiteToolbarTheme) this.theme,
                        (String) this.payload,
                        emitter);
                break;
            default:
                AktivoManagerController.launchPwaWithBooleanHeader(
                        (AktivoManagerController) this.controller,
                        this.key,
                        (Integer) this.index,
                        (Activity) this.activity,
                        (AktivoLiteToolbarTheme) this.theme,
                        (Boolean) this.payload,
                        emitter);
                break;
        }
    }

    public ToolbarThemeLaunchSubscriber(final FitManagerController fitManagerController, final ScoreStats scoreStats, final SleepStats sleepStats, final StepStats stepStats, final String s, final Boolean b) {
        // Fixed at 2; the Single body does not read the selector.
        this.selector = 2;
        this.controller = fitManagerController;
        this.payload = scoreStats;
        this.index = sleepStats;
        this.activity = stepStats;
        this.key = s;
        this.theme = b;
    }

    @Override
    public void subscribe(SingleEmitter it) {
        FitManagerController.emitWithStats(
                (FitManagerController) this.controller,
                (ScoreStats) this.payload,
                (SleepStats) this.index,
                (StepStats) this.activity,
                this.key,
                (Boolean) this.theme,
                it);
    }
}
