/*
 * Lets a UserTimeZoneController create RxJava Single sources. On subscribe, the controller and
 * emitter go to one of two static skip handlers, chosen by mode.
 */
package com.dravatro.aktivocore.controllers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class TimeZoneSubscriber
implements SingleOnSubscribe {
    // Selects which skip path runs on subscribe.
    public final int mode;
    public final UserTimeZoneController controller;

    /**
     * The controller comes before the mode in the argument list.
     */
    public TimeZoneSubscriber(UserTimeZoneController userTimeZoneController, int n) {
        this.mode = n;
        this.controller = userTimeZoneController;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        // Mode 0 runs the same-time-zone skip. Any other value runs the empty-user-id skip,
        // because default matches every non-zero value even though it is written first.
        switch (this.mode) {
            default: {
                UserTimeZoneController.skipUpdateEmptyUserId(this.controller, singleEmitter);
                return;
            }
            case 0: {
                UserTimeZoneController.skipUpdateSameTimeZone(this.controller, singleEmitter);
            }
        }
    }
}
