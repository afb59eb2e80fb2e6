/*
 * Names the JavaScript bridge and the JSON keys and event types found in the page's messages to
 * it.
 */
@file:JvmName("AndroidAktivoCallbackKt")

package com.dravatro.aktivocore.ui.aktivolite

const val ANDROID_AKTIVO_CALLBACK_NAME: String = "AndroidAktivoCallback"

const val ARG_TYPE: String = "type"

const val ARG_SCREEN: String = "screen"

const val ARG_URL: String = "url"

// Internal Events
const val EVENT_GO_BACK: String = "go-back"

const val EVENT_SHARE_ARTICLE: String = "shared-article"
