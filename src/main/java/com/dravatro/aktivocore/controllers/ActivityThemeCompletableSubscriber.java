/*
 * Captures a controller, a string, an Integer, an Activity, a toolbar theme, a second string and
 * one untyped payload at construction. Each time a Completable is subscribed, it passes all of
 * them, together with the emitter, to a static launch method on AktivoManagerController. The kind
 * field picks that method and also fixes what the payload has to be, so the constructor's payload
 * and kind must agree.
 */
package com.dravatro.aktivocore.controllers;

import android.app.Activity;

import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme;
import com.dravatro.aktivocore.managers.AktivoManager;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

// Dispatches a Completable subscription to one of the controller's PWA launch actions, chosen by kind
public final class ActivityThemeCompletableSubscriber implements CompletableOnSubscribe {
    public final int kind;
    public final AktivoManagerController controller;
    public final String stringValue;
    public final Integer integerValue;
    public final Activity activity;
    public final AktivoLiteToolbarTheme theme;
    public final String secondaryString;
    /**
     * Typed only as Object. subscribe casts it to an AktivoLiteUserEventListener for kind 0, to an
     * AktivoLiteClientCallback for kind 1, and to a String for every other kind.
     */
    public final Object payload;

    public ActivityThemeCompletableSubscriber(AktivoManagerController controller,
                                       String stringValue, Integer integerValue,
                                       Activity activity, AktivoLiteToolbarTheme theme,
                                       String secondaryString,
                                       Object payload, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.stringValue = stringValue;
        this.integerValue = integerValue;
        this.activity = activity;
        this.theme = theme;
        this.secondaryString = secondaryString;
        this.payload = payload;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // The emitter is handed on unchanged, so completing or failing the Completable is left to
        // the chosen controller method. A payload of the wrong runtime type throws
        // ClassCastException here at subscription, for example kind 1 with a String payload.
        switch (kind) {
            case 0:
                AktivoManagerController.launchPwaWithUserEventListener(
                        controller, stringValue, integerValue, activity, theme,
                        secondaryString, (AktivoManager.AktivoLiteUserEventListener) payload, emitter);
                break;
            case 1:
                AktivoManagerController.launchPwaWithClientCallback(
                        controller, stringValue, integerValue, activity, theme,
                        secondaryString, (AktivoManager.AktivoLiteClientCallback) payload, emitter);
                break;
            default:
                AktivoManagerController.launchPwaWithPayloadAndView(
                        controller, stringValue, integerValue, activity, theme,
                        secondaryString, (String) payload, emitter);
                break;
        }
    }
}
