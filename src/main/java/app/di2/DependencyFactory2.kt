/*
 * Builds one object per call for a Koin dependency container, and the integer given at
 * construction picks which type it builds. Each invoke asks the supplied scope for the constructor
 * arguments with get and returns the new instance as Any. The cases form chains: converters feed
 * mappers and response handlers, and those feed the activity, notification and order repositories.
 * The use cases then take a DispatcherProvider plus one of those repositories. The parameters
 * holder passed to invoke is never read, so every argument comes either from the scope or from a
 * converter object.
 */
package app.di2

import app.activities.ActivityApi
import app.activities.mapping.ActivityDetailMapper
import app.activities.mapping.ActivityListMapper
import app.activities.mapping.UserActivityEventMapper
import app.activities.mapping.UserAppointmentActivitiesMapper
import app.activities.mapping.UserPrescriptionActivitiesMapper
import app.core.mapper.DispatcherProvider
import app.notification.GetLegacyReminderListUseCase
import app.notification.GetRemindersResponseHandler
import app.notification.GetRemindersUseCase
import app.notification.LegacyReminderListMapper
import app.notification.NotificationPageMapper
import app.notification.NotificationPageUseCase
import app.notification.NotificationRepository
import app.notification.setup.GetNotificationUseCase
import app.notification.setup.SetUpTokenResultMapper
import app.notification.setup.SetUpTokenUseCase
import app.notifications.LocationProvider
import app.order.AppointmentOrderDetailResponseHandler
import app.order.AppointmentOrderDetailUseCase
import app.order.ConfirmDeliveredResponseHandler
import app.order.DeliveryDetailResponseHandler
import app.order.DeliveryOrderDetailResponseHandler
import app.order.OrderPaymentSummaryResponseHandler
import app.order.OrderPaymentSummaryUseCase
import app.order.OrderRepository
import app.order.OrderRepositoryImpl
import app.order.PrescriptionDetailResponseHandler
import app.order.PrescriptionDetailUseCase
import app.order2.CartSessionStore
import app.payment.mapper.QuickCartMapper
import activities.FetchActivitiesPageUseCase
import activities.OutcomeCastGuard
import activities.RefCodeUseCase
import activities.ReplyCastGuard
import activities.SendBookingDocumentUseCase
import activities.ValueCastGuard
import continuation.steps.MyActivitiesRepository
import com.galvara.core.model.activities.ActivityDetailResponseConverter
import com.galvara.core.model.activities.ActivityPageResponseConverter
import com.galvara.core.model.activities.UserActivityEventPageResponseConverter
import com.galvara.core.model.activities.UserAppointmentActivityEventPageResponseConverter
import com.galvara.core.model.activities.UserPrescriptionActivityEventPageResponseConverter
import com.galvara.core.model.firebase.SetUpTokenResponseConverter
import com.galvara.core.model.notification.GetLegacyReminderListResponseConverter
import com.galvara.core.model.notification.GetNotificationPageResponseConverter
import com.galvara.core.model.notification.RemindersResponseConverter
import com.galvara.core.model.order.ConfirmDeliveredResponseConverter
import com.galvara.core.model.order.DeliveryDetailResponseConverter
import com.galvara.core.model.order.OrderPaymentSummaryResponseConverter
import com.galvara.core.model.order.QuickCartResponseConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Factory definitions; [factoryId] selects which dependency is built. */
class DependencyFactory2(i: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * This value is fixed at construction, so one instance always builds the same type. For
     * example, DependencyFactory2(10) yields a new MyActivitiesRepository on every invoke, because
     * nothing here caches the result.
     */
    val factoryId = i

    /**
     * p1 is the scope that supplies the arguments. Each get inside a case is resolved only when
     * that case runs, so a missing definition shows up when the matching id is invoked, not when
     * this object is created.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (factoryId) {
            0 -> {
                // Ids 0, 1 and 11 share one shape: the guard is given only the provider's
                // ioDispatcher, not the provider itself.
                val dispatcherProvider: DispatcherProvider = p1.get<DispatcherProvider>()
                // The repository is resolved but not used here.
                p1.a<MyActivitiesRepository>(null, MyActivitiesRepository::class, null)
                ValueCastGuard(dispatcherProvider.ioDispatcher)
            }
            1 -> {
                val dispatcherProvider: DispatcherProvider = p1.get<DispatcherProvider>()
                // The repository is resolved but not used here.
                p1.a<MyActivitiesRepository>(null, MyActivitiesRepository::class, null)
                ReplyCastGuard(dispatcherProvider.ioDispatcher)
            }
            2 -> FetchActivitiesPageUseCase((p1.get<DispatcherProvider>()), (p1.get<MyActivitiesRepository>()))
            // Mappers and handlers receive the converter by its type name. In Kotlin that name
            // refers to the type's object or companion object, so no converter instance is created
            // here.
            3 -> UserActivityEventMapper((UserActivityEventPageResponseConverter))
            4 -> RefCodeUseCase((p1.get<DispatcherProvider>()), (p1.get<MyActivitiesRepository>()))
            5 -> SendBookingDocumentUseCase((p1.get<DispatcherProvider>()), (p1.get<MyActivitiesRepository>()))
            6 -> UserAppointmentActivitiesMapper((UserAppointmentActivityEventPageResponseConverter))
            7 -> UserPrescriptionActivitiesMapper((UserPrescriptionActivityEventPageResponseConverter))
            8 -> ActivityListMapper((ActivityPageResponseConverter))
            9 -> ActivityDetailMapper((ActivityDetailResponseConverter))
            // This case needs the five mappers built by ids 3, 6, 7, 8 and 9, plus ActivityApi. No
            // case in this class constructs ActivityApi, so the scope must supply it from another
            // definition.
            10 -> MyActivitiesRepository((p1.get<UserActivityEventMapper>()), (p1.get<UserAppointmentActivitiesMapper>()), (p1.get<UserPrescriptionActivitiesMapper>()), (p1.get<ActivityListMapper>()), (p1.get<ActivityDetailMapper>()), (p1.get<ActivityApi>()))
            11 -> {
                val dispatcherProvider: DispatcherProvider = p1.get<DispatcherProvider>()
                // The repository is resolved but not used here.
                p1.a<MyActivitiesRepository>(null, MyActivitiesRepository::class, null)
                OutcomeCastGuard(dispatcherProvider.ioDispatcher)
            }
            12 -> GetRemindersUseCase((p1.get<DispatcherProvider>()), (p1.get<NotificationRepository>()))
            13 -> LegacyReminderListMapper((GetLegacyReminderListResponseConverter))
            14 -> SetUpTokenResultMapper((SetUpTokenResponseConverter))
            15 -> NotificationPageMapper((GetNotificationPageResponseConverter))
            16 -> GetRemindersResponseHandler((RemindersResponseConverter))
            // The locals set the order in which the scope resolves the five arguments. The
            // constructor takes them in a different order, with setUpTokenResultMapper before
            // getRemindersResponseHandler, so any change to the call must follow the constructor's
            // parameter order, not the order of these lines.
            17 -> {
                val locationProvider: LocationProvider = p1.get<LocationProvider>()
                val legacyReminderListMapper: LegacyReminderListMapper = p1.get<LegacyReminderListMapper>()
                val notificationPageMapper: NotificationPageMapper = p1.get<NotificationPageMapper>()
                val getRemindersResponseHandler: GetRemindersResponseHandler = p1.get<GetRemindersResponseHandler>()
                val setUpTokenResultMapper: SetUpTokenResultMapper = p1.get<SetUpTokenResultMapper>()
                NotificationRepository(locationProvider, legacyReminderListMapper, notificationPageMapper, setUpTokenResultMapper, getRemindersResponseHandler)
            }
            // Ids 12 and 18 to 21 all resolve NotificationRepository, which is built by id 17, so
            // each of these use cases depends on that whole notification chain resolving.
            18 -> GetLegacyReminderListUseCase((p1.get<DispatcherProvider>()), (p1.get<NotificationRepository>()))
            19 -> SetUpTokenUseCase((p1.get<DispatcherProvider>()), (p1.get<NotificationRepository>()))
            20 -> NotificationPageUseCase((p1.get<DispatcherProvider>()), (p1.get<NotificationRepository>()))
            21 -> GetNotificationUseCase((p1.get<DispatcherProvider>()), (p1.get<NotificationRepository>()))
            22 -> DeliveryDetailResponseHandler((DeliveryDetailResponseConverter))
            23 -> ConfirmDeliveredResponseHandler((ConfirmDeliveredResponseConverter))
            24 -> QuickCartMapper((QuickCartResponseConverter))
            // Eight arguments are resolved and passed to OrderRepositoryImpl. In the call,
            // quickCartMapper comes before cartSessionStore even though the store is resolved
            // first. No case here builds the appointment order detail, prescription detail or
            // delivery order detail handlers, so the scope must provide them from elsewhere.
            25 -> {
                val orderPaymentSummaryResponseHandler: OrderPaymentSummaryResponseHandler = p1.get<OrderPaymentSummaryResponseHandler>()
                val appointmentOrderDetailResponseHandler: AppointmentOrderDetailResponseHandler = p1.get<AppointmentOrderDetailResponseHandler>()
                val prescriptionDetailResponseHandler: PrescriptionDetailResponseHandler = p1.get<PrescriptionDetailResponseHandler>()
                val deliveryOrderDetailResponseHandler: DeliveryOrderDetailResponseHandler = p1.get<DeliveryOrderDetailResponseHandler>()
                val deliveryDetailResponseHandler: DeliveryDetailResponseHandler = p1.get<DeliveryDetailResponseHandler>()
                val confirmDeliveredResponseHandler: ConfirmDeliveredResponseHandler = p1.get<ConfirmDeliveredResponseHandler>()
                val cartSessionStore: CartSessionStore = p1.get<CartSessionStore>()
                val quickCartMapper: QuickCartMapper = p1.get<QuickCartMapper>()
                OrderRepositoryImpl(orderPaymentSummaryResponseHandler, appointmentOrderDetailResponseHandler, prescriptionDetailResponseHandler, deliveryOrderDetailResponseHandler, deliveryDetailResponseHandler, confirmDeliveredResponseHandler, quickCartMapper, cartSessionStore)
            }
            // The order use cases ask for the OrderRepository type, not OrderRepositoryImpl. The
            // result of id 25 serves them only if it is registered under that type.
            26 -> OrderPaymentSummaryUseCase((p1.get<DispatcherProvider>()), (p1.get<OrderRepository>()))
            27 -> AppointmentOrderDetailUseCase((p1.get<DispatcherProvider>()), (p1.get<OrderRepository>()))
            // Id 28 builds the payment summary handler that id 25 requests. Any id not matched
            // above, such as 29 or a negative value, falls to the final branch and builds a
            // PrescriptionDetailUseCase.
            28 -> OrderPaymentSummaryResponseHandler((OrderPaymentSummaryResponseConverter))
            else -> PrescriptionDetailUseCase((p1.get<DispatcherProvider>()), (p1.get<OrderRepository>()))
        }
    }
}
