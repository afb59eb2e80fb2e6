/*
 * Holds the fixed message texts used for failures and status across the SDK, grouped by comment
 * regions into common checks, validators, controllers, Health Connect, exceptions, utilities,
 * database, sensor, manager and API client. Each member is a String constant that callers read by
 * name, and some texts appear under more than one name. No code runs here, so there is no shared
 * state or call order, and a text changes only by recompiling.
 */
package com.dravatro.aktivocore.utils.contants;

/**
 * Every field in an interface is implicitly public, static and final, and each value here is a
 * compile-time constant expression, so javac copies the literal into every class that reads it
 * instead of linking to this field. Changing a message therefore takes effect only in code that is
 * recompiled against the new text. A class that implements this interface can name the constants
 * without qualification.
 */
public interface ErrorConstants {

    //Region - Common
    String ERROR_NO_INTERNET_CONNECTION = "Please connect to the internet to continue.";
    /**
     * Mixed case and no closing period set this text apart from the sentence-style messages below,
     * so callers matching on exact text must use it verbatim.
     */
    String ERROR_UNAUTHENTICATED_USER = "UnAuthenticated User";
    String ERROR_SCORE_DATA_NULL = "Score data is null";
    String ERROR_REF_DATE_MISMATCH = "Reference date mismatch error";
    String ERROR_HEART_RATE_DATA_NULL = "Heart rate data is null";
    String ERROR_SLEEP_DATA_NULL = "Sleep data is null";
    String ERROR_INVALID_USER_HEIGHT = "Invalid user height";
    String ERROR_INVALID_USER_WEIGHT = "Invalid user weight";
    String ERROR_INVALID_USER_ID = "Invalid user id";
    /**
     * Names the mutation response case only, so it stays distinct from the per-feature null-data
     * texts in this region.
     */
    String ERROR_MUTATION_API_DATA_NULL = "Mutaion API response is null";
    String ERROR_UPDATE_USER_TIME_ZONE = "Error update user time zone";
    String ERROR_IN_REMINDER_CONFIG = "Reminder config is null";
    String ERROR_IN_READ_NOTIFICATION= "Error in read notification";
    String ERROR_PERSONALIZE_API = "Personalize api error";
    String ERROR_IN_CHALLENGE_DATA = "Challenge data is null";
    String ERROR_ACCESS_TOKEN_EMPTY_OR_NULL = "Access token is empty or null";
    String ERROR_CLIENT_SECRET_EMPTY_OR_NULL = "Client secret is empty or null";
    /**
     * Unlike most texts here, this one is a full instruction with two sentences, separating a
     * config file that fails to parse from one that is absent in the next constant.
     */
    String ERROR_INVALID_CONFIG_FILE = "The config file is invalid. Please get in touch with the Aktivo team for an updated config file.";
    /**
     * The expected config file name is written into the text, so renaming that file leaves this
     * message naming the old one until the literal is edited too.
     */
    String ERROR_CONFIG_FILE_NOT_FOUND = "Config file not found. aktivo-services.json file missing.";
    String ERROR_INVALID_URL = "Invalid Url passed";
    //Endregion

    //Region - Validators
    String ERROR_VIDEO_FILE_FORMAT_NOT_ACCEPTED = "Video file format is not accepted";
    String ERROR_VIDEO_FILE_NULL = "Video file is null";
    /**
     * The wording allows equal dates, an inclusive range: a start and end on the same day is
     * accepted, and only a start later than the end is rejected.
     */
    String ERROR_START_DATE_IS_AFTER_END_DATE = "Start date should be less than or equal to end date";
    String ERROR_VIDEO_FILE_SIZE_EXCEEDED = "Video file size exceeded";
    String ERROR_BATCH_DATA_NULL = "Batch data is null";
    String ERROR_IN_RISE_GAME_DATA = "Rise game data is null";
    String ERROR_IMAGE_FILE_NULL = "Image file is null";
    String ERROR_IMAGE_FILE_FORMAT_NOT_ACCEPTED = "Image file format is not accepted";
    String ERROR_IN_FITNESS_TRACKER_DATA = "Fitness tracker data is null";
    String ERROR_STEPS_DATA_NULL = "Steps data is null";
    String ERROR_IN_BADGE_DATA = "Badge data is null";
    String ERROR_IN_FEED_DATA = "Feed data is null";
    /**
     * The limit 100 lives only inside the text, with no separate numeric constant, so a different
     * threshold used elsewhere would not change this message.
     */
    String ERROR_INVALID_TARGET_VALUE = "Target value should be greater than or equal to  100";
    //Endregion

    //Region - Controller
    String ERROR_CONTROLLER_HEALTH_CONNECT_NOT_SUPPORTED = "Health Connect is not supported.";
    /**
     * Same text as ERROR_HEALTH_CONNECT_NOT_AVAILABLE further down. Equal literals in Java are
     * interned to one String instance, so equals and even == cannot tell which constant produced a
     * given message.
     */
    String ERROR_CONTROLLER_HEALTH_CONNECT_APP_NOT_INSTALLED = "Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile.";
    /**
     * Asks for at least one permission, a user-facing rule, while
     * ERROR_HEALTH_CONNECT_ALL_PERMISSIONS_NOT_GRANTED below reports a failure during the check
     * itself. The two are not interchangeable.
     */
    String ERROR_CONTROLLER_HEALTH_CONNECT_ALL_PERMISSIONS_NOT_GRANTED = "All permissions are not granted. Please grant at least one permission to continue.";
    String ERROR_CONTROLLER_HEALTH_CONNECT_APP_LAUNCH = "Something went wrong when launching Health Connect app. Please make sure Health Connect app is installed.";
    /**
     * The two literals joined by + still form one compile-time constant, so the value is a single
     * two-line string split at the newline. Its full text is identical to the next constant and to
     * ERROR_MANAGER_ACTIVITY_TRACKING_DISABLED.
     */
    String ERROR_CONTROLLER_ACTIVITY_TRACKING_DISABLED = "The function you are attempting to use is currently disabled in the Aktivo Core SDK.\n" +
            "Please contact the support team for further assistance.";
    /**
     * Identical text to the constant above, so code that tells features apart by message content
     * gets the same string for both and must go by which constant it used.
     */
    String ERROR_CONTROLLER_HEALTH_CONNECT_FEATURE_DISABLED = "The function you are attempting to use is currently disabled in the Aktivo Core SDK.\n" +
            "Please contact the support team for further assistance.";
    /**
     * The 30-day figure is fixed in the text. A reader comparing a requested range against it
     * would see, for example, a 31-day request described by this message.
     */
    String ERROR_CONTROLLER_READ_HISTORY_DATA_NOT_SUPPORTED = "Reading more than 30 days of data is not supported on this device.";
    String ERROR_CONTROLLER_READ_HISTORY_DATA_PERMISSION_NOT_GRANTED = "Read history data permission not granted.";
    /**
     * The unauthorized texts that follow share one pattern, the data type followed by
     * "Unauthorized user." Only the two update-sensor ones near the end join the parts with a
     * comma instead of a period.
     */
    String ERROR_CONTROLLER_UNAUTHORIZED_GET_EXERCISE_SESSIONS = "Unable to fetch exercise session. Unauthorized user.";
    String ERROR_CONTROLLER_UNAUTHORIZED_GET_SLEEP_SESSIONS = "Unable to fetch sleep session. Unauthorized user.";
    String ERROR_CONTROLLER_UNAUTHORIZED_GET_ACTIVE_CALORIES_BURNED = "Unable to fetch active calories burned. Unauthorized user.";
    String ERROR_CONTROLLER_UNAUTHORIZED_GET_TOTAL_CALORIES_BURNED = "Unable to fetch total calories burned. Unauthorized user.";
    String ERROR_CONTROLLER_UNAUTHORIZED_GET_STEPS_PER_MINUTE = "Unable to fetch steps per minute. Unauthorized user.";
    String ERROR_CONTROLLER_UNAUTHORIZED_GET_WEIGHT = "Unable to fetch weight. Unauthorized user.";
    String ERROR_CONTROLLER_UNAUTHORIZED_GET_DAILY_STEPS = "Unable to fetch daily steps. Unauthorized user.";
    String ERROR_CONTROLLER_UNAUTHORIZED_UPDATE_SENSOR_ACTIVITIES = "Unable to update sensor activity, Unauthorized user.";
    String ERROR_CONTROLLER_UNAUTHORIZED_UPDATE_SENSOR_STEP = "Unable to update sensor step, Unauthorized user.";
    /**
     * Reports a feature switched off rather than a failure, which matches the disabled-feature
     * wording at the end of this region.
     */
    String ERROR_CONTROLLER_FETCH_WALLET_DATA_DISABLED = "Fetching wallet data is disabled. Please contact the support team for further assistance.";
    String ERROR_CONTROLLER_READ_HISTORY_DATA_DISABLED = "Read history data is disabled. Please contact the support team for further assistance.";
    //Endregion

    //Region - Health Connect
    String ERROR_HEALTH_CONNECT_NOT_SUPPORTED = "Health Connect is not supported.";
    String ERROR_HEALTH_CONNECT_CHECKING_AVAILABILITY = "Something went wrong when checking Health Connect availability.";
    /**
     * Shares its exact text with ERROR_CONTROLLER_HEALTH_CONNECT_APP_NOT_INSTALLED above, so the
     * two resolve to the same interned string.
     */
    String ERROR_HEALTH_CONNECT_NOT_AVAILABLE = "Health Connect is not available. Please make sure the Health Connect app is installed and note that it is not supported on work profile.";
    String ERROR_HEALTH_CONNECT_REQUIRED_PERMISSIONS_NOT_GRANTED = "Required permissions not granted.";
    /**
     * Requires the end to be strictly after the start, so equal times are rejected. This differs
     * from the inclusive date rule in ERROR_START_DATE_IS_AFTER_END_DATE.
     */
    String ERROR_HEALTH_CONNECT_INVALID_DATE = "End time must be after start time.";

    /**
     * Describes a failure while checking the permission state, not the outcome of the check
     * itself.
     */
    String ERROR_HEALTH_CONNECT_ALL_PERMISSIONS_NOT_GRANTED = "Something went wrong when checking if all permissions are not granted.";
    String ERROR_HEALTH_CONNECT_PERMISSIONS_STATUS = "Something went wrong when checking Health Connect permissions status.";
    String ERROR_HEALTH_CONNECT_ACTIVITY_TRACKING_PERMISSIONS_STATUS = "Something went wrong when checking Health Connect activity tracking permissions status.";
    String ERROR_HEALTH_CONNECT_STEPS_FETCH = "Something went wrong when fetching Steps Record.";
    String ERROR_HEALTH_CONNECT_EXERCISE_SESSION_FETCH = "Something went wrong when fetching Exercise Session Record.";
    String ERROR_HEALTH_CONNECT_SLEEP_SESSION_FETCH = "Something went wrong when fetching Sleep Session Record.";
    String ERROR_HEALTH_CONNECT_TOTAL_CALORIES_BURNED_FETCH = "Something went wrong when fetching Total Calories Burned Record.";
    String ERROR_HEALTH_CONNECT_ACTIVE_CALORIES_BURNED_FETCH = "Something went wrong when fetching Active Calories Burned Record.";
    String ERROR_HEALTH_CONNECT_STEPS_PER_MINUTE_FETCH = "Something went wrong when fetching Steps Per Minute Record.";
    String ERROR_HEALTH_CONNECT_WEIGHT_FETCH = "Something went wrong when fetching Weight Record.";
    /**
     * This constant covers getting a changes token, while the next covers reading changes with
     * one, so a token fetch and a changes read can be reported apart.
     */
    String ERROR_HEALTH_CONNECT_CHANGES_TOKEN = "Something went wrong when fetching Health Connect Changes Token.";
    String ERROR_HEALTH_CONNECT_CHANGES_BY_TOKEN = "Something went wrong when fetching Health Connect Changes by Token.";

    //Endregion

    //Region - Exception
    String ERROR_DEVICE_STEPS_FETCH = "Error in fetching device steps";
    /**
     * Reports a failed call to the job list API under the name used here.
     */
    String ERROR_VADE_MECUM_JOB_LIST_API = "Vade mecum job list api error";
    String ERROR_UPDATE_CONNECTED_DEVICES_API = "Update connected devices api error";
    String ERROR_UPDATE_USER_PROFILE = "Error update user profile";
    //Endregion

    //Region - Utilities
    String ERROR_DISCONNECT_GOOGLE_FIT = "Disconnect google fit error";
    String ERROR_DISCONNECT_GOOGLE_ACCOUNT = "Disconnect google account error";
    /**
     * The three comparison texts differ only by data kind, activity, sleep or steps, so the name
     * in use is what marks the data set.
     */
    String ERROR_GOOGLE_FIT_API_ACTIVITY_DATA_COMPARISION = "Google fit api activity data comparision error";
    String ERROR_GOOGLE_FIT_API_SLEEP_DATA_COMPARISION = "Google fit api sleep data comparision error";
    String ERROR_GOOGLE_FIT_API_STEPS_DATA_COMPARISION = "Google fit api steps data comparision error";
    String ERROR_GOOGLE_FIT_API_DATA_ANNOTATION_HASHING = "Google fit api data annotation hashing error";
    String ERROR_SYNC_DAILY_STEP_DATA = "Sync daily step data error";
    /**
     * A general fetch failure, with more specific today, last-week and supplementary variants in
     * the lines that follow.
     */
    String ERROR_GOOGLE_FIT_API_DATA_FETCH = "Google fit api data fetch error";
    String ERROR_GOOGLE_FIT_API_TODAY_STEPS_DATA_FETCH = "Google fit api today steps data fetch error";
    String ERROR_GOOGLE_FIT_API_LAST_WEEK_STEPS_DATA_FETCH = "Google fit api last week steps data fetch error";
    String ERROR_GOOGLE_FIT_API_TODAY_SLEEP_DATA_FETCH = "Google fit api today sleep data fetch error";
    String ERROR_GOOGLE_FIT_API_LAST_WEEK_SLEEP_DATA_FETCH = "Google fit api last week sleep data fetch error";
    String ERROR_GOOGLE_FIT_API_TODAY_ACTIVITY_DATA_FETCH = "Google fit api today activity data fetch error";
    String ERROR_GOOGLE_FIT_API_LAST_WEEK_ACTIVITY_DATA_FETCH = "Google fit api last week activity data fetch error";
    String ERROR_GOOGLE_FIT_API_SUPPLEMENTARY_DATA_FETCH = "Google fit api supplementary data fetch error";
    /**
     * This name and the next lack the ERROR_ prefix, and the next describes success, so a search
     * or filter on that prefix misses both.
     */
    String GOOGLE_FIT_PERMISSION_GRANTED_WITH_AN_UNEXPECTED_ERROR = "Google fit permission granted with an unexpected error";
    /**
     * A status text kept among the error messages, holding the shortest form of the granted
     * outcome.
     */
    String GOOGLE_FIT_PERMISSION_GRANTED = "Google fit permission granted";
    //Endregion

    //Region - Database
    String ERROR_DB_INSERT_SENSOR_ACTIVITIES = "Something went wrong when inserting sensor activities.";
    /**
     * Most database texts begin "Something went wrong when", while the sync-info texts start with
     * "Error while". Callers matching on a prefix see two styles.
     */
    String ERROR_DB_GET_SENSOR_ACTIVITIES_BY_DATE = "Something went wrong when fetching sensor activities by date.";
    String ERROR_DB_INSERT_SENSOR_STEP = "Something went wrong when inserting sensor step.";
    String ERROR_DB_GET_SENSOR_STEPS_BY_DATE = "Something went wrong when fetching sensor steps by date.";
    /**
     * One of the two sync-info texts written in the "Error while" style, paired with
     * ERROR_DB_DELETE_SYNC_INFO below.
     */
    String ERROR_DB_UPDATE_SYNC_INFO = "Error while updating sync info table";
    String ERROR_DB_DELETE_ALL_DEVICE_STEPS = "Something went wrong when deleting all device steps.";
    String ERROR_DB_DELETE_ALL_STEPS_PER_MINUTE = "Something went wrong when deleting all steps per minute.";
    String ERROR_DB_GET_DEVICE_STEPS_BY_DATE = "Something went wrong when fetching device steps by date.";
    String ERROR_DB_INSERT_DEVICE_STEPS = "Something went wrong when inserting device steps.";
    String ERROR_DB_UPDATE_LAST_DEVICE_STEPS_SYNC_START_TIME = "Something went wrong when updating last device steps sync start time.";
    String ERROR_DB_DELETE_ALL_HEALTH_CONNECT_AND_SENSOR_DATA = "Something went wrong when deleting all health connect and sensor data.";
    String ERROR_DB_GET_SENSOR_SYNC_INFO = "Something went wrong when fetching sensor sync info.";
    String ERROR_DB_DELETE_SYNC_INFO = "Error while deleting sync info table";
    String ERROR_DB_UPDATE_LAST_SENSOR_SYNC_DATE = "Something went wrong when updating last sensor sync date.";
    String ERROR_DB_DELETE_ALL_ACTIVE_BURNED_CALORIES = "Something went wrong when deleting all active burned calories.";
    String ERROR_DB_INSERT_ACTIVE_BURNED_CALORIES = "Something went wrong when inserting active burned calories.";
    String ERROR_DB_GET_ACTIVE_BURNED_CALORIES_BY_DATE = "Something went wrong when fetching active burned calories by date.";
    /**
     * Covers a combined fetch-then-delete by record id. The same get-and-delete pattern repeats
     * below for total calories, steps per minute, daily steps, sleep and exercise.
     */
    String ERROR_DB_GET_AND_DELETE_ACTIVE_BURNED_CALORIES_BY_RECORD_ID = "Something went wrong when fetching and deleting active burned calories by record id.";
    String ERROR_DB_DELETE_ALL_TOTAL_BURNED_CALORIES = "Something went wrong when deleting all total burned calories.";
    String ERROR_DB_INSERT_TOTAL_BURNED_CALORIES = "Something went wrong when inserting total burned calories.";
    String ERROR_DB_GET_TOTAL_BURNED_CALORIES_BY_DATE = "Something went wrong when fetching total burned calories by date.";
    String ERROR_DB_GET_AND_DELETE_TOTAL_BURNED_CALORIES_BY_RECORD_ID = "Something went wrong when fetching and deleting total burned calories by record id.";
    String ERROR_DB_INSERT_STEPS_PER_MINUTE = "Something went wrong when inserting steps per minute.";
    String ERROR_DB_GET_STEPS_PER_MINUTE_BY_DATE = "Something went wrong when fetching steps per minute by date.";
    String ERROR_DB_GET_AND_DELETE_STEPS_PER_MINUTE_BY_RECORD_ID = "Something went wrong when fetching and deleting steps per minute by record id.";
    /**
     * Refers to storing the last changes token, as opposed to the API-side token texts in the
     * Health Connect region.
     */
    String ERROR_DB_UPDATE_LAST_HEALTH_CONNECT_CHANGES_TOKEN = "Something went wrong when updating last health connect changes token.";
    String ERROR_DB_DELETE_ALL_DAILY_STEPS = "Something went wrong when deleting all daily steps.";
    String ERROR_DB_GET_DAILY_STEPS_BY_DATE = "Something went wrong when fetching daily steps by date.";
    String ERROR_DB_INSERT_DAILY_STEPS = "Something went wrong when inserting daily steps.";
    String ERROR_DB_GET_AND_DELETE_DAILY_STEPS_BY_RECORD_ID = "Something went wrong when fetching and deleting daily steps by record id.";
    String ERROR_DB_DELETE_ALL_SLEEP_SESSIONS = "Something went wrong when deleting all sleep sessions.";
    String ERROR_DB_INSERT_SLEEP_SESSIONS = "Something went wrong when inserting sleep sessions.";
    String ERROR_DB_GET_SLEEP_SESSIONS_BY_DATE = "Something went wrong when fetching sleep sessions by date.";
    String ERROR_DB_GET_AND_DELETE_SLEEP_BY_RECORD_ID = "Something went wrong when fetching and deleting sleep by record id.";
    String ERROR_DB_DELETE_ALL_EXERCISES = "Something went wrong when deleting all exercises.";
    String ERROR_DB_INSERT_EXERCISES = "Something went wrong when inserting exercises.";
    String ERROR_DB_GET_EXERCISE_SESSIONS_BY_DATE = "Something went wrong when fetching exercise sessions by date.";
    String ERROR_DB_GET_AND_DELETE_EXERCISE_BY_RECORD_ID = "Something went wrong when fetching and deleting exercise by record id.";
    /**
     * The get-all texts that follow mirror the insert, by-date and delete-all texts above, one per
     * stored data type.
     */
    String ERROR_DB_GET_ALL_TOTAL_BURNED_CALORIES = "Something went wrong when fetching all total burned calories.";
    String ERROR_DB_GET_ALL_ACTIVE_BURNED_CALORIES = "Something went wrong when fetching all active burned calories.";
    String ERROR_DB_GET_ALL_STEPS_PER_MINUTE = "Something went wrong when fetching all steps per minute.";
    String ERROR_DB_GET_ALL_DAILY_STEPS = "Something went wrong when fetching all daily steps.";
    String ERROR_DB_GET_ALL_SLEEP_SESSIONS = "Something went wrong when fetching all sleep sessions.";
    String ERROR_DB_GET_ALL_EXERCISES = "Something went wrong when fetching all exercises.";
    /**
     * Forms a pair with ERROR_DB_UPDATE_LAST_DEVICE_STEPS_SYNC_START_TIME above, so start and end
     * updates report separately.
     */
    String ERROR_DB_UPDATE_LAST_DEVICE_STEPS_SYNC_END_TIME = "Something went wrong when updating last device steps sync end time.";
    //Endregion

    //Region - Sensor
    String ERROR_SERVICE_STEP_SENSOR_NOT_AVAILABLE = "Step counter sensor is not available on this device";
    /**
     * Worded for the step sensor. The next constant covers the activity recognition permission in
     * sentence form with a closing period.
     */
    String ERROR_SERVICE_STEP_SENSOR_PHYSICAL_ACTIVITY_PERMISSION_NOT_GRANTED = "Physical activity permission not granted";
    String ERROR_ACTIVITY_RECOGNITION_PERMISSION_NOT_GRANTED = "Activity recognition permission is not granted.";
    /**
     * Kept in the sensor region although it names a mutation, so its region does not follow from
     * its wording.
     */
    String ERROR_SYNC_HISTORICAL_DATA_MUTATION = "Sync historical data mutation error";
    //Endregion

    //Region - Manager
    String ERROR_MANAGER_HEALTH_CONNECT_AND_RECORDING_API_SYNC_FLAGS_ARE_DISABLED = "Health Connect and Recording Api Sync Flags are disabled. Please contact the support team for further assistance.";
    /**
     * The third constant with this exact two-line text, after the two in the controller region, so
     * all three are the same interned string.
     */
    String ERROR_MANAGER_ACTIVITY_TRACKING_DISABLED = "The function you are attempting to use is currently disabled in the Aktivo Core SDK.\n" +
            "Please contact the support team for further assistance.";
    /**
     * The single-flag texts name one sync source, while the ...FLAGS_ARE_DISABLED texts cover two
     * sources switched off together.
     */
    String ERROR_MANAGER_HEALTH_CONNECT_SYNC_FLAG_IS_DISABLED = "Health Connect Sync Flag is disabled. Please contact the support team for further assistance.";
    String ERROR_MANAGER_GOOGLE_FIT_AND_RECORDING_API_SYNC_FLAGS_ARE_DISABLED = "Google Fit and Recording Api Sync Flags are disabled. Please contact the support team for further assistance.";
    /**
     * The only text in this region that reports a failure during a sync run instead of a disabled
     * flag.
     */
    String ERROR_MANAGER_GOOGLE_FIT_SYNC = "Something went wrong when syncing Google Fit data.";
    String ERROR_MANAGER_GOOGLE_FIT_SYNC_FLAG_IS_DISABLED = "Google Fit Sync Flag is disabled. Please contact the support team for further assistance.";
    //Endregion

    //Region - Api Client
    String ERROR_API_SOMETHING_WENT_WRONG = "Something went wrong. Please try again later.";
    /**
     * Each API text ends with "Please try again later.", the same closing as the generic
     * ERROR_API_SOMETHING_WENT_WRONG, with the operation named in between.
     */
    String ERROR_API_GET_TRACKER_STATUS = "Something went wrong when fetching tracker status. Please try again later.";
    String ERROR_API_GET_JOB_STATUS = "Something went wrong when fetching job status. Please try again later.";
    String ERROR_API_UPDATE_HEALTH_CONNECT_DATA = "Something went wrong when updating health connect data. Please try again later.";
    String ERROR_API_UPDATE_DAILY_STEPS_DATA = "Something went wrong when updating daily steps data. Please try again later.";
    String ERROR_API_UPDATE_TRACKER_STATUS = "Something went wrong when updating tracker status. Please try again later.";
    String ERROR_API_UPDATE_ANDROID_SENSOR_DATA = "Something went wrong when updating android sensor data. Please try again later.";
    /**
     * The sync-health-wallet API failure, apart from the parameter and date-format texts below
     * that share the same feature name.
     */
    String ERROR_API_SYNC_HEALTH_WALLET_DATA = "Something went wrong when syncing health wallet data. Please try again later.";

    //Endregion

    String ERROR_UNSUPPORTED_SDK_VERSION = "Unsupported SDK version";
    /**
     * The guest token cases are split into a token that is absent and one that is present but
     * rejected, which is the next constant.
     */
    String ERROR_GUEST_ACCESS_TOKEN_NOT_EXISTS="Guest Access Token doesn't exists" ;
    String ERROR_INVALID_GUEST_ACCESS_TOKEN="Invalid Guest Access Token";
    /**
     * Names the method syncHealthWalletData inside the text, so renaming that method leaves the
     * message showing the old name.
     */
    String ERROR_PWA_SYNC_HEALTH_WALLET_DATA_INVALID_PARAMETERS = "Invalid parameters for syncHealthWalletData";
    /**
     * Covers both startDate and endDate in one text, so it does not say which of the two failed or
     * what format was expected.
     */
    String ERROR_PWA_SYNC_HEALTH_WALLET_DATA_INVALID_DATE_FORMAT = "Invalid date format for startDate or endDate";

    /**
     * Reports the recording API as switched off, which is a different case from the manager texts
     * where it is disabled together with another sync flag.
     */
    String ERROR_RECORDING_API_DISABLED="Recording Api disabled";


}
