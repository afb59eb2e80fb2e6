/*
 * Gathers the string keys, labels and numeric codes that other classes share. Java makes interface
 * fields public, static and final, and these compile-time values are inlined into callers, so
 * editing one means recompiling its users. The groups cover request headers and parameter names,
 * profile fields and units, server choice, request codes, health metric keys, screen codes and
 * tracker statuses.
 */
package com.dravatro.aktivocore.utils.contants;

public interface Constants {

    String APP_TAG = "AktivoCore";

    String SPACE = " ";

    /**
     * Matches the HTTP Bad Request status, the first client-error code.
     */
    int HTTP_STATUS_CODE_400 = 400;

    String LOG_LEVEL_DEBUG = "debug";

    String KEY_APP_PACKAGE_NAME = "appPackageName";

    String KEY_ANDROID = "Android";

    String KEY_DEVICE = "device";

    String KEY_SOURCE = "source";

    int REQUEST_TIMEOUT = 120;

    String REQUEST_URL = "Request URL: ";

    String KEY_STREAM_IDENTIFIER = "streamIdentifier";

    /**
     * Holds the same string as DATA_ANNOTATIONS below, so both names yield identical keys.
     */
    String KEY_DATA_ANNOTATIONS = "dataAnnotations";

    String HEADER_AUTHORIZATION = "Authorization";

    String HEADER_AKTIVO_APP_VERSION = "Aktivo-App-Version";

    String HEADER_CONTENT_TYPE = "Content-Type";

    String HEADER_ACCEPT = "Accept";

    String DEFAULT_LANGUAGE = "en";

    String COUNTRY_CODE = "countryCode";

    String TIMEZONE = "timezone";

    String PHONE = "phone";

    String EMAIL = "email";

    String FIRST_NAME = "firstname";

    String LAST_NAME = "lastname";

    String NICK_NAME = "nickname";

    String DATE_OF_BIRTH = "date_of_birth";

    String SEX = "sex";

    String GENDER_FEMALE = "Female";

    String GENDER_MALE = "Male";

    String HEIGHT = "height";

    String WEIGHT = "weight";

    String PHOTO_URL = "photo";

    /**
     * Both height keys share the bracketed form height_ftin[...], so feet and inches travel as two
     * fields under one prefix.
     */
    String HEIGHT_IN_FEET = "height_ftin[feet]";

    String HEIGHT_IN_INCHES = "height_ftin[inches]";

    /**
     * Upper-case MM means month in standard Java date patterns, while lower-case mm would mean
     * minutes. This pattern separates year, month and day with slashes, and the next one uses
     * hyphens.
     */
    String FORMAT_DATE_OF_BIRTH = "yyyy/MM/dd";

    String FORMAT_DATE_OF_BIRTH_THREETEN = "yyyy-MM-dd";

    String DEFAULT_NOTIFICATION_CHANNEL_ID = "Aktivo-Sleep-Channel";

    String DEFAULT_NOTIFICATION_CHANNEL_NAME = "Aktivo-Core";

    String DEFAULT_NOTIFICATION_TITLE = "App name goes here";

    String DEFAULT_NOTIFICATION_DESCRIPTION = "This helps to determine the sleep";

    /**
     * Falls outside the server type numbers 1 to 10 below, so a default of -1 never equals a real
     * type.
     */
    int DEFAULT_VALUE_BASE_URL = -1;

    /**
     * The server type numbers are unique and cover 1 to 10 with no gaps.
     */
    int BASE_URL_TYPE_AKTIVO = 1;

    int BASE_URL_TYPE_GLUCOLIFE = 2;

    int BASE_URL_TYPE_PENTEST = 3;

    int BASE_URL_TYPE_HKPREPROD = 4;

    int BASE_URL_TYPE_HKPROD = 5;

    int BASE_URL_TYPE_RAKFIT = 6;

    int BASE_URL_TYPE_BRITANNIA = 7;

    int BASE_URL_TYPE_DLVN_PREPROD = 8;

    int BASE_URL_TYPE_ABHI = 9;

    int BASE_URL_TYPE_DLVN_PROD = 10;

    String PLATFORM_ANDROID = "android";

    String TO = "to";

    String FROM = "from";

    String ACTIVITIES = "activities";

    String DRINKS = "drinks";

    String SMOKES = "smokes";

    String SLEEPS = "sleeps";

    String DATA_ANNOTATIONS = "dataAnnotations";

    String HEART_RATES = "heartRates";

    String STEPS = "steps";

    String DEVICES = "devices";

    /**
     * The activity result codes 1 to 5 are distinct from one another, though CROP (3) is declared
     * after 4 and 5.
     */
    int RESULT_CODE_PHOTO_TAKE_CAMERA = 1;

    /**
     * The permission request codes 1002 to 1005 form a separate series and do not overlap the
     * result codes.
     */
    int REQUEST_PERMISSION_CAMERA_PERMISSION = 1003;

    int DEFAULT_VALUE_AKTIVO_LITE_TOOLBAR_HEIGHT = 80;

    int RESULT_CODE_PHOTO_GALLERY_OPEN = 2;

    int RESULT_CODE_MEDIA_GALLERY_OPEN = 4;

    int RESULT_CODE_CAMERA_GALLERY_CHOOSER = 5;

    int RESULT_CODE_CROP = 3;

    int REQUEST_PERMISSION_STORAGE_PERMISSION = 1002;

    int REQUEST_PERMISSION_STORAGE_MEDIA_PERMISSION = 1004;

    int REQUEST_PERMISSION_STORAGE_READ_IMAGES = 1005;

    String MEMBER_ID = "member_id";

    String DEVICE_ID = "deviceId";

    String DATE = "date";

    String SHARE = "share";

    String AGGREGATION_TYPE = "aggregationType";

    String AREA_OF_INTEREST = "area_of_interest";

    /**
     * Matches the OAuth 2.0 grant_type value for the client credentials flow, despite the
     * constant's generic name. GRANT_TYPE_REFRESH_TOKEN below is the refresh token grant.
     */
    String GRANT_TYPE = "client_credentials";

    String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    String START_DATE = "startDate";

    String END_DATE = "endDate";

    String SYNC_SOURCE = "syncSource";

    String HEIGHT_UNIT = "height_unit";

    String WEIGHT_UNIT = "weight_unit";

    /**
     * These unit-specific keys pair with the unit labels CM, FT, KG and LBS below. Weight has both
     * a kilogram and a pound key, but height has only a centimetre key, with feet and inches using
     * the bracketed keys above.
     */
    String HEIGHT_IN_CM = "height_cm";

    String WEIGHT_IN_KG = "weight_kg";

    String WEIGHT_IN_LBS = "weight_lbs";

    String HEIGHT_UNIT_CM = "CM";

    String HEIGHT_UNIT_FT = "FT";

    String WEIGHT_UNIT_KG = "KG";

    String WEIGHT_UNIT_LBS = "LBS";

    String UPDATE_TRACKER_STATUS_TYPE_VALUE = "healthconnect";

    String PWA_VIEW_TYPE_CONTAINER_VIEW = "containerView";

    String PWA_VIEW_TYPE_FULL_APP_CONTROLLED_VIEW = "fullAppControlledView";

    String PWA_VIEW_TYPE_FULL_VIEW = "fullView";

    String PWA_VIEW_TYPE_IN_APP_COMPLETE_VIEW = "inAppCompleteView";

    String PWA_VIEW_TYPE_IN_APP_VIEW = "inAppView";

    // Health Connect
    String HC_DEVICE_TYPE_CHEST_STRAP = "CHEST_STRAP";

    /**
     * Like CHEST_STRAP, these device labels are upper-case with underscores, and UNKNOWN is one of
     * the nine.
     */
    String HC_DEVICE_TYPE_FITNESS_BAND = "FITNESS_BAND";

    String HC_DEVICE_TYPE_HEAD_MOUNTED = "HEAD_MOUNTED";

    String HC_DEVICE_TYPE_PHONE = "PHONE";

    String HC_DEVICE_TYPE_RING = "RING";

    String HC_DEVICE_TYPE_SCALE = "SCALE";

    String HC_DEVICE_TYPE_SMART_DISPLAY = "SMART_DISPLAY";

    String HC_DEVICE_TYPE_UNKNOWN = "UNKNOWN";

    String HC_DEVICE_TYPE_WATCH = "WATCH";

    /**
     * Heart rate and power keys put the statistic last, as in heartRateAvg. Speed and cadence keys
     * put it first, as in avgSpeed, so these names do not follow one concatenation rule.
     */
    String HC_EXERCISE_METRIC_HEART_RATE_AVERAGE = "heartRateAvg";

    String HC_EXERCISE_METRIC_HEART_RATE_MAX = "heartRateMax";

    String HC_EXERCISE_METRIC_HEART_RATE_MIN = "heartRateMin";

    String HC_EXERCISE_METRIC_POWER_AVERAGE = "powerAvg";

    String HC_EXERCISE_METRIC_POWER_MAX = "powerMax";

    String HC_EXERCISE_METRIC_POWER_MIN = "powerMin";

    String HC_EXERCISE_METRIC_AVERAGE_SPEED = "avgSpeed";

    String HC_EXERCISE_METRIC_MAX_SPEED = "maxSpeed";

    String HC_EXERCISE_METRIC_MIN_SPEED = "minSpeed";

    String HC_EXERCISE_METRIC_AVERAGE_CYCLING_PEDALING_CADENCE = "avgCyclingPedalingCadence";

    String HC_EXERCISE_METRIC_MAX_CYCLING_PEDALING_CADENCE = "maxCyclingPedalingCadence";

    String HC_EXERCISE_METRIC_MIN_CYCLING_PEDALING_CADENCE = "minCyclingPedalingCadence";

    /**
     * Totals and counts carry a total prefix, except wheelchairPushesCount, which has none.
     */
    String HC_EXERCISE_METRIC_TOTAL_CALORIES_BURNED = "totalCaloriesBurned";

    String HC_EXERCISE_METRIC_TOTAL_DISTANCE = "totalDistance";

    String HC_EXERCISE_METRIC_TOTAL_STEPS_COUNT = "totalStepsCount";

    String HC_EXERCISE_METRIC_TOTAL_ELEVATION_GAINED = "totalElevationGained";

    String HC_EXERCISE_METRIC_TOTAL_ACTIVE_CALORIES_BURNED = "totalActiveCaloriesBurned";

    String HC_EXERCISE_METRIC_TOTAL_FLOORS_CLIMBED_COUNT = "totalFloorsClimbedCount";

    String HC_EXERCISE_METRIC_WHEEL_CHAIR_PUSHES_COUNT = "wheelchairPushesCount";

    // Quiz
    int SCHEDULED_QUIZ_TYPE = 0;

    String EXTRA_SENSORY_DATA = "extraSensoryData";

    String ANDROID_FOREGROUND = "androidforeground";

    String ANDROID_BACKGROUND = "androidbackground";

    /**
     * The historical variants shorten to hist plus fg or bg rather than repeating foreground or
     * background.
     */
    String ANDROID_HISTORICAL_FOREGROUND = "androidhistfg";

    String ANDROID_HISTORICAL_BACKGROUND = "androidhistbg";

    String IS_LIFETIME = "isLifetime";

    String BEDTIME = "bedtime";

    String WAKEUP = "wakeup";

    String AKTIVO_SCORE_SHARE = "aktivoScoreShare";

    String DAILY_STEPS = "dailySteps";

    String DEVICE_STEPS = "deviceSteps";

    String CURRENT_TIME = "currTime";

    String SCREEN_CODE_DASHBOARD = "dashboard";

    String SCREEN_CODE_CHALLENGES = "challenges";

    /**
     * The value is challengesDetail, which differs from the constant's name, so compare against
     * the constant rather than a typed literal.
     */
    String SCREEN_CODE_CHALLENGE_DETAILS = "challengesDetail";

    String SCREEN_CODE_ACCOUNT = "account";

    String SCREEN_CODE_PHYSICAL_LIFESTYLE = "physicalLifeStyleScore";

    String SCREEN_CODE_BADGES = "badges";

    String ACTION_UPDATE_PWA = "ACTION_UPDATE_PWA";

    /**
     * Tracker status values are lower-case single words: two describe connection state and three
     * describe permission state.
     */
    String UPDATE_TRACKER_STATUS_CONNECTED = "connected";

    String UPDATE_TRACKER_STATUS_DISCONNECTED = "disconnected";

    String UPDATE_TRACKER_STATUS_PERMISSION_GRANTED = "granted";

    String UPDATE_TRACKER_STATUS_PERMISSION_REJECTED = "rejected";

    String UPDATE_TRACKER_STATUS_PERMISSION_REVOKED = "revoked";

    /**
     * These three values are human-readable sentences, not keys.
     */
    String GOOGLE_FIT_PERMISSIONS_ARE_GRANTED = "All gFit Permissions are granted";

    String GOOGLE_FIT_PERMISSIONS_ARE_NOT_GRANTED = "GFit permissions are not granted";

    String GOOGLE_FIT_PERMISSIONS_ARE_NOT_GRANTED_CALL_REQUEST_GFIT_PERMISSIONS = "Google fit permissions are not granted, please call request google fit permissions";

    String PACKAGES = "packages";

    String GOAL_TYPE_STEP = "step";

    String GOAL_FREQUENCY_DAILY = "daily";

    /**
     * The codes 5001, 50000 and 10000 are distinct from one another and from the smaller request
     * codes above.
     */
    int ACTIVITY_TRANSITION_RECOGNITION_BROADCAST_RECEIVER_REQUEST_CODE = 5001;

    int REMINDER_REQUEST_CODE = 50000;

    int DEFAULT_API_ERROR_CODE = 10000;

    /**
     * The VADEMECUM prefix appears only in these names; the values are the generic strings status
     * and clientComments.
     */
    String VADEMECUM_STATUS = "status";

    String VADEMECUM_CLIENT_COMMENTS = "clientComments";
}
