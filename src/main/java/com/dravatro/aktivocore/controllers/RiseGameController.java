/*
 * Fetches Rise game data from the Aktivo API and turns the server schemas into the app's own
 * models, handed out as RxJava Singles. Each public getter wraps Single.create around an emitter
 * method. That method subscribes to an AktivoApiRepository call on the io scheduler, maps the
 * result through the private schema-to-model builders on success, and turns failures into
 * RiseGameException carrying either the HTTP status code or 10000. The main game response takes
 * one of three shapes: a full game, a "No Score" game when the user's rank is 0, or an empty game
 * when there is no current game or user info. The collaborators are set once in the constructor
 * and shared by every call; no other state is kept between calls.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravatro.aktivocore.data.models.queries.RiseGameDailyPointsQuery;
import com.dravatro.aktivocore.data.models.queries.RiseGameRewardsQuery;
import com.dravatro.aktivocore.data.models.queries.RiseGameWeeklyPointsQuery;
import com.dravatro.aktivocore.data.models.risegame.RiseGame;
import com.dravatro.aktivocore.data.models.risegame.RiseGameAccount;
import com.dravatro.aktivocore.data.models.risegame.RiseGameCurrentLevel;
import com.dravatro.aktivocore.data.models.risegame.RiseGameLevelInfo;
import com.dravatro.aktivocore.data.models.risegame.RiseGameLevelThemeInfo;
import com.dravatro.aktivocore.data.models.risegame.RiseGameMembershipEnum;
import com.dravatro.aktivocore.data.models.risegame.RiseGameOngoingContest;
import com.dravatro.aktivocore.data.models.risegame.RiseGamePreviousContestPerformance;
import com.dravatro.aktivocore.data.models.risegame.RiseGameRank;
import com.dravatro.aktivocore.data.models.risegame.RiseGameTodayPointCategory;
import com.dravatro.aktivocore.data.models.risegame.RiseGameTodayPoints;
import com.dravatro.aktivocore.data.models.risegame.RiseGameTodayPointsCategoryEnum;
import com.dravatro.aktivocore.data.models.risegame.RiseGameTodayPointsSubCategory;
import com.dravatro.aktivocore.data.models.risegame.RiseGameTodayPointsSubCategoryEnum;
import com.dravatro.aktivocore.data.models.risegame.RiseGameTotalPoints;
import com.dravatro.aktivocore.data.models.risegame.RiseGameTotalPointsCategory;
import com.dravatro.aktivocore.data.models.risegame.dailypoints.RGPDailyPoints;
import com.dravatro.aktivocore.data.models.risegame.rewards.RGAMembershipEnum;
import com.dravatro.aktivocore.data.models.risegame.rewards.RGAReward;
import com.dravatro.aktivocore.data.models.risegame.rewards.RGARewardCategory;
import com.dravatro.aktivocore.data.models.risegame.rewards.RGARewardHeader;
import com.dravatro.aktivocore.data.models.risegame.rewards.RGARewardsViewTypeEnum;
import com.dravatro.aktivocore.data.models.risegame.rewards.RiseGameReward;
import com.dravatro.aktivocore.data.models.risegame.weeklypoints.RGPWeeklyPoints;
import com.dravatro.aktivocore.data.models.risegame.weeklypoints.RGPWeeklyPointsCategory;
import com.dravatro.aktivocore.data.models.schemas.risegame.CurrentGameDataSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.CurrentGameSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.LevelInfoSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.LevelInfoThemeSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.TodayPointsCategorySchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.TodayPointsSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.TotalPointsSubCategorySchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.UserInfoSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.dailypoints.RGPDailyPointsSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.rewards.RewardCategorySchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.rewards.RewardMessageSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.rewards.RewardSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.rewards.RewardsDataSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.weeklypoints.RGPWeeklyPointsCategorySchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.weeklypoints.RGPWeeklyPointsSchema;
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.exceptions.RiseGameException;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * Holds the injected collaborators; the four-argument constructor lets callers supply their own
 * repositories and schedulers, while the one-argument constructor builds the default ones.
 */
public class RiseGameController {

    private Context context;
    private LocalRepository localRepository;
    private AktivoApiRepository aktivoApiRepository;
    private AppSchedulerProvider appSchedulerProvider;

    /**
     * Server string values matched by the switch statements below. Java switches on String with
     * equals, so matching is case-sensitive, and any value not listed maps to the NONE constant of
     * the target enum.
     */
    public static final String TODAY_POINTS_CATEGORY_LIFESTYLE = "lifestyle";
    public static final String TODAY_POINTS_CATEGORY_BONUS = "bonus";
    public static final String TODAY_POINTS_SUB_CATEGORY_APP_OPEN = "appopen";
    public static final String TODAY_POINTS_SUB_CATEGORY_BADGES = "badges";
    public static final String TODAY_POINTS_SUB_CATEGORY_STEPS = "steps";
    public static final String TODAY_POINTS_SUB_CATEGORY_RANK_JUMPS = "rankjumps";
    public static final String TODAY_POINTS_SUB_CATEGORY_FIBRE_SCORE = "fibrescore";
    public static final String TODAY_POINTS_SUB_CATEGORY_AKTIVO_SCORE = "aktivoscore";
    public static final String TODAY_POINTS_SUB_CATEGORY_WEEKLY_AKTIVO_SCORE = "weeklyaktivoscore";
    /**
     * Membership level names as sent by the server; getRiseGameMembershipEnum maps them to
     * RiseGameMembershipEnum, and any other text, including a different letter case, becomes NONE.
     */
    public static final String RISE_GAME_MEMBER_BRONZE = "bronze";
    public static final String RISE_GAME_MEMBER_SILVER = "silver";
    public static final String RISE_GAME_MEMBER_GOLD = "gold";
    public static final String RISE_GAME_MEMBER_PLATINUM = "platinum";

    public RiseGameController(Context context) {
        // Builds the concrete local and API repositories from the given context, plus a new
        // scheduler provider, and delegates to the full constructor.
        this(context, new LocalRepositoryImpl(context), new AktivoApiRepository(context), new AppSchedulerProvider());
    }

    public RiseGameController(Context context, LocalRepository localRepository, AktivoApiRepository aktivoApiRepository, AppSchedulerProvider appSchedulerProvider) {
        this.context = context;
        this.localRepository = localRepository;
        this.aktivoApiRepository = aktivoApiRepository;
        this.appSchedulerProvider = appSchedulerProvider;
    }

    /**
     * Method to fetch the latest rise game including the current contest
     *
     * @return Single of type rise game
     */
    public Single<RiseGame> getRiseGame() {
        // Single.create defers the work: nothing is requested until something subscribes, and each
        // new subscription starts a fresh API call through getRiseGameEmitter.
        return Single.create(new SingleOnSubscribe<RiseGame>() {
            @Override
            public void subscribe(SingleEmitter<RiseGame> emitter) throws Exception {
                getRiseGameEmitter(emitter);
            }
        });
    }

    /**
     * Will fetch rise game api response, populate RiseGame model and dish it out to observers
     *
     * @param emitter Single emitter to provide actual rise game model
     */
    public void getRiseGameEmitter(final SingleEmitter<RiseGame> emitter) {

        // Both the request and the observer callbacks run on the io scheduler, so the emitter also
        // signals on an io thread; callers that update views need their own observeOn to the main
        // thread.
        aktivoApiRepository.getRiseGame()
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<CurrentGameDataSchema>() {
                    // The inner Disposable is not handed to emitter.setDisposable, so disposing
                    // the Single returned by getRiseGame does not dispose this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Nothing happens here yet :)
                    }

                    @Override
                    public void onSuccess(CurrentGameDataSchema schema) {
                        // A null body is reported as an error with the generic code 10000 rather
                        // than as an empty game; getRiseGameFromSchema is only reached with a
                        // non-null schema.
                        if (schema != null) {
                            emitter.onSuccess(getRiseGameFromSchema(schema));
                        } else {
                            emitter.onError(new RiseGameException(new Throwable("Rise game data is null"), 10000, "Rise game data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HttpException carries the response status, so a 404 reply becomes a
                        // RiseGameException with code 404; any other failure, such as a network
                        // error, gets code 10000. The message comes from e.getMessage() in both
                        // cases.
                        if (e instanceof HttpException) {
                            emitter.onError(new RiseGameException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new RiseGameException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }


    /**
     * Method to get Rise game from Json schema
     *
     * @param schema Json schema
     * @return Rise game model
     */
    private RiseGame getRiseGameFromSchema(CurrentGameDataSchema schema) {
        // Chooses one of three results: a full model when there is a current game with user info
        // and a non-zero rank, a "No Score" model when the rank is 0, and an empty model when the
        // game or its user info is missing.
        CurrentGameSchema game = schema.getCurrentGameSchema();

        if (game != null && game.getUserInfo() != null) {
            UserInfoSchema userInfo = game.getUserInfo();
            // Rank 0 is treated as "not ranked yet". For example, rank 0 goes to
            // getNoScoreRiseGame, while rank 5 builds the full model below.
            if (userInfo.getRank() != 0) {
                // The top-level membership uses getMemberLevel, while getRiseGameCurrentLevel
                // reads getLevel; the two fields are mapped separately. A null value here throws
                // NullPointerException from the switch in getRiseGameMembershipEnum.
                RiseGameMembershipEnum userMembershipLevel = getRiseGameMembershipEnum(userInfo.getMemberLevel());
                String userMembershipLevelDisplayName = userInfo.getMemberLevelDisplayName();
                List<RiseGameLevelInfo> rgaLevelInfo = getLevelRGAInfo(game.getLevelInfoList(), false);
                // getRiseGameAccount reads the current game from the schema again and also reads
                // the last game, which is why it takes the whole response rather than the game.
                RiseGameAccount riseGameAccount = getRiseGameAccount(schema);
                boolean isRewardsActive = game.isRewardsActive();
                boolean isDelayed = game.isDelayed();
                long expectedDelay = game.getExpectedDelay();
                return new RiseGame(
                        userMembershipLevel,
                        userMembershipLevelDisplayName,
                        rgaLevelInfo,
                        riseGameAccount,
                        isRewardsActive,
                        isDelayed,
                        expectedDelay);
            } else {
                // Return empty Rise Game model flag for "No Score"
                return getNoScoreRiseGame(game);
            }
        } else {
            // Return empty Rise Game model when there is no current game or user info
            return getEmptyRiseGame();
        }
    }

    @NonNull
    private RiseGame getEmptyRiseGame() {
        // Empty model: membership NONE, empty display name, no levels, a null account, both flags
        // false and zero delay. Consumers must expect a null account in this case.
        return new RiseGame(
                RiseGameMembershipEnum.NONE,
                "",
                new ArrayList<>(),
                null,
                false,
                false,
                0);
    }

    /**
     * To get a Rise Game model for a "NoScore" state
     *
     * @param game User's current game
     * @return Rise Game model containing only of membership plans
     */
    private RiseGame getNoScoreRiseGame(CurrentGameSchema game) {
        // Placeholder previous performance: no dates, no plan, zero points and rank, and a false
        // flag. The false flag is what marks "no previous contest", the same value
        // getRiseGameAccount uses when there is no last game.
        RiseGamePreviousContestPerformance riseGamePreviousContestPerformance = new RiseGamePreviousContestPerformance(
                null,
                null,
                null,
                0,
                0,
                false);

        // The account is still built from the current game. Here the user info is known to be
        // non-null with rank 0, so the rank model carries 0 together with the game's participant
        // count.
        RiseGameAccount riseGameAccount = new RiseGameAccount(
                game.getGameId(),
                game.getName(),
                game.getGameRulesUrl(),
                getRiseGameTotalPoints(game),
                getRiseGameRank(game),
                getRiseGameOngoingContest(game),
                getRiseGameCurrentLevel(game),
                getRiseGameTodayPoints(game),
                riseGamePreviousContestPerformance);

        // Passing true for the No Score state sets the membership of each level to NONE, and the
        // top-level membership is NONE with an empty display name, so no level is shown as the
        // user's own.
        return new RiseGame(
                RiseGameMembershipEnum.NONE,
                "",
                getLevelRGAInfo(game.getLevelInfoList(), true),
                riseGameAccount,
                game.isRewardsActive(),
                game.isDelayed(),
                game.getExpectedDelay());
    }

    /**
     * Method to get Rise game account from Response Schema
     *
     * @param schema Response Schema
     * @return Rise game account model
     */
    private RiseGameAccount getRiseGameAccount(CurrentGameDataSchema schema) {
        // currentGameSchema is non-null here because this method is only called from
        // getRiseGameFromSchema after that check. lastGameSchema may be null and is handled below.
        CurrentGameSchema currentGameSchema = schema.getCurrentGameSchema();
        CurrentGameSchema lastGameSchema = schema.getLastGameSchema();

        RiseGamePreviousContestPerformance riseGamePreviousContestPerformance;

        // With a last game, the flag is true and the plan defaults to BRONZE when the user info is
        // missing or its level is null or empty, since TextUtils.isEmpty covers both. Points and
        // rank fall back to 0 when there is no user info.
        if (lastGameSchema != null) {
            UserInfoSchema lastGameUserInfo = lastGameSchema.getUserInfo();
            RiseGameMembershipEnum plan = RiseGameMembershipEnum.BRONZE;
            if (lastGameUserInfo != null && !TextUtils.isEmpty(lastGameUserInfo.getLevel())) {
                plan = getRiseGameMembershipEnum(lastGameUserInfo.getLevel());
            }
            riseGamePreviousContestPerformance = new RiseGamePreviousContestPerformance(
                    lastGameSchema.getStartDate(),
                    lastGameSchema.getEndDate(),
                    plan,
                    lastGameUserInfo != null ? lastGameUserInfo.getTotalPoints() : 0,
                    lastGameUserInfo != null ? lastGameUserInfo.getRank() : 0,
                    true);
        } else {
            // No last game: same placeholder as the No Score path, with the false flag meaning
            // there is no previous contest to show.
            riseGamePreviousContestPerformance = new RiseGamePreviousContestPerformance(
                    null,
                    null,
                    null,
                    0,
                    0,
                    false);
        }

        return new RiseGameAccount(
                currentGameSchema.getGameId(),
                currentGameSchema.getName(),
                currentGameSchema.getGameRulesUrl(),
                getRiseGameTotalPoints(currentGameSchema),
                getRiseGameRank(currentGameSchema),
                getRiseGameOngoingContest(currentGameSchema),
                getRiseGameCurrentLevel(currentGameSchema),
                getRiseGameTodayPoints(currentGameSchema),
                riseGamePreviousContestPerformance);
    }

    /**
     * Method to get Rise game today points model from response schema
     *
     * @param schema Response schema
     * @return Rise game today points model
     */
    private RiseGameTodayPoints getRiseGameTodayPoints(CurrentGameSchema schema) {
        // The today-points schema is used without a null check, so a response without it throws
        // NullPointerException. Passing false keeps the server's point values.
        return new RiseGameTodayPoints(
                schema.getTodayPointsSchema().getTotal(),
                getRGATodayPointsCategoryList(schema.getTodayPointsSchema(), false));
    }

    /**
     * Method to get today's point categories from schema
     *
     * @param schema Today points schema
     * @return Today points category list
     */
    private List<RiseGameTodayPointCategory> getRGATodayPointsCategoryList(TodayPointsSchema schema, boolean isNoScoreState) {
        // Categories with a null point type are skipped. In the No Score state each remaining
        // category reports 0 points whatever the server sent; for example, a lifestyle total of 40
        // becomes 0. The first constructor argument is always an empty string.
        List<RiseGameTodayPointCategory> rgaTodayPointsCategoryList = new ArrayList<>();
        for (TodayPointsCategorySchema todayPointsCategorySchema :
                schema.getTodayPointCategoryList()) {
            // The point type must be non-null here because getRiseGameTodayPointsCategoryEnum
            // switches on it and a null String in a switch throws NullPointerException.
            if (todayPointsCategorySchema.getPointType() != null) {
                int currentPoints = 0;
                if (!isNoScoreState) {
                    currentPoints = todayPointsCategorySchema.getTotalValue();
                }
                RiseGameTodayPointCategory rgaTodayPointCategory = new RiseGameTodayPointCategory(
                        "",
                        todayPointsCategorySchema.getDisplayName(),
                        currentPoints,
                        getRGATodayPointsSubCategoryList(todayPointsCategorySchema.getTotalPointsSubCategoryList(), isNoScoreState),
                        getRiseGameTodayPointsCategoryEnum(todayPointsCategorySchema.getPointType()));
                rgaTodayPointsCategoryList.add(rgaTodayPointCategory);
            }
        }
        return rgaTodayPointsCategoryList;
    }

    /**
     * Method to get sub-categories of todays point categories
     *
     * @param subCategories        Sub-categories of today points categories
     * @param isNoScoreState To handle "No Score" state
     * @return List of today point sub categories
     */
    private List<RiseGameTodayPointsSubCategory> getRGATodayPointsSubCategoryList(ArrayList<TotalPointsSubCategorySchema> subCategories, boolean isNoScoreState) {
        // A null sub-category list yields an empty list rather than an error. An entry is kept
        // only if its type is non-null and it is enabled; for example, a disabled "steps" entry is
        // dropped.
        List<RiseGameTodayPointsSubCategory> rgaTodayPointsSubCategoryList = new ArrayList<>();
        if (subCategories != null) {
            for (TotalPointsSubCategorySchema category :
                    subCategories) {
                if (category.getType() != null && category.isEnabled()) {
                    int currentPoints = 0;
                    if (!isNoScoreState) {
                        currentPoints = category.getValue();
                    }
                    // The first, second and fourth arguments are fixed placeholders (0 and empty
                    // strings); only the display name, points, awarded date and mapped type come
                    // from the server.
                    RiseGameTodayPointsSubCategory rgaTodayPointsSubCategory = new RiseGameTodayPointsSubCategory(
                            0,
                            "",
                            category.getDisplayName(),
                            "",
                            currentPoints,
                            category.getAwardedDate(),
                            getRiseGameTodayPointsSubCategoryEnum(category.getType()));
                    rgaTodayPointsSubCategoryList.add(rgaTodayPointsSubCategory);
                }
            }
        }
        return rgaTodayPointsSubCategoryList;
    }

    /**
     * Method to get total point categories from schema
     *
     * @return Total points category list
     */
    private List<RiseGameTotalPointsCategory> getRGATotalPointsCategoryList() {
        // These two categories are built locally, not from the response: each has 0 points and a
        // null second field, and they are added in a fixed order, lifestyle first, then bonus.
        List<RiseGameTotalPointsCategory> totalPointsCategoryList = new ArrayList<>();

        RiseGameTotalPointsCategory lifestyleCategory = new RiseGameTotalPointsCategory(
                0,
                null,
                "Daily Lifestyle Points",
                "Earn points based on Aktivo Score\u00AE, daily badges and steps taken.");

        RiseGameTotalPointsCategory bonusCategory = new RiseGameTotalPointsCategory(
                0,
                null,
                "Weekly Bonus Points",
                "Earn bonus points every Monday based on your weekly average Aktivo Score\u00AE for the prior week.");

        totalPointsCategoryList.add(lifestyleCategory);
        totalPointsCategoryList.add(bonusCategory);

        return totalPointsCategoryList;
    }

    /**
     * Method to get current level of user from response schema
     *
     * @param schema Response schema
     * @return Current level of user
     */
    private RiseGameCurrentLevel getRiseGameCurrentLevel(CurrentGameSchema schema) {
        // Defaults used when the game has no user info: BRONZE membership, 0 points and empty
        // texts. The level list is still filled from the game.
        RiseGameMembershipEnum memberLevel = RiseGameMembershipEnum.BRONZE;
        String memberLevelDescription = "";
        String memberLevelDisplayName = "";
        int totalPoints = 0;

        UserInfoSchema userInfoSchema = schema.getUserInfo();
        if (userInfoSchema != null) {
            // Reads getLevel, not getMemberLevel; a null level throws NullPointerException in
            // getRiseGameMembershipEnum.
            memberLevel = getRiseGameMembershipEnum(userInfoSchema.getLevel());
            totalPoints = userInfoSchema.getTotalPoints();
            memberLevelDescription = userInfoSchema.getLevelDescription();
            memberLevelDisplayName = userInfoSchema.getMemberLevelDisplayName();
        }

        return new RiseGameCurrentLevel(
                memberLevel,
                totalPoints,
                memberLevelDescription,
                memberLevelDisplayName,
                getLevelRGAInfo(schema.getLevelInfoList(), false));
    }

    /**
     * Method to get list of levels of Membership
     *
     * @param levelInfoSchema List of levels
     * @return Schema converted to RGALevelInfo
     */
    private List<RiseGameLevelInfo> getLevelRGAInfo(ArrayList<LevelInfoSchema> levelInfoSchema, boolean isNoScoreState) {
        // The membership variable lives outside the loop. In the No Score state it stays NONE for
        // every level; otherwise each level's own type string is mapped, so "gold" gives GOLD. A
        // null level list throws NullPointerException in the for-each.
        List<RiseGameLevelInfo> levels = new ArrayList<>();
        RiseGameMembershipEnum membership = RiseGameMembershipEnum.NONE;
        for (LevelInfoSchema level :
                levelInfoSchema) {
            if (!isNoScoreState) {
                membership = getRiseGameMembershipEnum(level.getType());
            }
            // Each level keeps its raw type string alongside the mapped enum, and its theme is
            // converted by getLevelThemeInfo, which requires a non-null theme schema.
            levels.add(new RiseGameLevelInfo(level.getType(), level.getDisplayValue(), level.getLevelDescription(), level.getStartPoint(), level.getEndPoint(), getLevelThemeInfo(level.getLevelInfoThemeSchema()), membership));
        }
        return levels;
    }

    /**
     * Method to get theme info of level of membership type from schema
     *
     * @param levelInfoThemeSchema Schema of membership theme
     * @return Model of type RGALevelThemeInfo
     */
    private RiseGameLevelThemeInfo getLevelThemeInfo(LevelInfoThemeSchema levelInfoThemeSchema) {
        // Copies the theme fields one to one without checks; a null theme schema throws
        // NullPointerException.
        return new RiseGameLevelThemeInfo(levelInfoThemeSchema.getId(), levelInfoThemeSchema.getThemeType(),
                levelInfoThemeSchema.getStartColor(),
                levelInfoThemeSchema.getEndColor(),
                levelInfoThemeSchema.getStartColorTopBar(),
                levelInfoThemeSchema.getEndColorTopBar(),
                levelInfoThemeSchema.getBgImageUrl());
    }

    /**
     * Method to get membership level type enum from server
     *
     * @param levelName Server level name
     * @return Respective enum
     */
    private RiseGameMembershipEnum getRiseGameMembershipEnum(String levelName) {
        // Exact, case-sensitive match against the four membership constants; anything else, such
        // as "diamond" or "Gold", returns NONE. A null levelName throws NullPointerException.
        switch (levelName) {
            case RISE_GAME_MEMBER_BRONZE:
                return RiseGameMembershipEnum.BRONZE;
            case RISE_GAME_MEMBER_SILVER:
                return RiseGameMembershipEnum.SILVER;
            case RISE_GAME_MEMBER_GOLD:
                return RiseGameMembershipEnum.GOLD;
            case RISE_GAME_MEMBER_PLATINUM:
                return RiseGameMembershipEnum.PLATINUM;
        }
        return RiseGameMembershipEnum.NONE;
    }

    /**
     * Method to get enum constant type for today point category from server
     *
     * @param pointType String representation from server
     * @return Actual arrived enum
     */
    private RiseGameTodayPointsCategoryEnum getRiseGameTodayPointsCategoryEnum(String pointType) {
        // Only "lifestyle" and "bonus" are recognised; any other non-null value maps to NONE.
        switch (pointType) {
            case TODAY_POINTS_CATEGORY_LIFESTYLE:
                return RiseGameTodayPointsCategoryEnum.LIFESTYLE;
            case TODAY_POINTS_CATEGORY_BONUS:
                return RiseGameTodayPointsCategoryEnum.BONUS;
        }
        return RiseGameTodayPointsCategoryEnum.NONE;
    }

    /**
     * Method to get enum constant type for today point sub-category from server
     *
     * @param pointSubCategoryType String representation from server
     * @return Actual arrived enum
     */
    private RiseGameTodayPointsSubCategoryEnum getRiseGameTodayPointsSubCategoryEnum(String pointSubCategoryType) {
        // Maps the seven known sub-category strings; any other non-null value maps to NONE, so new
        // server types do not fail but lose their specific type.
        switch (pointSubCategoryType) {
            case TODAY_POINTS_SUB_CATEGORY_APP_OPEN:
                return RiseGameTodayPointsSubCategoryEnum.APP_OPEN;
            case TODAY_POINTS_SUB_CATEGORY_BADGES:
                return RiseGameTodayPointsSubCategoryEnum.BADGES;
            case TODAY_POINTS_SUB_CATEGORY_STEPS:
                return RiseGameTodayPointsSubCategoryEnum.STEPS;
            case TODAY_POINTS_SUB_CATEGORY_AKTIVO_SCORE:
                return RiseGameTodayPointsSubCategoryEnum.AKTIVO_SCORE;
            case TODAY_POINTS_SUB_CATEGORY_FIBRE_SCORE:
                return RiseGameTodayPointsSubCategoryEnum.FIBRE_SCORE;
            case TODAY_POINTS_SUB_CATEGORY_WEEKLY_AKTIVO_SCORE:
                return RiseGameTodayPointsSubCategoryEnum.WEEKLY_AKTIVO_SCORE;
            case TODAY_POINTS_SUB_CATEGORY_RANK_JUMPS:
                return RiseGameTodayPointsSubCategoryEnum.RANK_JUMPS;
        }
        return RiseGameTodayPointsSubCategoryEnum.NONE;
    }

    /**
     * Method to get Rise game total points model from response schema
     *
     * @param schema Response schema
     * @return Rise game total points model
     */
    private RiseGameTotalPoints getRiseGameTotalPoints(CurrentGameSchema schema) {
        // Total points fall back to 0 when there is no user info. The category list is always the
        // fixed pair from getRGATotalPointsCategoryList and never comes from the schema.
        int totalPoints = 0;
        UserInfoSchema userInfo = schema.getUserInfo();
        if (userInfo != null) {
            totalPoints = userInfo.getTotalPoints();
        }

        return new RiseGameTotalPoints(
                totalPoints,
                getRGATotalPointsCategoryList());
    }

    /**
     * Method to get Rise game model of ongoing contest from response schema
     *
     * @param schema Response schema
     * @return Rise game model of ongoing contest
     */
    private RiseGameOngoingContest getRiseGameOngoingContest(CurrentGameSchema schema) {
        // Start and end dates are passed through exactly as received, with no parsing or checks.
        return new RiseGameOngoingContest(
                schema.getStartDate(),
                schema.getEndDate());
    }

    /**
     * Method to get Rise game model of rank from response schema
     *
     * @param schema Response schema
     * @return Rise game model of rank
     */
    private RiseGameRank getRiseGameRank(CurrentGameSchema schema) {
        // Rank falls back to 0 when there is no user info, while the participant count and rank
        // description always come from the game itself.
        int rank = 0;
        UserInfoSchema userInfo = schema.getUserInfo();
        if (userInfo != null) {
            rank = userInfo.getRank();
        }

        return new RiseGameRank(
                rank,
                schema.getTotalParticipants(),
                schema.getRankDescription());
    }

    /**
     * Method to provide a weekly rise game points
     *
     * @param riseGameWeeklyPointsQuery Query containing request params
     * @return Single of type weekly rise game points
     */
    public Single<List<RGPWeeklyPoints>> getWeeklyRiseGamePoints(final RiseGameWeeklyPointsQuery riseGameWeeklyPointsQuery) {
        // Like getRiseGame, the request is deferred until subscription, and each subscription
        // sends a new request with the same query.
        return Single.create(new SingleOnSubscribe<List<RGPWeeklyPoints>>() {
            @Override
            public void subscribe(SingleEmitter<List<RGPWeeklyPoints>> emitter) throws Exception {
                getWeeklyRiseGamePointsEmitter(riseGameWeeklyPointsQuery, emitter);
            }
        });
    }

    /**
     * Method to fetch weekly rise game points range
     *
     * @param query   Query containing request params
     * @param emitter Single emitter to provide actual rise game model
     */
    private void getWeeklyRiseGamePointsEmitter(RiseGameWeeklyPointsQuery query, final SingleEmitter<List<RGPWeeklyPoints>> emitter) {

        // The game id and date range come straight from the query object, which must be non-null.
        aktivoApiRepository.getWeeklyRiseGamePoints(
                query.getRiseGameId(),
                query.getFromDate(),
                query.getToDate())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<RGPWeeklyPointsSchema>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Nothing happens here yet :)
                    }

                    @Override
                    public void onSuccess(List<RGPWeeklyPointsSchema> schema) {
                        // Unlike getRiseGame, an empty list is also treated as an error: a reply
                        // of [] produces a RiseGameException with code 10000 instead of an empty
                        // result.
                        if (schema != null && !schema.isEmpty()) {
                            emitter.onSuccess(getWeeklyPointsListFromSchema(schema));
                        } else {
                            emitter.onError(new RiseGameException(new Throwable("Rise game data is null"), 10000, "Rise game data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error mapping as getRiseGameEmitter: the HTTP status code when
                        // available, 10000 otherwise.
                        if (e instanceof HttpException) {
                            emitter.onError(new RiseGameException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new RiseGameException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Will map responses from rise game points controller into weekly rise game points model
     *
     * @param schema List of weekly rise game points schema
     * @return List of weekly rise game points
     */
    private List<RGPWeeklyPoints> getWeeklyPointsListFromSchema(List<RGPWeeklyPointsSchema> schema) {
        // Produces one model per week, in the order the server returned them; each week's category
        // list must be non-null.
        List<RGPWeeklyPoints> weeklyPointsList = new ArrayList<>();
        for (RGPWeeklyPointsSchema point :
                schema) {
            weeklyPointsList.add(new RGPWeeklyPoints(
                    point.getWeekStartDate(),
                    point.getWeekEndDate(),
                    point.getTotalPoints(),
                    getWeeklyPointsCategoryList(point.getWeeklyPointCategories())));
        }

        return weeklyPointsList;
    }

    /**
     * Will map responses from rise game points controller into weekly rise game points category model
     *
     * @param schema List of weekly rise game point category schema
     * @return List of weekly rise game point category
     */
    private List<RGPWeeklyPointsCategory> getWeeklyPointsCategoryList(List<RGPWeeklyPointsCategorySchema> schema) {
        // Copies each category's type, name, points and icon unchanged; the type is kept as a raw
        // string here, not mapped to an enum.
        List<RGPWeeklyPointsCategory> weeklyPointsCategoryList = new ArrayList<>();
        for (RGPWeeklyPointsCategorySchema category :
                schema) {
            weeklyPointsCategoryList.add(new RGPWeeklyPointsCategory(
                    category.getPointType(),
                    category.getDisplayName(),
                    category.getPoints(),
                    category.getIconUrl()));
        }
        return weeklyPointsCategoryList;
    }

    /**
     * Method to provide a daily rise game points
     *
     * @param riseGameDailyPointsQuery Query containing request params
     * @return Single of type daily rise game points
     */
    public Single<List<RGPDailyPoints>> getDailyRiseGamePoints(final RiseGameDailyPointsQuery riseGameDailyPointsQuery) {
        // Deferred like the other getters; each subscription starts a new daily-points request.
        return Single.create(new SingleOnSubscribe<List<RGPDailyPoints>>() {
            @Override
            public void subscribe(SingleEmitter<List<RGPDailyPoints>> emitter) throws Exception {
                getDailyRiseGamePointsEmitter(riseGameDailyPointsQuery, emitter);
            }
        });
    }

    /**
     * Method to fetch daily rise game points range
     *
     * @param query   Query containing request params
     * @param emitter Single emitter to provide actual rise game model
     */
    private void getDailyRiseGamePointsEmitter(RiseGameDailyPointsQuery query, final SingleEmitter<List<RGPDailyPoints>> emitter) {

        // Same pattern as the weekly request: the query's game id and date range go to the
        // repository, and the work runs on the io scheduler.
        aktivoApiRepository.getDailyRiseGamePoints(
                query.getRiseGameId(),
                query.getFromDate(),
                query.getToDate())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<RGPDailyPointsSchema>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Nothing happens here yet :)
                    }

                    @Override
                    public void onSuccess(List<RGPDailyPointsSchema> schema) {
                        // A null or empty list is reported as an error with code 10000, so
                        // subscribers never receive an empty list of daily points.
                        if (schema != null && !schema.isEmpty()) {
                            emitter.onSuccess(getDailyPointsListFromSchema(schema));
                        } else {
                            emitter.onError(new RiseGameException(new Throwable("Rise game data is null"), 10000, "Rise game data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP failures keep their status code; all other failures use 10000.
                        if (e instanceof HttpException) {
                            emitter.onError(new RiseGameException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new RiseGameException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Will map responses from rise game points controller into daily rise game points model
     *
     * @param schema List of daily rise game points schema
     * @return List of daily rise game points
     */
    private List<RGPDailyPoints> getDailyPointsListFromSchema(List<RGPDailyPointsSchema> schema) {
        // One entry per day with its date and total points, in the server's order.
        List<RGPDailyPoints> dailyPointsList = new ArrayList<>();
        for (RGPDailyPointsSchema point :
                schema) {
            dailyPointsList.add(new RGPDailyPoints(
                    point.getPointsDate(),
                    point.getTotalPoints()));
        }
        return dailyPointsList;
    }

    /**
     * Method to fetch rise game rewards
     *
     * @param riseGameRewardsQuery Query containing request params
     * @return Single of type rise game rewards
     */
    public Single<RiseGameReward> getRiseGameRewards(final RiseGameRewardsQuery riseGameRewardsQuery) {
        // Deferred like the other getters; the work starts only when subscribed.
        return Single.create(new SingleOnSubscribe<RiseGameReward>() {
            @Override
            public void subscribe(SingleEmitter<RiseGameReward> emitter) throws Exception {
                getRiseGameRewardsEmitter(riseGameRewardsQuery, emitter);
            }
        });
    }

    /**
     * Fetches the rewards for the query's game id and emits either the mapped rewards model or a
     * RiseGameException using the same error codes as the other emitters.
     */
    public void getRiseGameRewardsEmitter(RiseGameRewardsQuery riseGameRewardsQuery, final SingleEmitter<RiseGameReward> emitter) {
        aktivoApiRepository.getRiseGameRewards(
                riseGameRewardsQuery.getRiseGameId())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<RewardsDataSchema>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Nothing happens here yet :)
                    }

                    @Override
                    public void onSuccess(RewardsDataSchema schema) {
                        // A null body becomes an error with code 10000, so
                        // getRiseGameRewardsFromSchema receives a non-null schema from here.
                        if (schema != null) {
                            emitter.onSuccess(getRiseGameRewardsFromSchema(schema));
                        } else {
                            emitter.onError(new RiseGameException(new Throwable("Rise game data is null"), 10000, "Rise game data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            // The HTTP status code is kept when there is one; other failures use
                            // 10000.
                            emitter.onError(new RiseGameException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new RiseGameException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Combines the optional header with the category list. It returns null for a null schema, but
     * the emitter above never passes one.
     */
    private RiseGameReward getRiseGameRewardsFromSchema(RewardsDataSchema schema) {
        if (schema != null) {
            RGARewardHeader rgaRewardHeader = getRGARewardHeader(schema);
            List<RGARewardCategory> rgaRewardCategories = getRGARewardCategory(schema);
            return new RiseGameReward(rgaRewardHeader, rgaRewardCategories);
        } else {
            return null;
        }
    }

    /**
     * The category list from the schema must be non-null. Each category gets a view type from its
     * display size string.
     */
    private List<RGARewardCategory> getRGARewardCategory(RewardsDataSchema schema) {
        List<RGARewardCategory> rgaRewardCategoryList = new ArrayList<>();
        for (RewardCategorySchema category :
                schema.getCategories()) {
            // An empty display size falls back to the big-card view; otherwise
            // RGARewardsViewTypeEnum.get looks the string up. A null display size throws
            // NullPointerException on isEmpty.
            RGARewardsViewTypeEnum rgaRewardsViewTypeEnum =
                    category.getCategoryDisplaySize().isEmpty() ?
                            RGARewardsViewTypeEnum.REWARD_CATEGORY_BIG_CARD :
                            RGARewardsViewTypeEnum.get(category.getCategoryDisplaySize());

            RGARewardCategory rgaReward = new RGARewardCategory(
                    category.getCategoryId(),
                    category.getCategoryUrl(),
                    category.getDescription(),
                    category.getName(),
                    category.getDisplayName(),
                    getRewards(category.getRewards()),
                    rgaRewardsViewTypeEnum);
            rgaRewardCategoryList.add(rgaReward);
        }
        return rgaRewardCategoryList;
    }

    /**
     * Converts each reward in the given order; the list must be non-null.
     */
    private List<RGAReward> getRewards(List<RewardSchema> schemaRewards) {
        List<RGAReward> rewardsList = new ArrayList<>();
        for (RewardSchema reward :
                schemaRewards) {
            // A null or empty level gives BRONZE; the raw level string is still passed to the
            // model unchanged, so it may be empty while the enum says BRONZE.
            RGAMembershipEnum membership = !TextUtils.isEmpty(reward.getLevel()) ?
                    RGAMembershipEnum.get(reward.getLevel()) :
                    RGAMembershipEnum.BRONZE;

            RGAReward rgaReward = new RGAReward(
                    reward.getRewardId(),
                    reward.getImageUrl(),
                    reward.getRewardUrl(),
                    reward.getDisplayName(),
                    reward.getDescription(),
                    reward.getLevel(),
                    reward.getExpiryDate(),
                    membership);
            rewardsList.add(rgaReward);
        }
        return rewardsList;
    }

    private RGARewardHeader getRGARewardHeader(RewardsDataSchema schema) {
        // The header stays null when the response has no reward message, so consumers must handle
        // a RiseGameReward without a header.
        RGARewardHeader rgaRewardHeader = null;
        RewardMessageSchema rewardMessage = schema.getRewardMessage();
        if (rewardMessage != null) {
            // The header is always tagged with the REWARD_HEADER view type, whatever the
            // categories use.
            rgaRewardHeader = new RGARewardHeader(rewardMessage.getHeaders(),
                    rewardMessage.getSubHeaders(), RGARewardsViewTypeEnum.REWARD_HEADER);
        }
        return rgaRewardHeader;
    }

}
