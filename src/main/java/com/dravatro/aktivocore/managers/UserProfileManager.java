/*
 * Forwards user profile reads and updates to a UserProfileController that it always builds from
 * the given context, so, unlike the other managers, it offers no way to supply a controller.
 */
package com.dravatro.aktivocore.managers;

import android.content.Context;

import com.dravatro.aktivocore.controllers.UserProfileController;
import com.dravatro.aktivocore.data.models.userprofile.UserProfile;

import io.reactivex.Single;

public class UserProfileManager {
    private final UserProfileController userProfileController;
    private final Context context;


    public UserProfileManager(Context context) {
        this.context = context;
        this.userProfileController = new UserProfileController(context);
    }


    /**
     * The only call that also passes the stored context on to the controller.
     */
    public Single<Boolean> updateUserProfile(UserProfile userProfileModel) {
        return userProfileController.updateUserProfile(context, userProfileModel);
    }

    public Single<Boolean> isPWAProfileCompleted() {
        return userProfileController.isPWAProfileCompleted();
    }

    public Single<UserProfile> getUserProfile() {
        return userProfileController.getUserProfile();
    }

}
