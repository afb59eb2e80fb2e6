/*
 * Gives access to challenge operations by handing each query object straight to a
 * ChallengeController and returning that controller's Single unchanged. The operations are
 * enrolling, fetching one challenge, fetching its leaderboard, and listing ongoing or finished
 * challenges. Nothing is cached or transformed here, so threading and error handling are left to
 * the controller and the subscriber.
 */
package com.dravatro.aktivocore.managers;

import android.content.Context;

import com.dravatro.aktivocore.controllers.ChallengeController;
import com.dravatro.aktivocore.data.models.challenge.Challenge;
import com.dravatro.aktivocore.data.models.challenge.CompleteLeaderboard;
import com.dravatro.aktivocore.data.models.challenge.Enroll;
import com.dravatro.aktivocore.data.models.queries.ChallengeEnrollQuery;
import com.dravatro.aktivocore.data.models.queries.ChallengeListQuery;
import com.dravatro.aktivocore.data.models.queries.ChallengeQuery;
import com.dravatro.aktivocore.data.models.queries.LeaderboardQuery;

import io.reactivex.Single;

import java.util.List;

public class ChallengeManager {

    private Context context;
    private ChallengeController challengeController;

    /**
     * Main constructor, which takes an existing controller so it can be shared or substituted in
     * tests. The context-only constructor below delegates here.
     */
    public ChallengeManager(Context context, ChallengeController challengeController) {
        this.context = context;
        this.challengeController = challengeController;
    }

    public ChallengeManager(Context context) {
        this(context, new ChallengeController(context));
    }

    public Single<Enroll> enrollToChallenge(ChallengeEnrollQuery query){
        return challengeController.enrollToChallenge(query);
    }

    public Single<Challenge> getChallenge(ChallengeQuery query){
        return challengeController.getChallenge(query);
    }

    public Single<CompleteLeaderboard> getLeaderboard(LeaderboardQuery query){
        return challengeController.getLeaderboard(query);
    }

    /**
     * The ongoing and over lists both take a ChallengeListQuery and differ only in which
     * controller method they reach.
     */
    public Single<List<Challenge>> getOngoingChallenges(ChallengeListQuery query) {
        return challengeController.getOngoingChallenges(query);
    }

    public Single<List<Challenge>> getOverChallenges(ChallengeListQuery query) {
        return challengeController.getOverChallenges(query);
    }

}
