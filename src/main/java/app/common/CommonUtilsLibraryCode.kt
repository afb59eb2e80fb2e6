// Library code that arrived in app/common/CommonUtils.kt: kotlinx.serialization descriptor builders,
// Glide's registry set-up, kotlin-reflect descriptor helpers and the stdlib's enum entries. The
// served libraries hold these; nothing of the app calls them, so this file stays out of the build.
package app.common

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.view.View
import animation.AnimationVariant
import app.coroutines2.BaseDialogFragment
import bitmap.BitmapDecoderVariant
import bitmap.BitmapEncoder
import bitmap.DefaultHeaderParser
import bitmap.Downsampler
import bitmap.DownsamplerDecoder
import bitmap.ExifHeaderParser
import bitmap.GifFrameDecoder
import bitmap.ImageDecoderBitmapDecoder
import bitmap.PassThroughDecoder
import bitmap.VideoDecoder
import builtins.KotlinBuiltIns
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.UriLoaderExperiment
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.RewinderFactory
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.activities.ActivityDocument
import com.galvara.core.model.appconfig.AppBanner
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView
import composite.CompositeComponent
import crypto.CryptoHelper
import descriptors.CallableMemberDescriptor
import app.documents.BookingMessenger
import drawable.AnimatedImageDecoder
import drawable.ResourceDrawableDecoder
import encoding.EncoderVariant
import engine.EngineVariant
import enums.EnumEntriesList
import gif.ByteBufferGifDecoder
import gif.GifDrawable
import gif.StreamGifDecoder
import gifdecoder.GifDecoder
import giftranscode.GifBytesTranscoder
import iteration.KSerializerContext
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import lambdas.FragmentLambda
import pdfviewer.PdfStatusListener
import app.glide.load.ResourceDecoder
import loaders.ContextLoaderFactory
import mediastore.MediaStoreLoaderFactory
import model.AssetUriLoaderFactory
import model.FileLoaderFactory
import model.GlideUrl
import model.LoaderComponent
import model.ModelVariant
import model.ResourceVariant
import model.UriLoaderFactory
import modules.DoctorResponseHandler
import resolve.fqNameOrNull
import scopes.AllNameFilter
import scopes.DescriptorScope
import scopes.KindFilter
import serialinternal.PrimitiveNames
import serialinternal.PrimitiveSerialDescriptor
import serialization.ClassSerialDescriptorBuilder
import serialization.PrimitiveKind
import serialization.SerialDescriptor
import serialization.SerialDescriptorImpl
import serialization.StructureKind
import specials.BuiltinSpecialProperties
import transcode.BytesTranscoder

/**
 * Blank names, meaning empty or whitespace only, fail the require with IllegalArgumentException.
 * Any other name then goes to PrimitiveNames.checkName before the descriptor is built.
 */
fun createPrimitiveDescriptor(serialName: String, kind: PrimitiveKind): PrimitiveSerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    PrimitiveNames.checkName(serialName)
    return PrimitiveSerialDescriptor(serialName, kind)
}

/**
 * Builds a descriptor of kind [StructureKind.CLASS], letting [builderAction] add its elements.
 */
inline fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    // This check runs before any builder exists, so a blank name fails before builderAction can
    // run at all.
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    // builderAction must finish before the next line reads elementNames.size. That way the element
    // count stored in the descriptor includes every element the action added. For example, an
    // action that adds two elements gives a count of 2.
    sdBuilder.builderAction()
    // typeParameters is copied to a list here. The same sdBuilder is passed along with the count,
    // so the descriptor reads its element data from the builder that builderAction filled.
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * This is the counterpart of buildClassSerialDescriptor with no builder action. The fresh builder
 * gets no elements added here, and its size at creation is what the descriptor stores as the
 * element count.
 */
@Suppress("FunctionName")
fun ClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
): SerialDescriptorImpl {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * Builds a descriptor of any kind except [StructureKind.CLASS], which has [buildClassSerialDescriptor].
 */
inline fun buildSerialDescriptor(
    serialName: String,
    kind: AppUtils,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    // The blank-name check comes before the kind check. So a blank name passed together with
    // StructureKind.CLASS fails with the blank-name message, not the CLASS message.
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // CLASS is refused here and sent to buildClassSerialDescriptor instead. Every other kind
    // passes through to the builder unchanged.
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builderAction()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * This is the action-free counterpart of buildSerialDescriptor. It applies the same two checks in
 * the same order, but no elements are added to the builder.
 */
@Suppress("FunctionName")
fun SerialDescriptor(
    serialName: String,
    kind: AppUtils,
    vararg typeParameters: SerialDescriptor,
): SerialDescriptorImpl {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * Creates a [Registry] with the built-in header parsers, decoders, encoders, loaders and
 * transcoders, then lets [extensions] register its own components.
 */
fun Glide.initializeRegistry(
    modules: List<*>,
    extensions: DoctorResponseHandler?,
): Registry {
    // The bitmap pool, array pool and context are read once from this Glide instance. The same
    // pool objects are then handed to every decoder, encoder and transcoder built below.
    val bitmapPool = this.bitmapPool
    val glideContext = this.glideContext
    val applicationContext = glideContext.applicationContext
    val experiments = glideContext.experiments

    val registry = Registry()

    val defaultParser = DefaultHeaderParser()
    val parserRegistry = registry.imageHeaderParserRegistry
    // The default parser is added while holding a lock on the parser registry object, so the list
    // is changed only inside that lock.
    synchronized(parserRegistry) {
        parserRegistry.parsers.add(defaultParser)
    }

    // The SDK level is read once and gates three groups. Level 27 and up adds the Exif parser.
    // Level 28 and up enables the ImageDecoder choice and the animated decoders. Level 29 and up
    // adds the MediaStore loaders.
    val sdkInt = Build.VERSION.SDK_INT
    // The Exif parser is added after the default parser. On SDK 27 and up the list therefore holds
    // two parsers, with the default one first.
    if (sdkInt >= 27) {
        val exifParser = ExifHeaderParser()
        val exifParserRegistry = registry.imageHeaderParserRegistry
        synchronized(exifParserRegistry) {
            exifParserRegistry.parsers.add(exifParser)
        }
    }

    val resources = applicationContext.resources
    // The parser list is read only after both parsers have been added. The GIF and animation
    // decoders built below receive it at that point.
    val parsers = registry.imageHeaderParsers
    val arrayPool = this.arrayPool
    val byteBufferGifDecoder = ByteBufferGifDecoder(applicationContext, parsers, bitmapPool, arrayPool)
    val parcelVideoDecoder = VideoDecoder(bitmapPool, EngineVariant(11))
    val downsampler =
        Downsampler(
            registry.imageHeaderParsers, resources.displayMetrics, bitmapPool,
            arrayPool,
        )
    val byteBufferBitmapDecoder: ResourceDecoder
    val streamBitmapDecoder: ResourceDecoder
    // Both conditions must hold: SDK 28 or higher, and the EnableImageDecoderForBitmaps class
    // present as a key in the experiment flags. For example, SDK 30 without the flag falls to the
    // else branch and its downsampler-based decoders. The chosen pair feeds the Bitmap
    // registrations and the BitmapDrawable wrappers further down.
    if (sdkInt >= 28 &&
        (experiments.flags as Map<*, *>).containsKey(GlideBuilder.EnableImageDecoderForBitmaps::class.java)
    ) {
        streamBitmapDecoder = ImageDecoderBitmapDecoder(1)
        byteBufferBitmapDecoder = ImageDecoderBitmapDecoder(0)
    } else {
        byteBufferBitmapDecoder = DownsamplerDecoder(downsampler, 0)
        streamBitmapDecoder = BitmapDecoderVariant(2, downsampler, arrayPool)
    }
    // On SDK 28 and up these two decoders are appended to the "Animation" bucket ahead of the GIF
    // decoders added later. With Glide's append order, they come first when their data and
    // resource classes match.
    if (sdkInt >= 28) {
        registry.append(
            "Animation", InputStream::class.java, Drawable::class.java,
            AnimatedImageDecoder(AnimationVariant(20, parsers, false, arrayPool), 1),
        )
        registry.append(
            "Animation", ByteBuffer::class.java, Drawable::class.java,
            AnimatedImageDecoder(AnimationVariant(20, parsers, false, arrayPool), 0),
        )
    }
    val resourceDrawableDecoder = ResourceDrawableDecoder(applicationContext)
    val bitmapEncoder = BitmapEncoder(arrayPool)
    val bitmapBytesTranscoder = BytesTranscoder(4, 0.toByte())
    val gifBytesTranscoder = GifBytesTranscoder(1)
    val contentResolver = applicationContext.contentResolver

    registry.append(ByteBuffer::class.java, ModelVariant(5))
    registry.append(InputStream::class.java, LoaderComponent(arrayPool, 2))
    registry.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
    registry.append("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
    // The fingerprint is compared against "robolectric" twice. When it matches, both the
    // ParcelFileDescriptor downsampler decoder and RewinderFactory(1) are left out.
    val fingerprint = Build.FINGERPRINT
    // Not registered when running under Robolectric.
    if ("robolectric" != fingerprint) {
        // When this branch runs, ParcelFileDescriptor-to-Bitmap has two decoders: this downsampler
        // one first, then the video decoder appended a few lines below.
        registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, DownsamplerDecoder(downsampler, 1))
    }
    registry.append("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, VideoDecoder(bitmapPool, EngineVariant(8)))
    registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelVideoDecoder)
    // This one factory object is passed for each pairing in which the model class and the data
    // class are the same, such as Bitmap to Bitmap or File to File.
    val unitFactory = ModelVariant.UNIT
    registry.append(Bitmap::class.java, Bitmap::class.java, unitFactory)
    registry.append("Bitmap", Bitmap::class.java, Bitmap::class.java, PassThroughDecoder(0))
    registry.append(Bitmap::class.java, bitmapEncoder)
    // The BitmapDrawable decoders wrap the same bitmap decoders chosen above, together with the
    // resources. They therefore follow the same SDK and flag decision.
    registry.append("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDecoderVariant(resources, byteBufferBitmapDecoder))
    registry.append("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, BitmapDecoderVariant(resources, streamBitmapDecoder))
    registry.append("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, BitmapDecoderVariant(resources, parcelVideoDecoder))
    registry.append(BitmapDrawable::class.java, EncoderVariant(17, bitmapPool, bitmapEncoder))
    registry.append("Animation", InputStream::class.java, GifDrawable::class.java, StreamGifDecoder(parsers, byteBufferGifDecoder, arrayPool))
    registry.append("Animation", ByteBuffer::class.java, GifDrawable::class.java, byteBufferGifDecoder)
    registry.append(GifDrawable::class.java, EngineVariant(22))
    registry.append(GifDecoder::class.java, GifDecoder::class.java, unitFactory)
    registry.append("Bitmap", GifDecoder::class.java, Bitmap::class.java, GifFrameDecoder(bitmapPool))
    registry.append("legacy_append", Uri::class.java, Drawable::class.java, resourceDrawableDecoder)
    registry.append("legacy_append", Uri::class.java, Bitmap::class.java, BitmapDecoderVariant(1, resourceDrawableDecoder, bitmapPool))
    // Rewinder factories are registered alongside the loaders. The InputStream rewinder takes the
    // shared array pool.
    registry.register(RewinderFactory(2))
    registry.append(File::class.java, ByteBuffer::class.java, ModelVariant(6))
    registry.append(File::class.java, InputStream::class.java, FileLoaderFactory(ModelVariant(9)))
    registry.append("legacy_append", File::class.java, File::class.java, PassThroughDecoder(2))
    registry.append(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(ModelVariant(8)))
    registry.append(File::class.java, File::class.java, unitFactory)
    registry.register(InputStreamRewinder.Factory(arrayPool))
    if ("robolectric" != fingerprint) {
        registry.register(RewinderFactory(1))
    }

    // Three context-based factories are made, one for each data class that integer models can load
    // into: InputStream, AssetFileDescriptor and Drawable.
    val intStreamFactory = ContextLoaderFactory(applicationContext, 4)
    val intAssetFactory = ContextLoaderFactory(applicationContext, 2)
    val intDrawableFactory = ContextLoaderFactory(applicationContext, 3)
    val intClass = Int::class.java
    // Each integer factory is registered twice. Int::class.java is the primitive int class and
    // javaObjectType is the boxed Integer class, so a model of either class finds a loader.
    registry.append(intClass, InputStream::class.java, intStreamFactory)
    registry.append(Int::class.javaObjectType, InputStream::class.java, intStreamFactory)
    registry.append(intClass, AssetFileDescriptor::class.java, intAssetFactory)
    registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, intAssetFactory)
    registry.append(intClass, Drawable::class.java, intDrawableFactory)
    registry.append(Int::class.javaObjectType, Drawable::class.java, intDrawableFactory)
    registry.append(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 7))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(applicationContext, 6))
    val resourceUriFactory = ResourceVariant(resources, 2)
    val resourceAssetFactory = ResourceVariant(resources, 0)
    val resourceStreamFactory = ResourceVariant(resources, 1)
    // The resource factories are also registered for both integer classes. They are appended after
    // the context factories for the same pairs, so they sit behind them in each list.
    registry.append(Int::class.javaObjectType, Uri::class.java, resourceUriFactory)
    registry.append(intClass, Uri::class.java, resourceUriFactory)
    registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceAssetFactory)
    registry.append(intClass, AssetFileDescriptor::class.java, resourceAssetFactory)
    registry.append(Int::class.javaObjectType, InputStream::class.java, resourceStreamFactory)
    registry.append(intClass, InputStream::class.java, resourceStreamFactory)
    registry.append(String::class.java, InputStream::class.java, LoaderComponent(0))
    registry.append(Uri::class.java, InputStream::class.java, LoaderComponent(0))
    registry.append(String::class.java, InputStream::class.java, ModelVariant(12))
    registry.append(String::class.java, ParcelFileDescriptor::class.java, ModelVariant(11))
    registry.append(String::class.java, AssetFileDescriptor::class.java, ModelVariant(10))
    registry.append(Uri::class.java, InputStream::class.java, AssetUriLoaderFactory(applicationContext.assets, 1))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, AssetUriLoaderFactory(applicationContext.assets, 0))
    registry.append(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 8))
    registry.append(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 9))
    // The MediaStore loaders exist only on SDK 29 and up. On lower levels, Uri models are handled
    // by the other Uri loaders appended around here.
    if (sdkInt >= 29) {
        registry.append(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(1, applicationContext, InputStream::class.java))
        registry.append(
            Uri::class.java, ParcelFileDescriptor::class.java,
            MediaStoreLoaderFactory(1, applicationContext, ParcelFileDescriptor::class.java),
        )
    }
    // The experiment flag is read the same way as the ImageDecoder flag above. It is passed
    // unchanged to all three UriLoaderFactory registrations that follow.
    val uriLoaderExperimentEnabled = (experiments.flags as Map<*, *>).containsKey(UriLoaderExperiment::class.java)
    registry.append(Uri::class.java, InputStream::class.java, UriLoaderFactory(contentResolver, uriLoaderExperimentEnabled, 2))
    registry.append(Uri::class.java, ParcelFileDescriptor::class.java, UriLoaderFactory(contentResolver, uriLoaderExperimentEnabled, 1))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, UriLoaderFactory(contentResolver, uriLoaderExperimentEnabled, 0))
    registry.append(Uri::class.java, InputStream::class.java, ModelVariant(13))
    registry.append(URL::class.java, InputStream::class.java, EngineVariant(6))
    registry.append(Uri::class.java, File::class.java, ContextLoaderFactory(applicationContext, 5))
    registry.append(GlideUrl::class.java, InputStream::class.java, LoaderComponent(7))
    registry.append(ByteArray::class.java, ByteBuffer::class.java, ModelVariant(2))
    registry.append(ByteArray::class.java, InputStream::class.java, ModelVariant(4))
    registry.append(Uri::class.java, Uri::class.java, unitFactory)
    registry.append(Drawable::class.java, Drawable::class.java, unitFactory)
    registry.append("legacy_append", Drawable::class.java, Drawable::class.java, PassThroughDecoder(1))
    // These calls use register, not append, for the three-class transcoders, which convert a
    // decoded resource into another class, for example Bitmap to BitmapDrawable.
    registry.register(Bitmap::class.java, BitmapDrawable::class.java, ResourceVariant(resources, 3))
    registry.register(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
    // The Drawable-to-bytes transcoder reuses the same bitmap and GIF byte transcoders that are
    // registered on their own beside it.
    registry.register(
        Drawable::class.java, ByteArray::class.java,
        CompositeComponent(bitmapPool, 24, bitmapBytesTranscoder, gifBytesTranscoder),
    )
    registry.register(GifDrawable::class.java, ByteArray::class.java, gifBytesTranscoder)
    // A separate video decoder is built for ByteBuffer input. It is used both directly and inside
    // the BitmapDrawable wrapper on the next lines.
    val byteBufferVideoDecoder = VideoDecoder(bitmapPool, EngineVariant(9))
    registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
    registry.append("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDecoderVariant(resources, byteBufferVideoDecoder))

    // The manifest module type is not part of the app, so any entry fails the cast.
    val iterator = modules.iterator()
    // An empty module list passes straight through. With any entry, a null first entry throws
    // NullPointerException from the !!, and any other entry throws ClassCastException. In both
    // cases the extensions are never called and no registry is returned.
    if (iterator.hasNext()) {
        iterator.next()!!.javaClass
        throw ClassCastException()
    }
    // The extensions run last, so their components are appended after every built-in one. A null
    // extensions value skips this step and returns the registry unchanged.
    extensions?.registerComponents(applicationContext, this, registry)
    return registry
}

/**
 * Wraps [createConfiguration], [body] and [name] in a [CompositeComponent].
 */
fun createDelegate(
    createConfiguration: () -> Any,
    body: (Any) -> Unit,
    name: String,
): CompositeComponent = CompositeComponent(createConfiguration, body, name)

/**
 * Wraps the given entries array in an EnumEntriesList without checking or reordering it.
 */
fun createEnumDescriptor(entries: Array<Enum<*>>): EnumEntriesList =
    EnumEntriesList(entries)

/**
 * With the default ALL kind filter and the all-names filter, this returns every descriptor the
 * scope contributes. Passing another KindFilter narrows only the kinds, never the names.
 */
fun DescriptorScope.collectDescriptors(
    kindFilter: KindFilter = KindFilter.ALL
): Collection<*> {
    return getContributedDescriptors(kindFilter, AllNameFilter.INSTANCE)
}

/**
 * True for members with a special short name that either have a special fully qualified name and
 * no value parameters, or are built-ins overriding such a member.
 */
fun CallableMemberDescriptor.isSpecialFunctionMember(): Boolean {
    // This short-name test is the cheap early exit. A member whose name is not in the set returns
    // false without any fully qualified name lookup or recursion.
    if (name !in BuiltinSpecialProperties.specialShortNames) return false

    // A name match alone is not enough here: the fully qualified name must also be in the set, and
    // the member must have zero value parameters. A matching member that takes one parameter falls
    // through to the checks below.
    if (fqNameOrNull() in BuiltinSpecialProperties.specialFqNames && valueParameters.isEmpty()) {
        return true
    }
    // A member that is not built in and did not pass the direct test returns false, so the search
    // up the override chain happens only for built-ins.
    if (!KotlinBuiltIns.isBuiltIn(this)) return false
    // The recursion walks up the overridden members. A built-in override is true as soon as any
    // ancestor passes the direct test. A member with no overridden descriptors gives false from
    // any on an empty collection.
    return overriddenDescriptors.any { it.isSpecialFunctionMember() }
}

@Suppress("FunctionName")
fun <T> KSerializerContext(block: suspend KSerializerContext<T>.() -> Unit): KSerializerContext<T> {
    // The context is created first because the coroutine needs it both as the receiver of block
    // and as its completion.
    val iterator = KSerializerContext<T>()
    // createCoroutineUnintercepted builds the coroutine without starting it. block runs only when
    // the context resumes nextStep, so no step of the body runs before the first request.
    iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
    return iterator
}
