package com.dravatro.aktivocore.ui.aktivolite

const val MSG_SDK_EVENT = "SDK_EVENT"
const val MSG_PWA_USER_EVENTS = "PWA_USER_EVENTS"

const val JSON_KEY_CONFIRM_URL = "confirmUrl"
const val JSON_KEY_EVENT_TYPE = "eventType"
const val JSON_KEY_EVENT_SUB_TYPE = "eventSubType"
const val JSON_KEY_PAYLOAD = "payload"

const val OPEN_PHY_ACTIVITY_LIFE_STYLE_STATS = "OPEN_PHY_ACTIVITY_LIFE_STYLE_STATS"

private const val KEY_USER_EVENT_JSON_STR = "userEventJsonStr"
private const val KEY_SHOULD_HIDE = "shouldHide"
private const val KEY_SCREEN_CODES = "userEventJsonStr"
private const val KEY_REPORT = "report"
const val JS_BRIDGE_NAME = "JSBridge"


const val MSG_NATIVE_SCREEN_EVENT = "NATIVE_SCREEN_EVENT"
const val MSG_OPEN_EXTERNAL_TAB = "OPEN_EXTERNAL_TAB"
const val MSG_CLOSE_PWA = "CLOSE_PWA"
const val MSG_DEVICE_BACK_BUTTON = "DEVICE_BACK_BUTTON"
const val MSG_PWA_FILE_DOWNLOAD = "FILE_DOWNLOAD"
const val MSG_LOGOUT_USER = "LOGOUT_USER"

const val MSG_SYNC_REMINDERS = "SYNC_REMINDERS"
const val MSG_OPEN_CONNECTED_URL = "OPEN_CONNECTED_URL"
const val CONNECT_TRACKER_AUTH_URL_SUCCESS_CALLBACK = "wearableAuthenticationComplete()"
const val CHROME_CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome"

const val MSG_OPEN_APP_SETTINGS = "OPEN_APP_SETTINGS"
const val MSG_BACK_BUTTON_STATE = "BACK_BUTTON_STATE"
const val MSG_DOWNLOAD_GOOD_BIOME_REPORT_STATUS = "DOWNLOAD_GOODBIOME_REPORT_STATUS"
const val MSG_AUTH_TOKEN_EXPIRED = "AUTH_TOKEN_EXPIRED"
const val MSG_DOWNLOAD_GOOD_BIOME_REPORT = "DOWNLOAD_GOODBIOME_REPORT"

private const val JSON_FILE_TYPE  = "type"
private const val JSON_FILE_TYPE_EXCEL = "excel"
private const val JSON_FILE_TYPE_XLSX = "xlsx"
private const val JSON_FILE_TYPE_PDF = "pdf"
private const val JSON_FILE_TYPE_VIDEO = "video"

const val JSON_KEY_URL = "url"
const val JSON_KEY_AREA = "area"
const val JSON_KEY_INTERNAL_MESSAGE = "internalMessage"

private const val KEY_FOR_COOKIE_ACCESS_TOKEN = "accessToken"
private const val KEY_FOR_COOKIE_MEMBER_ID ="member_id"
private const val KEY_FOR_COOKIE_COMPANY_NAMESPACE = "companyNamespace"
private const val KEY_FOR_COOKIE_USER_LANGUAGE = "language"
private const val KEY_FOR_COOKIE_SHOW_PWA_HEADER = "showPWAHeader"
private const val KEY_FOR_COOKIE_PWA_CONFIG="pwaConfig"
private const val PAYLOAD_CODE = "code"

private const val WEIGHT_OBJECT_CODE = "Weight"
private const val WEIGHT_OBJECT_LAST_RECORDS = "lastRecords"
private const val WEIGHT__OBJECT_START_DATE = "startDate"
private const val WEIGHT_OBJECT_END_DATE = "endDate"

private const val STATUS_READY = "ready"
const val MSG_DEVICE_STATE = "DEVICE_STATE"
const val MSG_OPEN_NATIVE_SCREEN = "OPEN_NATIVE_SCREEN"
const val MSG_GET_NATIVE_SCREEN_INFO = "GET_NATIVE_SCREEN_INFO"

const val MSG_INSTALL_APP = "INSTALL_APP"
const val GOOGLE_FIT = "GOOGLE_FIT"
const val HEALTH_CONNECT = "HEALTH_CONNECT"

const val MSG_SYNC_HEALTH_DATA = "SYNC_HEALTH_DATA"
const val MSG_SYNC_ACTIVITY_DATA = "SYNC_ACTIVITY_DATA"
const val MSG_SYNC_HEALTH_WALLET_DATA = "SYNC_HEALTH_WALLET_DATA"
const val SYNC_TYPE_MUTATION = "mutation"
const val SYNC_TYPE_ACTIVITY_TRACKING = "activity_tracking"
const val STATUS_FAILED = "failed"
const val STATUS_SUCCESS = "success"
const val payloadEmptyStr = "[]"
const val MSG_CHECK_PERMISSIONS = "CHECK_PERMISSIONS"
const val MSG_CHECK_CAMERA_PERMISSION = "CHECK_CAMERA_PERMISSION"
const val MSG_REQUEST_PERMISSIONS = "REQUEST_PERMISSIONS"
const val MSG_PWA_DID_LOAD = "PWA_DID_LOAD"
const val MSG_SHARE = "SHARE"


//OpenMind
const val OPEN_MIND_QUIZ_LIST = "OPEN_MIND_QUIZ_LIST"
const val OPEN_MIND_GOAL_LIST = "OPEN_MIND_GOAL_LIST"
const val OPEN_MIND_QUIZ = "OPEN_MIND_QUIZ"

const val OPEN_PLAY_MEDITATION = "OPEN_PLAY_MEDITATION"
const val OPEN_REMINDER_LIST = "OPEN_REMINDER_LIST"
const val ALLOWED = "allowed"
const val DENIED = "denied"

//Permissions
const val BODY_SENSORS = "BODY_SENSORS"
const val ACTIVITY_RECOGNITION = "ACTIVITY_RECOGNITION"
