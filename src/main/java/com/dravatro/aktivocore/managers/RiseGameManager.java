/*
 * Exposes the rise game reads: daily points, weekly points, rewards and the game itself. Each read
 * hands its query object to a RiseGameController and returns that controller's Single without
 * subscribing. The one-argument constructor builds the controller from the context, while the
 * two-argument one takes a supplied controller. The context field is set but never read here.
 */
package com.dravatro.aktivocore.managers;

import android.content.Context;

import com.dravatro.aktivocore.controllers.RiseGameController;
import com.dravatro.aktivocore.data.models.queries.RiseGameDailyPointsQuery;
import com.dravatro.aktivocore.data.models.queries.RiseGameRewardsQuery;
import com.dravatro.aktivocore.data.models.queries.RiseGameWeeklyPointsQuery;
import com.dravatro.aktivocore.data.models.risegame.RiseGame;
import com.dravatro.aktivocore.data.models.risegame.dailypoints.RGPDailyPoints;
import com.dravatro.aktivocore.data.models.risegame.rewards.RiseGameReward;
import com.dravatro.aktivocore.data.models.risegame.weeklypoints.RGPWeeklyPoints;

import io.reactivex.Single;

import java.util.List;

public class RiseGameManager {
    private Context context;
    private RiseGameController riseGameController;

    public RiseGameManager(Context context) {
        this(
            context,
            new RiseGameController(context)
        );
    }

    public RiseGameManager(
        Context context,
        RiseGameController riseGameController
    ) {
        this.context = context;
        this.riseGameController = riseGameController;
    }

    /**
     * Daily and weekly points both come back as lists, one RGPDailyPoints or RGPWeeklyPoints per
     * entry, while rewards and the game come back as single objects.
     */
    public Single<List<RGPDailyPoints>> getDailyRiseGamePoints(RiseGameDailyPointsQuery riseGameDailyPointsQueryModel) {
        return riseGameController.getDailyRiseGamePoints(riseGameDailyPointsQueryModel);
    }

    /**
     * Takes no query, unlike the other three reads.
     */
    public Single<RiseGame> getRiseGame() {
        return riseGameController.getRiseGame();
    }

    public Single<RiseGameReward> getRiseGameRewards(RiseGameRewardsQuery riseGameRewardsQueryModel) {
        return riseGameController.getRiseGameRewards(riseGameRewardsQueryModel);
    }

    public Single<List<RGPWeeklyPoints>> getWeeklyRiseGamePoints(RiseGameWeeklyPointsQuery riseGameWeeklyPointsQueryModel) {
        return riseGameController.getWeeklyRiseGamePoints(riseGameWeeklyPointsQueryModel);
    }
}
