/*
 * Exposes badge queries by forwarding each call to a BadgeController and returning its RxJava
 * Single unchanged: the badge for one date, a badge history keyed by LocalDate, a summary, and the
 * list of badge types. No scheduling, caching or error handling is added here. The only state is
 * the context and controller set at construction.
 */
package com.dravatro.aktivocore.managers;

import android.content.Context;

import com.dravatro.aktivocore.controllers.BadgeController;
import com.dravatro.aktivocore.data.models.badges.AktivoBadgeType;
import com.dravatro.aktivocore.data.models.badges.BadgeSummary;
import com.dravatro.aktivocore.data.models.badges.DailyBadge;
import com.dravatro.aktivocore.data.models.badges.HistoryBadgeType;
import com.dravatro.aktivocore.data.models.queries.BadgeByDateQuery;
import com.dravatro.aktivocore.data.models.queries.BadgeHistoryQuery;
import com.dravatro.aktivocore.data.models.queries.BadgeSummaryQuery;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;

public class BadgeManager {

    private final Context context;
    private final BadgeController badgeController;

    /**
     * Convenience constructor that builds a fresh BadgeController from the same context, so each
     * manager made this way has its own controller.
     */
    public BadgeManager(Context context){
        this(context, new BadgeController(context));
    }

    /**
     * Lets a caller or a test supply the controller, for example to share one instance between
     * managers.
     */
    public BadgeManager(Context context, BadgeController badgeController) {
        this.context = context;
        this.badgeController = badgeController;
    }

    public Single<DailyBadge> queryBadgeByDate(BadgeByDateQuery query) {
        return badgeController.queryBadgeByDate(query);
    }

    public Single<Map<LocalDate, HistoryBadgeType>> queryBadgeHistory(BadgeHistoryQuery query){
        return badgeController.queryBadgeHistory(query);
    }

    public Single<BadgeSummary> queryBadgeSummary(BadgeSummaryQuery query) {
        return badgeController.queryBadgeSummary(query);
    }

    public Single<List<AktivoBadgeType>> queryBadgeTypes() {
        return badgeController.queryBadgeTypes();
    }
}
