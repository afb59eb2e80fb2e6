/*
 * Holds the arguments for one PWA launch: a string, a payload, two flags, an Activity and a
 * toolbar theme. On each Completable subscription it passes them, with the emitter, to one of
 * three static AktivoManagerController methods. Kinds 0 and 1 need a String payload and any other
 * kind needs an Integer. If the payload's runtime type does not match the kind, subscribe throws
 * ClassCastException.
 */
package com.dravatro.aktivocore.controllers;

import android.app.Activity;

import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

// Dispatches a Completable subscription to one of the controller's PWA launch actions, chosen by kind
public final class ToolbarThemeCompletableSubscriber implements CompletableOnSubscribe {
    public final int kind;
    public final AktivoManagerController controller;
    public final String stringValue;
    public final Object payload;
    public final boolean enabled;
    public final Activity activity;
    public final AktivoLiteToolbarTheme theme;
    public final boolean visible;

    /**
     * A shortcut for kind 0. Because the payload is typed as String here, the cast in subscribe
     * cannot fail.
     */
    public ToolbarThemeCompletableSubscriber(AktivoManagerController controller,
                                       String stringValue, boolean enabled,
                                       Activity activity, AktivoLiteToolbarTheme theme,
                                       boolean visible, String payload) {
        this.kind = 0;
        this.controller = controller;
        this.stringValue = stringValue;
        this.enabled = enabled;
        this.activity = activity;
        this.theme = theme;
        this.visible = visible;
        this.payload = payload;
    }

    /**
     * The general form. For example, kind 2 with payload 42 and flags true and false reaches
     * launchPwaWithIntegerAndFlags with 42, while kind 1 with payload 42 fails its String cast
     * when subscribed.
     */
    public ToolbarThemeCompletableSubscriber(AktivoManagerController controller,
                                       String stringValue, Object payload,
                                       boolean enabled, Activity activity,
                                       AktivoLiteToolbarTheme theme, boolean visible,
                                       int kind) {
        this.kind = kind;
        this.controller = controller;
        this.stringValue = stringValue;
        this.payload = payload;
        this.enabled = enabled;
        this.activity = activity;
        this.theme = theme;
        this.visible = visible;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // For every kind, the two booleans are passed in the same positions: enabled right after
        // the payload and visible right after the theme.
        switch (kind) {
            case 0:
                AktivoManagerController.launchPwaWithUrlAndViewType(
                        controller, stringValue, (String) payload,
                        enabled, activity, theme, visible, emitter);
                break;
            case 1:
                AktivoManagerController.launchPwaWithUrlAndFlags(
                        controller, stringValue, (String) payload,
                        enabled, activity, theme, visible, emitter);
                break;
            default:
                AktivoManagerController.launchPwaWithIntegerAndFlags(
                        controller, stringValue, (Integer) payload,
                        enabled, activity, theme, visible, emitter);
                break;
        }
    }
}
