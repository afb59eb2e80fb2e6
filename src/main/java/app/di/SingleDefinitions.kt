/*
 * A Koin definition factory that builds app-wide services, use cases, analytics handlers, a
 * Firestore client and the Room database with its DAOs. Each instance carries an index, and invoke
 * switches on it to choose the object. Collaborators are looked up in the given scope by class
 * with no qualifier, then cast. The caller's parameter holder is never read. Several branches need
 * types that other indexes of this class also build: the four checkout handlers feed the
 * collector, AppStates feeds AppEventTracker, UTMParameters feeds FeatureFlags, and the database
 * feeds StorageClearer and both DAOs. Those branches succeed only if the scope can supply those
 * types.
 */
package app.di

import androidx.room.Room

import com.bumptech.glide.e_2

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.firestore.FirebaseFirestore

import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.DefaultConfiguration
import com.galvara.core.configuration.SemaphoreManager
import com.galvara.core.db.RoomDatabaseStorage
import com.galvara.core.model.analytics.UTMParameters

import com.weldalia.elrotra.analytics.gtmanalytics.AFEventParamProvider
import com.weldalia.elrotra.analytics.gtmanalytics.CustomGTMTag

import app.analytics.AnalyticsTracker
import app.analytics.checkout.CheckOutEventCollector
import app.analytics.checkout.ConsultationCheckOutEventHandler
import app.analytics.checkout.LegacyCheckOutEventHandler
import app.analytics.checkout.OrderCheckOutEventHandler
import app.analytics.checkout.PrescriptionCheckOutEventHandler
import app.core.mapper.DispatcherProvider as ApiClient
import app.core.mapper.DispatcherProvider
import app.data.content.ContentSource
import doctor.DoctorDiscoveryPageUseCase
import doctor.DoctorsPageUseCase
import app.download.DownloadTracker
import app.ehr.usecase.GarraNorSaveUseCase
import app.ehr.usecase.LabResultListUseCase
import app.ehr.usecase.PatientEhrMenuFetcher
import app.featureflags.FeatureFlags
import app.home.HomeDataSource
import app.http2.ComponentRegistry
import app.location.LocationNoticeUseCase
import app.location.LocationSaveUseCase
import app.location.PostalCodeUseCase
import app.payment.checkout.ActionDispatcher
import app.state.AppDataSources
import app.storage.StorageClearer
import app.tracking.AppEventTracker
import app.tracking.EventTracker
import ui.playground.PlaygroundViewModel
import banner.ArticleResponseMapper
import banner.BannersResponseMapper
import banner.DoctorsResponseMapper
import banner.HomeRepository
import health.session.ApiRequestSender
import health.session.ConsultationCache
import app.PhoneNumberFormatter

import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder as ArgsRoute

import kotlin.Function2

/**
 * The index is fixed at construction, so one instance always produces the same kind of object. How
 * often invoke runs, and whether its result is shared, is decided wherever the instance is
 * registered with Koin.
 */
class SingleDefinitions(
    val index: Int
) : Function2<KoinScope, ArgsRoute, Any?> {
    override fun invoke(scope: KoinScope, args: ArgsRoute): Any? {
        // Any index outside 0 to 28, negatives included, falls through to the else branch and
        // returns the entry DAO rather than failing.
        return when (index) {
            0 -> AnalyticsTracker(e_2.e(scope))
            1 -> LabResultListUseCase(scope.get(null, ApiRequestSender::class, null) as ApiRequestSender)
            2 -> PatientEhrMenuFetcher(scope.get(null, ApiRequestSender::class, null) as ApiRequestSender)
            3 -> GarraNorSaveUseCase(scope.get(null, ApiRequestSender::class, null) as ApiRequestSender)
            4 -> LocationSaveUseCase(scope.get(null, DispatcherProvider::class, null) as DispatcherProvider, scope.get(null, AppDataSources::class, null) as AppDataSources)
            5 -> PostalCodeUseCase(scope.get(null, DispatcherProvider::class, null) as DispatcherProvider, scope.get(null, AppDataSources::class, null) as AppDataSources)
            6 -> LocationNoticeUseCase(scope.get(null, AppDataSources::class, null) as AppDataSources)
            7 -> {
                // the cache is resolved but not passed on; the tracker takes no arguments
                scope.get(null, ConsultationCache::class, null) as ConsultationCache
                DownloadTracker()
            }
            8 -> CustomGTMTag()
            9 -> AFEventParamProvider()
            10 -> HomeRepository(scope.get(null, HomeDataSource::class, null) as HomeDataSource, scope.get(null, BannersResponseMapper::class, null) as BannersResponseMapper, scope.get(null, ArticleResponseMapper::class, null) as ArticleResponseMapper, scope.get(null, DoctorsResponseMapper::class, null) as DoctorsResponseMapper, scope.get(null, ContentSource::class, null) as ContentSource)
            11 -> PlaygroundViewModel(scope.get(null, DoctorsPageUseCase::class, null) as DoctorsPageUseCase, scope.get(null, DoctorDiscoveryPageUseCase::class, null) as DoctorDiscoveryPageUseCase)
            12 -> UTMParameters()
            13 -> {
                val context = e_2.e(scope)
                val registry = ComponentRegistry(3, 0.toByte())
                // The registry's items list is set to a new empty ArrayList before FeatureFlags
                // receives it, so the registry starts with an empty, non-null list.
                registry.items = ArrayList()
                // UTMParameters is looked up in the scope rather than constructed here.
                // FeatureFlags therefore gets whatever the scope's UTMParameters definition
                // yields, such as the object built at index 12.
                FeatureFlags(context, registry, scope.get(null, UTMParameters::class, null) as UTMParameters)
            }
            14 -> ConsultationCheckOutEventHandler(scope.get(null, EventTracker::class, null) as EventTracker)
            15 -> PrescriptionCheckOutEventHandler(scope.get(null, EventTracker::class, null) as EventTracker)
            16 -> OrderCheckOutEventHandler(scope.get(null, EventTracker::class, null) as EventTracker)
            17 -> LegacyCheckOutEventHandler(scope.get(null, AnalyticsTracker::class, null) as AnalyticsTracker)
            18 -> CheckOutEventCollector(scope.get(null, DispatcherProvider::class, null) as DispatcherProvider, scope.get(null, ConsultationCheckOutEventHandler::class, null) as ConsultationCheckOutEventHandler, scope.get(null, PrescriptionCheckOutEventHandler::class, null) as PrescriptionCheckOutEventHandler, scope.get(null, OrderCheckOutEventHandler::class, null) as OrderCheckOutEventHandler, scope.get(null, LegacyCheckOutEventHandler::class, null) as LegacyCheckOutEventHandler)
            19 -> {
                val defaultInstance = FirebaseApp.getInstance()
                // App Check is installed with the Play Integrity provider before the Firestore
                // client is obtained, and it is installed again each time this branch runs.
                // FirebaseApp.getInstance() throws IllegalStateException if the default Firebase
                // app has not been initialised.
                FirebaseAppCheck.getInstance(defaultInstance).installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
                // Returns a client for a named Firestore database on the default app, not the
                // project's default database.
                FirebaseFirestore.getInstance(defaultInstance, "patient-app-config")
            }
            20 -> ApiClient(ActionDispatcher(scope, 6))
            // The first argument is resolved twice: once to pass to SemaphoreManager, and once to
            // read resources for DefaultConfiguration.
            21 -> SemaphoreManager(e_2.e(scope), "https://realtime-database.example", DefaultConfiguration(e_2.e(scope).getResources()))
            22 -> AppStates()
            23 -> DispatcherProvider()
            24 -> PhoneNumberFormatter(e_2.e(scope))
            25 -> AppEventTracker(e_2.e(scope), scope.get(null, AppStates::class, null) as AppStates)
            // The database file is named room-db-storage. With fallbackToDestructiveMigration,
            // Room drops and recreates the tables when it finds no migration path for a schema
            // version change. Stored rows are lost instead of an exception being thrown.
            26 -> Room.databaseBuilder(e_2.d(scope), RoomDatabaseStorage::class.java, "room-db-storage").fallbackToDestructiveMigration().build()
            // StorageClearer gets a dispatcher provider and the same database type that index 28
            // and the else branch take their DAOs from.
            27 -> StorageClearer(scope.get(null, DispatcherProvider::class, null) as DispatcherProvider, scope.get(null, RoomDatabaseStorage::class, null) as RoomDatabaseStorage)
            // The DAOs come from the RoomDatabaseStorage held by the scope, not from a new builder
            // call. Both DAOs therefore share whichever database object that definition supplies.
            28 -> (scope.get(null, RoomDatabaseStorage::class, null) as RoomDatabaseStorage).recordDao()
            else -> (scope.get(null, RoomDatabaseStorage::class, null) as RoomDatabaseStorage).entryDao()
        }
    }
}
