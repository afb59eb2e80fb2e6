/*
 * Registers the activity data layer in Koin: two shared repositories, plus a page use case created
 * anew for each injection. The activities repository's five mappers are built inline, each around
 * its converter object, so they exist only inside that repository and cannot be resolved on their
 * own. Its last argument and the API repository's two arguments come from other modules through
 * get().
 */
package di

import activities.FetchActivitiesPageUseCase
import app.activities.ActivityRepository
import app.activities.mapping.ActivityDetailMapper
import app.activities.mapping.ActivityListMapper
import app.activities.mapping.UserActivityEventMapper
import app.activities.mapping.UserAppointmentActivitiesMapper
import app.activities.mapping.UserPrescriptionActivitiesMapper
import com.galvara.core.model.activities.ActivityDetailResponseConverter
import com.galvara.core.model.activities.ActivityPageResponseConverter
import com.galvara.core.model.activities.UserActivityEventPageResponseConverter
import com.galvara.core.model.activities.UserAppointmentActivityEventPageResponseConverter
import com.galvara.core.model.activities.UserPrescriptionActivityEventPageResponseConverter
import continuation.steps.MyActivitiesRepository
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The activities tab's data layer (MyActivitiesViewModel's page use case): the activity API
 * repository and the activities repository with one mapper per reply type.
 */
val activityDefinitions: Module = module {
    single { ActivityRepository(get(), get()) }
    single {
        // The arguments are positional, so their order must follow MyActivitiesRepository's
        // constructor.
        MyActivitiesRepository(
            UserActivityEventMapper(UserActivityEventPageResponseConverter),
            UserAppointmentActivitiesMapper(UserAppointmentActivityEventPageResponseConverter),
            UserPrescriptionActivitiesMapper(UserPrescriptionActivityEventPageResponseConverter),
            ActivityListMapper(ActivityPageResponseConverter),
            ActivityDetailMapper(ActivityDetailResponseConverter),
            get(),
        )
    }
    factoryOf(::FetchActivitiesPageUseCase)
}
