/*
 * Builds one object for a Koin factory definition, with the index fixed at construction choosing
 * which type it builds. Each call resolves the chosen type's dependencies from the given scope and
 * returns a new instance as Any. Some definitions feed others. Indexes 5 and 8 to 11 supply
 * DoctorDataSource (index 12), which indexes 2 to 4, 6, 7 and 13 look up. Indexes 14 to 19 and 22
 * supply ProgramUseCases (index 20), which indexes 21 to 28 and the else branch need. Koin
 * resolves lazily, so each lookup only needs a matching definition in the scope at call time.
 */
package app.di3

import app.core.mapper.DispatcherProvider as ApiClient
import com.galvara.core.model.doctor.DoctorDetailResponseConverter
import com.galvara.core.model.doctor.DoctorListPageResponseConverter
import com.galvara.core.model.doctor.LegacyDoctorDetailResponseConverter
import com.galvara.core.model.doctor.LegacyGetDoctorDetailResponseConverter
import com.galvara.core.model.doctor.calendar.TimeSlotResponseConverter
import com.galvara.core.model.ehr.AllergiesResponseConverter
import com.galvara.core.model.fit.GetMyProgramsResponseConverter
import com.galvara.core.model.fit.GetProgramDetailResponseConverter
import com.galvara.core.model.fit.GetProgramSubsResponseConverter
import com.galvara.core.model.fit.GetProgramsResponseConverter
import com.galvara.core.model.fit.GetRefCodeResponseConverter
import coupon.CouponDataSource
import coupon.CouponRemoteSource
import coupon.CouponStore
import doctor.AnalyticsTracker
import doctor.DoctorCalendarRemote
import doctor.DoctorDataSource
import doctor.DoctorDetailSource
import doctor.DoctorFavoriteSource
import doctor.DoctorListSource
import doctor.DoctorRatingSource
import doctor.DoctorRemoteSource
import doctor.DoctorReviewSource
import doctor.LegacyDoctorDetailRemote
import doctor.LegacyDoctorDetailSource
import doctor.TimeSlotSource
import health.data.HealthAuthDataSource
import health.data.HealthRepository
import health.usecase.ClearHealthCacheUseCase
import health.usecase.GetHealthStatusUseCase
import health.usecase.GetHealthSummaryUseCase
import health.usecase.GetOrderHealthUseCase
import health.usecase.GetProgramHealthUseCase
import health.usecase.GetProgramIdHealthUseCase
import health.usecase.RefreshHealthInfoUseCase
import health.usecase.RefreshHealthUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import photo.DoctorPhotoSource
import app.fit.mapper.AllergiesResponseMapper
import app.fit.mapper.AuthAktivoRateLimiter
import app.fit.mapper.AuthAktivoResponseHandler
import app.fit.mapper.MyProgramsResponseMapper
import app.fit.mapper.ProgramDetailResponseMapper
import app.fit.mapper.ProgramSubsResponseMapper
import app.fit.mapper.ProgramsResponseMapper
import app.fit.mapper.RefCodeResponseMapper
import programdomain.ProgramUseCases
import app.storage.RateLimiterStore

/** Koin factory definitions, the one built being chosen by [index]. */
class DefinitionFactory(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so Koin's definition wrapper must cast it to the declared type. The
     * parameters holder is never read. Every lookup passes a null qualifier and null parameters,
     * so it always gets the default unqualified definition. Koin throws if no such definition
     * exists.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any =
        when (index) {
            // coupon.CouponDataSource (imported) and coupondata.CouponDataSource are two distinct
            // types with the same simple name, so each needs its own definition.
            0 -> {
                // Both dependencies are resolved but not passed on.
                scope.get<CouponDataSource>(null, null)
                scope.get<coupondata.CouponDataSource>(null, null)
                CouponStore()
            }
            1 -> {
                // ApiClient is the import alias for DispatcherProvider. Only its apiService
                // property reaches the built source.
                val apiClient = scope.get<ApiClient>(null, null)
                scope.get<CouponStore>(null, null)
                CouponRemoteSource(apiClient.apiService)
            }
            2 -> {
                val apiClient = scope.get<ApiClient>(null, null)
                scope.get<DoctorDataSource>(null, null)
                DoctorRemoteSource(apiClient.apiService)
            }
            // Indexes 3, 4, 6 and 7 receive the whole client, not just its apiService, together
            // with the shared DoctorDataSource.
            3 -> AnalyticsTracker(scope.get<ApiClient>(null, null), scope.get<DoctorDataSource>(null, null))
            4 -> DoctorFavoriteSource(scope.get<ApiClient>(null, null), scope.get<DoctorDataSource>(null, null))
            // Converters are passed by name as values, so each one is an object or a companion
            // object, not a fresh instance.
            5 -> LegacyDoctorDetailSource(LegacyDoctorDetailResponseConverter)
            6 -> DoctorRatingSource(scope.get<ApiClient>(null, null), scope.get<DoctorDataSource>(null, null))
            7 -> DoctorReviewSource(scope.get<ApiClient>(null, null), scope.get<DoctorDataSource>(null, null))
            8 -> LegacyDoctorDetailRemote(LegacyGetDoctorDetailResponseConverter)
            9 -> TimeSlotSource(TimeSlotResponseConverter)
            10 -> DoctorListSource(DoctorListPageResponseConverter)
            11 -> DoctorDetailSource(DoctorDetailResponseConverter)
            // The remote argument receives a LegacyDoctorDetailSource (index 5), while
            // legacyRemote receives a LegacyDoctorDetailRemote (index 8). Named arguments keep
            // these two similar types bound to the right parameters.
            12 -> DoctorDataSource(
                remote = scope.get<LegacyDoctorDetailSource>(null, null),
                legacyRemote = scope.get<LegacyDoctorDetailRemote>(null, null),
                timeSlotSource = scope.get<TimeSlotSource>(null, null),
                doctorListSource = scope.get<DoctorListSource>(null, null),
                doctorDetailSource = scope.get<DoctorDetailSource>(null, null),
                doctorPhotoSource = scope.get<DoctorPhotoSource>(null, null),
            )
            // This branch mirrors index 2: it looks up the client and DoctorDataSource, then hands
            // only apiService to DoctorCalendarRemote.
            13 -> {
                val apiClient = scope.get<ApiClient>(null, null)
                scope.get<DoctorDataSource>(null, null)
                DoctorCalendarRemote(apiClient.apiService)
            }
            // Indexes 14 to 18 each wrap one converter in a mapper. ProgramUseCases (index 20)
            // needs all five.
            14 -> ProgramDetailResponseMapper(GetProgramDetailResponseConverter)
            15 -> ProgramsResponseMapper(GetProgramsResponseConverter)
            16 -> MyProgramsResponseMapper(GetMyProgramsResponseConverter)
            17 -> RefCodeResponseMapper(GetRefCodeResponseConverter)
            18 -> ProgramSubsResponseMapper(GetProgramSubsResponseConverter)
            // The rate limiter (index 19) pulls HealthRepository and HealthAuthDataSource. Index
            // 20 also requests both, so how many instances exist depends on how those types are
            // registered.
            19 -> AuthAktivoRateLimiter(scope.get<HealthAuthDataSource>(null, null), scope.get<HealthRepository>(null, null), scope.get<AuthAktivoResponseHandler>(null, null), scope.get<RateLimiterStore>(null, null))
            20 -> {
                val allergiesMapper = scope.get<AllergiesResponseMapper>(null, null)
                val rateLimiter = scope.get<AuthAktivoRateLimiter>(null, null)
                val healthRepository = scope.get<HealthRepository>(null, null)
                val healthAuthDataSource = scope.get<HealthAuthDataSource>(null, null)
                val programDetailMapper = scope.get<ProgramDetailResponseMapper>(null, null)
                val programsMapper = scope.get<ProgramsResponseMapper>(null, null)
                val programSubsMapper = scope.get<ProgramSubsResponseMapper>(null, null)
                val myProgramsMapper = scope.get<MyProgramsResponseMapper>(null, null)
                val refCodeMapper = scope.get<RefCodeResponseMapper>(null, null)
                // The arguments are positional, so their order must match the constructor's
                // parameters, not the lookup order above. Here the programs mapper comes before
                // the detail mapper, and the allergies mapper comes first.
                ProgramUseCases(
                    allergiesMapper,
                    programsMapper,
                    programDetailMapper,
                    myProgramsMapper,
                    refCodeMapper,
                    programSubsMapper,
                    healthRepository,
                    rateLimiter,
                    healthAuthDataSource,
                )
            }
            // Indexes 21 to 28 and the else branch share one shape: the client plus
            // ProgramUseCases. Any index above 28, and any negative index, falls through to the
            // else branch and builds GetProgramIdHealthUseCase.
            21 -> RefreshHealthInfoUseCase(scope.get<ApiClient>(null, null), scope.get<ProgramUseCases>(null, null))
            // Index 22 sits among the use cases, but it is the allergies mapper that
            // ProgramUseCases (index 20) resolves first.
            22 -> AllergiesResponseMapper(AllergiesResponseConverter)
            23 -> ClearHealthCacheUseCase(scope.get<ApiClient>(null, null), scope.get<ProgramUseCases>(null, null))
            24 -> GetHealthStatusUseCase(scope.get<ApiClient>(null, null), scope.get<ProgramUseCases>(null, null))
            25 -> GetProgramHealthUseCase(scope.get<ApiClient>(null, null), scope.get<ProgramUseCases>(null, null))
            26 -> RefreshHealthUseCase(scope.get<ApiClient>(null, null), scope.get<ProgramUseCases>(null, null))
            27 -> GetHealthSummaryUseCase(scope.get<ApiClient>(null, null), scope.get<ProgramUseCases>(null, null))
            28 -> GetOrderHealthUseCase(scope.get<ApiClient>(null, null), scope.get<ProgramUseCases>(null, null))
            else -> GetProgramIdHealthUseCase(scope.get<ApiClient>(null, null), scope.get<ProgramUseCases>(null, null))
        }
}
