/*
 * Holds the parsed contents of the filter payload's data object, with one nested config schema per
 * JSON key plus one integer override. Gson fills each property from the key named in its
 * SerializedName annotation. Every property is nullable, so a key missing from the JSON leaves
 * that property null and callers must check before use.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys; gFitCloudConfig, for example, fills
 * gFitCloudConfigsSchema. Only the annotation strings control the mapping, so renaming a property
 * is harmless, but editing a string stops that key from being read.
 */
data class AndroidFilterDataSchema(
    @SerializedName("workerConfigs")
    val workerConfigsSchema: WorkerConfigsSchema?,
    @SerializedName("googleFitConfigs")
    val googleFitConfigsSchema: GoogleFitConfigsSchema?,
    @SerializedName("overrideMutationSyncDays")
    val overrideMutationSyncDays: Int?,
    @SerializedName("gFitCloudConfig")
    val gFitCloudConfigsSchema: GFitCloudConfigsSchema?,
    @SerializedName("bgNotificationConfig")
    val bgNotificationConfigSchema: BgNotificationConfigSchema?,
    @SerializedName("additionalConfig")
    val additionalConfigSchema: AdditionalConfigSchema?,
    @SerializedName("healthConnectConfigs")
    val healthConnectConfigsSchema: HealthConnectConfigsSchema?,
    @SerializedName("personalizeConfig")
    val personalizeConfigSchema: PersonalizeConfigSchema?,
    @SerializedName("aktivoLiteConfig")
    val aktivoLiteConfigSchema: AktivoLiteConfigSchema?,
    @SerializedName("deviceStepConfigs")
    val deviceStepConfigsSchema: DeviceStepConfigsSchema?,
    @SerializedName("dataSyncConfigs")
    val dataSyncConfigsSchema: DataSyncConfigsSchema?,
    @SerializedName("healthWalletConfig")
    val healthWalletConfigSchema: HealthWalletConfigSchema?
)
