/*
 * Captures up to four arguments and a selector so that one of several controller steps runs only
 * when a Completable or Single is subscribed. The Completable path switches on the selector, casts
 * each stored field to the type the chosen static method expects, and passes the emitter last so
 * that method decides completion or error. The Single path ignores the selector and always loads
 * the lite view with a load-state listener. Fields are typed Object because their meaning changes
 * with the selector.
 */
package com.dravatro.aktivocore.controllers;

import android.app.Activity;

import com.dravatro.aktivocore.data.models.User;
import com.dravatro.aktivocore.data.models.schemas.UserSchema;
import com.dravatro.aktivocore.managers.AktivoManager;
import com.dravatro.aktivocore.network.ApiResponse;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;

/**
 * Subscriber with four payload fields. {@code selector == 0} invokes
 * {@code AktivoManagerController$authenticateUser$3};
 * {@code selector == 1} invokes {@code AktivoManagerController$invalidateUser$6};
 * {@code selector == 2} invokes {@link AktivoManagerController#launchPwaWithQueryParams };
 * other values invoke {@link FitManagerController#completeWithList }.
 */
public final class AuthenticationSubscriber implements CompletableOnSubscribe, SingleOnSubscribe {
    /**
     * Holds an AktivoManagerController in most branches, but the default Completable branch reads
     * it as an ArrayList.
     */
    public final Object controller;
    /**
     * Cast per branch: UserSchema for 0, ApiResponse for 1, String for 2 and for the lite-view
     * Single, and FitManagerController for the default branch.
     */
    public final Object key;
    public final Object value;
    public final Object extra;
    public final int selector;

    /**
     * Typed entry point for AktivoManagerController callers; because key is a String here, only
     * selector 2 and the Single path can cast it, and other selectors need the Object constructor.
     */
    public AuthenticationSubscriber(final AktivoManagerController controller, final String key, final Object value, final Object extra, final int selector) {
        this.selector = selector;
        this.controller = controller;
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // A payload whose runtime type does not match the selector's casts throws
        // ClassCastException at subscription, before the target method runs.
        switch (this.selector) {
            case 0:
                AktivoManagerController$authenticateUser$3.emitAuthentication(
                        (UserSchema) this.key,
                        (AktivoManagerController) this.controller,
                        (Activity) this.value,
                        (User) this.extra,
                        emitter);
                break;
            case 1:
                AktivoManagerController$invalidateUser$6.runOnSubscribe(
                        (ApiResponse) this.key,
                        (AktivoManagerController) this.controller,
                        (Activity) this.value,
                        (User) this.extra,
                        emitter);
                break;
            case 2:
                AktivoManagerController.launchPwaWithQueryParams(
                        (AktivoManagerController) this.controller,
                        (String) this.key,
                        (String) this.value,
                        (String) this.extra,
                        emitter);
                break;
            default:
                FitManagerController.completeWithList(
                        (FitManagerController) this.key,
                        (ArrayList) this.controller,
                        (String) this.value,
                        (String) this.extra,
                        emitter);
                break;
        }
    }

    /**
     * Untyped entry point that takes key first, so FitManagerController callers put the controller
     * in key and an ArrayList in controller, matching the default branch's casts.
     */
    public AuthenticationSubscriber(final Object key, final Object controller, final Object value, final Object extra, final int selector) {
        this.selector = selector;
        this.key = key;
        this.controller = controller;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        AktivoManagerController.getViewForAktivoLiteWithListener(
                (AktivoManagerController) this.controller,
                (String) this.key,
                (Activity) this.value,
                (AktivoManager.AktivoLiteLoadStateListener) this.extra,
                emitter);
    }
}
