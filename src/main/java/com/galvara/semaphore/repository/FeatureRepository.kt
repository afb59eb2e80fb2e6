package com.galvara.semaphore.repository

import com.galvara.semaphore.Semaphore
import com.galvara.semaphore.model.Trait

/**
 * A repository that exposes features to be used with [Semaphore].
 */
interface FeatureRepository {

    /**
     * Gets a [Boolean] value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param isOverrideTrait the default traits are not applied if set to `true`.
     * @return boolean value based on filtering on the default traits, or `null` if there is none.
     */
    fun getBoolean(key: String, isOverrideTrait: Boolean = false): Boolean?

    /**
     * Gets a [Boolean] value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param traits is the additional filtering trait(s) to be used alongside the default traits.
     * @param isOverrideTraits only uses the [traits] if set to `true`.
     * @return boolean value based on filtering on additional and/or default traits, or `null` if there is none.
     */
    fun getBoolean(key: String, traits: List<Trait>, isOverrideTraits: Boolean = false): Boolean?

    /**
     * Gets a [Boolean] value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param trait is the additional filtering trait to be used alongside the default traits.
     * @param isOverrideTrait only uses the [trait] if set to `true`.
     * @return boolean value based on filtering on additional and/or default traits, or `null` if there is none.
     */
    fun getBoolean(key: String, trait: Trait, isOverrideTrait: Boolean = false): Boolean?

    /**
     * Gets a JSON value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param isOverrideTrait the default traits are not applied if set to `true`.
     * @return JSON value based on filtering on the default traits, or `null` if there is none.
     */
    fun getJson(key: String, isOverrideTrait: Boolean = false): String?

    /**
     * Gets a JSON value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param traits is the additional filtering trait(s) to be used alongside the default traits.
     * @param isOverrideTrait only uses the [traits] if set to `true`.
     * @return JSON value based on filtering on additional and/or default traits, or `null` if there is none.
     */
    fun getJson(key: String, traits: List<Trait>, isOverrideTrait: Boolean = false): String?

    /**
     * Gets a JSON value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param trait is the additional filtering trait to be used alongside the default traits.
     * @param isOverrideTrait only uses the [trait] if set to `true`.
     * @return JSON value based on filtering on additional and/or default traits, or `null` if there is none.
     */
    fun getJson(key: String, trait: Trait, isOverrideTrait: Boolean = false): String?

    /**
     * Gets a [Double] value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param isOverrideTrait the default traits are not applied if set to `true`.
     * @return number value based on filtering on the default traits, or `null` if there is none.
     */
    fun getNumber(key: String, isOverrideTrait: Boolean = false): Double?

    /**
     * Gets a [Double] value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param traits is the additional filtering trait(s) to be used alongside the default traits.
     * @param isOverrideTrait only uses the [traits] if set to `true`.
     * @return number value based on filtering on additional and/or default traits, or `null` if there is none.
     */
    fun getNumber(key: String, traits: List<Trait>, isOverrideTrait: Boolean = false): Double?

    /**
     * Gets a [Double] value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param trait is the additional filtering trait to be used alongside the default traits.
     * @param isOverrideTrait only uses the [trait] if set to `true`.
     * @return number value based on filtering on additional and/or default traits, or `null` if there is none.
     */
    fun getNumber(key: String, trait: Trait, isOverrideTrait: Boolean = false): Double?

    /**
     * Gets a [String] value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param isOverrideTrait the default traits are not applied if set to `true`.
     * @return String value based on filtering on the default traits, or `null` if there is none.
     */
    fun getString(key: String, isOverrideTrait: Boolean = false): String?

    /**
     * Gets a [String] value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param traits is the additional filtering trait(s) to be used alongside the default traits.
     * @param isOverrideTrait only uses the [traits] if set to `true`.
     * @return String value based on filtering on additional and/or default traits, or `null` if there is none.
     */
    fun getString(key: String, traits: List<Trait>, isOverrideTrait: Boolean = false): String?

    /**
     * Gets a [String] value of the locally stored feature with the given [key].
     *
     * @param key is used to find and filter existing features locally.
     * @param trait is the additional filtering trait to be used alongside the default traits.
     * @param isOverrideTrait only uses the [trait] if set to `true`.
     * @return String value based on filtering on additional and/or default traits, or `null` if there is none.
     */
    fun getString(key: String, trait: Trait, isOverrideTrait: Boolean = false): String?

    /**
     * Fetches features from the network.
     * Latest feature JSON is being persisted locally before the listener is notified.
     */
    fun fetchFromNetwork(listener: Semaphore.OnFetchCompletedListener)
}
