/*
 * Groups policy entries with their disclaimers; both lists start empty, and the object can be
 * passed as a Parcelable.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivacyPolicyV2Data(

    var policyList: ArrayList<PrivacyPolicyV2DataPolicy> = ArrayList(),

    var disclaimerList: ArrayList<Disclaimer> = ArrayList()
) : Parcelable
