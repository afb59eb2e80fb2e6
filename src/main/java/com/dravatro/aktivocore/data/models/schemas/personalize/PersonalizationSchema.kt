/*
 * Maps a JSON "personalizations" object onto sixteen nested section schemas, one for each key.
 * Each SerializedName annotation targets the backing field, which is where Gson reads and writes
 * by reflection, so the JSON key decides the match rather than the Kotlin property name. Several
 * properties differ from their keys, such as trackerConfigSchema for "trackerConfig". The class
 * holds no logic and only carries the parsed sections to the code that reads them.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize

import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas.PrivacyPolicyV2Schema
import com.dravatro.aktivocore.data.models.schemas.companyconfigs.CompanyConfigsSchema
import com.dravatro.aktivocore.data.models.schemas.language.AppLanguageSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite.AktivoLiteConfigSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.aktivomindhome.AktivoMindHomeSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter.AndroidFilterSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.chatbot.ChatBotSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.controlgroupfilter.ControlGroupFilterSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.dashboardaktivohealth.DashboardAktivoHealthConfigSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.goodbiome.GoodBiomeConfigSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.landingpage.LandingPageConfigSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.langtranlations.LanguageTranslationsSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.notificationssettings.NotificationSettingsSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.theme.ThemeSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.trackerConfig.TrackerConfigSchema
import com.dravatro.aktivocore.data.models.schemas.personalize.tutorialpolicy.TutorialPolicySchema
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so a key that is missing from the payload, or
 * sent as null, leaves that section null, and every reader must check for it. Keys are
 * case-sensitive: "dashBoardAktivoHealth" only matches that exact spelling. Renaming a property
 * changes nothing in the JSON, but editing a key string makes Gson skip that key, and the section
 * silently stays null. Properties are var, so a parsed instance can be changed in place. Because
 * this is a data class, equality and copy cover all sixteen sections.
 */
data class PersonalizationSchema(
    @field:SerializedName("androidFilter")
    var androidFilter: AndroidFilterSchema?,

    @field:SerializedName("aktivoLite")
    var aktivoLite: AktivoLiteConfigSchema?,

    @field:SerializedName("trackerConfig")
    var trackerConfigSchema: TrackerConfigSchema?,

    @field:SerializedName("goodBiome")
    var goodBiomeConfigSchema: GoodBiomeConfigSchema?,

    @field:SerializedName("chatBot")
    var chatBotSchema: ChatBotSchema?,

    @field:SerializedName("controlGroupFilter")
    var controlGroupFilterSchema: ControlGroupFilterSchema?,

    @field:SerializedName("privacyPolicyV2")
    var privacyPolicyV2Schema: PrivacyPolicyV2Schema?,

    @field:SerializedName("theme")
    var theme: ThemeSchema?,

    @field:SerializedName("landingPageConfig")
    var landingPageConfig: LandingPageConfigSchema?,

    @field:SerializedName("dashBoardAktivoHealth")
    var dashBoardAktivoHealth: DashboardAktivoHealthConfigSchema?,

    @field:SerializedName("tutorialPolicy")
    var tutorialPolicySchema: TutorialPolicySchema?,

    @field:SerializedName("companyConfigs")
    var companyConfigs : CompanyConfigsSchema?,

    @field:SerializedName("language")
    var language : AppLanguageSchema?,

    @field:SerializedName("langTranslation")
    var langTranslation : LanguageTranslationsSchema?,

    @field:SerializedName("notificationSettings")
    var notificationSettings : NotificationSettingsSchema?,

    @field:SerializedName("aktivoMindHome")
    var aktivoMindHome : AktivoMindHomeSchema?,
)
