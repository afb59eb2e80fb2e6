/*
 * Builds one kind of object for a dependency container, chosen by the integer passed at
 * construction, so a single class can serve as the factory for many registrations. When invoked,
 * it resolves any needed collaborators from the given Scope, either by explicit type or by type
 * inference from the constructor parameter at that position. Response converters are passed in
 * directly rather than resolved. Kinds 14–16, 20 and 26–28 build the data sources that kind 17
 * later resolves for OrderDetailRepository, and kinds 5–8 build the mappers that kind 9 resolves.
 */
package app.di3

import activities.ActivitiesRepository
import activities.api.ActivityApi
import activities.api.ActivityService
import activities.data.ActivityDetailDataSource
import app.notification.DeviceStorage
import app.notification2.GetLegacyReminderListUseCase
import app.notification2.GetNotificationPageUseCase
import app.notification2.GetRemindersUseCase
import app.notification2.LegacyReminderListMapper
import app.notification2.NotificationPageMapper
import app.notification2.ReminderManager
import app.notification2.RemindersMapper
import checkout.QuickCartDataSource
import checkout.UpdateAddressDataSource
import com.galvara.core.model.activities.ActivityDetailResponseConverter
import com.galvara.core.model.firebase.SetUpTokenResponseConverter
import com.galvara.core.model.notification.GetLegacyReminderListResponseConverter
import com.galvara.core.model.notification.GetNotificationPageResponseConverter
import com.galvara.core.model.notification.RemindersResponseConverter
import com.galvara.core.model.order.AppointmentOrderDetailResponseConverter
import com.galvara.core.model.order.ConfirmDeliveredResponseConverter
import com.galvara.core.model.order.DeliveryDetailResponseConverter
import com.galvara.core.model.order.DeliveryOrderDetailResponseConverter
import com.galvara.core.model.order.OrderPaymentSummaryResponseConverter
import com.galvara.core.model.order.PrescriptionDetailResponseConverter
import com.galvara.core.model.order.QuickCartResponseConverter
import com.galvara.core.model.payment.UpdateAddressResponse
import container.Scope
import handlers.Function2
import mapping.ResultMapper
import app.core.mapper.DispatcherProvider as ApiClient
import notification.token.GetNotificationsUseCase
import notification.token.SetUpTokenMapper
import notification.token.SetUpTokenUseCase
import orders.AppointmentOrderDetailDataSource
import orders.AppointmentService
import orders.ConfirmDeliveredDataSource
import orders.ConfirmDeliveredRepository
import orders.DeliveryDetailDataSource
import orders.DeliveryOrderDetailDataSource
import orders.DeliveryRepository
import orders.DeliveryService2
import orders.OrderDetailRepository
import orders.OrderPaymentSummaryDataSource
import orders.OrderRemoteSource
import orders.OrderStatusRepository
import orders.OrderSummaryRepository
import orders.PrescriptionDetailDataSource
import orders.PrescriptionService
import org.koin.core.parameter.ParametersHolder

/**
 * kind is fixed per instance, so each registration needs its own DiFactory with the matching
 * number; the result is typed Any, so the caller must cast it to the registered type.
 */
class DiFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Any kind not matched below, such as 29 or -1, falls to the else branch and builds
        // UpdateAddressDataSource with UpdateAddressResponse.Converter, with no error raised.
        return when (kind) {
            0 -> ActivityDetailDataSource(ActivityDetailResponseConverter)
            // Each bare scope.get() takes its type from the ActivitiesRepository constructor
            // parameter at that position, so reordering those parameters changes what is resolved
            // for each.
            1 -> ActivitiesRepository(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )

            2 -> {
                // ApiClient here is the import alias for DispatcherProvider, and only its
                // apiService is handed to the service.
                val apiClient = scope.get<ApiClient>()
                // The resolved repository is not kept; the call only makes the scope resolve
                // ActivitiesRepository before the service is constructed.
                scope.get<ActivitiesRepository>()
                ActivityService(apiClient.apiService)
            }

            3 -> {
                val apiClient = scope.get<ApiClient>()
                // As in kind 2, the repository lookup's result is dropped and only apiService
                // feeds the constructor.
                scope.get<ActivitiesRepository>()
                ActivityApi(apiClient.apiService)
            }

            // Kinds 4 and 10–13 each take two collaborators whose types come from their
            // constructor signatures.
            4 -> GetRemindersUseCase(scope.get(), scope.get())
            5 -> LegacyReminderListMapper(GetLegacyReminderListResponseConverter)
            6 -> SetUpTokenMapper(SetUpTokenResponseConverter)
            7 -> NotificationPageMapper(GetNotificationPageResponseConverter)
            8 -> RemindersMapper(RemindersResponseConverter)
            9 -> {
                val deviceStorage = scope.get<DeviceStorage>()
                val legacyReminderListMapper = scope.get<LegacyReminderListMapper>()
                val notificationPageMapper = scope.get<NotificationPageMapper>()
                val remindersMapper = scope.get<RemindersMapper>()
                val setUpTokenMapper = scope.get<SetUpTokenMapper>()
                // The arguments go in constructor order, with setUpTokenMapper before
                // remindersMapper, which differs from the order the locals were fetched in.
                ReminderManager(
                    deviceStorage,
                    legacyReminderListMapper,
                    notificationPageMapper,
                    setUpTokenMapper,
                    remindersMapper
                )
            }

            10 -> GetLegacyReminderListUseCase(scope.get(), scope.get())
            11 -> SetUpTokenUseCase(scope.get(), scope.get())
            12 -> GetNotificationPageUseCase(scope.get(), scope.get())
            13 -> GetNotificationsUseCase(scope.get(), scope.get())
            14 -> DeliveryDetailDataSource(DeliveryDetailResponseConverter)
            15 -> ConfirmDeliveredDataSource(ConfirmDeliveredResponseConverter)
            16 -> QuickCartDataSource(QuickCartResponseConverter)
            17 -> {
                val orderPaymentSummaryDataSource = scope.get<OrderPaymentSummaryDataSource>()
                val appointmentOrderDetailDataSource = scope.get<AppointmentOrderDetailDataSource>()
                val prescriptionDetailDataSource = scope.get<PrescriptionDetailDataSource>()
                val deliveryOrderDetailDataSource = scope.get<DeliveryOrderDetailDataSource>()
                val deliveryDetailDataSource = scope.get<DeliveryDetailDataSource>()
                val confirmDeliveredDataSource = scope.get<ConfirmDeliveredDataSource>()
                val resultMapper = scope.get<ResultMapper>()
                val quickCartDataSource = scope.get<QuickCartDataSource>()
                // resultMapper is fetched before quickCartDataSource but passed last, matching the
                // constructor's positional order rather than the lookup order.
                OrderDetailRepository(
                    orderPaymentSummaryDataSource,
                    appointmentOrderDetailDataSource,
                    prescriptionDetailDataSource,
                    deliveryOrderDetailDataSource,
                    deliveryDetailDataSource,
                    confirmDeliveredDataSource,
                    quickCartDataSource,
                    resultMapper
                )
            }

            // Kinds 18, 19, 21 and 25 resolve both constructor arguments purely by inferred type.
            18 -> DeliveryRepository(scope.get(), scope.get())
            19 -> ConfirmDeliveredRepository(scope.get(), scope.get())
            20 -> OrderPaymentSummaryDataSource(OrderPaymentSummaryResponseConverter)
            21 -> OrderSummaryRepository(scope.get(), scope.get())
            22 -> {
                val apiClient = scope.get<ApiClient>()
                // OrderRemoteSource is resolved and discarded before AppointmentService is built,
                // so only the ApiClient's apiService reaches the service.
                scope.get<OrderRemoteSource>()
                AppointmentService(apiClient.apiService)
            }

            23 -> {
                val apiClient = scope.get<ApiClient>()
                // Same pattern as kind 22: the OrderRemoteSource lookup is not kept.
                scope.get<OrderRemoteSource>()
                PrescriptionService(apiClient.apiService)
            }

            24 -> {
                val apiClient = scope.get<ApiClient>()
                // Same pattern as kind 22, building DeliveryService2 from apiService alone.
                scope.get<OrderRemoteSource>()
                DeliveryService2(apiClient.apiService)
            }

            25 -> OrderStatusRepository(scope.get(), scope.get())
            // Kinds 26–28 build the appointment, prescription and delivery-order data sources that
            // kind 17 looks up by type.
            26 -> AppointmentOrderDetailDataSource(AppointmentOrderDetailResponseConverter)
            27 -> PrescriptionDetailDataSource(PrescriptionDetailResponseConverter)
            28 -> DeliveryOrderDetailDataSource(DeliveryOrderDetailResponseConverter)
            else -> UpdateAddressDataSource(UpdateAddressResponse.Converter)
        }
    }
}
