// Stand-in for Twilio's video-android-ktx (Kotlin helpers over Twilio Video), which no registry here serves.
package com.twilio.video.ktx

import com.twilio.video.BandwidthProfileOptions
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.VideoBandwidthProfileOptions

inline fun createConnectOptions(token: String, block: ConnectOptions.Builder.() -> Unit = {}): ConnectOptions =
    ConnectOptions.Builder(token).apply(block).build()

inline fun createBandwidthProfileOptions(block: VideoBandwidthProfileOptions.Builder.() -> Unit = {}): BandwidthProfileOptions =
    BandwidthProfileOptions(VideoBandwidthProfileOptions.Builder().apply(block).build())

var LocalAudioTrack.enabled: Boolean
    get() = isEnabled
    set(value) = enable(value)

var LocalVideoTrack.enabled: Boolean
    get() = isEnabled
    set(value) = enable(value)
