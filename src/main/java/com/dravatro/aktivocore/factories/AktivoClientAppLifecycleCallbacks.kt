/*
 * Writes a state string into the shared DiscreteData.currentAppState whenever the observed
 * lifecycle starts, stops or is destroyed.
 */
package com.dravatro.aktivocore.factories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dravatro.aktivocore.data.models.motionsensors.DiscreteData

internal class AktivoClientAppLifecycleCallbacks : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // getDeviceState in AktivoEventManager maps these strings to fg, bg and inactive for
        // logged events.
        DiscreteData.currentAppState = "INACTIVE"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onEnterBackground() {
        DiscreteData.currentAppState = "BACKGROUND"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onEnterForeground() {
        DiscreteData.currentAppState = "ACTIVE"
    }

} //end of class
