/*
 * Groups the app's personalization settings into one value: platform and control-group filters,
 * feature configurations, theme, landing page, tutorial and privacy policies, company configs, the
 * chosen language with its translations, and notification settings. Every property has a default
 * built from its type's no-argument constructor, so calling it with no arguments yields a complete
 * object with no null sections. Callers can swap a section by assigning the mutable property or by
 * using the generated copy.
 */
package com.dravatro.aktivocore.data.models.personalize

import com.dravatro.aktivocore.data.models.personalize.aktivolite.AktivoLiteConfig
import com.dravatro.aktivocore.data.models.personalize.aktivomindhome.AktivoMindHomeData
import com.dravatro.aktivocore.data.models.personalize.androidfilter.AndroidFilter
import com.dravatro.aktivocore.data.models.personalize.chatbot.ChatBot
import com.dravatro.aktivocore.data.models.personalize.companycofigs.CompanyConfigs
import com.dravatro.aktivocore.data.models.personalize.controlgroup.ControlGroupFilter
import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealth
import com.dravatro.aktivocore.data.models.personalize.feedback.FeedbackData
import com.dravatro.aktivocore.data.models.personalize.goodbiome.GoodBiomeConfig
import com.dravatro.aktivocore.data.models.personalize.landingpage.LandingPageConfig
import com.dravatro.aktivocore.data.models.personalize.langtranslations.LanguageTranslations
import com.dravatro.aktivocore.data.models.personalize.language.Language
import com.dravatro.aktivocore.data.models.personalize.notificationsettings.NotificationSettingsData
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.PrivacyPolicyV2
import com.dravatro.aktivocore.data.models.personalize.theme.ThemeData
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.TrackerConfig
import com.dravatro.aktivocore.data.models.personalize.tutorialpolicy.TutorialPolicy

/**
 * Default expressions run on each construction, so two instances never share default nested
 * objects or the empty supported-language list. dashboardAktivoHealth is the only val; replacing
 * it needs a new instance, such as copy(dashboardAktivoHealth = other). The generated copy is
 * shallow, so a copy shares its nested objects and the language list with the source unless they
 * are passed in.
 */
data class Personalizations(
    var androidFilter: AndroidFilter = AndroidFilter(),
    var aktivoLite: AktivoLiteConfig = AktivoLiteConfig(),
    var trackerConfig: TrackerConfig = TrackerConfig(),
    var goodBiomeConfig: GoodBiomeConfig = GoodBiomeConfig(),
    var chatBot: ChatBot = ChatBot(),
    var controlGroupFilter: ControlGroupFilter = ControlGroupFilter(),
    var privacyPolicyV2: PrivacyPolicyV2 = PrivacyPolicyV2(),
    var feedbackData: FeedbackData = FeedbackData(),
    var theme: ThemeData = ThemeData(),
    var landingPageConfig: LandingPageConfig = LandingPageConfig(),
    val dashboardAktivoHealth: DashboardAktivoHealth = DashboardAktivoHealth(),
    var tutorialPolicy: TutorialPolicy = TutorialPolicy(),
    var companyConfigs: CompanyConfigs = CompanyConfigs(),
    var language: Language = Language(),
    var languageSupportedList: ArrayList<Language> = arrayListOf(),
    var languageTranslations: LanguageTranslations = LanguageTranslations(),
    var notificationSettingsData: NotificationSettingsData = NotificationSettingsData(),
    var aktivoMindHome: AktivoMindHomeData = AktivoMindHomeData()

)
