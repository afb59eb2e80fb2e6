/*
 * Fetches the stored user's badge data from a GraphQL backend and turns the responses into the
 * app's badge models. Four RxJava Singles cover badges for one date, a date-keyed badge history, a
 * summary for a period and the list of badge types. Each public query method defers to a private
 * fetch that builds a JSON request body from query text plus variables, calls the matching
 * GraphQLRepository method with the user id from LocalRepository, and subscribes on the io
 * scheduler. On success the fetch maps a non-null response through a schema-to-model helper and
 * emits it. Failures become a BadgeException carrying the HTTP status code, or 10000 for other
 * errors and null responses, while type strings map to enums through the class constants.
 */
package com.dravatro.aktivocore.controllers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravatro.aktivocore.data.models.badges.AktivoBadgeType;
import com.dravatro.aktivocore.data.models.badges.AktivoGoalType;
import com.dravatro.aktivocore.data.models.badges.BadgeHistory;
import com.dravatro.aktivocore.data.models.badges.BadgeSummary;
import com.dravatro.aktivocore.data.models.badges.BadgeSummaryType;
import com.dravatro.aktivocore.data.models.badges.BadgeType;
import com.dravatro.aktivocore.data.models.badges.BadgeTypeEnum;
import com.dravatro.aktivocore.data.models.badges.BadgesHistoryType;
import com.dravatro.aktivocore.data.models.badges.BadgesHistoryTypeForCalendar;
import com.dravatro.aktivocore.data.models.badges.DailyBadge;
import com.dravatro.aktivocore.data.models.badges.Goal;
import com.dravatro.aktivocore.data.models.badges.HistoryBadgeType;
import com.dravatro.aktivocore.data.models.badges.LastEarnedBadge;
import com.dravatro.aktivocore.data.models.badges.LastEarnedBadgeType;
import com.dravatro.aktivocore.data.models.badges.SummaryBadgeType;
import com.dravatro.aktivocore.data.models.queries.BadgeByDateQuery;
import com.dravatro.aktivocore.data.models.queries.BadgeHistoryQuery;
import com.dravatro.aktivocore.data.models.queries.BadgeSummaryQuery;
import com.dravatro.aktivocore.data.models.schemas.badges.date.BadgeByDateData;
import com.dravatro.aktivocore.data.models.schemas.badges.date.BadgeData;
import com.dravatro.aktivocore.data.models.schemas.badges.date.BadgeGoalData;
import com.dravatro.aktivocore.data.models.schemas.badges.date.BadgeTypeData;
import com.dravatro.aktivocore.data.models.schemas.badges.date.DailyBadgeData;
import com.dravatro.aktivocore.data.models.schemas.badges.history.BadgeHistoryData;
import com.dravatro.aktivocore.data.models.schemas.badges.history.BadgesHistoryData;
import com.dravatro.aktivocore.data.models.schemas.badges.history.BadgesHistoryTypeData;
import com.dravatro.aktivocore.data.models.schemas.badges.summary.BadgeSummaryData;
import com.dravatro.aktivocore.data.models.schemas.badges.summary.BadgeSummaryTypeData;
import com.dravatro.aktivocore.data.models.schemas.badges.types.BadgeTypeListData;
import com.dravatro.aktivocore.data.repositories.GraphQLRepository;
import com.dravatro.aktivocore.data.repositories.GraphQLRepositoryImpl;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.exceptions.BadgeException;
import com.dravatro.aktivocore.managers.AktivoLoggerImpl;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;
import com.dravatro.aktivocore.utils.GsonFactory;
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.HttpException;

/**
 * Keeps no mutable state of its own: the four collaborators are final and set once, and each
 * request builds its own QueryContainerBuilder and request body.
 */
public class BadgeController
{
    private final AppSchedulerProvider appSchedulerProvider;
    private final Context context;
    private final LocalRepository localRepository;
    private final GraphQLRepository graphQLRepository;
    /**
     * Exact lower-case type ids matched by getAktivoBadgeType; any other spelling, including a
     * different case, maps to null.
     */
    public static final String BADGE_CHALLENGER = "challenger";
    public static final String BADGE_ACHIEVER = "achiever";
    public static final String BADGE_CONTENDER = "contender";
    /**
     * Exact lower-case goal names matched by getAktivoGoalType when goals are turned into Goal
     * objects.
     */
    public static final String SLEEP = "sleep";
    public static final String SEDENTARY = "sedentary";
    public static final String LIPA = "lipa";
    public static final String EXERCISE = "exercise";
    /**
     * Content type attached to every request body built by the RequestBody helpers below.
     */
    private final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");


    /**
     * Convenience constructor that builds the default repository implementations from the same
     * context, giving the GraphQL repository a logger built from that context.
     */
    public BadgeController(Context context)
    {
        this(context, new LocalRepositoryImpl(context), new GraphQLRepositoryImpl(context, new AktivoLoggerImpl(context)), new AppSchedulerProvider());
    }

    /**
     * Takes every collaborator directly, so repositories and the scheduler provider can be
     * swapped, for example for fakes or a test scheduler.
     */
    public BadgeController(Context context, LocalRepository localRepository, GraphQLRepository graphQLRepository, AppSchedulerProvider appSchedulerProvider)
    {
        this.context = context;
        this.localRepository = localRepository;
        this.graphQLRepository = graphQLRepository;
        this.appSchedulerProvider = appSchedulerProvider;
    }


    /**
     * A Java string switch compares with equals, so matching is case-sensitive: "Achiever" falls
     * through and returns null. The argument must not be null, since switching on a null String
     * throws NullPointerException.
     */
    private BadgeTypeEnum getAktivoBadgeType(@NonNull String badgeType)
    {
        //name can be achiever, contender, challenger
        switch (badgeType)
        {
            case BADGE_CHALLENGER:
                return BadgeTypeEnum.CHALLENGER;
            case BADGE_ACHIEVER:
                return BadgeTypeEnum.ACHIEVER;
            case BADGE_CONTENDER:
                return BadgeTypeEnum.CONTENDER;
        }
        return null;

    }

    /**
     * Returns null for any name outside the four constants, so a Goal built from such a name
     * carries a null goal type while its other fields are still filled.
     */
    private AktivoGoalType getAktivoGoalType(@NonNull String badgeGoalType)
    {
        //value can be any of category name sedentary, lipa, sleep and exercise
        switch (badgeGoalType)
        {
            case SEDENTARY:
                return AktivoGoalType.SEDENTARY;
            case LIPA:
                return AktivoGoalType.LIPA;
            case SLEEP:
                return AktivoGoalType.SLEEP;
            case EXERCISE:
                return AktivoGoalType.EXERCISE;
        }
        return null;
    }

    /**
     * Runs inside the Single.create callback of queryBadgeByDate, so no request is sent until the
     * caller subscribes. The single "date" variable is passed through exactly as the query holds
     * it, and its format is left to the server.
     */
    private void getBadgeByDate(@NonNull BadgeByDateQuery badgeByDateQuery, @NonNull SingleEmitter<DailyBadge> emitter)
    {
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder();

        queryContainerBuilder.addVariable("date", badgeByDateQuery.getDate());

        // The user id is read each time a subscription runs, not at construction. Both subscribeOn
        // and observeOn use the io scheduler, so schema mapping and emitter calls happen off the
        // main thread and callers must switch threads themselves before touching UI.
        graphQLRepository.getBadgeByDate(localRepository.getUserId(), getBadgeByDateRequestBody(queryContainerBuilder))
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<DailyBadgeData>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Handing the upstream Disposable to the emitter ties them together:
                        // disposing the outer Single also disposes the network call.
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(DailyBadgeData dailyBadgeData)
                    {
                        // A null response is reported as a BadgeException with code 10000 rather
                        // than emitted, since an RxJava 2 Single cannot deliver a null value.
                        if (dailyBadgeData != null)
                        {
                            DailyBadge dailyBadge = getBadgeByDateFromSchema(dailyBadgeData);
                            emitter.onSuccess(dailyBadge);
                        }
                        else
                        {
                            emitter.onError(new BadgeException(new Throwable("Badge data is null"), 10000, "Badge data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Retrofit's HttpException carries the non-2xx status, so a 401 reply
                        // becomes a BadgeException with code 401. Any other throwable, such as an
                        // IO failure, gets code 10000 and keeps its own message.
                        if (e instanceof HttpException)
                        {
                            emitter.onError(new BadgeException(e, ((HttpException) e).code(), e.getMessage()));
                        }
                        else
                        {
                            emitter.onError(new BadgeException(e, 10000, e.getMessage()));
                        }

                    }
                });

    }

    /**
     * Only the first badge in the response list is read, and later entries are ignored. When the
     * schema, its list or the list's contents are missing, it returns a DailyBadge with an empty
     * date and null badge and goals instead of failing, so callers must expect that shape.
     */
    private DailyBadge getBadgeByDateFromSchema(@NonNull DailyBadgeData dailyBadgeData)
    {
        if (dailyBadgeData != null && dailyBadgeData.getBadgeByDateSchema() != null)
        {
            BadgeByDateData badgeByDateData = dailyBadgeData.getBadgeByDateSchema();
            if (badgeByDateData != null && badgeByDateData.getBadgeDataList() != null && !badgeByDateData.getBadgeDataList().isEmpty())
            {
                // Stays null, not an empty list, when the first badge has no goals or a null goal
                // list.
                List<Goal> goalList = null;
                // The first entry's badgeType must be non-null, because getDailyBadge reads its
                // fields without a check.
                BadgeTypeData badgeTypeData = badgeByDateData.getBadgeDataList().get(0).getBadgeTypeData();

                List<BadgeGoalData> badgeGoalData = badgeByDateData.getBadgeDataList().get(0).getBadgeGoalDataList();
                if (badgeGoalData != null && !badgeGoalData.isEmpty())
                {
                    goalList = new ArrayList<>();
                    for (BadgeGoalData data : badgeGoalData)
                    {
                        // The goal type is derived from goalName: "lipa" gives AktivoGoalType.LIPA
                        // and an unlisted name gives null. The response's min and max values fill
                        // the Goal's minimum and maximum.
                        goalList.add(new Goal(data.getGoalName(), data.getCompletedStatus(), data.getDuration(), data.getMinimum(), data.getMaximum(), getAktivoGoalType(data.getGoalName())));
                    }
                }
                return new DailyBadge(badgeByDateData.getBadgeDataList().get(0).getRefDate(), getDailyBadge(badgeTypeData), goalList);
            }
        }
        return new DailyBadge("", null, null);
    }

    /**
     * Copies the badge type fields in constructor order, with the short congrats message before
     * iconUrl. typeId is converted to BadgeTypeEnum, so an unknown id yields a null enum while the
     * text fields are still copied.
     */
    private BadgeType getDailyBadge(BadgeTypeData badgeTypeData)
    {

        return new BadgeType(getAktivoBadgeType(badgeTypeData.getTypeId()), badgeTypeData.getTitle(), badgeTypeData.getDescription(), badgeTypeData.getCongratsMessage(),
                badgeTypeData.getCongratsMessageShort(), badgeTypeData.getIconUrl());

    }

    /**
     * The selection set decides which fields come back. getBadgeByDateFromSchema reads refDate,
     * the badgeType fields and the badgeGoals fields from it, so a field dropped here can no
     * longer be filled in the models.
     */
    private RequestBody getBadgeByDateRequestBody(QueryContainerBuilder queryContainerBuilder)
    {
        QueryContainerBuilder.QueryContainer queryContainer = queryContainerBuilder
                .setQuery("query badgesByDate($date: String!) {\n" +
                        "  badgesByDate(date: $date) {\n" +
                        "    badges {\n" +
                        "      refDate\n" +
                        "      badgeType {\n" +
                        "          typeId\n" +
                        "          title\n" +
                        "          description\n" +
                        "          congratsMessage\n" +
                        "          iconUrl\n" +
                        "        \tcongratsMessageShort\n" +
                        "      }\n" +
                        "      badgeGoals {\n" +
                        "                goalName\n" +
                        "                completedStatus\n" +
                        "                duration\n" +
                        "                min\n" +
                        "                  max\n" +
                        "              }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")
                .build();
        // The built container, holding the query text and any added variables, is serialized with
        // the shared Gson instance from GsonFactory and sent as bytes under MEDIA_TYPE.
        String jsonBody = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(queryContainer);
        return RequestBody.create(MEDIA_TYPE, jsonBody.getBytes());
    }

    /**
     * Follows the same fetch pattern as getBadgeByDate, but takes from and to dates and emits a
     * map keyed by LocalDate rather than a list.
     */
    private void getBadgeHistory(@NonNull BadgeHistoryQuery badgeHistoryQuery, @NonNull SingleEmitter<Map<LocalDate, HistoryBadgeType>> emitter)
    {
        // Variables come from getQueryVariables, so the request carries "from" and "to" exactly as
        // they appear in the query object.
        graphQLRepository.getBadgeHistory(localRepository.getUserId(), getBadgesHistoryRequestBody(getQueryVariables(badgeHistoryQuery.getFromDate(), badgeHistoryQuery.getToDate())))
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<BadgeHistoryData>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Disposing the Single returned by queryBadgeHistory reaches the network
                        // call through this Disposable.
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(BadgeHistoryData badgeHistoryData)
                    {
                        // A null body again becomes code 10000; a non-null body is mapped whole
                        // before the single emission.
                        if (badgeHistoryData != null)
                        {
                            Map<LocalDate, HistoryBadgeType> badgeHistoryKeyHistoryBadgeTypeMap = getBadgeHistoryByDateFromSchema(badgeHistoryData);
                            emitter.onSuccess(badgeHistoryKeyHistoryBadgeTypeMap);
                        }
                        else
                        {
                            emitter.onError(new BadgeException(new Throwable("Badge data is null"), 10000, "Badge data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Same error mapping as the other fetches: the HTTP status when Retrofit
                        // reports one, otherwise 10000.
                        if (e instanceof HttpException)
                        {
                            emitter.onError(new BadgeException(e, ((HttpException) e).code(), e.getMessage()));

                        }
                        else
                        {
                            emitter.onError(new BadgeException(e, 10000, e.getMessage()));

                        }
                    }
                });

    }

    /**
     * Builds the list-shaped BadgeHistory, which keeps response order and entries that share a
     * date. queryBadgeHistory emits the map form from getBadgeHistoryByDateFromSchema instead.
     */
    private BadgeHistory getBadgeHistoryFromSchema(@NonNull BadgeHistoryData badgeHistoryData)
    {
        return new BadgeHistory(getBadgeHistoryType(badgeHistoryData.getBadgesHistoryData()));
    }

    /**
     * Keys are built from each entry's refDate through LocalDate.parse with ISO_LOCAL_DATE. HashMap.put replaces
     * the earlier value, so entries with equal keys keep only the last one. Iteration order does
     * not follow the response order. The history data and its badge list must be non-null, and an
     * empty list gives an empty map.
     */
    private Map<LocalDate, HistoryBadgeType> getBadgeHistoryByDateFromSchema(@NonNull  BadgeHistoryData badgeHistoryData)
    {
        Map<LocalDate, HistoryBadgeType> badgeHistoryKeyHistoryBadgeTypeMap = new HashMap<>();
        for (BadgesHistoryTypeData data : badgeHistoryData.getBadgesHistoryData().getBadgeList())
        {
            // Each entry's badgeType must be non-null or the getter chain throws. typeId goes
            // through getAktivoBadgeType, so an unknown id gives a null enum while title,
            // description, congratsMessage and iconUrl are still copied.
            badgeHistoryKeyHistoryBadgeTypeMap.put(LocalDate.parse(data.getRefDate(), DateTimeFormatter.ISO_LOCAL_DATE)
                    , new HistoryBadgeType(getAktivoBadgeType(data.getBadgesHistoryTypeForCalendar().getTypeId()),
                            data.getBadgesHistoryTypeForCalendar().getTitle(),
                            data.getBadgesHistoryTypeForCalendar().getDescription(),
                            data.getBadgesHistoryTypeForCalendar().getCongratsMessage(),
                            data.getBadgesHistoryTypeForCalendar().getIconUrl()));
        }
        return badgeHistoryKeyHistoryBadgeTypeMap;
    }

    /**
     * Unlike the map form, typeId is kept as the raw string in BadgesHistoryTypeForCalendar and
     * refDate stays unparsed text. Output order matches the response list, which must be non-null.
     */
    private List<BadgesHistoryType> getBadgeHistoryType(@NonNull BadgesHistoryData badgesHistoryData)
    {
        List<BadgesHistoryType> badgeTypeList = new ArrayList<>();
        List<BadgesHistoryTypeData> badgeHistoryDataList = badgesHistoryData.getBadgeList();

        for (BadgesHistoryTypeData data : badgeHistoryDataList)
        {

            badgeTypeList.add(new BadgesHistoryType(data.getRefDate(),
                    new BadgesHistoryTypeForCalendar(data.getBadgesHistoryTypeForCalendar().getTypeId(),
                            data.getBadgesHistoryTypeForCalendar().getTitle(),
                            data.getBadgesHistoryTypeForCalendar().getDescription(),
                            data.getBadgesHistoryTypeForCalendar().getCongratsMessage(),
                            data.getBadgesHistoryTypeForCalendar().getIconUrl())));
        }
        return badgeTypeList;
    }

    /**
     * Sets the "from" and "to" variables inline, the same way getQueryVariables does, then follows
     * the shared fetch pattern for the summary query.
     */
    private void getBadgeSummary(@NonNull BadgeSummaryQuery badgeSummaryQuery, @NonNull SingleEmitter<BadgeSummary> emitter)
    {
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder();

        queryContainerBuilder.addVariable("from", badgeSummaryQuery.getFromDate());
        queryContainerBuilder.addVariable("to", badgeSummaryQuery.getToDate());

        graphQLRepository.getBadgeSummary(localRepository.getUserId(), getBadgeSummaryRequestBody(queryContainerBuilder))
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<BadgeSummaryData>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Links disposal of the returned Single to the underlying request, as in
                        // the other fetches.
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(BadgeSummaryData badgeSummaryData)
                    {
                        // Only a non-null body reaches getBadgeSummaryFromSchema; a null body
                        // becomes a BadgeException with code 10000.
                        if (badgeSummaryData != null)
                        {
                            BadgeSummary badgeSummary = getBadgeSummaryFromSchema(badgeSummaryData);
                            emitter.onSuccess(badgeSummary);
                        }
                        else
                        {
                            emitter.onError(new BadgeException(new Throwable("Badge data is null"), 10000, "Score data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // HTTP failures keep their status code and all other failures get 10000,
                        // matching the other three fetches.
                        if (e instanceof HttpException)
                        {
                            emitter.onError(new BadgeException(e, ((HttpException) e).code(), e.getMessage()));
                        }
                        else
                        {
                            emitter.onError(new BadgeException(e, 10000, e.getMessage()));
                        }

                    }
                });

    }

    /**
     * Reads the doubly nested summary object. When lastBadge is absent, the BadgeSummary still
     * carries the totals, with a null last-earned badge.
     */
    private BadgeSummary getBadgeSummaryFromSchema(@NonNull BadgeSummaryData data)
    {
        if (data != null)
        {
            // Every value comes from data.getBadgeSummary().getBadgeSummary(), and both levels
            // must be non-null or this line throws before anything is built.
            BadgeData badgeData = data.getBadgeSummary().getBadgeSummary().getLastBadgeSchema();
            // Arguments run all-time total, period total, last badge, then the per-type list. That
            // list must be non-null because getSummaryBadgeTypes iterates it directly.
            return new BadgeSummary(
                    data.getBadgeSummary().getBadgeSummary().getAllTimeTotal(),
                    data.getBadgeSummary().getBadgeSummary().getPeriodTotal(),
                    badgeData != null ? getLastEarnedBadge(badgeData) : null,
                    getSummaryBadgeTypes(data.getBadgeSummary().getBadgeSummary().getBadgeList())
            );
        }
        return null;
    }

    /**
     * The summary query does not request iconUrl for lastBadge, so the type is built from typeId,
     * title, description and the two congrats messages only. badgeType inside the badge must be
     * non-null.
     */
    private LastEarnedBadge getLastEarnedBadge(@NonNull BadgeData badgeData)
    {
        return new LastEarnedBadge(
                badgeData.getRefDate(),
                new LastEarnedBadgeType(
                        getAktivoBadgeType(badgeData.getBadgeTypeData().getTypeId()),
                        badgeData.getBadgeTypeData().getTitle(),
                        badgeData.getBadgeTypeData().getDescription(),
                        badgeData.getBadgeTypeData().getCongratsMessage(),
                        badgeData.getBadgeTypeData().getCongratsMessageShort()
                )
        );
    }

    /**
     * Converts each typeId to BadgeTypeEnum, with null when unknown, and copies periodTotal,
     * allTimeTotal and lastEarned in that order. Every input entry is kept, so an empty input
     * gives an empty list.
     */
    private List<SummaryBadgeType> getSummaryBadgeTypes(@NonNull List<BadgeSummaryTypeData> badgeSummaryTypeDataList)
    {
        List<SummaryBadgeType> summaryBadgeTypeList = new ArrayList<>();
        for (BadgeSummaryTypeData data : badgeSummaryTypeDataList)
        {
            summaryBadgeTypeList.add(new SummaryBadgeType(getAktivoBadgeType(data.getTypeId()), data.getTitle(), data.getPeriodTotal(), data.getAllTimeTotal(), data.getLastEarned()));
        }
        return summaryBadgeTypeList;
    }

    /**
     * The selection set must cover every field read by getBadgeSummaryFromSchema,
     * getLastEarnedBadge and getSummaryBadgeTypes, including the nested lastBadge and badgeTypes
     * blocks.
     */
    private RequestBody getBadgeSummaryRequestBody(QueryContainerBuilder queryContainerBuilder)
    {
        QueryContainerBuilder.QueryContainer queryContainer = queryContainerBuilder
                .setQuery("query badgesSummary($from: String!, $to: String!) {\n" +
                        "  badgeSummary(from: $from, to: $to) {\n" +
                        "    summary {\n" +
                        "      allTimeTotal\n" +
                        "      periodTotal\n" +
                        "      lastBadge { \n" +
                        "        refDate\n" +
                        "        badgeType {\n" +
                        "            typeId\n" +
                        "            title\n" +
                        "            description\n" +
                        "            congratsMessage\n" +
                        "            congratsMessageShort\n" +
                        "        }\n" +
                        "      }\n" +
                        "      badgeTypes {\n" +
                        "          typeId\n" +
                        "          title\n" +
                        "          periodTotal\n" +
                        "          allTimeTotal\n" +
                        "          lastEarned\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")
                .build();

        String jsonBody = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(queryContainer);
        return RequestBody.create(MEDIA_TYPE, jsonBody.getBytes());
    }

    /**
     * Walks the list the same way as getSummaryBadgeTypes, but keeps typeId as its raw string in
     * BadgeSummaryType instead of mapping it to BadgeTypeEnum.
     */
    private List<BadgeSummaryType> getBadgeSummaryTypeListFromSchema(@NonNull List<BadgeSummaryTypeData> badgeSummaryTypeDataList)
    {
        List<BadgeSummaryType> badgeSummaryTypeList = new ArrayList<>();
        for (BadgeSummaryTypeData data : badgeSummaryTypeDataList)
        {
            badgeSummaryTypeList.add(new BadgeSummaryType(data.getTypeId(), data.getTitle(), data.getPeriodTotal(), data.getAllTimeTotal(), data.getLastEarned()));
        }
        return badgeSummaryTypeList;
    }

    /**
     * The badgeTypes query takes no variables, so a fresh empty builder goes to the request body.
     */
    private void getBadgeTypes(@NonNull SingleEmitter<List<AktivoBadgeType>> emitter)
    {
        graphQLRepository.getBadgeTypes(localRepository.getUserId(), getBadgeTypesRequestBody(new QueryContainerBuilder()))
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<BadgeTypeListData>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(BadgeTypeListData badgeTypeListData)
                    {
                        // A null body is an error with code 10000; a non-null body with an empty
                        // or missing list still succeeds with an empty list.
                        if (badgeTypeListData != null)
                        {
                            List<AktivoBadgeType> aktivoBadgeTypeList = getBadgeTypeListFromSchema(badgeTypeListData);
                            emitter.onSuccess(aktivoBadgeTypeList);
                        }
                        else
                        {
                            emitter.onError(new BadgeException(new Throwable("Badge data is null"), 10000, "Badge data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (e instanceof HttpException)
                        {
                            emitter.onError(new BadgeException(e, ((HttpException) e).code(), e.getMessage()));

                        }
                        else
                        {
                            emitter.onError(new BadgeException(e, 10000, e.getMessage()));

                        }

                    }
                });


    }

    /**
     * Returns an empty list, not an error, when the schema or its list is null or empty. Entries
     * with unknown typeIds are kept with a null enum, so the result has one item per response
     * entry.
     */
    private List<AktivoBadgeType> getBadgeTypeListFromSchema(@NonNull BadgeTypeListData badgeTypeListData)
    {
        List<AktivoBadgeType> aktivoBadgeTypeList = new ArrayList<>();

        if (badgeTypeListData != null && badgeTypeListData.getBadgeTypeListSchema() != null && badgeTypeListData.getBadgeTypeListSchema().getBadgeTypeDataList() != null && !badgeTypeListData.getBadgeTypeListSchema().getBadgeTypeDataList().isEmpty())
        {
            for (BadgeTypeData data : badgeTypeListData.getBadgeTypeListSchema().getBadgeTypeDataList())
            {
                aktivoBadgeTypeList.add(new AktivoBadgeType(getAktivoBadgeType(data.getTypeId()), data.getTitle(), data.getDescription()));
            }
        }

        return aktivoBadgeTypeList;
    }

    /**
     * Requests only typeId, title and description, which are exactly the fields
     * getBadgeTypeListFromSchema reads.
     */
    private RequestBody getBadgeTypesRequestBody(QueryContainerBuilder queryContainerBuilder)
    {
        QueryContainerBuilder.QueryContainer queryContainer = queryContainerBuilder
                .setQuery("query badgeTypes {\n" +
                        "  badgeTypes {\n" +
                        "    badgeTypes {\n" +
                        "        typeId\n" +
                        "        title\n" +
                        "        description\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")
                .build();
        String jsonBody = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(queryContainer);
        return RequestBody.create(MEDIA_TYPE, jsonBody.getBytes());
    }

    /**
     * Expects a builder that already holds "from" and "to", as getQueryVariables supplies. This
     * selection asks for iconUrl but not congratsMessageShort, matching what the two history
     * mappers copy.
     */
    private RequestBody getBadgesHistoryRequestBody(QueryContainerBuilder queryContainerBuilder)
    {
        QueryContainerBuilder.QueryContainer queryContainer = queryContainerBuilder
                .setQuery("query badgesHistory($from: String!, $to: String!) {\n" +
                        "  badgesHistory(from: $from, to: $to) {\n" +
                        "    badges {\n" +
                        "      refDate\n" +
                        "      badgeType {\n" +
                        "          typeId\n" +
                        "          title\n" +
                        "          description\n" +
                        "          congratsMessage\n" +
                        "          iconUrl\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")
                .build();
        String jsonBody = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(queryContainer);
        return RequestBody.create(MEDIA_TYPE, jsonBody.getBytes());
    }


    /**
     * The variable names must match $from and $to in the history query text, or the server
     * receives unbound variables.
     */
    private QueryContainerBuilder getQueryVariables(@NonNull String fromDate, @NonNull String toDate)
    {
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder();

        queryContainerBuilder.addVariable("from", fromDate);
        queryContainerBuilder.addVariable("to", toDate);
        return queryContainerBuilder;
    }

    /**
     * Single.create runs the callback once per subscriber, so the Single is cold: each
     * subscription, including one from a retry operator, sends a new request.
     */
    public Single<DailyBadge> queryBadgeByDate(@NonNull BadgeByDateQuery badgeByDateQuery)
    {
        return Single.create(new SingleOnSubscribe<DailyBadge>()
        {
            @Override
            public void subscribe(SingleEmitter<DailyBadge> emitter) throws Exception
            {
                getBadgeByDate(badgeByDateQuery, emitter);
            }
        });
    }

    /**
     * Emits the date-keyed map, so several badges returned for one date collapse to one entry.
     */
    public Single<Map<LocalDate, HistoryBadgeType>> queryBadgeHistory(@NonNull BadgeHistoryQuery badgesHistoryQuery)
    {
        return Single.create(new SingleOnSubscribe<Map<LocalDate, HistoryBadgeType>>()
        {
            @Override
            public void subscribe(SingleEmitter<Map<LocalDate, HistoryBadgeType>> emitter) throws Exception
            {
                getBadgeHistory(badgesHistoryQuery, emitter);
            }
        });
    }

    /**
     * Cold like the others: each subscription reads the user id and fetches the summary for the
     * query's date range again.
     */
    public Single<BadgeSummary> queryBadgeSummary(@NonNull BadgeSummaryQuery badgeSummaryQuery)
    {
        return Single.create(new SingleOnSubscribe<BadgeSummary>()
        {
            @Override
            public void subscribe(SingleEmitter<BadgeSummary> emitter) throws Exception
            {
                getBadgeSummary(badgeSummaryQuery, emitter);
            }
        });
    }

    /**
     * Needs no query object; each subscription fetches the full list of badge types.
     */
    public Single<List<AktivoBadgeType>> queryBadgeTypes()
    {
        return Single.create(new SingleOnSubscribe<List<AktivoBadgeType>>()
        {
            @Override
            public void subscribe(SingleEmitter<List<AktivoBadgeType>> emitter) throws Exception
            {
                getBadgeTypes(emitter);
            }
        });
    }


}
