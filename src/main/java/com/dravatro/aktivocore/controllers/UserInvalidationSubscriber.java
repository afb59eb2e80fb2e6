/*
 * Holds three untyped values and a selector so one class can defer either a user-invalidation
 * step, as a Completable body, or a lite-view or profile update, as a Single body. Each subscribe
 * method casts the stored values to the types its static target expects and passes them with the
 * emitter. The three-argument constructor always sets selector 2, which the Single body reads as
 * the lite-view request and the Completable body sends to its default branch.
 */
package com.dravatro.aktivocore.controllers;

import android.app.Activity;

import com.dravatro.aktivocore.data.models.User;
import com.dravatro.aktivocore.data.models.userprofile.UserProfile;
import com.dravatro.aktivocore.network.ApiResponse;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;

/**
 * Subscriber with three payload fields. As a completable, {@code selector == 0} drives
 * {@code AktivoManagerController$invalidateUser$3.completeInvalidation} and other values drive
 * {@code AktivoManagerController$invalidateUser$9.runOnSubscribe}.
 */
public final class UserInvalidationSubscriber implements CompletableOnSubscribe, SingleOnSubscribe {
    /**
     * An ApiResponse for both Completable branches, a String for the lite view and a
     * UserProfileController for the profile update.
     */
    public final Object key;
    public final Object controller;
    /**
     * A User in Completable branch 0, an Activity in the other Completable branch and the lite
     * view, and a UserProfile in the profile update.
     */
    public final Object activity;
    public final int selector;

    public UserInvalidationSubscriber(final AktivoManagerController controller, final String key, final Activity activity) {
        this.selector = 2;
        this.controller = controller;
        this.key = key;
        this.activity = activity;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        switch (this.selector) {
            case 0:
                AktivoManagerController$invalidateUser$3.completeInvalidation(
                        (ApiResponse) this.key,
                        (AktivoManagerController) this.controller,
                        (User) this.activity,
                        emitter);
                break;
            default:
                AktivoManagerController$invalidateUser$9.runOnSubscribe(
                        (ApiResponse) this.key,
                        (AktivoManagerController) this.controller,
                        (Activity) this.activity,
                        emitter);
                break;
        }
    }

    /**
     * Untyped constructor that takes key first, so profile-update callers pass the
     * UserProfileController there and the HashMap as controller.
     */
    public UserInvalidationSubscriber(final Object key, final int selector, final Object controller, final Object activity) {
        this.selector = selector;
        this.key = key;
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Only 2 requests the lite view; any other selector runs the profile update, with key cast
        // to the UserProfileController, controller to the HashMap and activity to the UserProfile.
        switch (this.selector) {
            case 2:
                AktivoManagerController.getViewForAktivoLiteEmitter(
                        (AktivoManagerController) this.controller,
                        (String) this.key,
                        (Activity) this.activity,
                        emitter);
                break;
            default:
                UserProfileController.forwardUpdateUserProfileWithPic(
                        (UserProfileController) this.key,
                        (HashMap) this.controller,
                        (UserProfile) this.activity,
                        emitter);
                break;
        }
    }
}
