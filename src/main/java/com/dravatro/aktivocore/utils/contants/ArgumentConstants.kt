/*
 * Shared string keys and values, kept as top-level constants so each literal is spelled once:
 * argument names, JSON fields, config sections, screen codes, language codes and navigation
 * targets. Most values are camelCase, but some are snake_case or upper case. Several names share
 * one value, so matching against either name hits the same key.
 */
package com.dravatro.aktivocore.utils.contants

const val ARG_MONTH_NUMBER = "monthNumber"
const val ARG_WEEK_NUMBER = "weekNumber"
const val ARG_YEAR_NUMBER = "yearNumber"
const val ARG_BED_TIME = "bedTime"
const val ARG_WAKE_UP_TIME = "wakeUpTime"
const val ARG_REMINDER_WORKER_TAG = "reminderWorkerTag"
/**
 * These notification keys and ARG_NOTIFICATION_CLASS_PATH_KEY are snake_case, unlike the camelCase
 * keys around them.
 */
const val ARG_NOTIFICATION_CHANNEL_ID = "notification_channel_id"
const val ARG_NOTIFICATION_CHANNEL_NAME = "notification_channel_name"
const val ARG_NOTIFICATION_TYPE_KEY = "notification_type_key"
const val ARG_REMINDER = "reminder"
const val ARG_USER_LANGUAGE = "language"
const val ARG_HIDE_HEADER = "hideHeader"
const val ARG_DEVICE_ID = "deviceId"
const val ARG_DEVICE_NAME = "deviceName"
const val ARG_DEVICE_TYPE = "deviceType"
const val ARG_DEVICE_OS = "deviceOs"
const val ARG_DEVICE_MODEL = "deviceModel"
const val ARG_DEVICE_MANUFACTURER = "deviceManufacturer"
const val ARG_SDK_VERSION = "sdkVersion"
const val ARG_CLIENT_APP_VERSION = "clientAppVersion"
const val ARG_DEVICE_DETAILS = "deviceDetails"
const val ARG_UNDEFINED = "undefined"
const val ARG_GOOD_BIOME_CONFIG_CARD_ITEM_DATA = "goodBiomeConfigCardItemData"
const val ARG_AKTIVO_LITE_CONFIG_CARD_ITEM_DATA = "aktivoLiteConfigCardItemData"
const val ARG_STATS_TYPE = "statsType"
const val ARG_PATCH_USER = "patchUser"
const val ARG_PWA_VIEW_TYPE = "viewType"
const val ARG_URL = "url"
const val ARG_LAST_SCHEDULED_DATE = "lastScheduledDate"
const val ARG_SELECTED_DATE = "selectedDate"
const val ARG_AKTIVO_LITE_TOOLBAR_THEME = "aktivoLiteToolbarTheme"
/**
 * The value is upper case and equals the constant's name, unlike the other ARG_ values.
 */
const val ARG_AKTIVO_LITE_WEB_URL = "AKTIVO_LITE_WEB_URL"
const val ANDROID_FILTER = "androidFilter"
const val PRIVACY_POLICY_V2 = "privacyPolicyV2"
const val CONTROL_GROUP_FILTER_CONFIG = "controlGroupFilter"
const val CHAT_BOT_CONFIG = "chatBot"
/**
 * This is a MIME type, not a key.
 */
const val SHARE_CONTENT_TYPE = "text/plain"
/**
 * This is the same string as GOOD_BIOME_CONFIG, so a comparison against one also matches the
 * other.
 */
const val SCREEN_CODE_GOOD_BIOME = "goodBiome"
const val SCREEN_CODE_WEIGHT_LOSS_HOME = "weightLossHome"
const val SCREEN_CODE_WEIGHT_LOSS_ONBOARDING = "weightLossOnboarding"
const val ARG_DISPLAY_URL_CODE = "displayUrlCode"
const val ARG_SCREEN_CODE = "screenCode"

const val KEY_NATIVE_CLASS_NAME = "className"
const val KEY_REMINDER_LIST = "reminderList"
const val KEY_STATUS = "status"
/**
 * The leading underscore is part of the key.
 */
const val KEY_ID = "_id"
const val KEY_COMPANY_ID = "companyId"
const val KEY_LANGUAGES_SUPPORTED = "languagesSupported"
const val ARG_NOTIFICATION_CLASS_PATH_KEY = "notification_class_name_key"
const val TRACKER_CONFIG = "trackerConfig"
const val GOOD_BIOME_CONFIG = "goodBiome"
const val AKTIVO_LITE = "aktivoLite"
const val KEY_UPDATED_AT = "updatedAt"
const val KEY_CREATED_AT = "createdAt"
/**
 * KEY_VERSION and VERSION both hold "version".
 */
const val KEY_VERSION = "version"
const val JSON_KEY_DESC = "description"
const val VERSION = "version"
/**
 * Literal version strings in major.minor.patch form.
 */
const val VALUE_1_0_0 = "1.0.0"
const val VALUE_1_0_1 = "1.0.1"
const val VALUE_1_0_2 = "1.0.2"
const val VALUE_1_0_3 = "1.0.3"
const val CODE = "code"
const val CODES = "codes"
const val PWA_CHAT_BOT_PAYLOAD_MESSAGE = "pwaChatBotPayloadMessage"

//Language
const val LANGUAGE_CODE_ENGLISH = "en"
/**
 * Two-letter ISO 639-1 codes, continuing from English above.
 */
const val LANGUAGE_CODE_MALAY = "ms"
const val LANGUAGE_CODE_CHINESE = "zh"
const val LANGUAGE_CODE_THAI = "th"
const val LANGUAGE_CODE_JAPANESE = "ja"

/**
 * Each OPEN_ value is identical to its constant name.
 */
const val OPEN_MIND_HOME = "OPEN_MIND_HOME"
const val OPEN_MIND_ARTICLE_LIST = "OPEN_MIND_ARTICLE_LIST"
const val OPEN_MIND_SCORE_ASSESSMENT = "OPEN_MIND_SCORE_ASSESSMENT"
const val OPEN_MIND_ARTICLE = "OPEN_MIND_ARTICLE"
const val OPEN_FIBRE_SCORE_ASSESSMENT = "OPEN_FIBRE_SCORE_ASSESSMENT"

const val OPEN_MEDITATION_LIST = "OPEN_MEDITATION_LIST"

/**
 * This value differs from PWA_CHAT_BOT_PAYLOAD_MESSAGE only by the "Message" suffix.
 */
const val PWA_CHAT_BOT_PAYLOAD = "pwaChatBotPayload"
