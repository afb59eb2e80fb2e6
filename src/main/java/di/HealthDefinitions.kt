/*
 * Declares one Koin module whose entries are resolved lazily by type when a screen or another
 * definition asks for them, so the order of entries does not affect which instance is returned.
 * View models are kept per owner that requests them, single entries are built once on first
 * request and shared after that, and factory entries build a new instance on every request. Every
 * get() call, and every parameter filled by the ...Of helpers, is looked up by its declared type.
 * Each such type therefore needs a definition somewhere in the modules loaded alongside this one,
 * or resolution fails when it is first used.
 */
package di

import app.activeplans.AuthAktivoViewModel
import app.activeplans.MyProgramsViewModel
import app.ehr.usecase.GarraNorDetailsFetcher
import app.ehr.usecase.GarraNorListFetcher
import app.ehr.usecase.GarraNorSaveUseCase
import app.ehr.usecase.LabResultListUseCase
import app.ehr.usecase.PatientEhrMenuFetcher
import app.ehr.view.EhrProfileViewModel
import app.fit.mapper.AllergiesResponseMapper
import app.fit.mapper.AuthAktivoRateLimiter
import app.fit.mapper.AuthAktivoResponseHandler
import app.fit.mapper.MyProgramsResponseMapper
import app.fit.mapper.ProgramDetailResponseMapper
import app.fit.mapper.ProgramSubsResponseMapper
import app.fit.mapper.ProgramsResponseMapper
import app.fit.mapper.RefCodeResponseMapper
import app.health.BloodPressureFormatter
import app.login.pin.HealthDataViewModel
import app.login.pin.PdfDownloadViewModel
import com.galvara.core.model.ehr.AllergiesResponseConverter
import com.galvara.core.model.fit.AuthAktivoResponseConverter
import com.galvara.core.model.fit.GetMyProgramsResponseConverter
import com.galvara.core.model.fit.GetProgramDetailResponseConverter
import com.galvara.core.model.fit.GetProgramSubsResponseConverter
import com.galvara.core.model.fit.GetProgramsResponseConverter
import com.galvara.core.model.fit.GetRefCodeResponseConverter
import com.weldalia.elrotra.network.service.FileUtilsApi
import health.data.HealthAuthDataSource
import health.data.HealthRemoteRepository
import health.data.HealthRepository
import health.session.ApiRequestSender
import health.session.AuthenticationRepository
import health.usecase.ClearHealthCacheUseCase
import health.usecase.GetHealthStatusUseCase
import health.usecase.GetHealthSummaryUseCase
import health.usecase.GetOrderHealthUseCase
import health.usecase.GetProgramHealthUseCase
import health.usecase.GetProgramIdHealthUseCase
import health.usecase.RefreshHealthInfoUseCase
import health.usecase.RefreshHealthUseCase
import healthdata.ProgramUseCases
import network.RetrofitProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import pdf.PdfDownloader
import program.PlanListViewModel
import program.ProgramDetailViewModel
import program.PlanListProvider
import program.ProgramDetailProvider
import program.ProgramPurchaseViewModel
import program.ProgramSubListViewModel
import retrofit2.Retrofit

/**
 * What the fitness-programme and health-record screens resolve: their view models, the health
 * repository with the rate-limited Aktivo sign-in, the health use cases (BaseViewModel asks for the
 * status one) and the record fetchers over the record API's client.
 */
val healthDefinitions: Module = module {
    // Fit: sign-in with Aktivo, plans, a programme and its sub-list, my active plans.
    viewModelOf(::AuthAktivoViewModel)
    // viewModelOf reads the constructor reference and fills each parameter with a type lookup, so
    // adding a constructor parameter of a new type means registering that type as well.
    viewModelOf(::MyProgramsViewModel)
    // Named with its full package rather than imported; as a factory, each requester gets its own
    // instance and none is shared.
    factory { analytics.ActivePlansAnalytics() }
    viewModelOf(::PlanListViewModel)
    viewModelOf(::ProgramDetailViewModel)
    viewModelOf(::ProgramSubListViewModel)
    viewModelOf(::ProgramPurchaseViewModel)
    // The two providers take no arguments; each request builds a new one, so whatever they hold is
    // not shared between requesters.
    factory { PlanListProvider() }
    factory { ProgramDetailProvider() }
    // One shared instance, registered under its own type and, through bind, under
    // HealthRepository, so a request for either type returns the same object.
    singleOf(::HealthRemoteRepository) { bind<HealthRepository>() }
    singleOf(::HealthAuthDataSource)
    // The third argument is built inline: a response handler over the AuthAktivoResponseConverter
    // object, which exists only inside this limiter and cannot be requested on its own. The other
    // three arguments come from the graph by type. Because the limiter is a single, anything it
    // keeps lasts as long as the Koin container.
    single { AuthAktivoRateLimiter(get(), get(), AuthAktivoResponseHandler(AuthAktivoResponseConverter), get()) }
    single {
        // Six mappers are constructed here, each paired with the converter of its reply type, and
        // only this ProgramUseCases instance holds them. The three trailing get() calls are
        // resolved from the types of the matching constructor parameters.
        ProgramUseCases(
            AllergiesResponseMapper(AllergiesResponseConverter),
            ProgramsResponseMapper(GetProgramsResponseConverter),
            ProgramDetailResponseMapper(GetProgramDetailResponseConverter),
            MyProgramsResponseMapper(GetMyProgramsResponseConverter),
            RefCodeResponseMapper(GetRefCodeResponseConverter),
            ProgramSubsResponseMapper(GetProgramSubsResponseConverter),
            get(),
            get(),
            get(),
        )
    }
    // Use cases are factories, so each injection builds a fresh instance and its constructor
    // arguments are resolved anew by type.
    factoryOf(::GetHealthStatusUseCase)
    factoryOf(::ClearHealthCacheUseCase)
    factoryOf(::GetOrderHealthUseCase)
    factoryOf(::RefreshHealthUseCase)
    factoryOf(::RefreshHealthInfoUseCase)
    factoryOf(::GetProgramHealthUseCase)
    factoryOf(::GetProgramIdHealthUseCase)
    factoryOf(::GetHealthSummaryUseCase)

    // Health record: the menu, lab results and body-analyzer lists, read through the record client.
    viewModelOf(::HealthDataViewModel)
    viewModelOf(::EhrProfileViewModel)
    // Health Connect's dashboard formatter.
    viewModel { BloodPressureFormatter() }
    // Needs androidContext(), which works only if Koin was started with an Android context;
    // otherwise it throws when this single is first built.
    single { RetrofitProvider(get(), get(), androidContext()) }
    // Built once and shared by every fetcher or use case that asks for it.
    singleOf(::ApiRequestSender)
    // The record fetchers and use cases are factories, so each caller gets its own instance.
    factoryOf(::PatientEhrMenuFetcher)
    factoryOf(::GarraNorListFetcher)
    factoryOf(::GarraNorDetailsFetcher)
    factoryOf(::LabResultListUseCase)
    factoryOf(::GarraNorSaveUseCase)
    // The passcode check's client (VerifyPasscodeUseCase, bound with the PIN screens).
    singleOf(::AuthenticationRepository)

    // Documents: the PDF viewer's download fallback.
    viewModelOf(::PdfDownloadViewModel)
    // create() builds a proxy implementation of the interface from whichever Retrofit definition
    // the container resolves; as a single, that proxy is built once and reused.
    single<FileUtilsApi> { get<Retrofit>().create(FileUtilsApi::class.java) }
    // Takes two graph dependencies plus the application context, so it carries the same start-up
    // requirement as RetrofitProvider.
    single { PdfDownloader(get(), get(), androidContext()) }
}
