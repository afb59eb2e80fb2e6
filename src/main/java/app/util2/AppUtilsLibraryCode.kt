/*
 * Groups small helpers around three concerns: a lazily created preferences store, Ktor-style
 * request and job wiring, and kotlinx-serialization and kotlin-reflect descriptor lookups. It also
 * holds a fragment view-binding delegate. The one chain of calls inside the object is in date
 * parsing, where parseHttpDate uses indexOfUnescaped to cut the header text into tokens before
 * matching each token. getAegisPreferences and the prefs field share state: the first call fills
 * prefs, and every later call returns it.
 */
package app.util2

import config.ConfigHolder
import http.HttpDatePatterns
import timezones.TimeZoneHolder
import reflect.ViewUtils
import calls.Callable
import builtins.BuiltIns
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.FunctionDescriptor
import types.KotlinType
import descriptorsimpl.ValueParameter
import coroutines.ActiveJob
import coroutines.JobKey
import coroutines.LinkedJob
import coroutines.async
import transfer.TransferEngine
import app.http4.RequestBuilder
import engine.CompletionHandler
import engine.CoroutineErrorHandler
import engine.EngineDispatchers
import engine.sendRequest
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import kotlin.coroutines.coroutineContext
import scopes.LazyMemberScope
import encoding.CompositeDecoder
import encoding.Decoder
import encoding.Encoder
import serializers.EnumSerializers
import serializers.SerializersModule
import json.JsonDecoder
import json.JsonEncoder
import serialization.KSerializer
import serialization.SerializationStrategy
import app.core.ViewBindingDelegate
import kinds.DescriptorKinds
import resolve.DescriptorUtils

/**
 * Library-internal helpers (Ktor call/job plumbing, HTTP dates, kotlinx-serialization and kotlin-reflect
 * descriptors, a view-binding delegate) that stood inside AppUtils; moved here unchanged. Nothing calls them.
 */
object AppUtilsLibraryCode {

    @Synchronized
    fun getAegisPreferences(context: Context): SharedPreferences? {
        if (prefs ==null){
            // A device-protected storage context can be read before the user unlocks the device,
            // so the "aegis" file lives in device-protected storage, not in the usual
            // credential-protected storage.
            val preferencesContext = context.createDeviceProtectedStorageContext()
            prefs = preferencesContext.getSharedPreferences ("aegis", Context.MODE_PRIVATE)
        }
        return prefs
    }
    var prefs : SharedPreferences? = null
    var configHolder : ConfigHolder? = null

    // Runs the request in a new job whose parent is the request's job; a job of the caller
    // gets completion handlers that tie it to that new job.
    suspend fun runSuspendWithScope(
        engine: TransferEngine,
        buildRequest: RequestBuilder
    ): Any? {
        // The new call job is a child of the request's execution job, so cancelling the request
        // cancels the call as well.
        val callJob = LinkedJob(buildRequest.executionJob)
        val context = engine.coroutineContext
            .plus(callJob)
            .plus(EngineDispatchers.callElement)


        // If the caller runs without a job, this step is skipped and the call is tied only to the
        // request's execution job.
        val userJob = coroutineContext[JobKey.instance] as ActiveJob?
        userJob?.let {
            callJob.onCompletion(
                CompletionHandler(
                    it.watchCompletion(true, true, CompletionHandler(callJob, 1)),
                    0
                )
            )
        }

        // The error handler built from the call context goes into the async context, then the
        // result is awaited here, so this function suspends until the request completes or fails.
        return engine.async(context.plus(CoroutineErrorHandler(context))) {
            engine.sendRequest(buildRequest)
        }.awaitResult()
    }


    fun checkArgumentCount(callable: Callable, args: Array<Any?>) {
        // For example, a callable of arity 2 given 3 arguments throws "Callable expects 2
        // arguments, but 3 were provided."
        if (ViewUtils.arity(callable) != args.size) throw IllegalArgumentException("Callable expects "
                + ViewUtils.arity(callable)
                + " arguments, but " + args.size
                + " were provided.")
    }



    fun copyValueParameters(
        newValueParameterTypes: List<KotlinType>,
        oldValueParameters: Collection<ValueParameter>,
        newOwner: FunctionDescriptor
    ): ArrayList<ValueParameter> {
        assert(newValueParameterTypes.size == oldValueParameters.size)
        // zip pairs types and parameters by position and stops at the shorter list.
        val pairs = newValueParameterTypes.zip(oldValueParameters)
        return pairs.mapTo(ArrayList(pairs.size)) { pair ->
            val pa = pair.first
            val old = pair.second

            // Each copy keeps the old parameter's index, name, annotations, default-value flag and
            // modifiers, but takes the new type and owner.
            ValueParameter(
                newOwner, null, old.index, old.annotations, old.name, pa,
                old.declaresDefaultValue(), old.isCrossinline, old.isNoinline,
                if (old.varargElementType != null) DescriptorUtils.module(newOwner).builtIns.getArrayElementType(pa) else null,
                old.source)
        }

    }
    // Index of the first date character in [from, toExclusive), or with char set of the first other character.
    fun indexOfUnescaped(headerValue: String, from: Int, toExclusive: Int, char: Boolean): Int {
        // With char false this returns the first date character, which is where a token starts.
        // With char true it returns the first separator after it, for example the comma in "Sun,"
        // with from at 0.
        for (index in from until toExclusive) {
            val c = headerValue[index]
            val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' ||
                    c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':'
            // Control characters other than tab and characters at or above DEL count as date
            // characters here, so they never split a token.
            if (dateCharacter == !char) return index
        }

        return toExclusive
    }

    fun findPolymorphicSerializer(
        module: SerializersModule,
        decoder: CompositeDecoder,
        klassName: String?
    ): KSerializer<*> {
        // When the module has no serializer for klassName, this fails with the not-registered
        // error naming klassName and the base class.
        return module.findPolymorphicSerializerOrNull(decoder, klassName) ?: EnumSerializers.throwSubtypeNotRegistered(
            klassName,
            module.baseClass
        )
    }

    fun findPolymorphicEncoder(
        module: SerializersModule,
        encoder: Encoder,
        value: Any
    ): SerializationStrategy<*> {
        return module.findPolymorphicSerializerOrNull(encoder, value) ?: run {
            // An anonymous class has no simpleName, so the error then names the class by its full
            // toString.
            val subClass = value::class
            val baseClass = module.baseClass
            EnumSerializers.throwSubtypeNotRegistered(
                subClass.simpleName ?: subClass.toString(),
                baseClass
            )
        }
    }
    fun requireJsonEncoder(encoder: Encoder) {
        // Only checks the type; the cast result is discarded.
        encoder as? JsonEncoder
            ?: error("This serializer can be used only with Json format." +
                    "Expected Encoder to be JsonEncoder, got ${encoder::class}")
    }
    fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
        return decoder as? JsonDecoder
            ?: error("This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }
    // Walks up the superclasses until one has a LazyMemberScope.
    fun ClassDescriptor.findContainingClassDescriptor():LazyMemberScope?{
        var superClass: ClassDescriptor? = null
        // Built-in supertypes and interfaces are skipped; the first class or enum class supertype
        // is taken.
        for (supertype in defaultType.constructor.supertypes) {
            if (BuiltIns.isBuiltIn(supertype)) continue
            val classifier = supertype.constructor.declarationDescriptor
            if (DescriptorKinds.isKind(classifier, ClassKind.CLASS) || DescriptorKinds.isKind(classifier, ClassKind.ENUM_CLASS)) {
                superClass = classifier as ClassDescriptor
                break
            }
        }
        if (superClass == null) return null
        // If that superclass's scope is not lazy, the search repeats from the superclass, and it
        // ends with null at a class with no such supertype.
        return superClass.unsubstitutedMemberScope as? LazyMemberScope ?: superClass.findContainingClassDescriptor()
    }

    fun hasBody(method: String): Boolean {
        // The comparison is case-sensitive, so "get" returns true.
        return method != "GET" && method != "HEAD"
    }

    fun parseHttpDate(defaultIndex: Int, text: String): Long {
        var year = -1
        var month = -1
        var dayOfMonth = -1
        var hour = -1
        var minute = -1
        var second = -1
        var separatorIndex = indexOfUnescaped(text, 0, defaultIndex, false)
        val matcher: Matcher = HttpDatePatterns.TIME_PATTERN.matcher(text)
        // Each field is set from the first token that matches its pattern while the field is still
        // -1. Patterns are tried in the order time, day, month, year, so a token fitting several
        // goes to the earliest unset field.
        while (separatorIndex < defaultIndex) {
            val tokenIndex2 = indexOfUnescaped(text, separatorIndex + 1, defaultIndex, true)
            matcher.region(separatorIndex, tokenIndex2)
            when {
                hour == -1 && matcher.usePattern(HttpDatePatterns.TIME_PATTERN).matches() -> {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                }

                dayOfMonth == -1 && matcher.usePattern(HttpDatePatterns.DAY_OF_MONTH_PATTERN).matches() -> {
                    dayOfMonth = matcher.group(1).toInt()
                }

                month == -1 && matcher.usePattern(HttpDatePatterns.MONTH_PATTERN).matches() -> {
                    val monthString = matcher.group(1).lowercase(Locale.US)

                    // month from the name's position in MONTH_PATTERN
                    month = (HttpDatePatterns.MONTH_PATTERN.pattern().indexOf(monthString) / 4)
                }

                year == -1 && matcher.usePattern(HttpDatePatterns.YEAR_PATTERN).matches() -> year =
                    matcher.group(1).toInt()
            }
            separatorIndex = indexOfUnescaped(text, tokenIndex2 + 1, defaultIndex, false)
        }
        // Two-digit years are widened: 95 becomes 1995 and 23 becomes 2023. The 70..99 check runs
        // first, so a widened year never reaches the second check.
        if (year in 70..99) year += 1900
        if (year in 0..69) year += 2000
        // A year from 100 to 1600, or any field left at -1 or out of range, throws.
        if (year < 1601) throw IllegalArgumentException("Failed requirement.")
        if (month == -1) throw IllegalArgumentException("Failed requirement.")
        if (dayOfMonth !in 1..31) throw IllegalArgumentException("Failed requirement.")
        if (hour !in 0..23) throw IllegalArgumentException("Failed requirement.")
        if (minute !in 0..59) throw IllegalArgumentException("Failed requirement.")
        if (second !in 0..59) throw IllegalArgumentException("Failed requirement.")


        val calendar = GregorianCalendar(TimeZoneHolder.utc).apply {
            // Calendar months start at 0, hence month - 1 below. With leniency off, an impossible
            // date such as day 31 of a 30-day month throws when timeInMillis is computed, instead
            // of rolling over.
            isLenient = false
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, second)
            set(Calendar.MILLISECOND, 0)
        }

        return calendar.timeInMillis
    }

    /**
     * Used as a property delegate; each access goes through ViewBindingDelegate with the given
     * factory.
     */
    fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
        ViewBindingDelegate(this, viewBindingFactory)

}
