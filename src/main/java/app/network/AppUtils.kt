/*
 * Gathers unrelated helpers in the companion of an abstract base whose subclasses supply describe
 * and parseValues: Ktor header copying and body decoding, bounded copying from a byte channel to a
 * stream, member scope flattening, variance and nullability rewriting of type projections,
 * dp-to-pixel conversion, scope key building and identifier validation. The only shared state is
 * the identifier cache that validateIdentifier reads and fills. makeArgumentsNullable feeds each
 * argument through resolveVariance, and defaultOffsetPx goes through dpToPx.
 */
package app.network

import android.content.Context
import captured.NullableTypeWrapper
import captured.ProjectionConstructor
import captured.ProjectionFlexible
import com.skydoves.powerspinner.PowerSpinnerView
import descriptors.Event
import errors.IdentifierException
import events.IdentifierCache
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.charset
import io.ktor.util.StringValuesBuilder
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.charsets.decode
import io.ktor.utils.io.core.remaining
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import kotlinx.io.readTo
import classnames.ClassNames
import qualifier.KeyQualifier
import qualifier.QualifierKey
import scopes.CompositeMemberScope
import app.scope.EmptyMemberScope
import app.scope.MemberScope
import storage.LockBasedStorageManager
import types.FlexibleTypeWrapper
import types.KotlinType
import types.LazyProjection
import types.TypeAttributes
import types.TypeProjection
import types.TypeProjectionWrapper
import types.Variance
import util.FilteredList
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.Locale
import java.util.regex.Pattern
import kotlin.reflect.KClass

abstract class AppUtils(
    val type: Int
) {

    /**
     * Only type 10 renders through describe; any other type uses the default class-name-and-hash
     * text.
     */
    override fun toString(): String {
        when (type) {
            10 -> return describe()
            else -> return super.toString()
        }
    }

    abstract fun describe(): String

    abstract fun parseValues(key: String, encodedValue: List<String>): List<String>

    companion object {
        // Entries flow from the parameter into the receiver, and appendAll adds to any values the
        // receiver already holds under the same key rather than replacing them.
        fun StringValuesBuilder.copyInto(builder: StringValuesBuilder) {
            for ((key, value) in builder.entries()) {
                appendAll(key, value)
            }
        }

        suspend fun HttpResponse.readBodyText(
            fallbackCharset: Charset
        ): String {
            // Uses the charset named in the Content-Type header, such as charset=UTF-16, and
            // otherwise falls back to fallbackCharset.
            val charset =
                headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }?.charset() ?: fallbackCharset
            val decoder = charset.newDecoder()
            val source = call.body<Source>()
            return decoder.decode(source)
        }


        @OptIn(InternalAPI::class, InternalIoApi::class)
        suspend fun copyToStream(channel: ByteReadChannel, stream: OutputStream, limit: Long): Long {
            // A limit of zero skips the loop and returns 0 without reading the channel.
            require(limit >= 0) { "Limit shouldn't be negative: $limit" }

            var copied = 0L
            // Stops at end of channel or at limit: with limit 10 and two 6-byte chunks, the first
            // pass copies 6 and the second only 4, leaving 2 bytes buffered.
            while (!channel.isClosedForRead && copied < limit) {
                if (channel.readBuffer.exhausted()) {
                    // If the channel closes instead, remaining can be 0, so count is 0 and the
                    // loop condition ends the copy.
                    channel.awaitContent(1)
                }
                // Counted before readTo, because readTo consumes the bytes it writes and remaining
                // shrinks afterwards.
                val count = minOf(channel.readBuffer.remaining, limit - copied)
                copied += count
                channel.readBuffer.buffer.readTo(stream, count)
            }
            return copied
        }


        // Drops empty scopes and lifts the members of composite scopes one level, then returns
        // EmptyMemberScope for none, the scope itself for one, and a new CompositeMemberScope only
        // for two or more.
        fun composite(debugName: String, scopes: Iterable<MemberScope>): MemberScope {
            val set = FilteredList<MemberScope>()
            for (scope in scopes) {
                when {
                    scope === EmptyMemberScope -> {}
                    scope is CompositeMemberScope -> set.addAll(scope.scopes)
                    else -> set.add(scope)
                }
            }
            return when (set.size) {
                0 -> EmptyMemberScope
                1 -> set[0]
                else -> CompositeMemberScope(debugName,
                    set.toTypedArray()
                )
            }
        }

        fun resolveVariance(projection: TypeProjection, parameterVariance: Event?): TypeProjection {
            // A missing parameter variance, or an invariant projection, returns the projection
            // unchanged.
            val parameterVarianceTyped = parameterVariance
                ?.takeIf { projection.variance != Variance.INVARIANT } ?: return projection

            // Equal variances keep the projection's own type, read through a LazyProjection with
            // NO_LOCKS when the projection is locked. Differing variances wrap a
            // ProjectionFlexible built from the projection with empty attributes.
            return when(projection.variance) {
                parameterVarianceTyped.variance -> {
                    if (projection.isLocked) {
                        val lockBasedStorageManager = LockBasedStorageManager.NO_LOCKS
                        TypeProjectionWrapper(LazyProjection(lockBasedStorageManager) { projection.type })
                    } else TypeProjectionWrapper(projection.type)
                }
                else -> {
                    val kotlinType = ProjectionFlexible(
                        projection,
                        ProjectionConstructor(projection),
                        false,
                        TypeAttributes.Empty
                    )

                    TypeProjectionWrapper(kotlinType)
                }
            }
        }

        // Truncates toward zero: at density 2.625, 4 dp gives 10.5 and returns 10.
        fun Context.dpToPx(dp: Int): Int {
            val density = resources.displayMetrics.density
            return (dp.times(density)).toInt()
        }

        fun PowerSpinnerView.defaultOffsetPx(): Int {
            val context = this.context
            val centerOffset = context.dpToPx(4)
            return centerOffset
        }

        // Half a dp truncates to 0 at any density below 2; at 3.0 it returns 1.
        fun PowerSpinnerView.halfDpToPx(): Int {
            val density = context.resources.displayMetrics.density
            return (0.5f.times(density)).toInt()
        }

        fun HttpResponse.extractRequest(): HttpRequest = this.call.request

        // A null key leaves the middle part empty, giving Name::qualifier.
        fun buildScopeKey(clazz: KClass<*>, key: KeyQualifier?, scopeQualifier: QualifierKey): String =
            "${ClassNames.classNameOf(clazz)}:${key ?: ""}:$scopeQualifier"

        fun validateIdentifier(identifier: String) {
            // The first character must be a letter, digit or underscore, and later ones may also
            // be space or hyphen; my_event-2 passes, while -event and ' event' fail.
            val nameRegex = "^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*\$"

            // Lengths 1 to 40 pass; an empty or longer identifier throws before the cache is read.
            if (identifier.isEmpty() || identifier.length > 40) {
                throw IdentifierException(
                    String.format(Locale.ROOT, "Identifier '%s' must be less than %d characters", identifier, 40)
                )
            }

            // Identifiers that already passed the pattern check are remembered and not checked again
            val sentEvents = IdentifierCache.validatedIdentifiers
            var identifierSeen = false
            // Lookup and insert lock separately, so the pattern compile and match run outside the
            // lock.
            synchronized(sentEvents) { identifierSeen = sentEvents.contains(identifier) }
            if (!identifierSeen) {
                val pattern = Pattern.compile(nameRegex)
                val matcher = pattern.matcher(identifier)
                if (!matcher.matches()) {
                    throw IdentifierException(
                        String.format("Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.", identifier)
                    )
                }
                synchronized(sentEvents) { sentEvents.add(identifier); }
            }
        }

        fun makeArgumentsNullable(kotlinType: KotlinType): KotlinType {
            fun wrapWithNullability(type: KotlinType) = NullableTypeWrapper(type, 0)
            // Flexible types are rebuilt with each argument resolved against the lower entry at
            // the same index, and zip stops at the shorter list. Every other type is wrapped in
            // NullableTypeWrapper with 0.
            if (kotlinType is FlexibleTypeWrapper) {
                val args = kotlinType.args.zip(kotlinType.lower) { arg, lower -> resolveVariance(arg, lower) }.toTypedArray()

                return FlexibleTypeWrapper(kotlinType.lower, args, true)
            }

            return wrapWithNullability(kotlinType)
        }

    }

}
