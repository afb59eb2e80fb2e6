/*
 * A single reusable RxJava callback whose behaviour is chosen by an integer mode fixed at
 * construction. As a Function it unwraps an ApiResponse into its payload, metadata or
 * feed-embedded data. As a SingleOnSubscribe it hands the emitter to one of two
 * UserProfileController handlers.
 */
package com.dravatro.aktivocore.controllers;


import com.dravatro.aktivocore.data.models.challenge.Enroll;
import com.dravatro.aktivocore.data.models.schemas.challenge.ChallengeSchema;
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.ConnectedDeviceDataSchema;
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.CreateValidicUserSchema;
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.CurrentGameDataSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.rewards.RewardsDataSchema;
import com.dravatro.aktivocore.data.models.vademecum.schemas.VadeMecumJobListSchema;
import com.dravatro.aktivocore.data.models.vademecum.schemas.VadeMecumJobSchema;
import com.dravatro.aktivocore.network.ApiResponse;
import com.dravatro.aktivocore.network.SuccessResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.util.List;

public final class ModeDispatchAdapter
implements SingleOnSubscribe, Function {
    // Selects which callback body runs for this instance.
    public final int mode;

    public ModeDispatchAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Expects an ApiResponse as input. Most modes cast the data payload to one schema type, so a
     * payload of another type fails with ClassCastException instead of passing through.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            case 2: {
                return (PersonalizeSchema) ((ApiResponse)object).getData();
            }
            case 3: {
                return (RewardsDataSchema) ((ApiResponse)object).getData();
            }
            case 4: {
                // Mode 4 returns the response metadata instead of the data payload.
                return ((ApiResponse)object).getMetadata();
            }
            case 5: {
                return (Enroll) ((ApiResponse)object).getData();
            }
            case 6: {
                return (CurrentGameDataSchema) ((ApiResponse)object).getData();
            }
            case 7: {
                // This cast checks only that the payload is a List; its element types are not
                // checked here.
                return (List) ((ApiResponse)object).getData();
            }
            case 8: {
                return (ConnectedDeviceDataSchema) ((ApiResponse)object).getData();
            }
            case 9: {
                // Mode 9 reads the feed-embedded data instead of the payload.
                return ((ApiResponse)object).getFeedEmbeddedData();
            }
            case 10: {
                return (SuccessResponse) ((ApiResponse)object).getData();
            }
            case 11: {
                return (ChallengeSchema) ((ApiResponse)object).getData();
            }
            case 12: {
                return (VadeMecumJobSchema) ((ApiResponse)object).getData();
            }
            case 13: {
                return (CreateValidicUserSchema) ((ApiResponse)object).getData();
            }
            case 14: {
                return (VadeMecumJobListSchema) ((ApiResponse)object).getData();
            }
            // Modes 0 and 1, and any value outside 2 to 14, have no mapping, so such an instance
            // fails on its first item when used as a Function.
            default: {
                throw new IllegalStateException("No mapping for mode " + this.mode);
            }
        }
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        // Only mode 0 takes the height path; every other mode, including the mapping modes 2 to
        // 14, reaches the weight handler below.
        switch (this.mode) {
            case 0: {
                UserProfileController.forwardUpdateUserProfileHeightError(singleEmitter);
                return;
            }
        }
        // Reached for any mode other than 0, for example 1 or 5.
        UserProfileController.forwardUpdateUserProfileWeightError(singleEmitter);
    }
}
