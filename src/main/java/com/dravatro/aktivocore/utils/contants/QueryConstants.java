/*
 * GraphQL documents kept as string constants, which as interface fields are implicitly public,
 * static and final. Read queries fetch per-day statistics over a from/to range, the latest score
 * and badge data. Mutations upload activity, step, sleep, heart-rate and calorie records from
 * several sources and select only ok. Runtime values are not concatenated into the text: each
 * document declares typed variables, so a request must send matching variable values by name. The
 * BATCH constants are bare stats selections rather than full documents, and the "\n" breaks and
 * indentation only aid reading, since GraphQL ignores whitespace outside strings.
 */
package com.dravatro.aktivocore.utils.contants;

public interface QueryConstants {

    /**
     * Both variables are non-null strings, so GraphQL validation rejects a request that lacks
     * startDate or endDate; they map to the from and to arguments. Each stats entry pairs a
     * refDate with a single value.
     */
    String GRAPHQL_GET_HEART_RATE_STATS = "query myScoreStats($startDate:String!, $endDate:String!) {\n" +
            "  heartRatesStats(from: $startDate, to: $endDate) {\n" +
            "    stats {\n" +
            "      refDate\n" +
            "      value\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Uses the same range variables as the heart-rate query; each day returns actualPas and impact
     * breakdowns plus the overall score. Unlike GRAPHQL_SCORE_BATCH, it does not select standing.
     */
    String GRAPHQL_GET_SCORE_STATS = "query myScoreStats($startDate:String!, $endDate:String!) {\n" +
            "  scoreStats(from: $startDate, to: $endDate) {\n" +
            "    stats {\n" +
            "      refDate\n" +
            "      actualPas {\n" +
            "        mpa\n" +
            "        vpa\n" +
            "        lipa\n" +
            "        sb\n" +
            "      }\n" +
            "      impact {\n" +
            "        mvpa\n" +
            "        lipa\n" +
            "        sb\n" +
            "        sleep\n" +
            "      }\n" +
            "      score\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Takes only an end point, $to, and selects a wider set than the range query: standing and
     * unknown in actualPas, the modifiedPas and modifiedSleep counterparts, actualSleep, and the
     * startTz and endTz fields.
     */
    String GRAPHQL_GET_SCORE_STATS_LATEST = "query scoreLatest ($to: String!) {\n" +
            "    scoreLatest (to: $to) {\n" +
            "        stats {\n" +
            "            refDate\n" +
            "            actualPas {\n" +
            "                sb\n" +
            "                lipa\n" +
            "                mpa\n" +
            "                vpa\n" +
            "                standing\n" +
            "                unknown\n" +
            "            }\n" +
            "            impact {\n" +
            "                mvpa\n" +
            "                lipa\n" +
            "                sleep\n" +
            "                sb\n" +
            "            }\n" +
            "            actualSleep {\n" +
            "                asleep\n" +
            "                timeInBed\n" +
            "            }\n" +
            "            modifiedPas {\n" +
            "                sb\n" +
            "                lipa\n" +
            "                mpa\n" +
            "                vpa\n" +
            "                standing\n" +
            "                unknown\n" +
            "            }\n" +
            "            modifiedSleep {\n" +
            "                asleep\n" +
            "                timeInBed\n" +
            "            }\n" +
            "            score\n" +
            "            startTz\n" +
            "            endTz\n" +
            "        }\n" +
            "    }\n" +
            "}";

    /**
     * Here impact is selected as a leaf, so under GraphQL rules it must be a scalar, while total
     * needs sub-fields. Only timeInBed is taken from total, whereas GRAPHQL_SLEEP_BATCH also asks
     * for asleep.
     */
    String GRAPHQL_GET_SLEEP_STATS = "query myScoreStats($startDate:String!, $endDate:String!) {\n" +
            "  sleepStats(from: $startDate, to: $endDate) {\n" +
            "    stats {\n" +
            "      refDate\n" +
            "      total {\n" +
            "        timeInBed\n" +
            "      }\n" +
            "      impact\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Identical in shape to the heart-rate query, differing only in the root field stepsStats.
     */
    String GRAPHQL_GET_STEP_STATS = "query myScoreStats($startDate:String!, $endDate:String!) {\n" +
            "  stepsStats(from: $startDate, to: $endDate) {\n" +
            "    stats {\n" +
            "      refDate\n" +
            "      value\n" +
            "    }\n" +
            "  }\n" +
            "}";


    /**
     * The operation is named updateGoogleFitActivities while the field called is
     * updateGooglefitActivities; only the field name has to match the schema. activities,
     * extraSensoryData, heartRates and steps are non-null lists, so callers must send at least an
     * empty list for each, while dailySteps, sleeps and deviceSteps may be omitted or null.
     * isLifetime, currTime, timezone, dataAnnotations and deviceId are required, and syncSource is
     * optional.
     */
    String GRAPHQL_SYNC_FITNESS_DATA = "mutation updateGoogleFitActivities($activities: [GoogleFitActivity!]!,\n" +
            "    $extraSensoryData: [ExtraSensoryRecord!]!, $heartRates: [TimedValue!]!, $steps: [TimedValue!]!, $dailySteps: [SerialDayValue!], $sleeps: [GoogleFitRawSleep!], $deviceSteps: [Steps!], $isLifetime: Boolean!,\n" +
            "  $currTime: DateTimeUtc!, $timezone: String!, $dataAnnotations: [MemberAnnotation!]!, $syncSource: SyncSource,\n" +
            "  $deviceId: String!) {\n" +
            "\n" +
            "  updateGooglefitActivities(activities: $activities, extraSensoryData: $extraSensoryData, heartRates: $heartRates, steps: $steps,\n" +
            "    dailySteps: $dailySteps, sleeps: $sleeps, deviceSteps: $deviceSteps, isLifetime: $isLifetime, currTime: $currTime, timezone: $timezone, dataAnnotations: $dataAnnotations, syncSource: $syncSource, deviceId: $deviceId) {\n" +
            "    ok\n" +
            "  }\n" +
            "}";

    /**
     * Calls the same field as GRAPHQL_SYNC_FITNESS_DATA but adds optional packages and devices,
     * drops dataAnnotations and makes deviceId nullable. The comma after $deviceId is allowed
     * because GraphQL treats commas as whitespace.
     */
    String GRAPHQL_SYNC_GFIT_DATA = "mutation updateGooglefitActivities \n" +
            "(\n" +
            "    $packages: [Package!],\n" +
            "    $devices:[Device!],\n" +
            "    $activities: [GoogleFitActivity!]!, \n" +
            "    $extraSensoryData: [ExtraSensoryRecord!]!, \n" +
            "    $steps: [TimedValue!]!,\n" +
            "    $dailySteps: [SerialDayValue!],\n" +
            "    $heartRates: [TimedValue!]!, \n" +
            "    $sleeps: [GoogleFitRawSleep!], \n" +
            "    $deviceSteps: [Steps!], \n" +
            "    $currTime: DateTimeUtc!, \n" +
            "    $timezone: String!, \n" +
            "    $isLifetime: Boolean!,\n" +
            "    $syncSource: SyncSource,\n" +
            "    $deviceId: String,\n" +
            "){\n" +
            "    updateGooglefitActivities \n" +
            "    (   \n" +
            "        packages:$packages,\n" +
            "        devices:$devices,\n" +
            "        activities: $activities, \n" +
            "        extraSensoryData: $extraSensoryData, \n" +
            "        steps: $steps,\n" +
            "        dailySteps: $dailySteps, \n" +
            "        heartRates: $heartRates, \n" +
            "        sleeps: $sleeps, \n" +
            "        deviceSteps: $deviceSteps, \n" +
            "        currTime: $currTime, \n" +
            "        timezone: $timezone, \n" +
            "        isLifetime: $isLifetime,\n" +
            "        syncSource: $syncSource,\n" +
            "        deviceId: $deviceId\n" +
            "    )\n" +
            "    {\n" +
            "        ok    \n" +
            "    }\n" +
            "}";

    /**
     * Here packages, devices, activities, steps, dailySteps, sleeps and both calorie lists are
     * non-null, so each must be sent, possibly empty; only deviceSteps and src may be left out.
     * tss and tse are DateTimeUtc values alongside currTime, and the timezone and device id use
     * the short names tz and dId.
     */
    String GRAPHQL_UPDATE_HEALTH_CONNECT_DATA = "mutation updateHealthConnectData(\n" +
            "    $packages: [Package!]!,\n" +
            "    $devices: [Device!]!,\n" +
            "    $activities: [HealthConnectActivity!]!,\n" +
            "    $steps: [HealthConnectStep!]!,\n" +
            "    $deviceSteps: [Steps!],\n" +
            "    $dailySteps: [HealthConnectDailyStep!]!,\n" +
            "    $sleeps: [HealthConnectSleep!]!,\n" +
            "    $activeBurnedCalories: [HealthConnectCalorie!]!,\n" +
            "    $totalBurnedCalories: [HealthConnectCalorie!]!,\n" +
            "    $tss: DateTimeUtc!,\n" +
            "    $tse: DateTimeUtc!,\n" +
            "    $currTime: DateTimeUtc!,\n" +
            "    $tz: String!,\n" +
            "    $dId: String!,\n" +
            "    $src: SyncSource\n" +
            "){\n" +
            "    updateHealthConnectData(\n" +
            "        packages: $packages,\n" +
            "        devices: $devices,\n" +
            "        activities: $activities,\n" +
            "        steps: $steps,\n" +
            "        deviceSteps: $deviceSteps,\n" +
            "        dailySteps: $dailySteps,\n" +
            "        sleeps: $sleeps,\n" +
            "        activeBurnedCalories: $activeBurnedCalories,\n" +
            "        totalBurnedCalories: $totalBurnedCalories,\n" +
            "        tss: $tss,\n" +
            "        tse: $tse,\n" +
            "        currTime: $currTime,\n" +
            "        tz: $tz,\n" +
            "        dId: $dId,\n" +
            "        src: $src\n" +
            "    ){\n" +
            "        ok\n" +
            "    }\n" +
            "}";


    /**
     * Carries only raw sensor activities and steps, with currTime, tz and dId, all required; src
     * is the one optional variable.
     */
    String GRAPHQL_UPDATE_ANDROID_SENSOR_DATA = "mutation updateAndroidSensorData(\n" +
            "    $activities: [RawAndroidSensorActivity!]!,\n" +
            "    $steps: [RawAndroidSensorStep!]!,\n" +
            "    $currTime: DateTimeUtc!,\n" +
            "    $tz: String!,\n" +
            "    $dId: String!,\n" +
            "    $src: SyncSource\n" +
            "){\n" +
            "    updateAndroidSensorData\n" +
            "    (   activities: $activities,\n" +
            "        steps: $steps,\n" +
            "        currTime: $currTime,\n" +
            "        tz: $tz,\n" +
            "        dId: $dId,\n" +
            "        src: $src\n" +
            "    ){\n" +
            "        ok\n" +
            "    }\n" +
            "}";

    /**
     * Arguments and variable definitions are not separated by commas, which GraphQL accepts.
     * syncSource is SyncSource! here, so it is required, unlike in the other mutations.
     * deviceDetails is the only optional variable, and aggregationType is a required String.
     */
    String GRAPHQL_SYNC_DAILY_STEPS_DATA = "mutation updateDailystepsPreMaster(\n" +
            "  $dataAnnotations: [MemberAnnotation!]!\n" +
            "  $dailySteps: [SerialDayValue!]!\n" +
            "  $syncSource: SyncSource!\n" +
            "  $aggregationType: String!\n" +
            "  $deviceId: String!\n" +
            "  $deviceDetails: DeviceDetails\n" +
            "  $currTime: DateTimeUtc!\n" +
            "  $timezone: String!\n" +
            ") {\n" +
            "  updateDailystepsPreMaster(\n" +
            "    dataAnnotations: $dataAnnotations\n" +
            "    dailySteps: $dailySteps\n" +
            "    syncSource: $syncSource\n" +
            "    aggregationType: $aggregationType\n" +
            "    deviceId: $deviceId\n" +
            "    deviceDetails: $deviceDetails\n" +
            "    currTime: $currTime\n" +
            "    timezone: $timezone\n" +
            "  ) {\n" +
            "    ok\n" +
            "  }\n" +
            "}";

    /**
     * Not a complete document: it holds only a stats selection with no operation or root field, so
     * it must sit inside a field's braces before it can be sent.
     */
    String GRAPHQL_STEPS_BATCH = "stats {\n" +
            "      refDate\n" +
            "      value\n" +
            "    }";

    /**
     * Same text as GRAPHQL_STEPS_BATCH; because each is its own constant, the two can change
     * independently.
     */
    String GRAPHQL_HEART_RATE_BATCH = "stats {\n" +
            "      refDate\n" +
            "      value\n" +
            "    }";

    /**
     * Matches the stats part of GRAPHQL_GET_SCORE_STATS, plus standing in actualPas.
     */
    String GRAPHQL_SCORE_BATCH = "stats {\n" +
            "      refDate\n" +
            "      actualPas {\n" +
            "        mpa\n" +
            "        vpa\n" +
            "        lipa\n" +
            "        sb\n" +
            "        standing\n" +
            "      }\n" +
            "      impact {\n" +
            "        mvpa\n" +
            "        lipa\n" +
            "        sb\n" +
            "        sleep\n" +
            "      }\n" +
            "      score\n" +
            "    }";

    /**
     * Adds asleep to total, which GRAPHQL_GET_SLEEP_STATS does not select.
     */
    String GRAPHQL_SLEEP_BATCH = "stats {\n" +
            "      refDate\n" +
            "      total {\n" +
            "        asleep\n" +
            "        timeInBed\n" +
            "      }\n" +
            "      impact\n" +
            "    }";

    /**
     * Takes no variables. The root field and its list share the name badgeTypes, so results sit
     * one level deeper, under badgeTypes.badgeTypes.
     */
    String QUERY_BADGE_TYPES = "query badgeTypes {\n" +
            "  badgeTypes {\n" +
            "    badgeTypes {\n" +
            "        typeId\n" +
            "        title\n" +
            "        description\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Requires one date string. The tab before congratsMessageShort and the uneven indents are
     * whitespace that GraphQL ignores. Beyond the badge type, it selects badgeGoals with each
     * goal's name, completion status, duration and min/max bounds.
     */
    String QUERY_BADGES_BY_DATE = "query badgesByDate($date: String!) {\n" +
            "  badgesByDate(date: $date) {\n" +
            "    badges {\n" +
            "      refDate\n" +
            "      badgeType {\n" +
            "          typeId\n" +
            "          title\n" +
            "          description\n" +
            "          congratsMessage\n" +
            "          iconUrl\n" +
            "        \tcongratsMessageShort\n" +
            "      }\n" +
            "      badgeGoals {\n" +
            "                goalName\n" +
            "                completedStatus\n" +
            "                duration\n" +
            "                min\n" +
            "                  max\n" +
            "              }\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Takes a from/to range and returns earned badges with their type details, but omits
     * congratsMessageShort and badgeGoals, which the by-date query selects.
     */
    String QUERY_BADGES_HISTORY = "query badgesHistory($from: String!, $to: String!) {\n" +
            "  badgesHistory(from: $from, to: $to) {\n" +
            "    badges {\n" +
            "      refDate\n" +
            "      badgeType {\n" +
            "          typeId\n" +
            "          title\n" +
            "          description\n" +
            "          congratsMessage\n" +
            "          iconUrl\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * The operation is badgesSummary but the root field is badgeSummary. It returns all-time and
     * in-period totals, the most recent badge, and per-type totals with each type's lastEarned
     * value.
     */
    String QUERY_BADGES_SUMMARY = "query badgesSummary($from: String!, $to: String!) {\n" +
            "  badgeSummary(from: $from, to: $to) {\n" +
            "    summary {\n" +
            "      allTimeTotal\n" +
            "      periodTotal\n" +
            "      lastBadge { \n" +
            "        refDate\n" +
            "        badgeType {\n" +
            "            typeId\n" +
            "            title\n" +
            "            description\n" +
            "            congratsMessage\n" +
            "            congratsMessageShort\n" +
            "        }\n" +
            "      }\n" +
            "      badgeTypes {\n" +
            "          typeId\n" +
            "          title\n" +
            "          periodTotal\n" +
            "          allTimeTotal\n" +
            "          lastEarned\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}";


}
