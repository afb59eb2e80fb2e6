/*
 * Holds the Android-side personalization settings as one mutable data class where every field has
 * a default, so a no-argument instance is fully populated with freshly built section objects.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

/**
 * healthConnectConfigs is the only val and cannot be reassigned after construction;
 * overrideMutationSyncDays starts at -1 and updatedLocalAt at 0L.
 */
data class AndroidFilter(
    var workerConfigs: WorkerConfigs = WorkerConfigs(),
    var googleFitConfigs: GoogleFitConfigs = GoogleFitConfigs(),
    var overrideMutationSyncDays: Int = -1,
    var gfitCloudConfigs: GfitCloudConfigs = GfitCloudConfigs(),
    var bgNotificationConfig: BgNotificationConfig = BgNotificationConfig(),
    var additionalConfig: AdditionalConfig = AdditionalConfig(),
    var aktivoLiteConfig: AktivoLiteConfig = AktivoLiteConfig(),
    var personalizeApiConfig: PersonalizeApiConfig = PersonalizeApiConfig(),
    val healthConnectConfigs: HealthConnectConfigs = HealthConnectConfigs(),
    var deviceStepConfigs: DeviceStepConfigs = DeviceStepConfigs(),
    var dataSyncConfigs: DataSyncConfigs = DataSyncConfigs(),
    var healthWalletConfig: HealthWalletConfig = HealthWalletConfig(),

    var updatedLocalAt: Long = 0L

)
