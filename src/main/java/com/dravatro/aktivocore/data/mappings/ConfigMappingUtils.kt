/*
 * Turns a nullable personalization schema into a fully filled Personalizations model, and reads
 * chosen sections of such a model back out by request code. mapPersonalizations starts from a
 * default Personalizations and walks each optional schema section. A section overwrites the
 * defaults only where the schema supplies values, and most sections then stamp their
 * updatedLocalAt with the current time. Private helpers each turn one nested schema object or list
 * into its model, filling every missing field with a fixed fallback. Two steps hand the partly
 * built model and this mapper itself to action objects, so the order of steps inside
 * mapPersonalizations matters. getPersonalizationsMapFromPersonalizations works separately, on a
 * model that has already been mapped.
 */
package com.dravatro.aktivocore.data.mappings

import android.util.Log

import com.dravatro.aktivocore.R
import com.dravatro.aktivocore.controllers.personalize.PersonalizationRequest
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.personalize.aktivolite.AktivoLiteConfigCardItemData
import com.dravatro.aktivocore.data.models.personalize.aktivolite.LoaderView
import com.dravatro.aktivocore.data.models.personalize.aktivolite.LottieModel
import com.dravatro.aktivocore.data.models.personalize.aktivolite.PwaConfig
import com.dravatro.aktivocore.data.models.personalize.aktivolite.PwaHeader
import com.dravatro.aktivocore.data.models.personalize.chatbot.ChatBot
import com.dravatro.aktivocore.data.models.personalize.companycofigs.CompanyConfigsData
import com.dravatro.aktivocore.data.models.personalize.companycofigs.CompanyConfigsDataAktivoMindLinks
import com.dravatro.aktivocore.data.models.personalize.companycofigs.CompanyConfigsDataFibreLinks
import com.dravatro.aktivocore.data.models.personalize.controlgroup.ControlFilterCardItem
import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealthData
import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealthDataCard
import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealthDataCardCategory
import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealthDataCardCategoryTypeEnum
import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealthDataCardTypeEnum
import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealthDataFooter
import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealthDataHeader
import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealthDataHeaderGreetingTitle
import com.dravatro.aktivocore.data.models.personalize.enums.StatusEnum
import com.dravatro.aktivocore.data.models.personalize.landingpage.LandingPageConfigCodeEnum
import com.dravatro.aktivocore.data.models.personalize.landingpage.LandingPageConfigData
import com.dravatro.aktivocore.data.models.personalize.langtranslations.BadgeCongratsMsg
import com.dravatro.aktivocore.data.models.personalize.langtranslations.BadgeDateReplacement
import com.dravatro.aktivocore.data.models.personalize.langtranslations.GoalsMsg
import com.dravatro.aktivocore.data.models.personalize.langtranslations.LanguageTranslations
import com.dravatro.aktivocore.data.models.personalize.language.Language
import com.dravatro.aktivocore.data.models.personalize.language.enums.LanguageEnum
import com.dravatro.aktivocore.data.models.personalize.notificationsettings.NotificationChannelSettingsData
import com.dravatro.aktivocore.data.models.personalize.notificationsettings.NotificationSettingsData
import com.dravatro.aktivocore.data.models.personalize.theme.AccountsScreen
import com.dravatro.aktivocore.data.models.personalize.theme.ChallengeDetails
import com.dravatro.aktivocore.data.models.personalize.theme.DailyBadgesScreen
import com.dravatro.aktivocore.data.models.personalize.theme.EditProfileScreen
import com.dravatro.aktivocore.data.models.personalize.theme.GameScreen
import com.dravatro.aktivocore.data.models.personalize.theme.HomeScreen
import com.dravatro.aktivocore.data.models.personalize.theme.PersonalizedGlobalTheme
import com.dravatro.aktivocore.data.models.personalize.theme.PrimaryButton
import com.dravatro.aktivocore.data.models.personalize.theme.SleepScreen
import com.dravatro.aktivocore.data.models.personalize.theme.StatsEditScreen
import com.dravatro.aktivocore.data.models.personalize.theme.StatsScreen
import com.dravatro.aktivocore.data.models.personalize.theme.ThemeData
import com.dravatro.aktivocore.data.models.personalize.theme.YourBadgesScreen
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.SupportedTracker
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.enums.SupportedTrackerCodeEnum
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.enums.SupportedTrackerTypeEnum
import com.dravatro.aktivocore.data.models.personalize.tutorialpolicy.Tutorial
import com.dravatro.aktivocore.data.models.personalize.tutorialpolicy.TutorialCodeEnum
import com.dravatro.aktivocore.data.models.personalize.tutorialpolicy.TutorialUserInfo
import com.dravatro.aktivocore.data.models.personalize.workerconfigs.MutationWorkerConfigs
import com.dravatro.aktivocore.data.models.personalize.workerconfigs.WorkerInitialDelays
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizationSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite.AktivoLiteCardItemSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite.LoaderViewSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite.PwaConfigSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite.PwaHeaderSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.dashboardaktivohealth.DashboardAktivoHealthConfigDataCardCategorySchema
import com.dravatro.aktivocore.data.models.schemas.personalize.dashboardaktivohealth.DashboardAktivoHealthConfigDataCardSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.dashboardaktivohealth.DashboardAktivoHealthConfigDataHeaderGreetingTitleSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.langtranlations.LanguageTranslationsSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.notificationssettings.NotificationChannelSettingsSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.notificationssettings.NotificationSettingsSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.theme.GamesScreenSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.tutorialpolicy.TutorialSchema

/**
 * Declares no var fields; each call to mapPersonalizations builds a new Personalizations, so
 * results from separate calls share no model objects created here. Its only collaborator is the
 * AktivoCoreMappingUtils created below.
 */
class ConfigMappingUtils {
    /**
     * Log tag for the warning written when a request asks for a code that the map builder does not
     * handle.
     */
    private val TAG = "ConfigMappingUtils"
    /**
     * Created once per mapper and used only for the privacyPolicyV2 policy and disclaimer lists.
     */
    private val aktivoCoreMappingUtils = AktivoCoreMappingUtils()

    /**
     * Returns a new map holding, for each stale request, the matching section of an already mapped
     * Personalizations. The key always equals the request code; only goodBiome reads from a
     * differently named property, goodBiomeConfig. A code repeated in the list writes the same key
     * again, so the map has one entry per distinct known code. An empty list gives an empty map.
     * Example: requests chatBot, theme, chatBot give one entry under chatBot and one warning for
     * theme.
     */
    fun getPersonalizationsMapFromPersonalizations(
        staleRequests: List<PersonalizationRequest>,
        personalizations: Personalizations
    ): MutableMap<String, Any> {
        // Typed Any because the seven sections have unrelated model types; a caller must cast each
        // value according to its key.
        val personalizationsMap: MutableMap<String, Any> = mutableMapOf()

        for (personalizationsRequest in staleRequests) {
            // Only seven codes are recognized. Anything else falls to the else branch, is logged
            // and is left out of the map, including sections that mapPersonalizations fills, such
            // as theme or language.
            when (personalizationsRequest.code) {
                "androidFilter" -> personalizationsMap["androidFilter"] = personalizations.androidFilter
                "aktivoLite" -> personalizationsMap["aktivoLite"] = personalizations.aktivoLite
                "chatBot" -> personalizationsMap["chatBot"] = personalizations.chatBot
                "goodBiome" -> personalizationsMap["goodBiome"] = personalizations.goodBiomeConfig
                "controlGroupFilter" -> personalizationsMap["controlGroupFilter"] = personalizations.controlGroupFilter
                "trackerConfig" -> personalizationsMap["trackerConfig"] = personalizations.trackerConfig
                "privacyPolicyV2" -> personalizationsMap["privacyPolicyV2"] = personalizations.privacyPolicyV2
                else -> Log.w(TAG, "Unknown personalization code requested: ${personalizationsRequest.code}")
            }
        }

        return personalizationsMap
    }

    /**
     * Builds the model in one pass over the schema. A null schema returns a default
     * Personalizations with no timestamp set. Otherwise each section runs only if its schema part
     * is non-null, so a partial response leaves every absent section at its default. The
     * worker-config step re-reads the whole schema, and both action objects receive the partly
     * built model, so anything they read must already be written above them.
     */
    fun mapPersonalizations(personalizationSchema: PersonalizationSchema?): Personalizations {
        // Every field starts from the model's own defaults. The assignments below replace only
        // what the schema provides, which is why most scalar copies sit behind a null check rather
        // than a fallback.
        val personalizations = Personalizations()
        // Inside this block, it names the whole non-null schema. Nested lambdas that name their
        // own parameter leave it meaning the schema, as in the worker-config step.
        personalizationSchema?.let {
            // Copies field by field into the existing androidFilter object rather than replacing
            // it, so any field absent from the schema keeps its default.
            it.androidFilter?.androidFilterDataSchema?.let { androidFilterData ->
                androidFilterData.googleFitConfigsSchema?.let { gfc ->
                    gfc.isGoogleSleepEnabled?.let { personalizations.androidFilter.googleFitConfigs.isGoogleSleepEnabled = it }
                    // Each flag is copied only when sent; a null flag does not reset the default
                    // to false.
                    gfc.isGfitLocationEnabled?.let { personalizations.androidFilter.googleFitConfigs.isGfitLocationEnabled = it }
                    gfc.isDisconnectOnLogout?.let { personalizations.androidFilter.googleFitConfigs.isDisconnectOnLogout = it }
                    gfc.heartRateEnabled?.let { personalizations.androidFilter.googleFitConfigs.isHeartRateEnabled = it }
                    gfc.isDisconnectGoogleFitOnApiError?.let { personalizations.androidFilter.googleFitConfigs.isDisconnectGoogleFitOnApiError = it }
                    gfc.isMultiWeekBackSyncEnabled?.let { personalizations.androidFilter.googleFitConfigs.isMultiWeekBackSyncEnabled = it }
                    gfc.isFraudDetectionEnabled?.let { personalizations.androidFilter.googleFitConfigs.isFraudDetectionEnabled = it }
                }

                // The two additional-config flags follow the same copy-only-when-sent rule.
                androidFilterData.additionalConfigSchema?.let { adcs ->
                    adcs.activityTrackingEnabled?.let { personalizations.androidFilter.additionalConfig.activityTrackingEnabled = it }
                    adcs.multiWeekBackSyncEnabled?.let { personalizations.androidFilter.additionalConfig.multiWeekBackSyncEnabled = it }
                }

                // Booleans are copied as they are. The two intervals pass through toInt before
                // they are stored, so the model holds them as Int whatever numeric type the schema
                // carries.
                androidFilterData.healthConnectConfigsSchema?.let { hcc ->
                    hcc.isHealthConnectEnabled?.let { personalizations.androidFilter.healthConnectConfigs.isHealthConnectEnabled = it }
                    hcc.sensorFetchInterval?.let { personalizations.androidFilter.healthConnectConfigs.sensorFetchInterval = it.toInt() }
                    hcc.flexiInterval?.let { personalizations.androidFilter.healthConnectConfigs.flexiInterval = it.toInt() }

                    // The nested sensorDataFetch object is touched only when present; its two
                    // flags then follow the same copy-if-sent rule.
                    hcc.sensorDataFetch?.let { sdf ->
                        sdf.isSensorStepsEnabled?.let { personalizations.androidFilter.healthConnectConfigs.sensorDataFetch.isSensorStepsEnabled = it }
                        sdf.isSensorActivityEnabled?.let { personalizations.androidFilter.healthConnectConfigs.sensorDataFetch.isSensorActivityEnabled = it }
                    }

                    hcc.readHistoryDataEnabled?.let { personalizations.androidFilter.healthConnectConfigs.readHistoryDataEnabled = it }
                    // privacyPolicyUrl is stored as sent, with no check of its form.
                    hcc.privacyPolicyUrl?.let { personalizations.androidFilter.healthConnectConfigs.privacyPolicyUrl = it }
                    hcc.readDataInBackgroundEnabled?.let { personalizations.androidFilter.healthConnectConfigs.readDataInBackgroundEnabled = it }
                }

                androidFilterData.healthWalletConfigSchema?.let { hwc ->
                    hwc.isSyncEnabled?.let { personalizations.androidFilter.healthWalletConfig.isSyncEnabled = it }
                    // maxSyncCount is converted with toInt, like the other counts in this section.
                    hwc.maxSyncCount?.let { personalizations.androidFilter.healthWalletConfig.maxSyncCount = it.toInt() }
                }

                androidFilterData.aktivoLiteConfigSchema?.let { alc ->
                    alc.isFullScreenEnabled?.let { personalizations.androidFilter.aktivoLiteConfig.isFullScreenEnabled = it }
                }

                // Worker flags copy as usual. The mutation worker block is rebuilt whole through
                // getMutationWorkerConfigs, which starts from a default MutationWorkerConfigs.
                // When a mutation schema is present, earlier values of that object are therefore
                // replaced rather than merged.
                androidFilterData.workerConfigsSchema?.let { wc ->
                    wc.isExtraSensoryWorkerEnabled?.let { personalizations.androidFilter.workerConfigs.isExtraSensoryWorkerEnabled = it }
                    wc.isSyncAlarmEnabled?.let { personalizations.androidFilter.workerConfigs.isSyncAlarmEnabled = it }
                    if (wc.mutationWorkerConfigSchema != null) {
                        // Passes the root schema, the outer it, rather than wc.
                        // getMutationWorkerConfigs walks back down androidFilter,
                        // androidFilterDataSchema, workerConfigsSchema and
                        // mutationWorkerConfigSchema to reach the part already tested non-null
                        // here.
                        personalizations.androidFilter.workerConfigs.mutationWorkerConfigs = getMutationWorkerConfigs(it)
                    }
                }

                // Only a positive day count overrides the default: 7 is stored as 7, while 0 or -2
                // leave the existing value in place.
                androidFilterData.overrideMutationSyncDays?.let {
                    val days = it.toInt()
                    if (days > 0)  personalizations.androidFilter.overrideMutationSyncDays = days
                }
                // Each data-sync entry replaces its model value only when present, copied without
                // conversion.
                androidFilterData.dataSyncConfigsSchema?.let { ds ->
                    ds.recordingApi?.let { personalizations.androidFilter.dataSyncConfigs.recordingApi = it }
                    ds.gFit?.let { personalizations.androidFilter.dataSyncConfigs.gFit = it }
                    ds.sensorApi?.let { personalizations.androidFilter.dataSyncConfigs.sensorApi = it }
                    ds.healthConnect?.let { personalizations.androidFilter.dataSyncConfigs.healthConnect = it }
                }
                // The schema spells the flag isGFitCloudOptional and the model spells it
                // isGfitCloudOptional; only the letter case differs.
                androidFilterData.gFitCloudConfigsSchema?.let { gfcc ->
                    gfcc.isGFitCloudOptional?.let { personalizations.androidFilter.gfitCloudConfigs.isGfitCloudOptional = it }
                }

                // Background notification texts: the title, the description (schema field
                // notificationDesc) and the channel name each keep their default when missing.
                androidFilterData.bgNotificationConfigSchema?.let { bnc ->
                    bnc.notificationTitle?.let { personalizations.androidFilter.bgNotificationConfig.notificationTitle = it }
                    bnc.notificationDesc?.let { personalizations.androidFilter.bgNotificationConfig.notificationDescription = it }
                    bnc.notificationChannelName?.let { personalizations.androidFilter.bgNotificationConfig.notificationChannelName = it }
                }

                androidFilterData.deviceStepConfigsSchema?.let { dsc ->
                    dsc.isDeviceStepsEnabled?.let { personalizations.androidFilter.deviceStepConfigs.isDeviceStepsEnabled = it }
                    // daySegment is converted with toInt; isDeviceStepsEnabled above is copied as
                    // sent.
                    dsc.daySegment?.let { personalizations.androidFilter.deviceStepConfigs.daySegment = it.toInt() }
                }

                // The sync frequency is converted with toLong, unlike the Int conversions above.
                androidFilterData.personalizeConfigSchema?.let { pcs ->
                    pcs.syncPersonalizeConfigFrequency?.let { personalizations.androidFilter.personalizeApiConfig.syncPersonalizeConfigFrequency = it.toLong() }
                }

                // Stamped last, after every androidFilter field is written, and only when
                // androidFilterDataSchema was present. An androidFilter with no data block keeps
                // its default timestamp.
                personalizations.androidFilter.updatedLocalAt = System.currentTimeMillis()
            }
            // Unlike androidFilter, AktivoLite uses fallbacks instead of skips for its scalars. A
            // missing isAktivoLiteEnabled or showPWAHeader becomes false through == true, and a
            // missing companyNamespace becomes an empty string. A data block that is sent
            // therefore always resets those three fields.
            it.aktivoLite?.data?.let { alcd ->
                personalizations.aktivoLite.data.isAktivoLiteEnabled = alcd.isAktivoLiteEnabled == true
                // The card list is replaced only when aktivoLiteLinks is sent; an empty list still
                // replaces it, with an empty list.
                alcd.aktivoLiteLinks?.let {
                    personalizations.aktivoLite.data.cards = getAktivoLiteConfigCardItemDataList(it)
                }
                personalizations.aktivoLite.data.companyNamespace = alcd.companyNamespace ?: ""
                personalizations.aktivoLite.data.showPWAHeader = alcd.showPWAHeader == true

                // pwaConfig is rebuilt only when its schema is present, so getPwaConfig's own null
                // branch is not reached from this call.
                alcd.pwaConfigSchema?.let { pcs ->
                    personalizations.aktivoLite.data.pwaConfig = getPwaConfig(pcs)
                }
                // Stamped whenever the data block exists, even if it carried no links and no pwa
                // config.
                personalizations.aktivoLite.updatedLocalAt = System.currentTimeMillis()
            }

            // Trackers are filtered while they are mapped. An entry survives only if its code and
            // type resolve to known enum values and its status is anything other than Inactive.
            it.trackerConfigSchema?.let { trackerConfigSchema ->
                trackerConfigSchema.trackerConfigDataSchema?.let { trackerConfigData ->
                    trackerConfigData.supportedTrackersListSchema?.let { trackerSchemas ->
                        val supportedTrackers = trackerSchemas.mapNotNull { trackerSchema ->
                                val trackerCode = SupportedTrackerCodeEnum.safeValueOf(trackerSchema.code.toString())
                                // toString turns a null code, type or status into the text null
                                // before safeValueOf looks it up, so the lookups never receive a
                                // Kotlin null.
                                val trackerType = SupportedTrackerTypeEnum.safeValueOf(trackerSchema.type.toString())
                                val trackerStatus = StatusEnum.safeValueOf(trackerSchema.status.toString())
                                // Example: an entry with a known code, a known type and status
                                // Active is kept. The same entry with status Inactive, or with a
                                // code that resolves to unknown, becomes null and is dropped by
                                // mapNotNull.
                                if (trackerCode != SupportedTrackerCodeEnum.unknown &&
                                    trackerType!= SupportedTrackerTypeEnum.unknown &&
                                    trackerStatus != StatusEnum.Inactive
                                ) {
                                    // Every kept tracker gets an empty string as its first
                                    // constructor argument; only code, status and type come from
                                    // the schema.
                                    SupportedTracker("", code = trackerCode, status = trackerStatus, type = trackerType)
                                } else null
                            }
                        // The whole list is replaced, so a list that is sent but empty, or fully
                        // filtered out, clears all trackers. The timestamp below is set only on
                        // this path, not when the tracker data is missing.
                        personalizations.trackerConfig.supportedTrackerList = ArrayList(supportedTrackers)
                        personalizations.trackerConfig.updatedLocalAt = System.currentTimeMillis()
                    }
                }
            }

            // goodBiome needs its data block. enabled falls back to false and pwaLink to an empty
            // string, and then the timestamp is set.
            it.goodBiomeConfigSchema?.let { gbcs ->
                gbcs.data?.let { gbcsd ->
                    personalizations.goodBiomeConfig.data.isGoodBiomeEnabled = gbcsd.isGoodBiomeEnabled == true
                    personalizations.goodBiomeConfig.data.pwaLink = gbcsd.pwaLink ?: ""
                    personalizations.goodBiomeConfig.updatedLocalAt = System.currentTimeMillis()
                }
            }

            // ChatBot is replaced only when both isEnabled and pwaLink are sent. If either is
            // null, the previous ChatBot object and its defaults stay.
            it.chatBotSchema?.let { chatBotSchema ->
                chatBotSchema.chatBotDataSchema?.let { chatBotData ->
                    chatBotData.isEnabled?.let { isEnabled ->
                        chatBotData.pwaLink?.let { pwaLink ->
                            personalizations.chatBot = ChatBot(
                                isEnabled = isEnabled,
                                pwaLink = pwaLink
                            )
                        }
                    }
                }
            }
            // Runs outside the chatBotSchema check, so it fires for any non-null schema. It also
            // runs after the possible replacement above: stamping first would put the time on an
            // object that is then discarded.
            personalizations.chatBot.updatedLocalAt = System.currentTimeMillis()

            // status is copied when sent. Each of the three cards is built only if its own schema
            // exists, with false, an empty description and 0 days filling any gaps.
            it.controlGroupFilterSchema?.let { controlGroupFilterSchema ->
                controlGroupFilterSchema.status?.let {
                    personalizations.controlGroupFilter.status = it
                }
                controlGroupFilterSchema.controlGroupFilterDataSchema?.let { controlGroupFilterData ->
                    controlGroupFilterData.fibreScore?.let { fibreScore ->
                        personalizations.controlGroupFilter.data.fibreScoreCard = ControlFilterCardItem(
                            forceDataCollection = fibreScore.forceDataCollection == true,
                            dataCollectionDurationDesc = fibreScore.dataCollectionDurationDesc ?: "",
                            dataCollectionDurationInDays = fibreScore.dataCollectionDurationInDays ?: 0,
                        )
                    }

                    // Uses the same fallbacks as the fibreScore card; a missing mindScore keeps
                    // the default mindScoreCard.
                    controlGroupFilterData.mindScore?.let { mindScore ->
                        personalizations.controlGroupFilter.data.mindScoreCard = ControlFilterCardItem(
                            forceDataCollection = mindScore.forceDataCollection == true,
                            dataCollectionDurationDesc = mindScore.dataCollectionDurationDesc ?: "",
                            dataCollectionDurationInDays = mindScore.dataCollectionDurationInDays ?: 0,
                        )
                    }

                    // weight maps to weightDataCard, with the same fallbacks.
                    controlGroupFilterData.weight?.let { weight ->
                        personalizations.controlGroupFilter.data.weightDataCard = ControlFilterCardItem(
                            forceDataCollection = weight.forceDataCollection == true,
                            dataCollectionDurationDesc = weight.dataCollectionDurationDesc ?: "",
                            dataCollectionDurationInDays = weight.dataCollectionDurationInDays ?: 0,
                        )
                    }
                }
            }
            // Like the chatBot stamp, this runs for every non-null schema, whether or not
            // controlGroupFilterSchema was sent.
            personalizations.controlGroupFilter.updatedLocalAt = System.currentTimeMillis()

            // The policy and disclaimer lists are built by AktivoCoreMappingUtils. Each is
            // replaced only when its own schema list is non-null, so one list can update without
            // the other.
            it.privacyPolicyV2Schema?.let { ppv2s ->
                ppv2s.data?.let { ppv2sd ->
                    ppv2sd.policies?.let { policies ->
                        personalizations.privacyPolicyV2.data.policyList =
                            aktivoCoreMappingUtils.getPrivacyPolicyListFromSchema(
                                privacyPolicyList = policies
                            )
                    }

                    ppv2sd.disclaimers?.let { disclaimers ->
                        personalizations.privacyPolicyV2.data.disclaimerList =
                            aktivoCoreMappingUtils.getDisclaimerListFromSchema(
                                disclaimerSchemaList = disclaimers
                            )
                    }
                }
            }
            // Stamped for every non-null schema, even when no privacy data arrived.
            personalizations.privacyPolicyV2.updatedLocalAt = System.currentTimeMillis()

            // Unlike the sections above, theme replaces the whole ThemeData once themeDataSchema
            // is present. Every field then gets either the sent value or a hard-coded fallback
            // colour string, and nothing from the previous ThemeData survives. Missing globalTheme
            // sub-objects yield their fallbacks through the ?. chain. The sticky banner's
            // enrolButton reuses the gradient values of primaryButton.normal, with empty and zero
            // fallbacks, and builds its disabled and hover states with no-argument constructors.
            // Game screen level themes go through mapGameScreenThemeData.
            it.theme?.let { theme ->
                theme.themeDataSchema?.let { tds ->
                    personalizations.theme = ThemeData(
                        personalizedTheme = PersonalizedGlobalTheme(
                            style = tds.globalTheme?.style ?: "dark",
                            themeColor = tds.globalTheme?.themeColor ?: "#1E5A94",
                            baseColor = tds.globalTheme?.baseColor ?: "#FFFFFF",
                            themeTextColor = tds.globalTheme?.themeTextColor ?: "#FFFFFF",
                            bulletColor = tds.globalTheme?.bulletColor ?: "#1E5A94",
                            primaryButton = PrimaryButton(
                                disabled = PrimaryButton.PrimaryButtonData(
                                    bgColor = tds.globalTheme?.primaryButton?.disabled?.bgColor ?: "#AAC0D6",
                                    titleColor = tds.globalTheme?.primaryButton?.disabled?.titleColor ?: "#FFFFFF"
                                ),
                                enabled = PrimaryButton.PrimaryButtonDataWithGradient(
                                    bgColor = tds.globalTheme?.primaryButton?.normal?.bgColor ?: "#1E5A94",
                                    titleColor = tds.globalTheme?.primaryButton?.normal?.titleColor ?: "#FFFFFF",
                                    gradient = PrimaryButton.PrimaryButtonGradient(
                                        gradiantType = tds.globalTheme?.primaryButton?.normal?.gradiant?.gradiantType ?: "linear",
                                        gradiantColors = tds.globalTheme?.primaryButton?.normal?.gradiant?.gradiantColors ?: arrayListOf("#1E5A94", "#1E5A94"),
                                        startPoint = tds.globalTheme?.primaryButton?.normal?.gradiant?.startPoint ?: 0,
                                        endPoint = tds.globalTheme?.primaryButton?.normal?.gradiant?.endPoint ?: 1,
                                        locations = tds.globalTheme?.primaryButton?.normal?.gradiant?.locations ?: ArrayList()
                                    )
                                ),
                                hover = PrimaryButton.PrimaryButtonDataWithGradient(
                                    bgColor = tds.globalTheme?.primaryButton?.hover?.bgColor ?: "#145C9E",
                                    titleColor = tds.globalTheme?.primaryButton?.hover?.titleColor ?: "#FFFFFF",
                                    gradient = PrimaryButton.PrimaryButtonGradient(
                                        gradiantType = tds.globalTheme?.primaryButton?.hover?.gradiant?.gradiantType ?: "linear",
                                        gradiantColors = tds.globalTheme?.primaryButton?.hover?.gradiant?.gradiantColors ?: arrayListOf("#145C9E", "#145C9E"),
                                        startPoint = tds.globalTheme?.primaryButton?.hover?.gradiant?.startPoint ?: 0,
                                        endPoint = tds.globalTheme?.primaryButton?.hover?.gradiant?.endPoint ?: 1,
                                        locations = tds.globalTheme?.primaryButton?.hover?.gradiant?.locations ?: ArrayList()
                                    )
                                ),
                            ),
                            textButton = PersonalizedGlobalTheme.TextButton(
                                titleColor = tds.globalTheme?.textButton?.titleColor ?: "#1E5A94",
                                disabledColor = tds.globalTheme?.textButton?.disabledColor ?: "#AAC0D6",
                                hover = tds.globalTheme?.textButton?.hover ?: "#145C9E"
                            ),
                            borderedButton = PersonalizedGlobalTheme.BorderedButton(
                                titleColor = tds.globalTheme?.borderedButton?.titleColor ?: "#1E5A94",
                                disabledTitleColor = tds.globalTheme?.borderedButton?.disabledTitleColor ?: "#AAC0D6",
                                hoverTitle = tds.globalTheme?.borderedButton?.hoverTitle ?: "#145C9E",
                                borderColor = tds.globalTheme?.borderedButton?.borderColor ?: "#1E5A94"
                            ),
                            hyperLinkButton = PersonalizedGlobalTheme.HyperLinkButton(
                                titleColor = tds.globalTheme?.hyperLinkButton?.titleColor ?: "#1E5A94",
                                disabledTitleColor = tds.globalTheme?.hyperLinkButton?.disabledTitleColor ?: "#AAC0D6",
                            ),
                            radioButton = PersonalizedGlobalTheme.RadioButton(
                                selectedColor = tds.globalTheme?.radioButton?.selectedColor ?: "#1E5A94",
                                normalColor = tds.globalTheme?.radioButton?.normalColor ?: "#AAC0D6",
                            ),
                            segmentControl = PersonalizedGlobalTheme.SegmentControl(
                                activeItemTextColor = tds.globalTheme?.segmentControl?.activeItemTextColor ?: "#FFFFFF",
                                activeItemBGColor = tds.globalTheme?.segmentControl?.activeItemBGColor ?: "#1E5A94",
                                inactiveItemTextColor = tds.globalTheme?.segmentControl?.inactiveItemTextColor ?: "#1E5A94",
                                inactiveItemBGColor = tds.globalTheme?.segmentControl?.inactiveItemBGColor ?: "#FFFFFF",
                            ),
                            pagerTabBar = PersonalizedGlobalTheme.PagerTabBar(
                                selectionLineColor = tds.globalTheme?.pagerTabBar?.selectionLineColor ?: "#FFFFFF",
                                textColor = tds.globalTheme?.pagerTabBar?.textColor ?: "#AAC0D6",
                                selectedTextColor = tds.globalTheme?.pagerTabBar?.selectedTextColor ?: "#FFFFFF",
                            ),
                            barGraphCard = PersonalizedGlobalTheme.BarGraphCard(
                                tootTipBGColor = tds.globalTheme?.barGraphCard?.tootTipBGColor ?: "#1E5A94",
                                tootTipTextColor = tds.globalTheme?.barGraphCard?.tootTipTextColor ?: "#FFFFFF",
                                statsBarColor = tds.globalTheme?.barGraphCard?.statsBarColor ?: "#1E5A94",
                                statsBarSelectedColor = tds.globalTheme?.barGraphCard?.statsBarSelectedColor ?: "#628CB4",
                                pinColor = tds.globalTheme?.barGraphCard?.pinColor ?: "#1E5A94",
                                toggleIconSelectedColor = tds.globalTheme?.barGraphCard?.toggleIconSelectedColor ?: "#1E5A94"
                            ),
                            areaGraphCard = PersonalizedGlobalTheme.AreaGraphCard(
                                toolTipBGColor = tds.globalTheme?.areaGraphCard?.tootTipBGColor ?: "#1E5A94",
                                toolTipTextColor = tds.globalTheme?.areaGraphCard?.tootTipTextColor ?: "#FFFFFF",
                                lineColor = tds.globalTheme?.areaGraphCard?.lineColor ?: "#1E5A94",
                                lineDotColor = tds.globalTheme?.areaGraphCard?.lineDotColor ?: "#1E5A94",
                                lineDotCircleColor = tds.globalTheme?.areaGraphCard?.lineDotCircleColor ?: "#1E5A94",
                                fillGradient = PersonalizedGlobalTheme.AreaGraphCardFillGradient(
                                    topColor = tds.globalTheme?.areaGraphCard?.fillGradient?.topColor ?: "#BEEBFF",
                                    bottomColor = tds.globalTheme?.areaGraphCard?.fillGradient?.bottomColor ?: "#FDFFFF"
                                ),
                                pinColor = tds.globalTheme?.areaGraphCard?.pinColor ?: "#1E5A94",
                                toggleIconSelectedColor = tds.globalTheme?.areaGraphCard?.toggleIconSelectedColor ?: "#1E5A94"
                            ),
                            pageControl = PersonalizedGlobalTheme.PageControl(
                                selectedCircleColor = tds.globalTheme?.pageControl?.selectedCircleColor ?: "#1E5A94",
                                circleBorderColor = tds.globalTheme?.pageControl?.circleBorderColor ?: "#1E5A94"
                            ),
                            topToolBar = PersonalizedGlobalTheme.TopToolBar(
                                bgColor = tds.globalTheme?.topToolBar?.bgColor ?: "#FFFFFF",
                                separatrorLineColor = tds.globalTheme?.topToolBar?.separatrorLineColor ?: "#DBDEE1"
                            ),
                            cards = PersonalizedGlobalTheme.Cards(
                                borderColor = tds.globalTheme?.cards?.borderColor ?: "#DBDEE1",
                                cardBgColor = tds.globalTheme?.cards?.cardBgColor ?: "#FFFFFF",
                                separatorColor = tds.globalTheme?.cards?.separatorColor ?: "#E8ECF0"
                            ),
                            bottomTabBar = PersonalizedGlobalTheme.BottomTabBar(
                                bgColor = tds.globalTheme?.bottomTabBar?.bgColor ?: "#000000",
                                iconColor = tds.globalTheme?.bottomTabBar?.iconColor ?: "#7A8086",
                                titleColor = tds.globalTheme?.bottomTabBar?.titleColor ?: "#7A8086",
                                selectedIconColor = tds.globalTheme?.bottomTabBar?.selectedIconColor ?: "#FFFFFF",
                                selectedTitleColor = tds.globalTheme?.bottomTabBar?.selectedTitleColor ?: "#FFFFFF"
                            ),
                            stickyChallengeBanner = PersonalizedGlobalTheme.StickyChallengeBanner(
                                bgColor = tds.globalTheme?.stickyChallengeBanner?.bgColor ?: "#1E5A94",
                                trophyIconColor = tds.globalTheme?.stickyChallengeBanner?.trophyIconColor ?: "#ffffff",
                                dismissButtonIconColor = tds.globalTheme?.stickyChallengeBanner?.dismissButtonIconColor ?: "#ffffff",
                                titleColor = tds.globalTheme?.stickyChallengeBanner?.titleColor ?: "#ffffff",
                                enrolButton = PrimaryButton(
                                    disabled = PrimaryButton.PrimaryButtonData(),
                                    enabled = PrimaryButton.PrimaryButtonDataWithGradient(
                                        bgColor = tds.globalTheme?.stickyChallengeBanner?.enrolButton?.bgColor ?: "#ffffff",
                                        titleColor = tds.globalTheme?.stickyChallengeBanner?.enrolButton?.titleColor ?: "#1E5A94" ,
                                        gradient = PrimaryButton.PrimaryButtonGradient(
                                            gradiantType = tds.globalTheme?.primaryButton?.normal?.gradiant?.gradiantType ?: "",
                                            gradiantColors = tds.globalTheme?.primaryButton?.normal?.gradiant?.gradiantColors ?: arrayListOf(),
                                            startPoint = tds.globalTheme?.primaryButton?.normal?.gradiant?.startPoint ?: 0,
                                            endPoint = tds.globalTheme?.primaryButton?.normal?.gradiant?.endPoint ?: 0,
                                            locations = tds.globalTheme?.primaryButton?.normal?.gradiant?.locations ?: arrayListOf()
                                        )
                                    ),
                                    hover = PrimaryButton.PrimaryButtonDataWithGradient(
                                    )
                                ),
                                remindMeNextButton = PersonalizedGlobalTheme.TextButton(
                                    titleColor = tds.globalTheme?.stickyChallengeBanner?.remindMeNextButton?.titleColor ?: "#ffffff",
                                    disabledColor = tds.globalTheme?.stickyChallengeBanner?.remindMeNextButton?.disabledColor ?: "#AAC0D6",
                                    hover = tds.globalTheme?.stickyChallengeBanner?.remindMeNextButton?.hover ?: "#1A5388"
                                ),
                            ),
                        ),
                        sleepScreen = SleepScreen(
                            bedTimeIconBGColor = tds.sleepScreen?.bedTimeIconBGColor ?: "#1E5A94",
                            wakeupTimeIconBGColor = tds.sleepScreen?.wakeupTimeIconBGColor ?: "#1E5A94",
                            bedtimeIconColor = tds.sleepScreen?.bedtimeIconColor ?: "#FFFFFF",
                            wakeupTimeIconColor = tds.sleepScreen?.wakeupTimeIconColor ?: "#FFFFFF",
                        ),
                        homeScreen = HomeScreen(
                            yesterdayCard = HomeScreen.YesterdayCard(
                                bgColor = tds.homeScreen?.yesterdayCard?.bgColor ?: "#FFFFFF",
                                textColor = tds.homeScreen?.yesterdayCard?.textColor ?: "#242424",
                                iconColor = tds.homeScreen?.yesterdayCard?.iconColor ?: "#1E5A94",
                                goalTextColor = tds.homeScreen?.yesterdayCard?.goalTextColor ?: "#1E5A94",
                                borderColor = tds.homeScreen?.yesterdayCard?.borderColor ?: "#DBDEE1",
                                dividerColor = tds.homeScreen?.yesterdayCard?.dividerColor ?: "#E8ECF0",
                            ),
                            todayCard = HomeScreen.TodayCard(
                                bgColor = tds.homeScreen?.todayCard?.bgColor ?: "#1E5A94",
                                iconColor = tds.homeScreen?.todayCard?.iconColor ?: "#A5BDD4",
                                textColor = tds.homeScreen?.todayCard?.textColor ?: "#FFFFFF",
                            ),
                            aktivoScore = HomeScreen.AktivoScore(
                                gradientStart = tds.homeScreen?.aktivoScore?.gradientStart ?: "#3F81C1",
                                gradientEnd = tds.homeScreen?.aktivoScore?.gradientEnd ?: "#074C8E" ,
                                scoreCountLabelColor = tds.homeScreen?.aktivoScore?.scoreCountLabelColor ?: "#1E5A94",
                            ),
                            scoreExplainerCard = HomeScreen.ScoreExplainerCard(
                                headerBGColor = tds.homeScreen?.scoreExplainerCard?.headerBGColor ?: "#1E5A94",
                                headerTitleColor = tds.homeScreen?.scoreExplainerCard?.headerTitleColor ?: "#FFFFFF",
                            ),
                            scoreNotificationCard = HomeScreen.ScoreNotificationCard(
                                bgColor = tds.homeScreen?.scoreNotificationCard?.bgColor ?: "#1E5A94",
                                textColor = tds.homeScreen?.scoreNotificationCard?.textColor ?: "#FFFFFF",
                                button = HomeScreen.ScoreNotificationCardButton(
                                    bgColor = tds.homeScreen?.scoreNotificationCard?.button?.bgColor ?: "#1E5A94",
                                    textColor = tds.homeScreen?.scoreNotificationCard?.button?.textColor ?: "#FFFFFF",
                                    borderColor = tds.homeScreen?.scoreNotificationCard?.button?.borderColor ?: "#FFFFFF" ,
                                ),
                            )
                        ),
                        challengeDetails = ChallengeDetails(
                            goodLuckIconColor = tds.challengeDetails?.goodLuckIconColor ?: "#1E5A94",
                            leaderBoard = ChallengeDetails.LeaderBoard(
                                firstRankCard = ChallengeDetails.LeaderBoardRankCard(
                                    bgColor = tds.challengeDetails?.leaderBoard?.firstRankCard?.bgColor ?: "#E8ECF0",
                                    textColor = tds.challengeDetails?.leaderBoard?.firstRankCard?.textColor ?: "#242424",
                                    iconBGColor = tds.challengeDetails?.leaderBoard?.firstRankCard?.iconBGColor ?: "#1E5A94",
                                    iconTitle = tds.challengeDetails?.leaderBoard?.firstRankCard?.iconTitle ?: "#FFFFFF",
                                    arrowColor = tds.challengeDetails?.leaderBoard?.firstRankCard?.arrowColor ?: "#242424" ,
                                ),
                                otherRankCard = ChallengeDetails.LeaderBoardRankCard(
                                    bgColor = tds.challengeDetails?.leaderBoard?.otherRankCard?.bgColor ?: "#FFFFFF",
                                    textColor = tds.challengeDetails?.leaderBoard?.otherRankCard?.textColor ?: "#242424",
                                    iconBGColor = tds.challengeDetails?.leaderBoard?.otherRankCard?.iconBGColor ?: "#F7F7F7",
                                    iconTitle = tds.challengeDetails?.leaderBoard?.otherRankCard?.iconTitle ?: "#FFFFFF",
                                    arrowColor = tds.challengeDetails?.leaderBoard?.otherRankCard?.arrowColor ?: "#242424" ,
                                ),
                                userRankCard = ChallengeDetails.LeaderBoardRankCard(
                                    bgColor = tds.challengeDetails?.leaderBoard?.userRankCard?.bgColor ?: "#1E5A94",
                                    textColor = tds.challengeDetails?.leaderBoard?.userRankCard?.textColor ?: "#FFFFFF",
                                    iconBGColor = tds.challengeDetails?.leaderBoard?.userRankCard?.iconBGColor ?: "#FFFFFF",
                                    iconTitle = tds.challengeDetails?.leaderBoard?.userRankCard?.iconTitle ?: "#FFFFFF",
                                    arrowColor = tds.challengeDetails?.leaderBoard?.userRankCard?.arrowColor ?: "#FFFFFF" ,
                                ),
                            ),
                        ),
                        statsScreen = StatsScreen(
                            weekMonthPicker = StatsScreen.WeekMonthPicker(
                                iconColor = tds.statsScreen?.weekMonthPicker?.iconColor ?: "#1E5A94",
                            ),
                            statsCard = StatsScreen.StatsCard(
                                headerIconColor = tds.statsScreen?.statsCard?.headerIconColor ?: "#1E5A94",
                            ),
                        ),
                        statsEditScreen = StatsEditScreen(
                            iconColor = tds.statsEditScreen?.iconColor ?: "#1E5A94",
                        ),
                        accountsScreen = AccountsScreen(
                            menuItemIconColor = tds.accountScreen?.menuItemIconColor ?: "#1E5A94",
                        ),
                        dailyBadgesScreen = DailyBadgesScreen(
                            goalTextColor = tds.dailyBadgesScreen?.goalTextColor ?: "#1E5A94",
                        ),
                        yourBadgesScreen = YourBadgesScreen(
                            cardIconColor = tds.yourBadgesScreen?.cardIconColor ?: "#1E5A94",
                        ),
                        editProfileScreen = EditProfileScreen(
                            inputFieldIconColor = tds.editProfileScreen?.inputFieldIconColor ?: "#1E5A94",
                            inputFieldIconDisabledColor = tds.editProfileScreen?.inputFieldIconDisabledColor ?: "#DBDEE1",
                            comment = EditProfileScreen.EditProfileScreenComment(
                                inputFieldIconColor = tds.editProfileScreen?.comment?.inputFieldIconColor ?: "#1E5A94",
                                inputFieldIconDisabledColor = tds.editProfileScreen?.comment?.inputFieldIconDisabledColor ?: "#DBDEE1",
                            ),
                        ),
                        gameScreen = GameScreen(
                            levelThemes = mapGameScreenThemeData(tds.gameScreen)
                        )
                    )
                    // Stamped after the assignment above, because that assignment swaps in a new
                    // ThemeData object. A missing themeDataSchema leaves both the theme and its
                    // timestamp as they were.
                    personalizations.theme.updatedLocalAt = System.currentTimeMillis()
                }
            }

                    // Landing page codes are matched by exact enum name. A selectedLandingPage
                    // that is missing or matches no constant falls back to
                    // dashBoardPhysicalLifeStyle through valueOf, which throws
                    // IllegalArgumentException if no constant has that name.
                    it.landingPageConfig?.let { lpc ->
                        lpc.data?.let { lpcd ->
                            personalizations.landingPageConfig.landingPageConfigData = LandingPageConfigData(
                                landingPageConfigCodes = getLandingPageConfigDataCodeList(lpcd.codes),
                                selectedLandingPage = LandingPageConfigCodeEnum.values().firstOrNull { e -> e.name == lpcd.selectedLandingPage } ?: LandingPageConfigCodeEnum.valueOf("dashBoardPhysicalLifeStyle")
                            )
                            // Set only when the landing page data block was present.
                            personalizations.landingPageConfig.updatedLocalAt = System.currentTimeMillis()
                        }
                    }
                    // The dashboard is rebuilt whole. Cards and greeting titles come from their
                    // list helpers, which give empty lists for null. The default greeting is
                    // Hello, and the header message and both footer fields default to empty
                    // strings.
                    it.dashBoardAktivoHealth?.let { dbps ->
                        dbps.data?.let { dpsd ->
                            personalizations.dashboardAktivoHealth.dashboardAktivoHealthData = DashboardAktivoHealthData(
                                cardList = getAktivoHealthCardList(dpsd.cardList),
                                header = DashboardAktivoHealthDataHeader(
                                    defaultGreetingTitle = dpsd.header?.defaultGreetingTitle ?: "Hello",
                                    greetingTitleList = getAktivoHealthGreetingTitleList(dpsd.header?.greetingTitleList),
                                    message = dpsd.header?.message ?: ""
                                ),
                                footer = DashboardAktivoHealthDataFooter(
                                    iconUrl = dpsd.footer?.iconUrl ?: "",
                                    message = dpsd.footer?.message ?: ""
                                )
                            )
                            // Stamped only when dashboard data was present; otherwise the default
                            // dashboard and its timestamp stay.
                            personalizations.dashboardAktivoHealth.updatedLocalAt = System.currentTimeMillis()
                        }
                    }
                    // Tutorial data is handed to TutorialPolicyDataAction rather than mapped
                    // inline. The timestamp that follows is written after the action returns, so
                    // it lands on whatever tutorialPolicy object exists at that point.
                    it.tutorialPolicySchema?.let { tps ->
                        tps.data?.let { tpsd ->
                            // The tutorial mapping block is created and run here
                            {
                                // The action is built with the model being filled, this mapper and
                                // the tutorial data, and is then called through its invoke
                                // operator. The lambda has no receiver, so this is the
                                // ConfigMappingUtils instance.
                                TutorialPolicyDataAction(personalizations, this, tpsd)()
                            }()
                            // The timestamp is set after the mapping block above is run.
                            personalizations.tutorialPolicy.updatedLocalAt = System.currentTimeMillis()
                        }
                    }
                    // companyConfigs needs its data block. fibreLinks and aktivoMindLinks are read
                    // without a null check, and each link field falls back to a fixed default when
                    // null.
                    it.companyConfigs?.let { cc ->
                        cc.data?.let { ccd ->
                            personalizations.companyConfigs.data = CompanyConfigsData(
                                fibreLinks = CompanyConfigsDataFibreLinks(
                                    originalRecipesAllUrl = ccd.fibreLinks.originalRecipesAllUrl ?: "https://www.recipes-one.example/original-recipe",
                                    curatedRecipesAllUrl = ccd.fibreLinks.curatedRecipesAllUrl ?: "https://www.recipes-two.example/curated-recipe",
                                    ingredientsAllUrl = ccd.fibreLinks.ingredientsAllUrl ?: "https://www.recipes-one.example/ingredients",
                                ),
                                mindLinks = CompanyConfigsDataAktivoMindLinks(
                                    helpLineUrl = ccd.aktivoMindLinks.helpLineUrl ?: "https://www.therapyroute.com/article/helplines-suicide-hotlines-and-crisis-lines-from-around-the-world",
                                )
                            )
                            personalizations.companyConfigs.updatedLocalAt = System.currentTimeMillis()
                        }
                    }
                    // Sets the current language from languageSupported, defaulting to en.
                    // getLanguage treats only ja, ms, th and zh specially and maps anything else
                    // to ENGLISH while keeping the raw code.
                    it.language?.let { lang ->
                        personalizations.language = getLanguage(lang.languageSupported ?: "en")
                        personalizations.language.updatedLocalAt = System.currentTimeMillis()
                    }
                    // A second check of the same language schema. It runs after the language and
                    // its timestamp above are written, and passes the model, this mapper and the
                    // schema to the action, which is run at once.
                    it.language?.let { lang ->
                        // The language mapping block is created and run here
                        {
                            LanguageSupportedListAction(personalizations, this, lang)()
                        }()
                    }
                    // Translations are rebuilt whole by getLanguageTranslations and then stamped;
                    // that helper's null branch is not reached from here.
                    it.langTranslation?.let { translations ->
                        personalizations.languageTranslations = getLanguageTranslations(translations)
                        personalizations.languageTranslations.updatedLocalAt = System.currentTimeMillis()

                    }
                    // Notification settings are rebuilt whole by getNotificationSettings and
                    // stamped. Absent settings keep the default object and its timestamp.
                    it.notificationSettings?.let { notSett ->
                        personalizations.notificationSettingsData = getNotificationSettings(notSett)
                        personalizations.notificationSettingsData.updatedLocalAt = System.currentTimeMillis()

                    }
        }
        // Returned whether or not the schema was null, so callers always get a non-null model.
        return personalizations
    }

    /**
     * Null input gives NotificationSettingsData() with its constructor defaults. Otherwise
     * platform falls back to android, authStatus falls back to 0, and the channel list comes from
     * getNotificationChannelSettings.
     */
    private fun getNotificationSettings(notificationSettings: NotificationSettingsSchema?): NotificationSettingsData {
        if (notificationSettings == null) {
            return NotificationSettingsData()
        }
            return NotificationSettingsData(
                platform = notificationSettings.platform ?: "android",
                authStatus = notificationSettings.authStatus ?: 0,
            notificationChannels = getNotificationChannelSettings(
                notificationChannels = notificationSettings.notificationChannels
            )
                )
    }

    /**
     * Copies each channel in order and keeps duplicates; a null name becomes an empty string and a
     * null status becomes 0. Example: two channels, the second with a null status, give two
     * entries, the second with status 0.
     */
    private fun getNotificationChannelSettings(notificationChannels: ArrayList<NotificationChannelSettingsSchema>?): ArrayList<NotificationChannelSettingsData> {
        val notificationChannelSettings = ArrayList<NotificationChannelSettingsData>()
        notificationChannels?.let {
            // The isNotEmpty check only skips a loop that would do nothing; an empty input still
            // returns the empty list.
            if (it.isNotEmpty()) {
                for (channel in it) {
                    val notificationChannel = NotificationChannelSettingsData(
                        name = channel.name ?: "",
                        status = channel.status ?: 0
                    )
                    notificationChannelSettings.add(notificationChannel)
                }
            }
            return notificationChannelSettings
        }
        return notificationChannelSettings // returns empty list if notificationChannels is null
    }

    /**
     * Builds LanguageTranslations from the badge translations part, and returns the empty form for
     * a null schema. A null data or badge part is not an error. Both lists then stay empty and
     * every date replacement string is empty, which is the same result as the null branch.
     */
    private fun getLanguageTranslations(langTranslationsSchema: LanguageTranslationsSchema?): LanguageTranslations {
        if (langTranslationsSchema == null) {
            return getEmptyLanguageTranslations()
        }

        val dataSchema = langTranslationsSchema.languageTranslationDataSchema
        val translationsSchema = dataSchema?.badgeTranslationsSchema

        // Each congrats message keeps list order. A missing entityId or translation becomes an
        // empty string, and a missing priority becomes an empty list.
        val badgeCongratsList = ArrayList<BadgeCongratsMsg>().apply {
            translationsSchema?.badgeCongratsMsgSchemaList?.forEach {
                add(
                    BadgeCongratsMsg(
                        entityId = it.entityId ?: "",
                        translation = it.translation ?: "",
                        priority = it.priority ?: emptyList()
                    )
                )
            }
        }

        // Goals messages follow the same rule but carry no priority.
        val goalsMsgList = ArrayList<GoalsMsg>().apply {
            translationsSchema?.goalsMsgSchemaList?.forEach {
                add(
                    GoalsMsg(
                        entityId = it.entityId ?: "",
                        translation = it.translation ?: ""
                    )
                )
            }
        }

        // Uses a plain let rather than ?.let, so the block runs even when the replacement schema
        // is null and then fills all three strings with empty text.
        val badgeDateReplacement = translationsSchema?.badgeDateReplacementSchema.let {
            BadgeDateReplacement(
                yesterday = it?.yesterday ?: "",
                otherDayFormat = it?.otherDayFormat ?: "",
                otherDayPrefix = it?.otherDayPrefix ?: ""
            )
        }

        return LanguageTranslations(
            badgeCongratsMsgList = badgeCongratsList,
            goalsMsgList = goalsMsgList,
            badgeDateReplacement = badgeDateReplacement
        )
    }

    /**
     * Used for a null schema. It gives the same shape that getLanguageTranslations builds when
     * nothing is sent.
     */
    private fun getEmptyLanguageTranslations(): LanguageTranslations {
        return LanguageTranslations(
            badgeCongratsMsgList = ArrayList<BadgeCongratsMsg>(),
            goalsMsgList = ArrayList<GoalsMsg>(),
            badgeDateReplacement = BadgeDateReplacement(
                yesterday = "",
                otherDayFormat = "",
                otherDayPrefix = ""
            )
        )
    }

    /**
     * Maps an exact code to its LanguageEnum, always passing the raw code through with the flag
     * true. The match is case sensitive and covers the whole string: ja gives JAPANESE, while JA,
     * ja-JP or en all give ENGLISH with that text kept as the code.
     */
    private fun getLanguage(userLanguage: String): Language {
        return when (userLanguage) {
            "ja" -> Language(LanguageEnum.JAPANESE, userLanguage, true)
            "ms" -> Language(LanguageEnum.MALAY, userLanguage, true)
            "th" -> Language(LanguageEnum.THAI, userLanguage, true)
            "zh" -> Language(LanguageEnum.CHINESE, userLanguage, true)
            else -> Language(LanguageEnum.ENGLISH, userLanguage, true)
        }
    }

    /**
     * Maps each code with getLanguage in order, duplicates included. Only a null list yields the
     * single English fallback. forEach returns Unit, which is non-null, so the elvis branch never
     * runs for an empty list, and an empty input returns an empty list.
     */
    internal fun getLanguageSupportedList(languagesSupportedList: ArrayList<String>?): ArrayList<Language> {
        val languageSupportedList = ArrayList<Language>()
        languagesSupportedList?.forEach { lang ->
            languageSupportedList.add(getLanguage(lang))
        } ?:run {
            languageSupportedList.add(getLanguage("en"))
        }
        return languageSupportedList
    }

    /**
     * Makes one Tutorial per schema entry, in order. A missing code is looked up as global, a
     * missing title becomes empty, and a missing version becomes 1.0.0. The user info uses code
     * global and an empty version when those are missing. How unrecognized codes resolve is left
     * to TutorialCodeEnum.safeValueOf.
     */
    internal fun getTutorialList(tutorialSchemaList: ArrayList<TutorialSchema>?): ArrayList<Tutorial> {
        val tutorialList = ArrayList<Tutorial>()
        tutorialSchemaList?.let {
            for (tutorial in it) {
                tutorialList.add(
                    Tutorial(
                        TutorialCodeEnum.safeValueOf(tutorial.code ?: "global"),
                        tutorial.title ?: "",
                        tutorial.tutorialVersion ?: "1.0.0",
                        TutorialUserInfo(
                            TutorialCodeEnum.safeValueOf(tutorial.userInfo?.code ?: "global"),
                            tutorial.userInfo?.tutorialVersion ?: ""
                        )
                    )
                )
            }
        }
        return tutorialList
    }

    /**
     * Both branches build the same shape: version 2 and statusBarHeight 24 (as a string) unless
     * sent, and the unnamed second argument is always false.
     */
    private fun getPwaHeader(headerSchema: PwaHeaderSchema?): PwaHeader {
        val header: PwaHeader?
        if (headerSchema == null) {
            header = PwaHeader(
                version = 2,
                false,
                statusBarHeight = "24"
            )
        } else {
            header = PwaHeader(
                version = headerSchema.version ?: 2,
                false,
                statusBarHeight = headerSchema.statusBarHeight ?:"24"
            )
        }
        return header
    }
    /**
     * A missing schema, or a schema without lottie, gives a LottieModel with an empty
     * rawLottieJson and an empty url. A present lottie still fills each missing part with an empty
     * string.
     */
    private fun getLoaderView(loaderViewSchema: LoaderViewSchema?): LoaderView {
        val loaderView: LoaderView?
        val lottie = loaderViewSchema?.lottie
        if (lottie == null) {
            loaderView = LoaderView(LottieModel(
                rawLottieJson = "",
                url = ""
            ))
        } else {
            loaderView = LoaderView(
                LottieModel(
                    rawLottieJson = lottie.rawLottieJson ?: "",
                    url = lottie.url ?: ""
                )
            )
        }
        return loaderView
    }
    /**
     * A null schema yields PwaConfig() with its constructor defaults. Otherwise strings fall back
     * to empty, and the two booleans are true only when sent as true. sdkSupportedMessages falls
     * back to an empty list. header and loader come from their helpers, each of which supplies
     * defaults for null.
     */
    private fun getPwaConfig(pwaConfigSchema: PwaConfigSchema?): PwaConfig {
        val pwaConfig: PwaConfig?
        if (pwaConfigSchema == null) {
            pwaConfig = PwaConfig()
        } else {
            pwaConfig = PwaConfig(
                memberId = pwaConfigSchema.memberId ?: "",
                accessToken = pwaConfigSchema.accessToken ?: "",
                language = pwaConfigSchema.language ?: "",
                viewType = pwaConfigSchema.viewType ?: "",
                header = getPwaHeader(pwaConfigSchema.headerSchema),
                companyNamespace = pwaConfigSchema.companyNamespace ?: "",
                companyContext = pwaConfigSchema.companyContext ?: "",
                platform = pwaConfigSchema.platform ?: "",
                sdkVersion = pwaConfigSchema.sdkVersion ?: "",
                showPWAHeader = pwaConfigSchema.showPWAHeader == true,
                loaderView = getLoaderView(pwaConfigSchema.loader),
                isExternalTabSupported = pwaConfigSchema.isExternalTabSupported == true,
                sdkSupportedMessages = pwaConfigSchema.sdkSupportedMessages ?: ArrayList(),
            )
        }
        return pwaConfig
    }

    /**
     * Maps each card in order with empty-string fallbacks, then copies the result into a new
     * ArrayList because map returns a List.
     */
    private fun getAktivoLiteConfigCardItemDataList(aktivoLiteCardItemSchemaList: List<AktivoLiteCardItemSchema>): ArrayList<AktivoLiteConfigCardItemData> {
        val aktivoLiteConfigCardItemDataList = aktivoLiteCardItemSchemaList.map { aktivoLiteCardItemSchema ->
            AktivoLiteConfigCardItemData(
                iconUrl = aktivoLiteCardItemSchema.iconUrl ?: "",
                displayText = aktivoLiteCardItemSchema.displayText ?: "",
                screenUrl = aktivoLiteCardItemSchema.screenUrl ?: "",
                screenCode = aktivoLiteCardItemSchema.screenCode ?: ""
            )
        }
        return ArrayList(aktivoLiteConfigCardItemDataList)
    }

    /**
     * Makes one card per schema entry, in order. A missing type is looked up as aktivoScore and a
     * missing count becomes 0. Categories go through getAktivoHealthCardCategoryList, which gives
     * an empty list for null.
     */
    private fun getAktivoHealthCardList(cardListSchema: ArrayList<DashboardAktivoHealthConfigDataCardSchema>?): ArrayList<DashboardAktivoHealthDataCard> {
        val aktivoHealthCardList = ArrayList<DashboardAktivoHealthDataCard>()
        cardListSchema?.let {
            for (card in it) {
                aktivoHealthCardList.add(
                    DashboardAktivoHealthDataCard(
                        iconUrl = card.iconUrl ?: "",
                        title = card.title ?: "",
                        type = DashboardAktivoHealthDataCardTypeEnum.safeValueOf(card.type ?: "aktivoScore"),
                        cardMaxCount = card.cardMaxCount ?: 0,
                        categoryList = getAktivoHealthCardCategoryList(card.categoryList)
                    )
                )
            }
        }
        return aktivoHealthCardList
    }

    /**
     * Every category gets the same fallback drawable. A missing or unknown type is read as
     * "learningCentre".
     */
    private fun getAktivoHealthCardCategoryList(categoryListSchema: ArrayList<DashboardAktivoHealthConfigDataCardCategorySchema>?): ArrayList<DashboardAktivoHealthDataCardCategory> {
        // Matching is by exact enum name, so a type that differs only in letter case counts as
        // unknown.
        val aktivoHealthCardCategoryList = ArrayList<DashboardAktivoHealthDataCardCategory>()
        categoryListSchema?.let {
            for (category in it) {
                aktivoHealthCardCategoryList.add(
                    DashboardAktivoHealthDataCardCategory(
                        iconUrl = category.iconUrl ?: "",
                        iconId = R.drawable.ic_back_white,
                        title = category.title ?: "",
                        type = DashboardAktivoHealthDataCardCategoryTypeEnum.values().firstOrNull { e -> e.name == category.type } ?: DashboardAktivoHealthDataCardCategoryTypeEnum.valueOf("learningCentre")
                    )
                )
            }
        }
        return aktivoHealthCardCategoryList
    }

    /**
     * Copies each greeting entry in order. startTime and endTime are kept as the sent strings
     * without parsing, and are empty when missing.
     */
    private fun getAktivoHealthGreetingTitleList(greetingTitleSchemaList: ArrayList<DashboardAktivoHealthConfigDataHeaderGreetingTitleSchema>?): ArrayList<DashboardAktivoHealthDataHeaderGreetingTitle> {
        val aktivoHealthGreetingTitleList = ArrayList<DashboardAktivoHealthDataHeaderGreetingTitle>()
        greetingTitleSchemaList?.let {
            for (greetingTitle in it) {
                aktivoHealthGreetingTitleList.add(
                    DashboardAktivoHealthDataHeaderGreetingTitle(
                        startTime = greetingTitle.startTime ?: "",
                        endTime = greetingTitle.endTime ?: "",
                        greetingTitle = greetingTitle.greetingTitle ?: ""
                    )
                )
            }
        }
        return aktivoHealthGreetingTitleList
    }

    /**
     * Each code is matched by name as sent; unknown codes are skipped. Null input gives an empty list.
     */
    private fun getLandingPageConfigDataCodeList(codeListSchema: ArrayList<String>?): ArrayList<LandingPageConfigCodeEnum> {
        // Example: codes X, bogus, X, where X names a constant, give X, X, because duplicates are
        // kept and order follows the input.
        val landingPageConfigDataCodeList = ArrayList<LandingPageConfigCodeEnum>()
        codeListSchema?.let {
            for (code in it) {
                LandingPageConfigCodeEnum.values().firstOrNull { e -> e.name == code }?.let { e -> landingPageConfigDataCodeList.add(e) }
            }
        }
        return landingPageConfigDataCodeList
    }
    /**
     * Starts from a default MutationWorkerConfigs and reads the mutation worker schema from the
     * root. Any null link along that path leaves the defaults in place. workerEnabled is copied
     * only when sent.
     */
    private fun getMutationWorkerConfigs(personalizationSchema: PersonalizationSchema): MutationWorkerConfigs {
        val mutationWorkerConfigs = MutationWorkerConfigs()
        val mutationWorkerConfigSchema = personalizationSchema.androidFilter?.androidFilterDataSchema?.workerConfigsSchema?.mutationWorkerConfigSchema
        mutationWorkerConfigSchema?.workerEnabled?.let { mutationWorkerConfigs.isWorkerEnabled = it }
        mutationWorkerConfigSchema?.workerInitialDelaysSchema?.let {
            // Each delay is converted with toInt. Example: default 15, sleepZone 60,
            // syncAlarmInterval 30 and flexiInterval null leave workerInitialDelays at its
            // default, because one missing value blocks all four.
            val default = it.default?.toInt()
            val sleepZone = it.sleepZone?.toInt()
            val syncAlarmInterval = it.syncAlarmInterval?.toInt()
            val flexiInterval = it.flexiInterval?.toInt()
            // Delays are only applied when all four values are present
            if (default != null && sleepZone != null && syncAlarmInterval != null && flexiInterval != null) {
                mutationWorkerConfigs.workerInitialDelays = WorkerInitialDelays(
                    default = default,
                    sleepZone = sleepZone,
                    syncAlarmInterval = syncAlarmInterval,
                    flexiInterval = flexiInterval
                )
            }
        }
        return mutationWorkerConfigs
    }

    /**
     * Builds one entry per level theme, in order; a null schema or null levelThemes gives an empty
     * list. A missing type becomes bronze, and every missing theme field, bgImageUrl included,
     * falls back to the same literal string.
     */
    private fun mapGameScreenThemeData(gamesScreenSchema: GamesScreenSchema?): java.util.ArrayList<GameScreen.GameScreenThemesData> {
        val  gameScreenThemesDataArr = java.util.ArrayList<GameScreen.GameScreenThemesData>()
        for( theme in gamesScreenSchema?.levelThemes ?: listOf()){
            gameScreenThemesDataArr.add(
                GameScreen.GameScreenThemesData(
                    type = theme.type ?: "bronze",
                    theme = GameScreen.GameScreenThemesDataTheme(
                        startColor = theme.theme?.startColor ?: "BB7542",
                        endColor = theme.theme?.endColor ?: "BB7542",
                        startColorTb = theme.theme?.startColorTb ?: "BB7542",
                        endColorTb = theme.theme?.endColorTb ?: "BB7542",
                        tabTextColor = theme.theme?.tabTextColor ?: "BB7542",
                        textColor = theme.theme?.textColor ?: "BB7542",
                        bgImageUrl = theme.theme?.bgImageUrl ?: "BB7542",
                    )
                )
            )
        }
        return  gameScreenThemesDataArr
    }

}
