/*
 * Serves typed feature values by reading the locally stored feature JSON, narrowing it by traits,
 * and refreshes that JSON from the network. Every getter overload ends in the list-of-traits
 * variant for its type. That variant parses the stored JSON on each call, picks the feature state
 * by key, then filters it by the combined trait list through Strategies. Nothing is held in memory
 * between calls, so a getter called after fetchFromNetwork has stored new JSON reads the new data.
 */
package com.galvara.semaphore.repository

import com.galvara.semaphore.Semaphore
import com.galvara.semaphore.datasource.local.SharedPreferenceDataSource
import com.galvara.semaphore.datasource.network.NetworkDataSource
import com.galvara.semaphore.model.Trait
import com.galvara.semaphore.util.FeatureConverter
import com.galvara.semaphore.util.Strategies

/**
 * defaultTraits are added to every lookup unless the caller sets the override flag.
 */
internal class FeatureRepositoryImpl(
    private val localDataSource: SharedPreferenceDataSource,
    private val networkDataSource: NetworkDataSource,
    private val defaultTraits: List<Trait>
) : FeatureRepository {

    /**
     * No extra traits are passed. If the override flag is set, the trait list handed on is empty,
     * so the default traits are not used either.
     */
    override fun getBoolean(key: String, isOverrideTrait: Boolean): Boolean? {
        return getBoolean(key = key, traits = emptyList(), isOverrideTraits = isOverrideTrait)
    }

    override fun getJson(key: String, isOverrideTrait: Boolean): String? {
        return getJson(key = key, traits = emptyList(), isOverrideTrait = isOverrideTrait)
    }

    override fun getNumber(key: String, isOverrideTrait: Boolean): Double? {
        return getNumber(key = key, traits = emptyList(), isOverrideTrait = isOverrideTrait)
    }

    override fun getString(key: String, isOverrideTrait: Boolean): String? {
        return getString(key = key, traits = emptyList(), isOverrideTrait = isOverrideTrait)
    }

    /**
     * Wraps the single trait in a one-element list and delegates to the list overload.
     */
    override fun getBoolean(key: String, trait: Trait, isOverrideTrait: Boolean): Boolean? {
        return getBoolean(key = key, traits = listOf(trait), isOverrideTraits = isOverrideTrait)
    }

    override fun getJson(key: String, trait: Trait, isOverrideTrait: Boolean): String? {
        return getJson(key = key, traits = listOf(trait), isOverrideTrait = isOverrideTrait)
    }

    override fun getNumber(key: String, trait: Trait, isOverrideTrait: Boolean): Double? {
        return getNumber(key = key, traits = listOf(trait), isOverrideTrait = isOverrideTrait)
    }

    override fun getString(key: String, trait: Trait, isOverrideTrait: Boolean): String? {
        return getString(key = key, traits = listOf(trait), isOverrideTrait = isOverrideTrait)
    }

    override fun getBoolean(key: String, traits: List<Trait>, isOverrideTraits: Boolean): Boolean? {
        // The stored JSON is read and converted again on every call, so the result reflects the
        // latest persisted fetch.
        val featureState = Strategies.getBooleanFeatureStateByKey(
            key = key,
            features = FeatureConverter.convertFeatures(localDataSource.featuresJson)
        )
        // A key with no matching feature state returns null before any trait filtering happens.
        featureState ?: return null
        // Caller traits come first, then the defaults. For example, traits [A] with defaults [P]
        // give [A, P], and with the override flag they give just [A].
        val targets = if (isOverrideTraits) traits else traits + defaultTraits
        return Strategies.getBooleanFeatureByTraits(features = featureState, traits = targets)
    }

    override fun getJson(key: String, traits: List<Trait>, isOverrideTrait: Boolean): String? {
        val featureState = Strategies.getJsonFeatureStateByKey(
            key = key,
            features = FeatureConverter.convertFeatures(localDataSource.featuresJson)
        )
        featureState ?: return null
        val targets = if (isOverrideTrait) traits else traits + defaultTraits
        return Strategies.getJsonFeatureByTraits(features = featureState, traits = targets)
    }

    override fun getNumber(key: String, traits: List<Trait>, isOverrideTrait: Boolean): Double? {
        val featureState = Strategies.getNumberFeatureStateByKey(
            key = key,
            features = FeatureConverter.convertFeatures(localDataSource.featuresJson)
        )
        featureState ?: return null
        val targets = if (isOverrideTrait) traits else traits + defaultTraits
        return Strategies.getNumberFeatureByTraits(features = featureState, traits = targets)
    }

    override fun getString(key: String, traits: List<Trait>, isOverrideTrait: Boolean): String? {
        val featureState = Strategies.getStringFeatureStateByKey(
            key = key,
            features = FeatureConverter.convertFeatures(localDataSource.featuresJson)
        )
        featureState ?: return null
        val targets = if (isOverrideTrait) traits else traits + defaultTraits
        return Strategies.getStringFeatureByTraits(features = featureState, traits = targets)
    }

    /**
     * The JSON is persisted before the listener runs, so getters called from onFetch already read
     * it. If conversion yields null, the listener gets an empty list. Errors go straight to the
     * listener, and the stored JSON is left unchanged.
     */
    override fun fetchFromNetwork(listener: Semaphore.OnFetchCompletedListener) {
        networkDataSource.fetchFeatures(onFetched = { featureJson ->
            localDataSource.setFeatureJson(json = featureJson)
            listener.onFetch(features = FeatureConverter.convertFeatures(json = featureJson) ?: emptyList())
        }, onError = {
            listener.onError(it)
        })
    }
}
