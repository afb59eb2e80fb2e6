/*
 * Requests an app banner keyed by legacyId combined with "legacy-", collecting results with
 * LegacyBannerCollector.
 */
package app.home2

import app.util.CommonUtils

suspend fun NavigationViewModel.loadLegacyBanner(legacyId: Int): Unit =
        getAppBannerUseCase.asFlow(CommonUtils.concatIntString(legacyId, "legacy-")).collect(LegacyBannerCollector(legacyId, this))
