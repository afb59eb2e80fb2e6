/*
 * Builds payment, address, prescription, shipping and privilege-benefit objects on request,
 * choosing which one from the index fixed when the instance was made. Each call to invoke goes
 * through a single when on moduleIndex. A branch either constructs its object from dependencies
 * fetched from the scope by class, or wraps a converter object that needs no lookup. No state is
 * shared between calls beyond the index itself. Each branch calls a constructor, so every invoke
 * returns a new object; any reuse has to come from however the definitions are registered.
 */
package app.di2

import com.bumptech.glide.e_2
import com.galvara.core.model.payment.AddressListResponseConverter
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponseConverter
import com.galvara.core.model.payment.CheckPrivilegeEligibilityResponseConverter
import com.galvara.core.model.payment.CreateAddressResponse
import com.galvara.core.model.payment.DeleteAddressResponse
import com.galvara.core.model.payment.GetDeliveryAddressListResponse
import com.galvara.core.model.payment.GetDeliveryServiceListResponse
import com.galvara.core.model.payment.PaymentChannelConverter
import com.galvara.core.model.payment.PollPromptPayResponseConverter
import com.galvara.core.model.payment.VerifyCheckoutInfoResponse
import com.galvara.core.model.payment.campaign.GetLocationCampaignCoverageConverter
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryResponseConverter
import com.galvara.core.model.shipping.ShippingOptionResponseConverter
import app.core.mapper.DispatcherProvider
import definition.DefinitionFunction
import kotlin.jvm.internal.Reflection
import parameters.ArgsRoute
import app.payment2.CheckCoverageUseCase
import app.payment2.CheckEmployeeBenefitEligibilityUseCase
import app.payment2.CheckInsuranceEligibilityUseCase
import app.payment2.DeleteCardUseCase
import app.payment2.GetDeliveryOptionsUseCase
import app.payment2.GetSavedAddressesUseCase
import app.payment2.GetSelfPaymentUseCase
import app.payment2.IsAddressFormEmptyUseCase
import app.payment2.IsAddressUnchangedUseCase
import payment.PaymentConfigUseCase
import payment.PaymentTaskUseCase
import app.payment2.SaveQrImageUseCase
import app.payment2.VerifyCheckoutInfoUseCase
import app.address.AddressRepository
import app.address.PaymentRepository
import app.payment.mapper.AddressListResultMapper
import app.payment.mapper.CheckInsuranceEligibilityMapper
import app.payment.mapper.CheckoutResultMapper
import app.payment.mapper.CreateAddressMapper
import app.payment.mapper.DeleteAddressMapper
import app.payment.mapper.EmployeeBenefitEligibilityResultMapper
import app.payment.mapper.GetDeliveryAddressListMapper
import app.payment.mapper.GetDeliveryServiceListMapper
import app.payment.mapper.GetLocationCampaignCoverageMapper
import app.payment.mapper.PaidResponseMapper
import app.payment.mapper.PollPaymentMapper
import app.payment.mapper.SaveCardResultMapper
import app.service.PrescriptionRepository
import app.service.PrescriptionSummaryMapper
import app.service.PrescriptionSummaryUseCase
import app.privilege.coordinator.PrivilegeCoordinator
import promotion.GetPrivilegeBenefitsUseCase
import scope.KoinScope
import shipping.ShippingOptionItemUseCase
import shipping.ShippingOptionResultMapper
import shipping.ShippingRepository

/**
 * moduleIndex is the only field and is set once, so one instance always produces the same kind of
 * object; producing several kinds needs one instance per index.
 */
class PaymentDefinitions(@JvmField val moduleIndex: Int) : DefinitionFunction<KoinScope, ArgsRoute, Any> {
    override fun invoke(
        scope: KoinScope,
        params: ArgsRoute,
    ): Any {
        // Indices 0 to 28 have explicit branches. Every other Int, including negatives and
        // anything above 28, falls to the else branch and silently yields
        // GetPrivilegeBenefitsUseCase instead of failing.
        return when (moduleIndex) {
            // The DispatcherProvider is looked up by class. The second constructor argument is
            // whatever e_2.e returns for the same scope.
            0 ->
                SaveQrImageUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    e_2.e(scope),
                )

            // Most use-case branches follow this shape: the DispatcherProvider first, then a
            // repository. Each is fetched with a get call that passes only the class, with the
            // first and last arguments null.
            1 ->
                PrescriptionSummaryUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrescriptionRepository>(null, Reflection.getOrCreateKotlinClass(PrescriptionRepository::class.java), null),
                )

            2 -> {
                val dispatcherProvider = scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null)
                // resolved but not passed on
                scope.get<ShippingRepository>(null, Reflection.getOrCreateKotlinClass(ShippingRepository::class.java), null)
                // Only the provider's ioDispatcher reaches this use case. Branches such as index 4
                // pass the whole DispatcherProvider instead.
                ShippingOptionItemUseCase(dispatcherProvider.ioDispatcher)
            }

            // Mapper branches read nothing from the scope. Each wraps an already existing
            // converter object, so building one depends on no other binding.
            3 ->
                SaveCardResultMapper(PaymentChannelConverter)

            4 ->
                VerifyCheckoutInfoUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PaymentRepository>(null, Reflection.getOrCreateKotlinClass(PaymentRepository::class.java), null),
                )

            5 ->
                CheckCoverageUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PaymentRepository>(null, Reflection.getOrCreateKotlinClass(PaymentRepository::class.java), null),
                )

            // Indices 6 and 12 construct their use cases with no arguments at all.
            6 ->
                IsAddressFormEmptyUseCase()

            7 -> {
                val dispatcherProvider = scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null)
                // resolved but not passed on
                scope.get<PaymentRepository>(null, Reflection.getOrCreateKotlinClass(PaymentRepository::class.java), null)
                // As with index 2, the use case receives only ioDispatcher and not the provider
                // itself.
                PaymentTaskUseCase(dispatcherProvider.ioDispatcher)
            }

            // Indices 4, 5, 8, 10, 11, 13, 14 and 16 all draw on the same PaymentRepository
            // binding. Whether they share one repository object depends on how that type is
            // registered.
            8 ->
                CheckInsuranceEligibilityUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PaymentRepository>(null, Reflection.getOrCreateKotlinClass(PaymentRepository::class.java), null),
                )

            9 ->
                CheckInsuranceEligibilityMapper(CheckPrivilegeEligibilityResponseConverter)

            10 ->
                CheckEmployeeBenefitEligibilityUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PaymentRepository>(null, Reflection.getOrCreateKotlinClass(PaymentRepository::class.java), null),
                )

            11 ->
                GetSelfPaymentUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PaymentRepository>(null, Reflection.getOrCreateKotlinClass(PaymentRepository::class.java), null),
                )

            12 ->
                IsAddressUnchangedUseCase()

            13 ->
                DeleteCardUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PaymentRepository>(null, Reflection.getOrCreateKotlinClass(PaymentRepository::class.java), null),
                )

            14 ->
                GetDeliveryOptionsUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PaymentRepository>(null, Reflection.getOrCreateKotlinClass(PaymentRepository::class.java), null),
                )

            15 ->
                PollPaymentMapper(PollPromptPayResponseConverter)

            16 ->
                PaymentConfigUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PaymentRepository>(null, Reflection.getOrCreateKotlinClass(PaymentRepository::class.java), null),
                )

            // Among the use cases here, only this one reads AddressRepository instead of
            // PaymentRepository.
            17 ->
                GetSavedAddressesUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<AddressRepository>(null, Reflection.getOrCreateKotlinClass(AddressRepository::class.java), null),
                )

            // Indices 18 to 21 pass top-level converter objects. Indices 23 and 25 to 28 pass the
            // Converter nested in each response type.
            18 ->
                AddressListResultMapper(AddressListResponseConverter)

            19 ->
                PrescriptionSummaryMapper(PrescriptionPaymentSummaryResponseConverter)

            20 ->
                EmployeeBenefitEligibilityResultMapper(CheckEmployeeBenefitEligibilityResponseConverter)

            21 ->
                ShippingOptionResultMapper(ShippingOptionResponseConverter)

            // This is the one mapper here that takes no converter argument.
            22 ->
                PaidResponseMapper()

            23 ->
                DeleteAddressMapper(DeleteAddressResponse.Converter)

            24 ->
                GetLocationCampaignCoverageMapper(GetLocationCampaignCoverageConverter)

            25 ->
                CheckoutResultMapper(VerifyCheckoutInfoResponse.Converter)

            26 ->
                GetDeliveryAddressListMapper(GetDeliveryAddressListResponse.Converter)

            27 ->
                GetDeliveryServiceListMapper(GetDeliveryServiceListResponse.Converter)

            // Index 28 is the last explicit case. A new definition needs its own branch added
            // before else; otherwise its index lands in the fallback. That fallback resolves
            // PrivilegeCoordinator from the scope, the type PrivilegeDefinitions constructs at
            // index 7, so it only works where that type is bound.
            28 ->
                CreateAddressMapper(CreateAddressResponse.Converter)

            else ->
                GetPrivilegeBenefitsUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrivilegeCoordinator>(null, Reflection.getOrCreateKotlinClass(PrivilegeCoordinator::class.java), null),
                )
        }
    }
}
