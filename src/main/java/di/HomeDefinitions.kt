/*
 * Groups the home-side dependencies into one Koin module. The stateless use cases are factories,
 * while the location clients, the app-state sources, the repositories, the company-info limiter,
 * the privilege coordinator and the checkout event collector are singles shared by every
 * requester. Several entries build their mappers inline, each around the converter object of its
 * reply type, so those mappers live only inside the single that owns them and cannot be requested
 * separately.
 */
package di

import agreement.AgreementsRepository
import agreement.AgreementsRepositoryImpl
import android.location.Geocoder
import app.analytics.checkout.CheckOutEventCollector
import app.analytics.checkout.ConsultationCheckOutEventHandler
import app.analytics.checkout.LegacyCheckOutEventHandler
import app.analytics.checkout.OrderCheckOutEventHandler
import app.analytics.checkout.PrescriptionCheckOutEventHandler
import app.consent.CancelPrivilegeBindingMapper
import app.consent.CancelPrivilegeBindingUseCase
import app.consent.GetUserPrivilegesMapper
import app.consent.GetUserPrivilegesUseCase
import app.coroutine.AppStateDataSource
import app.home2.IsNoticePDPAUseCase
import app.location.LocationNoticeUseCase
import app.location.LocationSaveUseCase
import app.location.PostalCodeUseCase
import app.location2.LocationClients
import app.privilege.coordinator.PrivilegeCoordinator
import app.privilege2.PrivilegeBenefitMapper
import app.state.AppDataSources
import com.galvara.core.model.privilege.bindable.GetBindablePrivilegesResponseConverter
import com.galvara.core.model.privilege.binding.ResendVerificationResponseConverter
import com.galvara.core.model.privilege.companyinfo.IsMissingCompanyInfoResponseConverter
import com.galvara.core.model.privilege.companyinfo.SearchCompanyInfoSuggestionResponseConverter
import com.galvara.core.model.privilege.companyinfo.UpdateCompanyInfoResponseConverter
import com.galvara.core.model.privilege.promotion.GetPrivilegeBenefitsResponseConverter
import com.galvara.core.model.privilege.user.CancelUserPrivilegeBindingResponseConverter
import com.galvara.core.model.privilege.user.GetUserPrivilegesResponseConverter
import com.google.android.gms.location.LocationServices
import companyinfo.FetchIsMissingCompanyInfoUseCase
import companyinfo.IsMissingCompanyInfoMapper
import companyinfo.MissingCompanyInfoLimiter
import companyinfo.SearchCompanyInfoMapper
import companyinfo.SearchCompanyInfoUseCase
import companyinfo.UpdateCompanyInfoMapper
import companyinfo.UpdateCompanyInfoUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import privilege.PrivilegeRepository
import privilege.usecase.BindablePrivilegesMapper
import privilege.verification.ResendVerificationMapper
import privilege.verification.ResendVerificationUseCase

/**
 * What the home shell (app.home2.NavigationViewModel) and the profile tab (ProfileViewModel) resolve
 * beyond the start definitions: location, privilege / company-info, the checkout analytics collector.
 * Each mapper gets the converter of its reply type.
 */
val homeDefinitions: Module = module {
    // A no-argument factory: each request gets a new instance.
    factory { IsNoticePDPAUseCase() }
    // accountDefinitions registers the agreements repository under its implementation type only.
    factory<AgreementsRepository> { get<AgreementsRepositoryImpl>() }

    // Location: the fused provider and the geocoder behind the location use cases.
    single { LocationClients(LocationServices.getFusedLocationProviderClient(androidContext()), Geocoder(androidContext())) }
    // Built once; its single argument is resolved by type on first request.
    single { AppStateDataSource(get()) }
    // Both arguments resolve by parameter type when this single is first built.
    single { AppDataSources(get(), get()) }
    // The location use cases are factories that draw on the shared location singles through their
    // constructor types.
    factoryOf(::LocationNoticeUseCase)
    factoryOf(::LocationSaveUseCase)
    factoryOf(::PostalCodeUseCase)

    // Privileges and company info.
    single { PrivilegeRepository(get(), get()) }
    // MissingCompanyInfoLimiter's local source: the stored company-info flag over the privilege DAO.
    single { app.payment3.PrivilegeRepository(get()) }
    // The limiter's third argument is a mapper built inline around
    // IsMissingCompanyInfoResponseConverter, and the other three come from the graph by type. The
    // app.payment3 repository just above is written with its full package because a different
    // class named PrivilegeRepository is imported.
    single {
        MissingCompanyInfoLimiter(
            get(),
            get(),
            IsMissingCompanyInfoMapper(IsMissingCompanyInfoResponseConverter),
            get(),
        )
    }
    // Takes seven mappers built inline and two graph dependencies, in first and sixth position. As
    // a single it is built on first request and keeps those mappers for the lifetime of the
    // container.
    single {
        PrivilegeCoordinator(
            get(),
            BindablePrivilegesMapper(GetBindablePrivilegesResponseConverter),
            GetUserPrivilegesMapper(GetUserPrivilegesResponseConverter),
            CancelPrivilegeBindingMapper(CancelUserPrivilegeBindingResponseConverter),
            ResendVerificationMapper(ResendVerificationResponseConverter),
            get(),
            SearchCompanyInfoMapper(SearchCompanyInfoSuggestionResponseConverter),
            UpdateCompanyInfoMapper(UpdateCompanyInfoResponseConverter),
            PrivilegeBenefitMapper(GetPrivilegeBenefitsResponseConverter),
        )
    }
    // The company-info and privilege use cases are factories; each injection builds a new one.
    factoryOf(::FetchIsMissingCompanyInfoUseCase)
    factoryOf(::SearchCompanyInfoUseCase)
    factoryOf(::UpdateCompanyInfoUseCase)
    factoryOf(::GetUserPrivilegesUseCase)
    factoryOf(::ResendVerificationUseCase)
    factoryOf(::CancelPrivilegeBindingUseCase)

    // Checkout analytics: one handler per checkout kind, all over the app's analytics tracker.
    factoryOf(::ConsultationCheckOutEventHandler)
    // Each handler is a factory, so every lookup builds a new handler.
    factoryOf(::PrescriptionCheckOutEventHandler)
    factoryOf(::OrderCheckOutEventHandler)
    factoryOf(::LegacyCheckOutEventHandler)
    // Five arguments resolved by type. Because the collector is a single, the handler instances it
    // receives are built once, when it is first requested, and reused afterwards, even though the
    // handlers themselves are factories.
    single { CheckOutEventCollector(get(), get(), get(), get(), get()) }
}
