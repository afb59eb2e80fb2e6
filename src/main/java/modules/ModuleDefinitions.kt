package modules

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
import network.AuthHeaderInterceptor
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

    override fun invoke(receiver: Any?): Any? {
        // Only ids 0 to 9 are handled. Any other id matches no branch, registers nothing and still
        // reaches the Unit return, without raising an error.
        when (id) {
            0 -> {
                // Every branch casts the receiver to Kd.a_2 without a check. A null receiver, or
                // one of any other type, throws here, before anything in the branch is registered.
                val module = receiver as Kd.a_2
                val factory = Gd.c_2.Factory
                val rootQualifier = Nd.a_2.c
                // Every definition in this file uses the same root qualifier. Entries therefore
                // differ only by class, kind and builder.
                module.a(Id.a_2(Gd.b_2(rootQualifier, ConsentViewModel::class, FeatureDefinitions(21), factory)))
                module.a(Id.a_2(Gd.b_2(rootQualifier, LegalScreenViewModel::class, FeatureDefinitions(22), factory)))
                module.a(Id.a_2(Gd.b_2(rootQualifier, ConsentDetailViewModel::class, FeatureDefinitions(23), factory)))
                // Unlike the entries above, this last definition is not passed to module.a; it
                // goes to org.bouncycastle.jce.provider.a_2.f, with the module as the second
                // argument. Branch 5 ends the same way. A new entry added after it should follow
                // the module.a form used above.
                org.bouncycastle.jce.provider.a_2.f(Gd.b_2(rootQualifier, LegalDocumentViewModel::class, FeatureDefinitions(24), factory), module)
            }
            1 -> {
                val module = receiver as Kd.a_2
                val singleton = Gd.c_2.Singleton
                val rootQualifier = Nd.a_2.c
                module.a(Id.c_2(Gd.b_2(rootQualifier, UTMParameters::class, FeatureDefinitions(25), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AttributionRepository::class, FeatureDefinitions(26), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AnalyticsTracker::class, FeatureDefinitions(27), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, EventLogger::class, FeatureDefinitions(28), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, ScreenViewLogger::class, FeatureDefinitions(29), singleton)))
                // The builder family switches here from FeatureDefinitions to CoreDefinitions
                // while the class list carries on. In this file FeatureDefinitions runs from 21 to
                // 29 and CoreDefinitions starts again at 0.
                module.a(Id.c_2(Gd.b_2(rootQualifier, UserPropertiesLogger::class, CoreDefinitions(0), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AnalyticsDispatcher::class, CoreDefinitions(1), singleton)))
            }
            2 -> {
                val module = receiver as Kd.a_2
                val singleton = Gd.c_2.Singleton
                val rootQualifier = Nd.a_2.c
                module.a(Id.c_2(Gd.b_2(rootQualifier, ConfigurationManager::class, CoreDefinitions(2), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AppStates::class, CoreDefinitions(3), singleton)))
            }
            3 -> {
                val module = receiver as Kd.a_2
                val singleton = Gd.c_2.Singleton
                val rootQualifier = Nd.a_2.c
                module.a(Id.c_2(Gd.b_2(rootQualifier, ActivityDataRepository::class, CoreDefinitions(4), singleton)))
                val factory = Gd.c_2.Factory
                // This is the only Factory entry in an otherwise Singleton branch. Throughout this
                // file, Factory entries are wrapped with Id.a_2 and Singleton entries with Id.c_2,
                // and this one keeps that pairing. Changing its kind means changing the wrapper
                // along with it.
                module.a(Id.a_2(Gd.b_2(rootQualifier, FaceVerificationExitAction::class, CoreDefinitions(5), factory)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, WellnessManager::class, CoreDefinitions(6), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AktivoManager::class, CoreDefinitions(7), singleton)))
            }
            4 -> {
                val module = receiver as Kd.a_2
                val singleton = Gd.c_2.Singleton
                val rootQualifier = Nd.a_2.c
                module.a(Id.c_2(Gd.b_2(rootQualifier, RoomDatabaseStorage::class, CoreDefinitions(8), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, ProfileStorage::class, CoreDefinitions(9), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, CartStorage::class, CoreDefinitions(10), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AddressStorage::class, CoreDefinitions(11), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, SearchHistoryStorage::class, CoreDefinitions(12), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, NotificationStorage::class, CoreDefinitions(13), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, PrescriptionStorage::class, CoreDefinitions(14), singleton)))
            }
            5 -> {
                val module = receiver as Kd.a_2
                val factory = Gd.c_2.Factory
                val rootQualifier = Nd.a_2.c
                module.a(Id.a_2(Gd.b_2(rootQualifier, PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper::class, CoreDefinitions(15), factory)))
                module.a(Id.a_2(Gd.b_2(rootQualifier, ShippingOptionToSummaryItemUIModelCommonMapper::class, CoreDefinitions(16), factory)))
                org.bouncycastle.jce.provider.a_2.f(Gd.b_2(rootQualifier, OrderItemsToSummaryOrderItemsMapper::class, CoreDefinitions(17), factory), module)
            }
            6 -> {
                val module = receiver as Kd.a_2
                val singleton = Gd.c_2.Singleton
                val rootQualifier = Nd.a_2.c
                // Builder numbers here are not in line order: AppMessageQueue takes
                // CoreDefinitions(28) and Gson takes 20, while the API entries below resume at 18
                // and skip 20 and 28. Each class is tied to its builder by that number, not by its
                // position, so when moving or adding lines keep every class with its own number.
                module.a(Id.c_2(Gd.b_2(rootQualifier, AppMessageQueue::class, CoreDefinitions(28), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, Gson::class, CoreDefinitions(20), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AuthHeaderInterceptor::class, ServiceDefinitions(1), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, CommonHeaderInterceptor::class, ServiceDefinitions(2), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, ErrorInterceptor::class, ServiceDefinitions(3), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, SuccessCallbackAdapter::class, ServiceDefinitions(4), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, TokenAuthenticator::class, ServiceDefinitions(5), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, Vc.J_2::class, ServiceDefinitions(6), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, Retrofit::class, ServiceDefinitions(7), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, PaymentApi::class, ServiceDefinitions(8), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, ConsultationApi::class, ServiceDefinitions(9), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, CouponApi::class, ServiceDefinitions(10), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AuthApi::class, ServiceDefinitions(11), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AgreementsApi::class, ServiceDefinitions(12), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, AddressApi::class, ServiceDefinitions(13), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, PlacesClient::class, ServiceDefinitions(14), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, PrescriptionApi::class, ServiceDefinitions(15), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, ShippingApi::class, ServiceDefinitions(16), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, PrivilegeApi::class, CoreDefinitions(18), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, DoctorApi::class, CoreDefinitions(19), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, HomeApi::class, CoreDefinitions(21), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, IxteBexApi::class, CoreDefinitions(22), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, NotificationApi::class, CoreDefinitions(23), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, OrderApi::class, CoreDefinitions(24), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, MyActivitiesApi::class, CoreDefinitions(25), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, SearchApi::class, CoreDefinitions(26), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, HealthApi::class, CoreDefinitions(27), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, RefreshTokenApi::class, CoreDefinitions(29), singleton)))
                // ConsentApi takes ServiceDefinitions(0) even though it is the last entry of the
                // branch. ServiceDefinitions numbers in this branch therefore cover 0 to 16, and
                // branch 7 continues from 17.
                module.a(Id.c_2(Gd.b_2(rootQualifier, ConsentApi::class, ServiceDefinitions(0), singleton)))
            }
            7 -> {
                val module = receiver as Kd.a_2
                val singleton = Gd.c_2.Singleton
                val rootQualifier = Nd.a_2.c
                module.a(Id.c_2(Gd.b_2(rootQualifier, AuthTokenProvider::class, ServiceDefinitions(17), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, SessionManager::class, ServiceDefinitions(18), singleton)))
                module.a(Id.c_2(Gd.b_2(rootQualifier, SessionStore::class, ServiceDefinitions(19), singleton)))
            }
            8 -> {
                val module = receiver as Kd.a_2
                val singleton = Gd.c_2.Singleton
                val rootQualifier = Nd.a_2.c
                module.a(Id.c_2(Gd.b_2(rootQualifier, DeviceInfoProvider::class, ServiceDefinitions(20), singleton)))
            }
            9 -> {
                val module = receiver as Kd.a_2
                val singleton = Gd.c_2.Singleton
                val rootQualifier = Nd.a_2.c
                module.a(Id.c_2(Gd.b_2(rootQualifier, ButtonRecomposer::class, ServiceDefinitions(21), singleton)))
            }
        }
        // Unit is returned for every id, matched or not, to satisfy the (Any?) -> Any? type.
        // Callers get no sign of whether anything was registered.
        return Unit
    }
}
