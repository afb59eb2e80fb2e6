/*
 * Builds the objects behind one dependency-injection container. Each instance is fixed to one
 * definition index, and invoke switches on that index to construct exactly one type. Collaborators
 * are pulled out of the given KoinScope by class. View models also read caller-supplied values
 * from ArgsRoute, either by type (index 1) or from position 0 (indexes 5 to 8). Most remote
 * repositories pair an API interface with a RequestQueue, and index 25 constructs RequestQueue
 * from a DispatcherProvider. Any index outside 0 to 28 falls through to the allergy repository
 * branch.
 */
package app.di3

import android.media.AudioManager
import app.bluetooth.BluetoothConnectionTracker
import app.bluetooth.BluetoothPermissionStore
import app.bluetooth.PreferenceContext
import app.conversation.AudioRouteController
import app.conversation.ChatConversationManager
import app.conversation.RoomManager
import app.conversation.StoreHolder
import app.consultation.ConsultationRepository
import app.consultation.GetAppointmentUseCase
import app.consultation.GetFollowUpUseCase
import app.consultation.RatingConsultationUseCase
import app.consultation.ui2.ObserverWrapper
import app.consultation.ui2.PostRatingViewModel
import app.consultation.ui2.PreConsultationHolder
import app.consultation.ui2.PreConsultationViewModel
import app.consultation.ui2.ChatViewModel
import app.doctor.DoctorNetworkRepository
import app.followup.FollowUpViewModel
import app.home.HomeRepository
import app.activities.ActivityRepository
import app.api.di.ApiGateway
import app.coroutine.AppStateDataSource
import app.coroutine.RequestQueue
import app.core.mapper.DispatcherProvider
import app.notifications.NotificationRepository
import app.order2.OrderRepository
import app.payment2.PaymentStatusUseCase
import app.permission.ContextHolder
import app.search4.ConfigurationHolder
import app.search4.RecentSearchRepositoryImpl
import app.search4.SearchRepositoryImpl
import app.ui.result.ViewModelHost
import app.view.ManagerViewModel
import app.webapp.RefreshTokenViewModel
import app.webapp.UserSessionViewModel
import allergy.AllergyRepositoryImpl
import auth.ClearSessionUseCase
import auth.GetAuthSessionUseCase
import auth.GetCurrentAuthUseCase
import classnames.ClassNames
import cookies.CookieAuthStore
import ixtebex.IxteBexRepository
import doctorprefs.DoctorPreferencesRepository
import doctorrepo.DoctorRepository
import failures.MissingParameterException
import localrepository.LocalStoreRepository
import localstore.LocalStore
import params.ArgsRoute
import privilege.PrivilegeRepositoryImpl
import shipping2.ShippingRemoteDataSource
import scoping.KoinScope
import searchdb.RecentSearchDao
import com.bumptech.glide.e_2
import com.galvara.core.api.DoctorApi
import com.galvara.core.api.IxteBexApi
import com.galvara.core.api.HealthApi
import com.galvara.core.api.HomeApi
import com.galvara.core.api.MyActivitiesApi
import com.galvara.core.api.NotificationApi
import com.galvara.core.api.OrderApi
import com.galvara.core.api.PrivilegeApi
import com.galvara.core.api.SearchApi
import com.galvara.core.api.ShippingApi
import com.galvara.core.api.TestApi
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.PreConsultationModel

class ServiceDefinitionDispatcher(@JvmField val definitionIndex: Int) : Function2<KoinScope, ArgsRoute, Any> {
    @Override
    override fun invoke(scope: KoinScope, parameters: ArgsRoute): Any {
        // The branch is chosen only by the constructor's index, never by the parameters. Each
        // branch resolves its dependencies in constructor-argument order and returns at once, so a
        // failing lookup aborts before the object is built. Example: index 16 resolves HomeApi,
        // then RequestQueue, then returns HomeRepository(homeApi, requestQueue).
        when (definitionIndex) {
            0 -> { // factory
                // Every scope.get call passes null in the first and third positions and names the
                // wanted class in the middle. The result comes back untyped and is cast, so a
                // binding of another type fails with a ClassCastException at the cast.
                val preferenceContext = scope.get(null, PreferenceContext::class, null) as PreferenceContext
                return BluetoothPermissionStore(preferenceContext)
            }
            1 -> { // viewModel
                // The consultation id is read from the parameters by type, not position, and it is
                // checked before any scope lookup. A call with no String parameter therefore
                // throws MissingParameterException, with a message naming the String class,
                // without resolving the three use cases.
                val consultationId = parameters.getOrNull(String::class) as String?
                    ?: throw MissingParameterException("No value found for type '${ClassNames.kClassNameOf(String::class)}'")
                val getFollowUpUseCase = scope.get(null, GetFollowUpUseCase::class, null) as GetFollowUpUseCase
                val paymentStatusUseCase = scope.get(null, PaymentStatusUseCase::class, null) as PaymentStatusUseCase
                val consultationRepository = scope.get(null, ConsultationRepository::class, null) as ConsultationRepository
                return FollowUpViewModel(consultationId, getFollowUpUseCase, paymentStatusUseCase, consultationRepository)
            }
            2 -> { // factory
                // The AudioManager is not taken from the scope. It is fetched by class as a
                // platform system service.
                val audioManager: AudioManager = e_2.e(scope).getSystemService(AudioManager::class.java)
                return BluetoothConnectionTracker(audioManager)
            }
            3 -> { // viewModel
                // This branch reads neither scope nor parameters, and each invoke for index 3
                // constructs a new PreConsultationHolder.
                return PreConsultationHolder()
            }
            4 -> { // viewModel
                val audioRouteController = scope.get(null, AudioRouteController::class, null) as AudioRouteController
                return ManagerViewModel(audioRouteController)
            }
            5 -> { // viewModel
                // Unlike index 1, this input is taken by position, so the PreConsultationModel
                // must be the first parameter the caller passes. The local named getOrderModel
                // holds a GetAppointmentUseCase.
                val preConsultationModel = parameters.get(0, PreConsultationModel::class) as PreConsultationModel
                val getOrderModel = scope.get(null, GetAppointmentUseCase::class, null) as GetAppointmentUseCase
                return PreConsultationViewModel(preConsultationModel, getOrderModel)
            }
            6 -> { // viewModel
                // Indexes 6, 7 and 8 all expect a ConsultationDataModel at position 0, so the same
                // single-argument list works for all three. Here it is combined with room,
                // audio-route, context and store collaborators.
                val consultationDataModel = parameters.get(0, ConsultationDataModel::class) as ConsultationDataModel
                val roomManager = scope.get(null, RoomManager::class, null) as RoomManager
                val audioRouteController = scope.get(null, AudioRouteController::class, null) as AudioRouteController
                val contextHolder = scope.get(null, ContextHolder::class, null) as ContextHolder
                // Index 7 resolves StoreHolder too, so both view models receive whatever the scope
                // holds for that type.
                val storeHolder = scope.get(null, StoreHolder::class, null) as StoreHolder
                return ObserverWrapper(consultationDataModel, roomManager, audioRouteController, contextHolder, storeHolder)
            }
            7 -> { // viewModel
                val consultationDataModel = parameters.get(0, ConsultationDataModel::class) as ConsultationDataModel
                val chatConversationManager = scope.get(null, ChatConversationManager::class, null) as ChatConversationManager
                val storeHolder = scope.get(null, StoreHolder::class, null) as StoreHolder
                return ChatViewModel(consultationDataModel, chatConversationManager, storeHolder)
            }
            8 -> { // viewModel
                val consultationDataModel = parameters.get(0, ConsultationDataModel::class) as ConsultationDataModel
                val ratingConsultationUseCase = scope.get(null, RatingConsultationUseCase::class, null) as RatingConsultationUseCase
                return PostRatingViewModel(consultationDataModel, ratingConsultationUseCase)
            }
            9 -> { // viewModel
                // Index 9 and index 10 both depend on ClearSessionUseCase and AppMessageQueue.
                // Index 9 also resolves the auth-session, current-auth and cookie-store
                // dependencies, in the order of UserSessionViewModel's constructor.
                val getAuthSessionUseCase = scope.get(null, GetAuthSessionUseCase::class, null) as GetAuthSessionUseCase
                val getCurrentAuthUseCase = scope.get(null, GetCurrentAuthUseCase::class, null) as GetCurrentAuthUseCase
                val cookieAuthStore = scope.get(null, CookieAuthStore::class, null) as CookieAuthStore
                val clearSessionUseCase = scope.get(null, ClearSessionUseCase::class, null) as ClearSessionUseCase
                val appMessageQueue = scope.get(null, AppMessageQueue::class, null) as AppMessageQueue
                return UserSessionViewModel(getAuthSessionUseCase, getCurrentAuthUseCase, cookieAuthStore, clearSessionUseCase, appMessageQueue)
            }
            10 -> { // viewModel
                val clearSessionUseCase = scope.get(null, ClearSessionUseCase::class, null) as ClearSessionUseCase
                val appMessageQueue = scope.get(null, AppMessageQueue::class, null) as AppMessageQueue
                return RefreshTokenViewModel(clearSessionUseCase, appMessageQueue)
            }
            11 -> { // factory
                // Eleven branches follow this shape: 11, 12, 15, 16, 18, 19, 20, 22, 24, 27 and
                // the else branch. Each passes one API interface, then the RequestQueue, and the
                // else branch adds a third argument.
                val shippingApi = scope.get(null, ShippingApi::class, null) as ShippingApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return ShippingRemoteDataSource(shippingApi, requestQueue)
            }
            12 -> { // factory
                val privilegeApi = scope.get(null, PrivilegeApi::class, null) as PrivilegeApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return PrivilegeRepositoryImpl(privilegeApi, requestQueue)
            }
            13 -> { // single
                // This branch creates a new instance each time it runs and reads neither scope nor
                // parameters.
                return com.facebook.internal.j()
            }
            14 -> { // factory
                val localStore = scope.get(null, LocalStore::class, null) as LocalStore
                return LocalStoreRepository(localStore)
            }
            15 -> { // factory
                val doctorApi = scope.get(null, DoctorApi::class, null) as DoctorApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return DoctorNetworkRepository(doctorApi, requestQueue)
            }
            16 -> { // factory
                val homeApi = scope.get(null, HomeApi::class, null) as HomeApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return HomeRepository(homeApi, requestQueue)
            }
            17 -> { // factory
                // Unlike the API-backed repositories, DoctorRepository needs only the preferences
                // repository and no RequestQueue.
                val doctorPreferencesRepository = scope.get(null, DoctorPreferencesRepository::class, null) as DoctorPreferencesRepository
                return DoctorRepository(doctorPreferencesRepository)
            }
            18 -> { // factory
                val ixteBexApi = scope.get(null, IxteBexApi::class, null) as IxteBexApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return IxteBexRepository(ixteBexApi, requestQueue)
            }
            19 -> { // factory
                val notificationApi = scope.get(null, NotificationApi::class, null) as NotificationApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return NotificationRepository(notificationApi, requestQueue)
            }
            20 -> { // factory
                val testApi = scope.get(null, TestApi::class, null) as TestApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return ApiGateway(testApi, requestQueue)
            }
            21 -> { // single
                // Unlike index 13, the object comes from the companion's getInstance rather than
                // from a constructor, so the result is whatever that accessor hands out.
                return ViewModelHost.Companion.getInstance()
            }
            22 -> { // factory
                val orderApi = scope.get(null, OrderApi::class, null) as OrderApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return OrderRepository(orderApi, requestQueue)
            }
            23 -> { // factory
                // This branch has no dependencies, and a new AppStateDataSource is created on each
                // invoke for index 23.
                return AppStateDataSource()
            }
            24 -> { // factory
                val myActivitiesApi = scope.get(null, MyActivitiesApi::class, null) as MyActivitiesApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return ActivityRepository(myActivitiesApi, requestQueue)
            }
            25 -> { // single
                // Builds the RequestQueue type that eleven other branches look up. Its only input
                // is a DispatcherProvider, resolved from the scope.
                val dispatcherProvider = scope.get(null, DispatcherProvider::class, null) as DispatcherProvider
                return RequestQueue(dispatcherProvider)
            }
            26 -> { // factory
                // The else branch also resolves ConfigurationManager and passes it to
                // AllergyRepositoryImpl as the third argument.
                val configurationManager = scope.get(null, ConfigurationManager::class, null) as ConfigurationManager
                return ConfigurationHolder(configurationManager)
            }
            27 -> { // factory
                val searchApi = scope.get(null, SearchApi::class, null) as SearchApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                return SearchRepositoryImpl(searchApi, requestQueue)
            }
            28 -> { // factory
                // This is the only search branch backed by a local DAO instead of SearchApi plus
                // RequestQueue.
                val recentSearchDao = scope.get(null, RecentSearchDao::class, null) as RecentSearchDao
                return RecentSearchRepositoryImpl(recentSearchDao)
            }
            else -> { // factory
                // This branch is reached for index 29 and for every other value outside 0 to 28,
                // negatives included, so an unexpected index builds an AllergyRepositoryImpl
                // rather than throwing. Example: with definitionIndex 40, it resolves HealthApi,
                // RequestQueue and ConfigurationManager, then returns the allergy repository.
                val healthApi = scope.get(null, HealthApi::class, null) as HealthApi
                val requestQueue = scope.get(null, RequestQueue::class, null) as RequestQueue
                val configurationManager = scope.get(null, ConfigurationManager::class, null) as ConfigurationManager
                return AllergyRepositoryImpl(healthApi, requestQueue, configurationManager)
            }
        }
    }

}
