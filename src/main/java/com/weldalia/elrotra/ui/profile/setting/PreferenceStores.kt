package com.weldalia.elrotra.ui.profile.setting

import android.content.Context

/**
 * The push-notification preference of PrivacySettingActivity, created lazily by the screen; nothing
 * in the tree reads a preference from it yet, so it only holds the screen's context.
 */
class PushNotificationPreferenceStore(val context: Context)

/**
 * The e-mail preference of PrivacySettingActivity, created lazily by the screen; nothing in the
 * tree reads a preference from it yet, so it only holds the screen's context.
 */
class EmailPreferenceStore(val context: Context)
