/*
 * Captures every input of a PWA launch (user schema, controller, key, flag, activity, toolbar
 * theme and user) so the launch runs only when a Completable is subscribed. On subscription all
 * seven values and the emitter go, in one fixed order, to one of two static launch bodies picked
 * by the selector. That body completes or errors the emitter.
 */
package com.dravatro.aktivocore.controllers;

import android.app.Activity;

import com.dravatro.aktivocore.data.models.User;
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme;
import com.dravatro.aktivocore.data.models.schemas.UserSchema;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Subscriber for PWA launch sequences without an extra value parameter.
 * {@code selector == 0} invokes {@code AktivoManagerController$launchPWA$17};
 * other values invoke {@code AktivoManagerController$launchPWA$20}.
 */
public final class LaunchPwaSubscriber implements CompletableOnSubscribe {
    public final AktivoManagerController controller;
    public final String key;
    public final Activity activity;
    public final AktivoLiteToolbarTheme theme;
    public final UserSchema schema;
    public final User user;
    public final boolean flag;
    public final int selector;

    /**
     * Parameters arrive in the same order both launch bodies take them (schema, controller, key,
     * flag, activity, theme, user), so adding a field means changing both bodies' argument lists
     * as well.
     */
    public LaunchPwaSubscriber(final UserSchema schema, final AktivoManagerController controller, final String key, final boolean flag, final Activity activity, final AktivoLiteToolbarTheme aktivoLiteToolbarTheme, final User user, final int selector) {
        this.selector = selector;
        this.schema = schema;
        this.controller = controller;
        this.key = key;
        this.flag = flag;
        this.activity = activity;
        this.theme = aktivoLiteToolbarTheme;
        this.user = user;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // Both bodies receive identical arguments, so the selector alone decides which launch
        // sequence runs; any value other than 0 takes the second.
        switch (this.selector) {
            case 0:
                AktivoManagerController$launchPWA$17.runOnSubscribe(
                        this.schema, this.controller, this.key, this.flag,
                        this.activity, this.theme, this.user, emitter);
                break;
            default:
                AktivoManagerController$launchPWA$20.runOnSubscribe(
                        this.schema, this.controller, this.key, this.flag,
                        this.activity, this.theme, this.user, emitter);
                break;
        }
    }
}
