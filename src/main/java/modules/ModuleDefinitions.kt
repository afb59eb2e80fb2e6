/*
 * Adds batches of Koin dependency definitions to a Module: each instance is built with a branch
 * number, and calling it with the module registers only that branch's entries. Each entry keys a
 * class to a numbered lambda object from FeatureDefinitions, CoreDefinitions or
 * ServiceDefinitions, and that lambda builds the instance only when Koin resolves the class.
 * Registration runs no lambda, so a definition may depend on a type from another branch, provided
 * that branch is also applied before the type is first resolved. The opt-in on this line is needed
 * because indexPrimaryType and the direct factory constructors used below are Koin internal API,
 * which the compiler flags without it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package modules

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import activity.ActivityDataRepository
import address.AddressStorage
import analytics.AnalyticsDispatcher
import analytics.AnalyticsTracker
import analytics.EventLogger
import analytics.ScreenViewLogger
import analytics.UserPropertiesLogger
import attribution.AttributionRepository
import cart.CartStorage
import com.dravatro.aktivocore.managers.AktivoManager
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.galvara.core.api.AddressApi
import com.galvara.core.api.AgreementsApi
import com.galvara.core.api.AuthApi
import com.galvara.core.api.ConsentApi
import com.galvara.core.api.ConsultationApi
import com.galvara.core.api.CouponApi
import com.galvara.core.api.DoctorApi
import com.galvara.core.api.IxteBexApi
import com.galvara.core.api.HealthApi
import com.galvara.core.api.HomeApi
import com.galvara.core.api.MyActivitiesApi
import com.galvara.core.api.NotificationApi
import com.galvara.core.api.OrderApi
import com.galvara.core.api.PaymentApi
import com.galvara.core.api.PrescriptionApi
import com.galvara.core.api.PrivilegeApi
import com.galvara.core.api.RefreshTokenApi
import com.galvara.core.api.SearchApi
import com.galvara.core.api.ShippingApi
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.db.RoomDatabaseStorage
import com.galvara.core.model.analytics.UTMParameters
import com.galvara.core.model.payment.OrderItemsToSummaryOrderItemsMapper
import com.galvara.core.model.payment.PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper
import com.galvara.core.model.payment.ShippingOptionToSummaryItemUIModelCommonMapper
import com.galvara.legal.ui.consent.ConsentDetailViewModel
import com.galvara.legal.ui.consent.ConsentViewModel
import core.CoreDefinitions
import core.ServiceDefinitions
import device.DeviceInfoProvider
import features.FeatureDefinitions
import legal.LegalDocumentViewModel
import legal.LegalScreenViewModel
import app.AuthHeaderInterceptor
import network.AuthTokenProvider
import network.CommonHeaderInterceptor
import network.ErrorInterceptor
import network.FaceVerificationExitAction
import network.SuccessCallbackAdapter
import network.TokenAuthenticator
import notification.NotificationStorage
import prescription.PrescriptionStorage
import profile.ProfileStorage
import retrofit2.Retrofit
import search.SearchHistoryStorage
import session.SessionManager
import session.SessionStore
import ui.ButtonRecomposer
import wellness.WellnessManager

/** Registers the dependency definitions of one module, chosen by [id], into the module passed to [invoke]. */
class ModuleDefinitions(val id: Int) : (Any?) -> Any? {

    /**
     * The id picks one branch of the when. An id outside 0 to 9 matches no branch and has no else,
     * so the call registers nothing, raises no error and still returns Unit. The receiver is
     * changed in place; nothing is handed back to the caller.
     */
    override fun invoke(receiver: Any?): Any? {
        when (id) {
            // Branch 0 registers four view models as factories. Each request for one of them runs
            // its FeatureDefinitions lambda (21 to 24) again, so two screens asking for
            // ConsentViewModel get two separate objects.
            0 -> {
                // Every branch casts the receiver to Module without a check. A null receiver, or
                // one of any other type, throws here, before anything in the branch is registered.
                val module = receiver as Module
                // The kind stored in each BeanDefinition is paired with the matching wrapper on
                // the same line, FactoryInstanceFactory here.
                val factory = Kind.Factory
                // Koin names its root scope "_root_". Passing this as the scope qualifier places
                // every entry in the root scope. The separate qualifier argument is left at its
                // default, so each type is looked up by its class alone. Each branch builds its
                // own qualifier with the same text.
                val rootQualifier = StringQualifier("_root_")
                // indexPrimaryType files the wrapped definition under a key made of the class, the
                // empty qualifier and the root scope. The lambda passed as definition is stored,
                // not called, at this point.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ConsentViewModel::class, definition = FeatureDefinitions(21), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LegalScreenViewModel::class, definition = FeatureDefinitions(22), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ConsentDetailViewModel::class, definition = FeatureDefinitions(23), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LegalDocumentViewModel::class, definition = FeatureDefinitions(24), kind = factory)))
            }
            // Branch 1 registers seven analytics singletons. The first five use FeatureDefinitions
            // 25 to 29, and the numbering then moves to CoreDefinitions 0 and 1 for the last two.
            1 -> {
                val module = receiver as Module
                val singleton = Kind.Singleton
                val rootQualifier = StringQualifier("_root_")
                // SingleInstanceFactory runs the lambda on the first resolution of UTMParameters,
                // keeps the result, and returns that same object to every later request.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, UTMParameters::class, definition = FeatureDefinitions(25), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AttributionRepository::class, definition = FeatureDefinitions(26), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AnalyticsTracker::class, definition = FeatureDefinitions(27), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, EventLogger::class, definition = FeatureDefinitions(28), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ScreenViewLogger::class, definition = FeatureDefinitions(29), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, UserPropertiesLogger::class, definition = CoreDefinitions(0), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AnalyticsDispatcher::class, definition = CoreDefinitions(1), kind = singleton)))
            }
            // Branch 2 registers two configuration singletons, backed by CoreDefinitions 2 and 3.
            2 -> {
                val module = receiver as Module
                val singleton = Kind.Singleton
                val rootQualifier = StringQualifier("_root_")
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ConfigurationManager::class, definition = CoreDefinitions(2), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AppStates::class, definition = CoreDefinitions(3), kind = singleton)))
            }
            // Branch 3 registers three singletons and one factory. The numbers follow line order,
            // CoreDefinitions 4 to 7, so the factory in the middle takes 5.
            3 -> {
                val module = receiver as Module
                val singleton = Kind.Singleton
                val rootQualifier = StringQualifier("_root_")
                // Built once, on the first lookup of ActivityDataRepository, then shared with all
                // later lookups.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ActivityDataRepository::class, definition = CoreDefinitions(4), kind = singleton)))
                val factory = Kind.Factory
                // This is the only Factory entry in an otherwise Singleton branch. Throughout this
                // file, Factory entries are wrapped with FactoryInstanceFactory and Singleton entries with SingleInstanceFactory,
                // and this one keeps that pairing. Changing its kind means changing the wrapper
                // along with it.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FaceVerificationExitAction::class, definition = CoreDefinitions(5), kind = factory)))
                // Kind.Singleton is used again after the factory entry, with its
                // SingleInstanceFactory wrapper as before.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, WellnessManager::class, definition = CoreDefinitions(6), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AktivoManager::class, definition = CoreDefinitions(7), kind = singleton)))
            }
            // Branch 4 registers seven storage singletons with CoreDefinitions 8 to 14 in line
            // order. RoomDatabaseStorage comes first, but since nothing is built here, that
            // placement does not make it exist before the others are resolved.
            4 -> {
                val module = receiver as Module
                val singleton = Kind.Singleton
                val rootQualifier = StringQualifier("_root_")
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, RoomDatabaseStorage::class, definition = CoreDefinitions(8), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ProfileStorage::class, definition = CoreDefinitions(9), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, CartStorage::class, definition = CoreDefinitions(10), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AddressStorage::class, definition = CoreDefinitions(11), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SearchHistoryStorage::class, definition = CoreDefinitions(12), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationStorage::class, definition = CoreDefinitions(13), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PrescriptionStorage::class, definition = CoreDefinitions(14), kind = singleton)))
            }
            // Branch 5 registers three mappers as factories, backed by CoreDefinitions 15 to 17.
            // Each request gets a new mapper instead of a shared one.
            5 -> {
                val module = receiver as Module
                val factory = Kind.Factory
                val rootQualifier = StringQualifier("_root_")
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper::class, definition = CoreDefinitions(15), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ShippingOptionToSummaryItemUIModelCommonMapper::class, definition = CoreDefinitions(16), kind = factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OrderItemsToSummaryOrderItemsMapper::class, definition = CoreDefinitions(17), kind = factory)))
            }
            // Branch 6 registers the networking singletons and API classes. Their definition
            // numbers are out of sequence: AppMessageQueue takes CoreDefinitions(28), Gson takes
            // 20, and ConsentApi, which is last, takes ServiceDefinitions(0). A class is tied to
            // its lambda by the number passed, not by its position. Moving lines changes nothing,
            // but editing a number hands the class to a different lambda.
            6 -> {
                val module = receiver as Module
                val singleton = Kind.Singleton
                val rootQualifier = StringQualifier("_root_")
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AppMessageQueue::class, definition = CoreDefinitions(28), kind = singleton)))
                // Gson is a singleton, so every lookup of Gson::class in the root scope returns
                // the one instance this lambda builds.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, Gson::class, definition = CoreDefinitions(20), kind = singleton)))
                // ServiceDefinitions 1 to 16 are used in line order from here through ShippingApi.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AuthHeaderInterceptor::class, definition = ServiceDefinitions(1), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, CommonHeaderInterceptor::class, definition = ServiceDefinitions(2), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ErrorInterceptor::class, definition = ServiceDefinitions(3), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SuccessCallbackAdapter::class, definition = ServiceDefinitions(4), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, TokenAuthenticator::class, definition = ServiceDefinitions(5), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, Vc.J_2::class, definition = ServiceDefinitions(6), kind = singleton)))
                // Retrofit is registered once as a singleton, so every resolution of
                // Retrofit::class shares the instance built by ServiceDefinitions(7).
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, Retrofit::class, definition = ServiceDefinitions(7), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PaymentApi::class, definition = ServiceDefinitions(8), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ConsultationApi::class, definition = ServiceDefinitions(9), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, CouponApi::class, definition = ServiceDefinitions(10), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AuthApi::class, definition = ServiceDefinitions(11), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AgreementsApi::class, definition = ServiceDefinitions(12), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AddressApi::class, definition = ServiceDefinitions(13), kind = singleton)))
                // PlacesClient is registered under its interface type, so lookups must ask for
                // PlacesClient::class itself.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PlacesClient::class, definition = ServiceDefinitions(14), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PrescriptionApi::class, definition = ServiceDefinitions(15), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ShippingApi::class, definition = ServiceDefinitions(16), kind = singleton)))
                // From here the API entries switch to CoreDefinitions. They use 18, 19, 21 to 27
                // and 29, and the gaps 20 and 28 are the numbers taken above by Gson and
                // AppMessageQueue. Together these cover every number from 18 to 29.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PrivilegeApi::class, definition = CoreDefinitions(18), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, DoctorApi::class, definition = CoreDefinitions(19), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, HomeApi::class, definition = CoreDefinitions(21), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, IxteBexApi::class, definition = CoreDefinitions(22), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationApi::class, definition = CoreDefinitions(23), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, OrderApi::class, definition = CoreDefinitions(24), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, MyActivitiesApi::class, definition = CoreDefinitions(25), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SearchApi::class, definition = CoreDefinitions(26), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, HealthApi::class, definition = CoreDefinitions(27), kind = singleton)))
                // RefreshTokenApi is a separate root-scope singleton from AuthApi, so each has its
                // own lambda and cached instance.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, RefreshTokenApi::class, definition = CoreDefinitions(29), kind = singleton)))
                // ConsentApi takes ServiceDefinitions(0) even though it is listed last, which is
                // the low end of the ServiceDefinitions numbers used in this branch.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ConsentApi::class, definition = ServiceDefinitions(0), kind = singleton)))
            }
            // Branch 7 registers three session-related singletons with ServiceDefinitions 17 to
            // 19. Every class that asks for SessionManager, for example, receives the same object.
            7 -> {
                val module = receiver as Module
                val singleton = Kind.Singleton
                val rootQualifier = StringQualifier("_root_")
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AuthTokenProvider::class, definition = ServiceDefinitions(17), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SessionManager::class, definition = ServiceDefinitions(18), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SessionStore::class, definition = ServiceDefinitions(19), kind = singleton)))
            }
            // Branch 8 registers a single singleton, backed by ServiceDefinitions(20).
            8 -> {
                val module = receiver as Module
                val singleton = Kind.Singleton
                val rootQualifier = StringQualifier("_root_")
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, DeviceInfoProvider::class, definition = ServiceDefinitions(20), kind = singleton)))
            }
            // Branch 9 registers a single singleton, backed by ServiceDefinitions(21), the highest
            // ServiceDefinitions number used in this file.
            9 -> {
                val module = receiver as Module
                val singleton = Kind.Singleton
                val rootQualifier = StringQualifier("_root_")
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ButtonRecomposer::class, definition = ServiceDefinitions(21), kind = singleton)))
            }
        }
        // Unit satisfies the Any? return type of the function interface. The result carries no
        // data, and the only effect is the entries added to the receiver.
        return Unit
    }
}
