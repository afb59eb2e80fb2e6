/*
 * Koin module for app-wide objects: a pretty-printing Gson, more Retrofit API interfaces, the Room
 * database and its DAOs, UI mappers, and app state, health and analytics managers. The Retrofit
 * instance comes from apiDefinitions, and the AppMessageQueue registered here feeds
 * TokenRefreshInterceptor there, so the two modules resolve against each other. Singles are
 * created once, on first request. The mapper entries are factories and yield a new instance on
 * each injection.
 */
package modules2

import analytics2.AnalyticsHolder
import androidx.room.Room
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.managers.AktivoManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galvara.core.api.DoctorApi
import com.galvara.core.api.IxteBexApi
import com.galvara.core.api.HealthApi
import com.galvara.core.api.HomeApi
import com.galvara.core.api.MyActivitiesApi
import com.galvara.core.api.NotificationApi
import com.galvara.core.api.OrderApi
import com.galvara.core.api.PrivilegeApi
import com.galvara.core.api.RefreshTokenApi
import com.galvara.core.api.SearchApi
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.DefaultConfiguration
import com.galvara.core.configuration.SemaphoreManager
import app.database.HealthDao
import com.galvara.core.db.RoomDatabaseStorage
import com.galvara.core.model.payment.OrderItemsToSummaryOrderItemsMapper
import com.galvara.core.model.payment.PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper
import com.galvara.core.model.payment.ShippingOptionToSummaryItemUIModelCommonMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import retrofit2.Retrofit

val singletonDefinitions =
    org.koin.dsl.module {
        single<RefreshTokenApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(RefreshTokenApi::class.java)
        }
        single<Gson> {
            // Retrofit's converter uses this instance, so the request bodies it serializes come
            // out indented; the setting does not change how responses are parsed.
            GsonBuilder().setPrettyPrinting().create()
        }
        single<HomeApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(HomeApi::class.java)
        }
        single<IxteBexApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(IxteBexApi::class.java)
        }
        single<NotificationApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(NotificationApi::class.java)
        }
        single<OrderApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(OrderApi::class.java)
        }
        single<MyActivitiesApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(MyActivitiesApi::class.java)
        }
        single<SearchApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(SearchApi::class.java)
        }
        single<HealthApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(HealthApi::class.java)
        }
        single<PrivilegeApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(PrivilegeApi::class.java)
        }
        single<DoctorApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(DoctorApi::class.java)
        }
        single<RoomDatabaseStorage> {
            // Opens the database file "room-db-storage"; when the stored schema version has no
            // migration path, fallbackToDestructiveMigration drops and recreates the tables,
            // discarding their rows instead of throwing.
            Room
                .databaseBuilder(
                    androidApplication(),
                    RoomDatabaseStorage::class.java,
                    "room-db-storage",
                ).fallbackToDestructiveMigration()
                .build()
        }
        // This untyped single is registered under the DAO's return type, and every DAO here is
        // taken from the one shared database instance.
        single {
            val db = get<RoomDatabaseStorage>()
            db.userProfileDao()
        }
        single {
            val db = get<RoomDatabaseStorage>()
            db.recentSearchDao()
        }
        single {
            val db = get<RoomDatabaseStorage>()
            db.agreementDao()
        }
        // RoomDatabaseStorage has no accessor for HealthEntity's DAO, so it is built on the database
        // here, as the generated accessors build theirs.
        single {
            val db = get<RoomDatabaseStorage>()
            HealthDao(db)
        }
        single {
            val db = get<RoomDatabaseStorage>()
            db.privilegeRepository()
        }
        // A factory rather than a single, so each injection gets a fresh mapper bound to the
        // application context.
        factory<PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper> {
            PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper(androidContext())
        }

        factory<ShippingOptionToSummaryItemUIModelCommonMapper> {
            ShippingOptionToSummaryItemUIModelCommonMapper(androidContext())
        }

        factory<OrderItemsToSummaryOrderItemsMapper> {
            OrderItemsToSummaryOrderItemsMapper(androidContext())
        }

        single<AppMessageQueue> {
            // get() resolves the constructor argument by its parameter type from the loaded
            // modules.
            AppMessageQueue(get())
        }

        single<SemaphoreManager>{
            // Built from the context, the realtime database URL and a DefaultConfiguration read
            // from the app resources.
            SemaphoreManager(
                androidContext(),
                "https://app-realtime-db.example",
                DefaultConfiguration(androidContext().resources)
            )
        }
        single<AppStates> {
            AppStates()
        }

        single<AktivoManager> {
            // The sync priority is set inside the single block, so it runs once, on first
            // resolution, before any consumer receives the manager.
            AktivoManager.getInstance(androidContext()).apply {
                setDataSyncSourcePriority(DataSyncSource.HEALTH_CONNECT)
            }
        }

        single<AnalyticsHolder> {
            AnalyticsHolder(get())
        }
    }
