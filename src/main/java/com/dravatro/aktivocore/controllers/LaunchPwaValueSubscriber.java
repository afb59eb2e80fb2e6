/*
 * Defers a PWA launch until a Completable is subscribed, holding the user schema, controller, key,
 * flag, activity, toolbar theme, user and one extra value. At subscription the extra value is cast
 * according to the selector, to String for the two personalise bodies and to Integer for the
 * default body. It is then passed with the other inputs and the emitter to that body, which
 * completes or errors it.
 */
package com.dravatro.aktivocore.controllers;

import android.app.Activity;

import com.dravatro.aktivocore.data.models.User;
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme;
import com.dravatro.aktivocore.data.models.schemas.UserSchema;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Subscriber for PWA launch sequences that include an extra {@code Object} value parameter.
 * {@code selector == 0} invokes {@code AktivoManagerController$launchPWA$6};
 * {@code selector == 1} invokes {@code AktivoManagerController$launchPWA$9};
 * other values invoke {@code AktivoManagerController$launchPWA$23}.
 */
public final class LaunchPwaValueSubscriber implements CompletableOnSubscribe {
    public final AktivoManagerController controller;
    public final String key;
    public final Activity activity;
    public final AktivoLiteToolbarTheme theme;
    public final UserSchema schema;
    /**
     * Must be a String for selectors 0 and 1 and an Integer or null for any other selector; a
     * mismatch throws ClassCastException when subscribed, not when constructed.
     */
    public final Object value;
    public final User user;
    public final boolean flag;
    public final int selector;

    public LaunchPwaValueSubscriber(final UserSchema schema, final AktivoManagerController controller, final String key, final Object value, final boolean flag, final Activity activity, final AktivoLiteToolbarTheme aktivoLiteToolbarTheme, final User user, final int selector) {
        this.selector = selector;
        this.schema = schema;
        this.controller = controller;
        this.key = key;
        this.value = value;
        this.flag = flag;
        this.activity = activity;
        this.theme = aktivoLiteToolbarTheme;
        this.user = user;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // 0 and 1 share a signature but reach different personalise bodies; every other value, not
        // just 2, takes the Integer path.
        switch (this.selector) {
            case 0:
                AktivoManagerController$launchPWA$6.emitPersonalise(
                        this.schema, this.controller, this.key, (String) this.value, this.flag,
                        this.activity, this.theme, this.user, emitter);
                break;
            case 1:
                AktivoManagerController$launchPWA$9.emitPersonalise(
                        this.schema, this.controller, this.key, (String) this.value, this.flag,
                        this.activity, this.theme, this.user, emitter);
                break;
            default:
                AktivoManagerController$launchPWA$23.runOnSubscribe(
                        this.schema, this.controller, this.key, (Integer) this.value, this.flag,
                        this.activity, this.theme, this.user, emitter);
                break;
        }
    }
}
