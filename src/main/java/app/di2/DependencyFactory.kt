/*
 * Builds every object of the consultation, coupon and doctor features from one function object
 * whose constructor index picks the branch that runs. Each instance implements the (Scope,
 * ParametersHolder) -> Any function type, so it can serve as a Koin definition body, and invoke
 * hands back the built object typed as Any. Leaf mappers, handlers and transformers wrap a
 * converter object directly, while repositories and use cases take their collaborators from
 * scope.a calls. The branches for indices 15 to 18, 21, 27, 28 and the else supply the types that
 * DoctorRepository at index 19 takes, and indices 0, 1 and 3 supply three of the types requested
 * at index 2.
 */
package app.di2

import app.consultation.ConsultationRepository
import app.consultation.ConsultationRepositoryImpl
import app.consultation.EmptyMarker
import app.consultation.FaceVerificationRequiredUseCase
import app.consultation.FaceVerificationResponseMapper
import app.consultation.FaceVerificationUseCase
import app.consultation.FollowUpDueDatePaymentSummaryMapper
import app.consultation.FollowUpPaymentSummaryMapper
import app.consultation.GetAppointmentUseCase
import app.consultation.GetConsultationUseCase
import app.consultation.GetFollowUpUseCase
import app.consultation.InitAppointmentResponseMapper
import app.consultation.InitAppointmentUseCase
import app.consultation.LegacyRatingResultMapper
import app.consultation.CastFailingFunction
import app.consultation.PaymentSummaryResultMapper
import app.consultation.RatingConsultationUseCase
import app.consultation.RatingResultMapper
import app.consultation.SessionInfoResultMapper
import app.consultation2.CacheStore
import app.coupon.CouponRemoteDataSource
import app.coupon.CouponRepository
import app.coupon.CouponResultMapper
import app.coupon2.CouponDataSource
import app.core.mapper.DispatcherProvider as DispatcherProviderAlias
import app.doctor2.DoctorDataSource
import com.google.gson.Gson
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.consultation.ConsultationPaymentSummaryResponseConverter
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummaryResponseConverter
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryResponseConverter
import com.galvara.core.model.coupon.CouponResponseConverter
import com.galvara.core.model.doctor.DoctorDetailResponseConverter
import com.galvara.core.model.doctor.DoctorDiscoveryDetailResponseConverter
import com.galvara.core.model.doctor.DoctorDiscoveryListResponseConverter
import com.galvara.core.model.doctor.DoctorListPageResponseConverter
import com.galvara.core.model.doctor.LegacyDoctorDetailResponseConverter
import com.galvara.core.model.doctor.LegacyGetDoctorDetailResponseConverter
import com.galvara.core.model.doctor.calendar.DoctorAvailableTimeslotResponseConverter as TimeslotConverter
import com.galvara.core.model.doctor.calendar.TimeSlotResponseConverter
import doctor.CastFailingFlow
import doctor.DoctorDetailHandler
import doctor.DoctorDetailResponseTransformer
import doctor.DoctorDetailUseCase
import doctor.DoctorDiscoveryDetailTransformer
import doctor.DoctorDiscoveryListTransformer
import doctor.DoctorDiscoveryPageUseCase
import doctor.DoctorListHandler
import doctor.DoctorRepository
import doctor.DoctorsPageUseCase
import doctor.GetTimeSlotUseCase
import doctor.LegacyDoctorDetailHandler
import doctor.MiniDoctorDetailUseCase
import doctor.TimeSlotHandler
import doctor.TimeslotTransformer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definitions for the dependency container; the index selects which instance is built.
class DependencyFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The index is fixed when the factory is constructed, so one instance yields the same kind of
     * object on every call, whatever the scope and parameters passed in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (index) {
            // Converters here are named without a constructor call, which in Kotlin means each is
            // an object declaration or companion object, so every mapper built from the same
            // converter shares that single instance.
            0 -> FollowUpPaymentSummaryMapper(FollowUpSelfPaymentSummaryResponseConverter)
            1 -> FollowUpDueDatePaymentSummaryMapper(FollowUpDueDatePaymentSummaryResponseConverter)
            2 -> {
                // Dependencies are resolved in this order, which differs from the constructor's parameter order.
                val paymentSummaryMapper = scope.a<PaymentSummaryResultMapper>(null, PaymentSummaryResultMapper::class, null)
                val sessionInfoMapper = scope.a<SessionInfoResultMapper>(null, SessionInfoResultMapper::class, null)
                val legacyRatingMapper = scope.a<LegacyRatingResultMapper>(null, LegacyRatingResultMapper::class, null)
                val ratingMapper = scope.a<RatingResultMapper>(null, RatingResultMapper::class, null)
                val faceVerificationMapper = scope.a<FaceVerificationResponseMapper>(null, FaceVerificationResponseMapper::class, null)
                val initAppointmentMapper = scope.a<InitAppointmentResponseMapper>(null, InitAppointmentResponseMapper::class, null)
                val emptyMarker = scope.a<EmptyMarker>(null, EmptyMarker::class, null)
                val configurationManager = scope.a<ConfigurationManager>(null, ConfigurationManager::class, null)
                val cacheStore = scope.a<CacheStore>(null, CacheStore::class, null)
                // followUpMapper is obtained tenth but passed second, and followUpDueDateMapper
                // eleventh but third, while the other ten keep their relative order; a new
                // constructor parameter must therefore be placed by its position in the call
                // below, not by the order of these locals.
                val followUpMapper = scope.a<FollowUpPaymentSummaryMapper>(null, FollowUpPaymentSummaryMapper::class, null)
                val followUpDueDateMapper = scope.a<FollowUpDueDatePaymentSummaryMapper>(null, FollowUpDueDatePaymentSummaryMapper::class, null)
                val gson = scope.a<Gson>(null, Gson::class, null)
                // Of the twelve types requested above, only PaymentSummaryResultMapper and the two
                // follow-up mappers are built by this factory, at indices 3, 0 and 1; the other
                // nine come from no branch here.
                ConsultationRepositoryImpl(
                    paymentSummaryMapper,
                    followUpMapper,
                    followUpDueDateMapper,
                    sessionInfoMapper,
                    legacyRatingMapper,
                    ratingMapper,
                    faceVerificationMapper,
                    initAppointmentMapper,
                    emptyMarker,
                    configurationManager,
                    cacheStore,
                    gson,
                )
            }
            // Uses the consultation payment summary converter rather than either follow-up
            // converter, and builds the same type that index 2 requests first.
            3 -> PaymentSummaryResultMapper(ConsultationPaymentSummaryResponseConverter)
            // Indices 4, 5, 7, 10 and 11 share the argument shape of dispatcher provider first and
            // ConsultationRepository second.
            4 -> GetConsultationUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<ConsultationRepository>(null, ConsultationRepository::class, null),
            )
            5 -> GetAppointmentUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<ConsultationRepository>(null, ConsultationRepository::class, null),
            )
            // with makes the dispatcher provider the receiver, so ioDispatcher inside the block is
            // that provider's property, and the block's last expression, the CastFailingFunction,
            // is what this branch returns.
            6 -> with(scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null)) {
                scope.a<ConsultationRepository>(null, ConsultationRepository::class, null)
                CastFailingFunction(ioDispatcher)
            }
            7 -> RatingConsultationUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<ConsultationRepository>(null, ConsultationRepository::class, null),
            )
            // Indices 8 and 9 differ only in the class constructed and receive the same three
            // arguments in the same order, with ConfigurationManager appended after the usual
            // pair.
            8 -> FaceVerificationRequiredUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<ConsultationRepository>(null, ConsultationRepository::class, null),
                scope.a<ConfigurationManager>(null, ConfigurationManager::class, null),
            )
            9 -> FaceVerificationUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<ConsultationRepository>(null, ConsultationRepository::class, null),
                scope.a<ConfigurationManager>(null, ConfigurationManager::class, null),
            )
            10 -> InitAppointmentUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<ConsultationRepository>(null, ConsultationRepository::class, null),
            )
            11 -> GetFollowUpUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<ConsultationRepository>(null, ConsultationRepository::class, null),
            )
            // Builds the same CouponResultMapper type that index 13 names in its first scope.a
            // call.
            12 -> CouponResultMapper(CouponResponseConverter)
            13 -> {
                scope.a<CouponResultMapper>(null, CouponResultMapper::class, null)
                scope.a<CouponDataSource>(null, CouponDataSource::class, null)
                // As the last expression of the block, this argumentless CouponRepository is the
                // value of the branch.
                CouponRepository()
            }
            14 -> with(scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null)) {
                scope.a<CouponRepository>(null, CouponRepository::class, null)
                // The same with pattern as index 6: only the receiver's ioDispatcher reaches the
                // CouponRemoteDataSource constructor.
                CouponRemoteDataSource(ioDispatcher)
            }
            // Indices 15 to 18 build the list, detail and discovery types that DoctorRepository at
            // index 19 requests as its fifth to eighth arguments.
            15 -> DoctorListHandler(DoctorListPageResponseConverter)
            16 -> DoctorDetailHandler(DoctorDetailResponseConverter)
            17 -> DoctorDiscoveryListTransformer(DoctorDiscoveryListResponseConverter)
            18 -> DoctorDiscoveryDetailTransformer(DoctorDiscoveryDetailResponseConverter)
            // Ten positional arguments: the first four request the types built at indices 21, 27,
            // 28 and the else branch, while the ninth, DoctorDataSource, and the tenth,
            // ConfigurationManager, come from no branch of this factory.
            19 -> DoctorRepository(
                scope.a<DoctorDetailResponseTransformer>(null, DoctorDetailResponseTransformer::class, null),
                scope.a<LegacyDoctorDetailHandler>(null, LegacyDoctorDetailHandler::class, null),
                scope.a<TimeSlotHandler>(null, TimeSlotHandler::class, null),
                scope.a<TimeslotTransformer>(null, TimeslotTransformer::class, null),
                scope.a<DoctorListHandler>(null, DoctorListHandler::class, null),
                scope.a<DoctorDetailHandler>(null, DoctorDetailHandler::class, null),
                scope.a<DoctorDiscoveryListTransformer>(null, DoctorDiscoveryListTransformer::class, null),
                scope.a<DoctorDiscoveryDetailTransformer>(null, DoctorDiscoveryDetailTransformer::class, null),
                scope.a<DoctorDataSource>(null, DoctorDataSource::class, null),
                scope.a<ConfigurationManager>(null, ConfigurationManager::class, null),
            )
            // MiniDoctorDetailUseCase here, like CastFailingFlow at index 22, is constructed from
            // the receiver's ioDispatcher alone.
            20 -> with(scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null)) {
                scope.a<DoctorRepository>(null, DoctorRepository::class, null)
                MiniDoctorDetailUseCase(ioDispatcher)
            }
            21 -> DoctorDetailResponseTransformer(LegacyDoctorDetailResponseConverter)
            22 -> with(scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null)) {
                scope.a<DoctorRepository>(null, DoctorRepository::class, null)
                CastFailingFlow(ioDispatcher)
            }
            // Indices 23 to 26 share the argument shape of dispatcher provider and
            // DoctorRepository, the type built at index 19.
            23 -> GetTimeSlotUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<DoctorRepository>(null, DoctorRepository::class, null),
            )
            24 -> DoctorsPageUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<DoctorRepository>(null, DoctorRepository::class, null),
            )
            25 -> DoctorDiscoveryPageUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<DoctorRepository>(null, DoctorRepository::class, null),
            )
            26 -> DoctorDetailUseCase(
                scope.a<DispatcherProviderAlias>(null, DispatcherProviderAlias::class, null),
                scope.a<DoctorRepository>(null, DoctorRepository::class, null),
            )
            // Index 27 wraps LegacyGetDoctorDetailResponseConverter, while index 21 wraps
            // LegacyDoctorDetailResponseConverter; the two names differ only by Get, so they are
            // easy to swap by mistake.
            27 -> LegacyDoctorDetailHandler(LegacyGetDoctorDetailResponseConverter)
            // The else after this branch catches every index outside 0 to 28, negatives included,
            // so an index of 29 or of -1 both yield a TimeslotTransformer built from the aliased
            // DoctorAvailableTimeslotResponseConverter; a new branch needs an unused number above
            // it.
            28 -> TimeSlotHandler(TimeSlotResponseConverter)
            else -> TimeslotTransformer(TimeslotConverter)
        }
}
