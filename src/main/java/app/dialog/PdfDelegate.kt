/*
 * Serves many unrelated roles through one class. The constructor used sets target to the object
 * that role needs, and kind records which role it is. Each role method casts target to its own
 * type, so calling a method that belongs to a different role throws ClassCastException. The roles
 * include URL-encoded value building, Room queries on a Chucker database, PDF viewer setup,
 * reflection descriptor visiting, install-referrer handling, latch callbacks and lock delegation.
 * Within this class, kind is read only by toString.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import annotations.Annotations
import appevents.EventsLogger
import builtins.JavaAnalogueMapper
import callables.DeclarationContainerImpl
import callables.FunctionImpl
import callables.MutableProperty0Impl
import callables.MutableProperty1Impl
import callables.MutableProperty2Impl
import callables.Property0Impl
import callables.Property1Impl
import callables.Property2Impl
import closing.Closeables
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.galvara.core.model.doctor.calendar.SelectedDateTimeModel
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.PdfViewerActivity
import connections.ConnectionPoolImpl
import core.Definition
import core.ResultCallback
import crashshield.CrashGuard
import dao.TransactionQuery
import declarations.ConstructorDescriptor
import declarations.ModuleDescriptor
import declarations.PackageFragmentImpl
import declarations.PackageViewDescriptor
import declarations.PropertyDescriptorImpl
import declarations.PropertyGetterDescriptor
import declarations.PropertySetterDescriptor
import declarations.ReceiverParameterDescriptor
import declarations.TypeParameterDescriptor
import declarations.ValueParameterDescriptor
import declarations.VariableDescriptor
import descriptors.CallableKind
import descriptors.ClassDescriptor
import descriptors.CopyBuilder
import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import descriptors.Modality
import descriptors.PackageFragmentProvider
import descriptors.PackageFragments
import descriptors.Visibility
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialized.DeserializedPackageFragment
import errors.ReflectionException
import errortypes.ErrorFunctionDescriptor
import graph.NeighborProvider
import headers.HeadersBuilder
import http.ContentType
import http.ContentTypeMatcher
import http.ParametersBuilder
import http.UrlCodec
import http.ValuesBuilder
import lazyjava.JavaClassDescriptor
import lazyjava.JavaPackageFragment
import listeners.FailureListener
import listeners.SuccessListener
import livedata.LiveDataTokens
import locks.SimpleLock
import lookup.LookupLocation
import names.ClassId
import names.Name
import options.OptionsBuilder
import origin.OriginKind
import packages.PackageFragmentSource
import pdfcore.PdfRendererCore
import pdfview.PdfViewAdapter
import pdfview.PdfViewRunnable
import pdfview.StatusListener
import plugins.PluginException
import reflection.ReflectJavaClass
import registry.DefinitionRegistry
import results.Results
import schedule.ScheduleFragment
import sdk.SdkContext
import streams.StreamUtils
import support.Holder
import tasks.TaskRunner
import threads.NamedThreadFactory
import time.TimeFormatter
import typealiases.TypeAliasDescriptor
import types.KotlinType
import utils.FragmentLists
import values.EntriesView
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

// [kind] selects the role an instance plays; [target] holds the object that role works on.
@Suppress("UNCHECKED_CAST")
open class PdfDelegate(@JvmField var target: Any?, @JvmField val kind: Int) : ChannelSelectionListener, ClassDataFinder, NeighborProvider, InstallReferrerStateListener, CopyBuilder, ContentTypeMatcher, DescriptorVisitor, SuccessListener, FailureListener, SimpleLock, StatusListener, ParametersBuilder {

    /**
     * Leaves target null and ignores the flag. Only the methods that never cast target can be used
     * on such an instance.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Instances built this way serve getFilteredTransactions and getTransaction.
     */
    constructor(database: ChuckerDatabase) : this(database, 18)

    /**
     * Instances built this way serve visitProperty and visitFunction, and through it
     * visitConstructor and the accessor visits.
     */
    constructor(container: DeclarationContainerImpl) : this(container, 17)

    /**
     * Copies the builder's values into a new HashMap before wrapping it, so later changes to the
     * builder do not show through this instance.
     */
    constructor(builder: OptionsBuilder) : this(Collections.unmodifiableMap(HashMap(builder.values)), 13)

    /**
     * The callback is discarded. onInstallReferrerSetupFinished works only through the stored
     * client.
     */
    constructor(client: InstallReferrerClient, callback: ResultCallback?) : this(client, 14)

    /**
     * Stores names and values as one flat array, alternating name then value. toString reads it
     * back for kind 20.
     */
    constructor(builder: HeadersBuilder) : this(builder.namesAndValues.toTypedArray(), 20)

    /**
     * kind picks the initial target. kind 10 gets an empty LinkedHashSet, 19 gets Holder(2) and 26
     * gets the registry that register needs. Every other kind gets a connection pool.
     */
    constructor(kind: Int) : this(
        when (kind) {
            10 -> LinkedHashSet<Any?>()
            19 -> Holder(2)
            // A count of one means a single onSuccess or onFailure call releases anyone waiting on
            // the latch.
            21 -> CountDownLatch(1)
            26 -> DefinitionRegistry()
            else -> ConnectionPoolImpl(TaskRunner.INSTANCE)
        },
        kind
    )

    /**
     * Builds an unbounded cached pool. It keeps no core threads, and the SynchronousQueue hands
     * each task straight to a thread, creating a new one when none is idle. Idle threads end after
     * 60 seconds.
     */
    constructor(threadFactory: NamedThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory),
        9
    )

    /**
     * Encodes the name the same way append does so the stored key matches. Each stored value is
     * then decoded with plusIsSpace off. A null result from the builder passes through as null.
     */
    override fun getAll(name: String): List<String>? = (target as ValuesBuilder).getAllValues(UrlCodec.encode(name, false))?.map {
        UrlCodec.decode(it, plusIsSpace = false)
    }

    /**
     * Like every other CopyBuilder setter here, this ignores its argument and returns this.
     * Chained calls therefore never change what build() returns.
     */
    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): CopyBuilder = this

    /**
     * Non-callable descriptors produce null. Only functions, constructors, accessors and
     * properties produce a callable object.
     */
    override fun visitPackageFragment(descriptor: PackageFragmentImpl?, data: Any?): Any? {
        return null
    }

    /**
     * Gathers every fragment for the class's package and asks only the deserialized ones. It
     * returns the first non-null class data, or null when no fragment knows the class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        PackageFragments.collect(target as PackageFragmentProvider, packageFqName).forEach {
            if (it is DeserializedPackageFragment) it.classDataFinder.findClassData(classId)?.let { value -> return value }
        }
        return null
    }

    /**
     * Constructors, getters and setters all go through visitFunction, so each becomes a
     * FunctionImpl.
     */
    override fun visitConstructor(descriptor: ConstructorDescriptor, data: Any?): Any? = visitFunction(descriptor, data)

    override fun setVisibility(visibility: Visibility): CopyBuilder = this

    override fun setReturnType(type: KotlinType): CopyBuilder = this

    override fun setModality(modality: Modality?): CopyBuilder = this

    override fun setSignatureChange(): CopyBuilder = this

    /**
     * Encodes the name with the false flag and the value with the true flag. getAll and names
     * decode these again, so callers work with raw strings.
     */
    fun append(name: String, value: String) {
        (target as ValuesBuilder).appendValue(UrlCodec.encode(name, false), UrlCodec.encode(value, true))
    }

    /**
     * Tries the URLs in list order. A URL whose stream has no first line is skipped by continue,
     * and finally still closes that stream. Any exception ends the whole search with a
     * PluginException rather than trying the next URL. Returns null for an empty list or when no
     * URL yields a line.
     */
    fun readPluginImplementation(list: LinkedList<URL>): String? {
        val link = list.iterator()
        while (link.hasNext()) {
            var stream: InputStream? = null
            val url = link.next()
            try {
                stream = FirebasePerfUrlConnection.openStream(url)
                val line: String = StreamUtils.readFirstLine(stream) ?: continue
                return line
            } catch (e: Exception) {
                throw PluginException("Problems reading plugin implementation from: $url", e)
            } finally {
                Closeables.closeQuietly(stream)
            }
        }
        return null
    }

    fun getFilteredTransactions(code: String, path: String): LiveData<*> {
        // A non-empty path becomes a substring pattern, so "api" gives "%api%". An empty path
        // gives "%". The code is a prefix pattern, so "2" gives "2%", matching codes that start
        // with 2.
        val like = if (path.isNotEmpty()) "%${path}%" else "%"
        val transactionDao = (target as ChuckerDatabase).g()
        val codeLike = code + "%"
        val query = RoomSQLiteQuery.acquire(
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error, graphQLDetected, graphQlOperationName FROM transactions WHERE responseCode LIKE ? AND (path LIKE ? OR graphQlOperationName LIKE ?) ORDER BY requestDate DESC",
            3
        )
        // Bind indexes start at 1 and follow the three placeholders in order. The path pattern is
        // bound twice, so it matches either the path or the GraphQL operation name.
        if (codeLike == null) query.bindNull(1) else query.bindString(1, codeLike)
        if (like == null) query.bindNull(2) else query.bindString(2, like)
        if (like == null) query.bindNull(3) else query.bindString(3, like)
        // Room's invalidation tracker reruns the query whenever the transactions table changes
        // while the LiveData is observed.
        return (transactionDao.database as ChuckerDatabase_Impl).invalidationTracker
            .createLiveData(arrayOf("transactions"), false, TransactionQuery(transactionDao, query, 0))
    }

    /**
     * Wraps the single-row query so that observers only see a value when it differs from the last
     * one forwarded. Comparison and posting happen on the IO executor, not the main thread.
     */
    fun getTransaction(id: Long): MediatorLiveData<Any?> {
        val transactionDao = (target as ChuckerDatabase).g()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE id = ?", 1)
        query.bindLong(1, id)
        val transaction = (transactionDao.database as ChuckerDatabase_Impl).invalidationTracker
            .createLiveData(arrayOf("transactions"), false, TransactionQuery(transactionDao, query, 1))
        val areEqual = { previous: Any?, current: Any? -> previous == current }
        val executor: Executor = ArchTaskExecutor.getIOThreadExecutor()
        val distinctMediator = MediatorLiveData<Any?>()
        // The sentinel makes sure the first emission is forwarded even when it is null.
        var old: Any? = LiveDataTokens.UNINITIALIZED
        distinctMediator.addSource(transaction) { new ->
            executor.execute {
                // Only forward a value that differs from the last one posted
                if (old === LiveDataTokens.UNINITIALIZED || !areEqual(old, new)) {
                    old = new
                    distinctMediator.postValue(new)
                }
            }
        }
        return distinctMediator
    }

    /**
     * Returns silently, leaving the view untouched, unless the file exists. Otherwise it opens the
     * file read-only, builds the renderer core and the adapter, and inflates the layout into the
     * view. It then wires the list and schedules follow-up work. Finally it notifies the status
     * listener with the path.
     */
    fun openPdf(filePath: String) {
        val file = File(filePath)
        val rendererView: PdfRendererView = this.target as PdfRendererView
        val path: String = file.path
        var checkedPath: String = ""
        try {
            if (Files.exists(Paths.get(path)))
            {
                checkedPath = path
            }
        }
        catch (e:Exception) {}
        // Empty means the file was not found or the path check threw. Both cases stop here before
        // anything is opened.
        if (checkedPath.isEmpty()) return

        // The core must be set before the adapter is built on the next lines, because the adapter
        // is constructed from it.
        rendererView.pdfRendererCore = PdfRendererCore(rendererView.context, ParcelFileDescriptor.open(File(checkedPath), ParcelFileDescriptor.MODE_READ_ONLY))
        rendererView.i_2 = true
        val context: Context = rendererView.context
        PdfViewAdapter(context, rendererView.pdfRendererCore, rendererView.j, rendererView.h_2).also { rendererView.pdfViewAdapter = it }
        // The layout is inflated without being attached and then added explicitly. The
        // findViewById calls below depend on it already being a child of rendererView.
        val dispatch: View =
            LayoutInflater.from(rendererView.context).inflate(2131558926, rendererView, false)
        rendererView.addView(dispatch)
        val recyclerView1: View = rendererView.findViewById(2131363297)
        rendererView.recyclerView = recyclerView1 as RecyclerView
        val titleView: View = rendererView.findViewById(2131363176)
        rendererView.b = titleView as TextView
        val recyclerView: RecyclerView = rendererView.recyclerView

        recyclerView.apply {
            adapter = rendererView.pdfViewAdapter
            // Inside apply, context is the RecyclerView's own. The value 1 selects vertical
            // orientation for both the layout manager and the divider.
            context.run { layoutManager = LinearLayoutManager(this, 1, false) }
            itemAnimator = DefaultItemAnimator()

            // The divider is added only when rendererView.e is true. It uses rendererView.f when
            // that is non-null, and otherwise the decoration's default drawable.
            if (rendererView.e) {
                val dividerItemDecoration = DividerItemDecoration(context, 1)
                val divider: Drawable? = rendererView.f
                if (divider != null) dividerItemDecoration.setDrawable(divider)
                addItemDecoration(dividerItemDecoration)
            }
            addOnScrollListener(rendererView.n)
        }

        // Variant 0 runs on the main looper after 500 ms. Variant 1 is only stored. Variant 2 is
        // queued on the RecyclerView's message queue.
        Handler(Looper.getMainLooper()).postDelayed(PdfViewRunnable(rendererView, 0), 500)
        rendererView.g = PdfViewRunnable(rendererView, 1)

        rendererView.recyclerView.post(PdfViewRunnable(rendererView, 2))

        // The cast requires the status listener to be a PdfDelegate holding a PdfViewerActivity.
        // Any other listener type throws ClassCastException.
        val statusListener = rendererView.statusListener
        if (statusListener != null) {
            val activity: Activity = (statusListener as PdfDelegate).target as PdfViewerActivity
            activity.runOnUiThread(com.google.firebase.perf.config.a_2(6, activity, filePath))
        }
    }

    /**
     * Needs an instance whose target is a DefinitionRegistry, which the kind 26 constructor
     * provides.
     */
    fun register(definition: Definition) {
        Results.check((target as DefinitionRegistry).add(definition))
    }

    /**
     * A nested class is resolved by first resolving its outer class recursively, then finding its
     * simple name among that class's inner classes. For Outer.Inner, Outer is found through its
     * package fragment and Inner is looked up by name. A top-level class is looked up in the first
     * package fragment of its parent package. The result is null when the outer class or the
     * fragment cannot be found.
     */
    fun resolveClass(javaClass: ReflectJavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        if (OriginKind.SOURCE != null) {
            val klass = javaClass.klass
            val declaringClass = klass.declaringClass
            val outerClass = if (declaringClass != null) ReflectJavaClass(declaringClass) else null
            if (outerClass != null) {
                return resolveClass(outerClass)?.innerClassesScope?.findClassifier(Name.of(klass.simpleName), LookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
            } else {
                val parentFqName = fqName.parent()
                val fragment =
                    FragmentLists.flatten((target as PackageFragmentSource).getPackageFragments(parentFqName)).firstOrNull() as JavaPackageFragment?
                return if (fragment != null) fragment.scopeProvider.packageScope.findClass(Name.of(klass.simpleName), javaClass) else null
            }
        }
        return null
    }

    override fun visitPackageView(descriptor: PackageViewDescriptor?, data: Any?): Any? {
        return null
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterDescriptor?, data: Any?): Any? {
        return null
    }

    /**
     * Returns the stored descriptor unchanged, since none of the setters record anything.
     */
    override fun build(): FunctionDescriptor = target as ErrorFunctionDescriptor

    override fun setPreserveSourceElement(): CopyBuilder = this

    override fun visitPropertyGetter(descriptor: PropertyGetterDescriptor, data: Any?): Any? = visitFunction(descriptor, data)

    override fun setName(name: Name): CopyBuilder = this

    override fun entries(): Set<*> = (com.bumptech.glide.c_2.d(target as ValuesBuilder) as EntriesView).entries()

    /**
     * Maps each supertype of the current class to its Java analogue. mapNotNull drops supertypes
     * whose declaration is not a ClassDescriptor and those with no analogue.
     */
    override fun getNeighbors(current: Any?): Iterable<JavaClassDescriptor> {
        val mapper = target as JavaAnalogueMapper
        return (current as ClassDescriptor).typeConstructor.supertypes.mapNotNull { supertype ->
            (supertype.constructor.declarationDescriptor?.original as? ClassDescriptor)?.let { mapper.findJavaAnalogue(it) }
        }
    }

    override fun visitTypeParameter(descriptor: TypeParameterDescriptor?, data: Any?): Any? {
        return null
    }

    override fun visitPropertySetter(descriptor: PropertySetterDescriptor, data: Any?): Any? = visitFunction(descriptor, data)

    override fun setDropOriginalInContainingParts(): CopyBuilder = this

    override fun setOwner(owner: ClassDescriptor): CopyBuilder = this

    /**
     * Counts receivers, from 0 to 2, to choose the property class. A member extension property has
     * both a dispatch and an extension receiver, giving 2 and a Property2Impl. A top-level
     * non-extension val gives 0 and a Property0Impl. var properties get the mutable counterparts.
     */
    override fun visitProperty(descriptor: PropertyDescriptorImpl, data: Any?): Any? {
        val paramCount = (if (descriptor.dispatchReceiverParameter == null) 0 else 1) + if (descriptor.extensionReceiverParameter == null) 0 else 1
        val container = target as DeclarationContainerImpl
        if (descriptor.isVar) {
            if (paramCount == 0) return MutableProperty0Impl(container, descriptor)
            if (paramCount == 1) return MutableProperty1Impl(container, descriptor)
            if (paramCount == 2) return MutableProperty2Impl(container, descriptor)
        } else {
            if (paramCount == 0) return Property0Impl(container, descriptor)
            if (paramCount == 1) return Property1Impl(container, descriptor)
            if (paramCount == 2) return Property2Impl(container, descriptor)
        }
        throw ReflectionException("Unsupported property: $descriptor")
    }

    override fun setHiddenToOvercomeSignatureClash(): CopyBuilder = this

    /**
     * Delegates to a ReentrantLock, so unlock must be called by the thread that locked. Otherwise
     * the lock throws IllegalMonitorStateException.
     */
    override fun lock() {
        (target as ReentrantLock).lock()
    }

    /**
     * The argument is matched against the stored content type, not the other way round.
     */
    override fun contains(contentType: ContentType): Boolean = contentType.match(target as ContentType)

    /**
     * Posts a combined selection only when a time slot is selected and the date is non-empty.
     * Missing slot fields fall back to id 0 and time 1000L before formatting. postValue allows
     * this to be called off the main thread.
     */
    override fun onChannelSelected(channel: String) {
        (target as ScheduleFragment).viewModel.also {
            if (it.selectedTimeSlot.value != null && it.selectedDate.value?.isNotEmpty() == true) {
                it.selectedDateTime.postValue(
                    SelectedDateTimeModel(
                        it.selectedTimeSlot.value?.slotId ?: 0,
                        TimeFormatter.format(it.selectedTimeSlot.value?.slotStartTime ?: 1000L),
                        TimeFormatter.format(it.selectedTimeSlot.value?.slotEndTime ?: 1000L),
                        it.selectedDate.value ?: "", channel
                    )
                )
            }
        }
    }

    /**
     * Decodes every stored key, returning names as they were passed to append. Keys that decode to
     * the same string collapse into one entry.
     */
    override fun names(): Set<String> = ((target as ValuesBuilder).values as Map<String, *>).keys.map { UrlCodec.decode(it) }.toSet()

    override fun visitTypeAlias(descriptor: TypeAliasDescriptor?, data: Any?): Any? {
        return null
    }

    /**
     * Both outcomes count the latch down, so a waiter is released however the task ends.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Response 0 (OK) reads the referrer. The referrer is stored only when it contains "fb" or
     * "facebook", compared case-sensitively, and then marks the referrer as updated. Response 2
     * (feature not supported) only marks it updated. Other codes leave the flag unset. A
     * RemoteException ends the connection and returns without setting the flag. Any other
     * throwable goes to CrashGuard.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashGuard.isObjectCrashing(this)) return
        val installReferrerClient: InstallReferrerClient = target as InstallReferrerClient
        try {
            when (responseCode) {
                0 -> {
                    val referrerDetails: ReferrerDetails = try {
                        installReferrerClient.installReferrer
                    } catch (e: RemoteException) {
                        runCatching { installReferrerClient.endConnection() }
                        return
                    }
                    val installReferrer: String? = referrerDetails.installReferrer
                    if (installReferrer != null && (installReferrer.contains("fb", false) || installReferrer.contains("facebook", false))) {
                        val loggerTag: String? = EventsLogger.TAG
                        SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", installReferrer).apply()
                    }
                    SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply()
                }
                2 -> SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply()
            }
            try {
                installReferrerClient.endConnection()
            } catch (e: Exception) {
            }
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, this)
        }
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun visitVariable(descriptor: VariableDescriptor?, data: Any?): Any? {
        return null
    }

    override fun setValueParameters(list: List<*>?): CopyBuilder = this

    override fun visitValueParameter(descriptor: ValueParameterDescriptor?, data: Any?): Any? = null

    /**
     * Every function-like descriptor becomes a FunctionImpl bound to the container, which requires
     * a kind 17 instance.
     */
    override fun visitFunction(descriptor: FunctionDescriptor, data: Any?): Any? {
        return FunctionImpl(this.target as DeclarationContainerImpl, descriptor)
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): CopyBuilder = this

    /**
     * For kind 20 this prints one "name: value" line per pair. For example,
     * ["Host","a","Accept","b"] gives size 2 and "Host: a\nAccept: b\n". Integer division means an
     * odd trailing element is ignored.
     */
    override fun toString(): String = when (this.kind) {
        20 -> { StringBuilder().apply {
                val namesAndValues = this@PdfDelegate.target as Array<String>
                val size = namesAndValues.size / 2
                for (index in 0..< size) {
                    val name = namesAndValues.getOrNull(index * 2)
                    val value = namesAndValues.getOrNull(index * 2 + 1)
                    append(name)
                    append(": ")
                    append(value)
                    append("\n")
                }
            }.toString()
        }
        else -> super.toString()
    }

    override fun setCopyOverrides(): CopyBuilder = this

    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    override fun setSynthesized(): CopyBuilder = this

    override fun setKind(kind: CallableKind): CopyBuilder = this

    override fun setDispatchReceiverParameter(parameter: ReceiverParameterDescriptor?): CopyBuilder = this

    /**
     * Applies the same encoding as append, with the false flag for the name and the true flag for
     * each value.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        val fixedName = UrlCodec.encode(name, false)
        val fixedValues = values.map { UrlCodec.encode(it, true) }
        (target as ValuesBuilder).appendAllValues(fixedName, fixedValues)
    }

    override fun visitModule(data: Any?, module: ModuleDescriptor?): Any? {
        return null
    }
}
