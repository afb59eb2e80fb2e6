/*
 * Lets one Consumer class stand in for four different callbacks, chosen by the integer fixed at
 * construction.
 */
package com.dravatro.aktivocore.managers;

import Xa.k;

import io.reactivex.functions.Consumer;

// Forwards each emitted value to the sync callback picked by the selector.
public final class SyncResultConsumer implements Consumer {
    public final int selector;
    public final k function;

    public SyncResultConsumer(k function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Selector 0 calls consumeValue and 1 calls consumeEvent on
        // SyncManager$syncFitnessDataWithWeeks$1$2, 2 calls relayResult on
        // SyncManager$syncFitnessDataWithWeeks$1$8, and every other value, negatives included,
        // falls to relayUpdate; the stored function goes along with each call.
        switch (this.selector) {
            case 0:
                SyncManager$syncFitnessDataWithWeeks$1$2.consumeValue(this.function, obj);
                return;
            case 1:
                SyncManager$syncFitnessDataWithWeeks$1$2.consumeEvent(this.function, obj);
                return;
            case 2:
                SyncManager$syncFitnessDataWithWeeks$1$8.relayResult(this.function, obj);
                return;
            default:
                SyncManager$syncFitnessDataWithWeeks$1$8.relayUpdate(this.function, obj);
                return;
        }
    }
}
