/*
 * Converts field types that Room cannot store into column values and back, with one pair of
 * @TypeConverter methods per type. Sleep stage lists become CBOR bytes through
 * kotlinx.serialization. Lists of doubles, strings, ints and device entities become Gson JSON
 * text, a single device goes through the JSON extension helpers, and instants become ISO-8601
 * text. Room chooses a method by its parameter and return types, so each from/to pair must stay
 * type-matched for reads to decode what writes stored.
 */
package com.dravatro.aktivocore.db

import androidx.room.TypeConverter
import com.dravatro.aktivocore.db.entity.DeviceEntity
import com.dravatro.aktivocore.db.entity.SleepEntity
import com.dravatro.aktivocore.utils.extensions.fromJsonToObject
import com.dravatro.aktivocore.utils.extensions.toJson
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import java.time.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray

@OptIn(ExperimentalSerializationApi::class)
class TypeConverters {

    // Sleep stages are stored as CBOR-encoded bytes
    @TypeConverter
    fun fromStageList(stageList: List<SleepEntity.Stage>): ByteArray {
        return Cbor.encodeToByteArray(stageList)
    }

    @TypeConverter
    fun toStageList(stageList: ByteArray): List<SleepEntity.Stage> {
        return Cbor.decodeFromByteArray(stageList)
    }

    @TypeConverter
    fun fromDoubleList(doubleList: List<Double>): String {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
        // serializes and parses against List<Double> rather than a raw List. The other list
        // converters repeat this pattern.
        val type = object : TypeToken<List<Double>>() {}.type
        return gson.toJson(doubleList, type)
    }

    @TypeConverter
    fun toDoubleList(doubleList: String): List<Double> {
        val gson = Gson()
        val type = object : TypeToken<List<Double>>() {}.type
        return gson.fromJson(doubleList, type)
    }

    @TypeConverter
    fun fromStringList(stringList: List<String>): String {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.toJson(stringList, type)
    }

    @TypeConverter
    fun toStringList(stringList: String): List<String> {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(stringList, type)
    }

    @TypeConverter
    fun fromIntList(intList: List<Int>): String {
        val gson = Gson()
        val type = object : TypeToken<List<Int>>() {}.type
        return gson.toJson(intList, type)
    }

    @TypeConverter
    fun toIntList(intList: String): List<Int> {
        val gson = Gson()
        val type = object : TypeToken<List<Int>>() {}.type
        return gson.fromJson(intList, type)
    }

    @TypeConverter
    fun fromInstant(instant: Instant?): String {
        // A null instant is stored as an empty string; otherwise Instant.toString gives UTC
        // ISO-8601 text ending in Z.
        return instant?.toString() ?: ""
    }

    @TypeConverter
    fun toInstant(value: String): Instant? {
        // Empty text maps back to null, mirroring fromInstant; any other text that is not ISO-8601
        // makes Instant.parse throw.
        return if (value.isEmpty()) null else Instant.parse(value)
    }

    @TypeConverter
    fun fromDevice(device: DeviceEntity): String {
        return device.toJson()
    }

    @TypeConverter
    fun toDevice(device: String): DeviceEntity? {
        return device.fromJsonToObject(DeviceEntity::class.java)
    }

    @TypeConverter
    fun fromDeviceList(deviceList: List<DeviceEntity>): String {
        val gson = Gson()
        val type = object : TypeToken<List<DeviceEntity>>() {}.type
        return gson.toJson(deviceList, type)
    }

    @TypeConverter
    fun toDeviceList(deviceList: String): List<DeviceEntity> {
        val gson = Gson()
        val type = object : TypeToken<List<DeviceEntity>>() {}.type
        return gson.fromJson(deviceList, type)
    }
}
