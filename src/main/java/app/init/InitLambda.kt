/*
 * Bundles many unrelated one-argument callbacks behind one Function1 whose integer kind, fixed at
 * construction, picks the branch that runs. The branches fall into a few families: setting flags
 * on a JSON configuration builder, turning map entries and pairs into keys or strings, registering
 * groups of factory definitions against a shared root qualifier, converting search filter lists,
 * looking up serializers for a KClass, logging deeplink callbacks, and running read-only SQLite
 * queries on a connection. No state is shared between calls except the instance's kind and the
 * root qualifier that each call reads afresh. Callers must pass the argument type the chosen
 * branch expects.
 */
package app.init

import agreement.AgreementRepository
import agreement.AgreementUseCase
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import appointment.AppointmentDetailViewModel
import appointment.AppointmentHistoryViewModel
import appointment.AppointmentListViewModel
import appointment.AppointmentMapper
import appointment.AppointmentRepository
import appointment.BookAppointmentViewModel
import bindings.BindingLambda
import com.galvara.core.configuration.converter.SearchByCategoryConverter
import com.galvara.core.configuration.converter.SearchFilterConverter
import com.galvara.core.model.appconfig.AppBanner
import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.model.auth.RequestPhoneOtpToUiOtpMapper
import com.galvara.legal.ui.consent.ConsentDetailViewModel
import com.galvara.legal.ui.consent.ConsentViewModel
import consultation.AttachmentViewModel
import consultation.CallRepository
import consultation.CallViewModel
import consultation.ChatRepository
import consultation.ChatViewModel
import consultation.ConsultationMapper
import consultation.ConsultationRepository
import consultation.ConsultationViewModel
import consultation.PrescriptionViewModel
import consultation.RatingViewModel
import consultation.ReceiptViewModel
import consultation.SummaryViewModel
import consultation.WaitingRoomViewModel
import app.ekyc.session.EKYCCompletionViewModel
import medication.MedicationRepository
import medication.MedicationUseCase
import modules.ModuleLambda
import notification.NotificationMapper
import notification.NotificationRepository
import notification.NotificationUseCase
import payment.PaymentHistoryUseCase
import payment.PaymentMethodUseCase
import payment.PaymentRepository
import payment.PaymentUseCase
import profile.EditProfileViewModel
import profile.ProfileRepository
import profile.ProfileUseCase
import profile.ProfileViewModel
import registration.FactoryRegistration
import search.RecentSearchEntity
import session.SessionViewModel
import startup.StartupLambda
import usecase.GetAppConfigUseCase
import usecase.GetAppointmentUseCase
import usecase.GetAreaUseCase
import usecase.GetBannerUseCase
import usecase.GetCategoryUseCase
import usecase.GetDoctorDetailUseCase
import usecase.GetDoctorListUseCase
import usecase.GetDoctorScheduleUseCase
import usecase.GetHomeContentUseCase
import usecase.GetPrivilegeUseCase
import usecase.GetUserProfileUseCase
import usecase.LoginUseCase
import usecase.LogoutUseCase
import usecase.RegisterUseCase
import usecase.RequestOtpUseCase
import usecase.SearchDoctorUseCase
import usecase.UpdateProfileUseCase
import usecase.VerifyOtpUseCase
import kotlin.reflect.KClass

/**
 * Several small callbacks sharing one class; [kind] selects which body runs
 * (JSON configuration, map-entry adapters, dependency module definitions and database queries).
 */
class InitLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each branch first casts the untyped argument to the type it needs, so a caller that pairs a
     * kind with the wrong argument gets a cast exception rather than a null result; branches that
     * only cause side effects return Unit.
     */
    override fun invoke(it: Any?): Any? {
        // Read at the start of every call, even by branches that never use it, so every
        // registration branch passes this same qualifier to nb.b_2.
        val rootQualifier = ub.a_2.c
        when (kind) {
            0 -> {
                val it = it as ya.i
                // Sets exactly four flags, a, d, j and k, to true on the ya.i argument and leaves
                // every other field as it was.
                it.a = true
                it.d = true
                it.j = true
                it.k = true
                return Unit
            }
            1 -> {
                val entry = it as Map.Entry<*, *>
                // Rebuilds the entry with its key replaced by the a field of the h8.c_2 key,
                // passing the value through unchanged to h8.g.
                return h8.g((entry.key as h8.c_2).a, entry.value)
            }
            2 -> {
                val entry = it as Map.Entry<*, *>
                // Same shape as kind 1, but the String key is first converted by J0.c_2.e; kind 4
                // applies that conversion to a bare String.
                return h8.g(J0.c_2.e(entry.key as String), entry.value)
            }
            3 -> {
                val it = it as h8.c_2
                return it.a
            }
            4 -> {
                val it = it as String
                return J0.c_2.e(it)
            }
            5 -> {
                val it = it as rb.a_2
                // Each registration branch builds its definitions through nb.b_2 with the class, a
                // factory lambda and nb.c_2.Factory; all but the last go through pb.a_2 to it.a,
                // and the last goes to FactoryRegistration.register with the module instead.
                FactoryRegistration.register(
                    nb.b_2(rootQualifier, EKYCCompletionViewModel::class, StartupLambda(27), nb.c_2.Factory),
                    it,
                )
                return Unit
            }
            6 -> {
                // Ignores its argument entirely and returns Unit, so this kind is a no-op
                // callback.
                return Unit
            }
            7 -> {
                val it = it as rb.a_2
                // The factory lambdas are picked by number, and those numbers do not follow the
                // order in which classes are registered here, so each pairing has to be checked on
                // its own when reordering.
                it.a(pb.a_2(nb.b_2(rootQualifier, ProfileViewModel::class, StartupLambda(28), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, EditProfileViewModel::class, StartupLambda(29), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, ProfileRepository::class, ModuleLambda(0), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, ProfileUseCase::class, ModuleLambda(1), nb.c_2.Factory)))
                FactoryRegistration.register(
                    nb.b_2(rootQualifier, SessionViewModel::class, ModuleLambda(2), nb.c_2.Factory),
                    it,
                )
                return Unit
            }
            8 -> {
                val it = it as Pair<*, *>
                // Returns the pair's first element as a Comparable; the cast throws if that
                // element is null or not Comparable.
                return it.first as Comparable<*>
            }
            9 -> {
                val it = it as Pair<*, *>
                // Takes the id of the AppBanner stored as the pair's second element; any other
                // type there throws.
                return (it.second as AppBanner).id
            }
            10 -> {
                val it = it as List<*>
                // Every option of every filter must carry a string value.
                for (filter in it) {
                    val filterMap = filter as? Map<*, *>
                    // A filter that is not a map, or has no options list, is skipped by continue
                    // instead of failing.
                    val options = filterMap?.get("options") as? List<*> ?: continue
                    for (option in options) {
                        val optionMap = option as? Map<*, *>
                        // An option that is not a map gives null here, so it fails the same check;
                        // for example, options [{"value":"a"},{"value":3}] throw an
                        // IllegalArgumentException at the second option, before any conversion
                        // runs.
                        require(optionMap?.get("value") is String) {
                            "filter option value is not a string"
                        }
                    }
                }
                // Reached only once every option has passed the check above, so the converter sees
                // string values only.
                val convertedValue = SearchFilterConverter.convertFromValue(it)
                return convertedValue
            }
            11 -> {
                val it = it as List<*>
                val result = SearchByCategoryConverter.convertFromValue(it)
                // Unlike kind 10 there is no validation here; the converted result is passed to
                // v8.q_2.k0 and that call's result is returned.
                return v8.q_2.k0(result)
            }
            12 -> {
                val it = it as rb.a_2
                it.a(pb.a_2(nb.b_2(rootQualifier, AppointmentRepository::class, ModuleLambda(3), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, AppointmentMapper::class, ModuleLambda(4), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, AppointmentListViewModel::class, ModuleLambda(5), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, AppointmentDetailViewModel::class, ModuleLambda(6), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, BookAppointmentViewModel::class, ModuleLambda(7), nb.c_2.Factory)))
                FactoryRegistration.register(
                    nb.b_2(rootQualifier, AppointmentHistoryViewModel::class, ModuleLambda(8), nb.c_2.Factory),
                    it,
                )
                return Unit
            }
            13 -> {
                val it = it as String
                // Prefixes a dash and a space, so "fever" becomes "- fever".
                return "- $it"
            }
            14 -> {
                val it = it as rb.a_2
                it.a(pb.a_2(nb.b_2(rootQualifier, ConsultationRepository::class, ModuleLambda(14), nb.c_2.Factory)))
                // Both repositories and the mapper are registered in this same block as the view
                // models, with ConsultationMapper registered last.
                it.a(pb.a_2(nb.b_2(rootQualifier, ConsultationViewModel::class, ModuleLambda(18), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, ChatViewModel::class, ModuleLambda(19), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, CallViewModel::class, ModuleLambda(20), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, WaitingRoomViewModel::class, ModuleLambda(21), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, SummaryViewModel::class, ModuleLambda(22), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, PrescriptionViewModel::class, ModuleLambda(10), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, RatingViewModel::class, ModuleLambda(11), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, ReceiptViewModel::class, ModuleLambda(12), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, ChatRepository::class, ModuleLambda(13), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, CallRepository::class, ModuleLambda(15), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, AttachmentViewModel::class, ModuleLambda(16), nb.c_2.Factory)))
                FactoryRegistration.register(
                    nb.b_2(rootQualifier, ConsultationMapper::class, ModuleLambda(17), nb.c_2.Factory),
                    it,
                )
                return Unit
            }
            15 -> {
                val it = it as Map<*, *>
                // Kinds 15 and 16 differ only in the message text; both log the whole map through
                // its toString and return Unit.
                Tb.d.a.a("[DEEPLINK] Success: $it")
                return Unit
            }
            16 -> {
                val it = it as Map<*, *>
                Tb.d.a.a("[DEEPLINK] onAppOpenAttribution Success: $it")
                return Unit
            }
            17 -> {
                val it = it as RequestPhoneOtp
                // Delegates directly to the mapper and returns its result unchanged.
                return RequestPhoneOtpToUiOtpMapper.map(it)
            }
            18 -> {
                val it = it as KClass<*>
                // Tries P8.J_2.q first; only if that gives null and xa.d0.h accepts the class does
                // it fall back to ta.e_2, otherwise the result is null.
                val serializer = P8.J_2.q(it) ?: if (xa.d0.h(it)) ta.e_2(it) else null
                return serializer
            }
            19 -> {
                val it = it as KClass<*>
                val serializer = P8.J_2.q(it) ?: if (xa.d0.h(it)) ta.e_2(it) else null
                // Same lookup as kind 18, but a found result is wrapped by
                // com.bumptech.glide.e_2.p, and a null result stays null without making that call.
                return serializer?.let { found -> com.bumptech.glide.e_2.p(found) }
            }
            20 -> {
                val it = it as rb.a_2
                it.a(pb.a_2(nb.b_2(rootQualifier, ConsentViewModel::class, ModuleLambda(25), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, AgreementRepository::class, ModuleLambda(26), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, ConsentDetailViewModel::class, ModuleLambda(27), nb.c_2.Factory)))
                FactoryRegistration.register(
                    nb.b_2(rootQualifier, AgreementUseCase::class, ModuleLambda(28), nb.c_2.Factory),
                    it,
                )
                return Unit
            }
            21 -> {
                val it = it as SQLiteConnection
                // Reads one column from the privilege table by id and maps it to a nullable
                // Boolean.
                val _stmt = it.prepare("SELECT is_missing_company_info from privilege WHERE id = ?")
                try {
                    var _argIndex = 1
                    // The single placeholder is bound to the constant 0, so the query always reads
                    // the row whose id is 0.
                    _stmt.bindLong(_argIndex, 0.toLong())
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    val _tmpResult: Boolean?
                    if (_result == null) {
                        _tmpResult = null
                    } else {
                        val _tmp_1: Int = _result
                        // Any nonzero value counts as true: a stored 1 or 2 gives true, and 0
                        // gives false.
                        _tmpResult = _tmp_1 != 0
                    }
                    return _tmpResult
                } finally {
                    // Closing in finally releases the statement even when stepping or reading
                    // throws.
                    _stmt.close()
                }
            }
            22 -> {
                val it = it as va.a_2
                // Pairs five JSON element names with wrapped values in a fixed order on the va.a_2
                // argument and returns Unit.
                it.a("JsonPrimitive", ya.r_2(androidx.room.g(29)))
                it.a("JsonNull", ya.r_2(ya.p(0)))
                it.a("JsonLiteral", ya.r_2(ya.p(1)))
                it.a("JsonObject", ya.r_2(ya.p(2)))
                it.a("JsonArray", ya.r_2(ya.p(3)))
                return Unit
            }
            23 -> {
                val entry = it as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as ya.n
                val builder = StringBuilder()
                // The key is written into the builder by za.K_2.a, then a colon and the value's
                // toString follow, giving text shaped like key, colon, value.
                za.K_2.a(key, builder)
                return builder.append(':').append(value).toString()
            }
            24 -> {
                val it = it as SQLiteConnection
                val _stmt = it.prepare("SELECT COUNT(*) FROM recent_search")
                try {
                    val _result: Int
                    // COUNT(*) always yields exactly one row, so the zero branch only guards
                    // against a statement that gives no row.
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            25 -> {
                val it = it as SQLiteConnection
                // Returns at most five rows, newest timestamp first, as a fresh mutable list that
                // is empty when the table has none.
                val _stmt = it.prepare("SELECT * from recent_search ORDER BY timestamp DESC LIMIT 5")
                try {
                    // Column indexes are resolved by name once before the loop; a missing
                    // timestamp or keyword column throws here, before any row is read.
                    val _cursorIndexOfTimestamp: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp")
                    val _cursorIndexOfKeyword: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyword")
                    val _result: MutableList<RecentSearchEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: RecentSearchEntity
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp)
                        val _tmpKeyword: String
                        // The keyword is read as non-null text and paired with its timestamp in a
                        // new entity for each row.
                        _tmpKeyword = _stmt.getText(_cursorIndexOfKeyword)
                        _item = RecentSearchEntity(_tmpTimestamp, _tmpKeyword)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The statement is closed whether the loop ends normally or throws.
                    _stmt.close()
                }
            }
            else -> {
                // Any kind not matched above, including negative values or values above 25, lands
                // here and registers this whole set of use cases, repositories and mappers.
                val it = it as rb.a_2
                it.a(pb.a_2(nb.b_2(rootQualifier, GetUserProfileUseCase::class, BindingLambda(12), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, PaymentUseCase::class, BindingLambda(4), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, GetDoctorListUseCase::class, BindingLambda(13), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, GetAppConfigUseCase::class, BindingLambda(14), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, GetHomeContentUseCase::class, BindingLambda(15), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, GetDoctorDetailUseCase::class, BindingLambda(16), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, GetBannerUseCase::class, BindingLambda(17), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, GetCategoryUseCase::class, BindingLambda(18), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, MedicationUseCase::class, BindingLambda(19), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, GetAreaUseCase::class, BindingLambda(20), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, MedicationRepository::class, BindingLambda(21), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, UpdateProfileUseCase::class, BindingLambda(22), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, SearchDoctorUseCase::class, BindingLambda(23), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, GetDoctorScheduleUseCase::class, BindingLambda(24), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, NotificationRepository::class, BindingLambda(25), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, NotificationMapper::class, BindingLambda(26), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, PaymentRepository::class, BindingLambda(27), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, PaymentMethodUseCase::class, BindingLambda(28), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, PaymentHistoryUseCase::class, BindingLambda(2), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, NotificationUseCase::class, BindingLambda(3), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, GetAppointmentUseCase::class, BindingLambda(5), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, LoginUseCase::class, BindingLambda(6), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, LogoutUseCase::class, BindingLambda(7), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, RequestOtpUseCase::class, BindingLambda(8), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, VerifyOtpUseCase::class, BindingLambda(9), nb.c_2.Factory)))
                it.a(pb.a_2(nb.b_2(rootQualifier, RegisterUseCase::class, BindingLambda(10), nb.c_2.Factory)))
                // GetPrivilegeUseCase is the one definition in this block handed to
                // FactoryRegistration.register; all the others go through it.a.
                FactoryRegistration.register(
                    nb.b_2(rootQualifier, GetPrivilegeUseCase::class, BindingLambda(11), nb.c_2.Factory),
                    it,
                )
                return Unit
            }
        }
    }
}
