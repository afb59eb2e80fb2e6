package com.dravatro.aktivocore.factories

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * One object serves both activity and fragment lifecycles; only the creation callbacks log, and
 * every other callback does nothing.
 */
internal class AktivoActivityLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks {
    /**
     * Maps are matched by simple class name, so classes with the same simple name in different
     * packages share one entry.
     */
    private fun logEventForActivity(activity: Activity) {
        // For both "deviceEventsMap" & "screenViewMap" -> if class name of activity or fragment is one of the key of the map
        // then log event corresponding to the value associated with the key

        if (AktivoEventManager.screenViewMap.containsKey(activity.javaClass.simpleName)) {
            // true marks a screen view; the map value becomes the event subtype, with the class
            // name as a fallback.
            AktivoEventManager.logScreenEvent(activity.javaClass.simpleName,
                    activity.applicationContext,
                    true,
                    AktivoEventManager.screenViewMap[activity.javaClass.simpleName] ?: activity.javaClass.simpleName)
        }

        // Checked independently of the screen view map, so a class present in both maps logs two
        // events.
        if (AktivoEventManager.deviceEventsMap.containsKey(activity.javaClass.simpleName)) {
            AktivoEventManager.logScreenEvent(activity.javaClass.simpleName,
                    activity.applicationContext,
                    false,
                    AktivoEventManager.deviceEventsMap[activity.javaClass.simpleName] ?: activity.javaClass.simpleName)
        }
    }

    private fun logEventForFragment(fragment: Fragment) {
        // For both "deviceEventsMap" & "screenViewMap" -> if class name of activity or fragment is one of the key of the map
        // then log event corresponding to the value associated with the key

        if (AktivoEventManager.screenViewMap.containsKey(fragment.javaClass.simpleName)) {
            // Skipped when the fragment has no host activity, since a context is needed to store
            // the event.
            fragment.activity?.let {
                AktivoEventManager.logScreenEvent(fragment.javaClass.simpleName,
                        it.applicationContext,
                        true,
                        AktivoEventManager.screenViewMap[fragment.javaClass.simpleName] ?: fragment.javaClass.simpleName)
            }
        }

        if (AktivoEventManager.deviceEventsMap.containsKey(fragment.javaClass.simpleName)) {
            fragment.activity?.let {
                AktivoEventManager.logScreenEvent(fragment.javaClass.simpleName,
                        it.applicationContext,
                        false,
                        AktivoEventManager.deviceEventsMap[fragment.javaClass.simpleName] ?: fragment.javaClass.simpleName)
            }
        }
    }

    /**
     * Logging on creation means a recreated activity, e.g. after rotation, logs again. This object
     * is also registered with a FragmentActivity's fragment manager, so its fragments log too.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logEventForActivity(activity)
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(this, true)
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment, context: Context) {

    }

    /**
     * Fires for the fragments, nested ones included, of each FragmentActivity created after
     * start(); restored fragments are created again and log again.
     */
    override fun onFragmentCreated(fragmentManager: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
        logEventForFragment(fragment)
    }

    override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {

    }

    override fun onFragmentDetached(fragmentManager: FragmentManager, fragment: Fragment) {

    }

    override fun onFragmentPaused(fragmentManager: FragmentManager, fragment: Fragment) {

    }

    override fun onFragmentPreAttached(fragmentManager: FragmentManager, fragment: Fragment, context: Context) {

    }

    override fun onFragmentPreCreated(fragmentManager: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {

    }

    override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {

    }

    override fun onFragmentStarted(fragmentManager: FragmentManager, fragment: Fragment) {

    }

    override fun onFragmentStopped(fragmentManager: FragmentManager, fragment: Fragment) {

    }

    override fun onFragmentViewCreated(fragmentManager: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {

    }

    override fun onFragmentViewDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {

    }
    
}//end of class
