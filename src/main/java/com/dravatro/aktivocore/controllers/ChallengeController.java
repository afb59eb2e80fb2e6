/*
 * Wraps the challenge calls of AktivoApiRepository in lazy RxJava Singles for enrolling, fetching
 * one challenge, listing ongoing or ended challenges, and loading a paged leaderboard. Each public
 * method returns a Single whose subscribe step runs a private emitter method. That method
 * subscribes to the repository call on the io scheduler, turns the returned schema objects into
 * model objects and passes the result to the emitter. Every failure reaches the emitter as a
 * ChallengeException carrying the HTTP status code, or 10000 when the error is not an
 * HttpException. No request is made until the returned Single is subscribed, and each subscription
 * issues a new request.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.challenge.Challenge;
import com.dravatro.aktivocore.data.models.challenge.CompleteLeaderboard;
import com.dravatro.aktivocore.data.models.challenge.CurrentParticipant;
import com.dravatro.aktivocore.data.models.challenge.Enroll;
import com.dravatro.aktivocore.data.models.challenge.Leaderboard;
import com.dravatro.aktivocore.data.models.challenge.Participant;
import com.dravatro.aktivocore.data.models.queries.ChallengeEnrollQuery;
import com.dravatro.aktivocore.data.models.queries.ChallengeListQuery;
import com.dravatro.aktivocore.data.models.queries.ChallengeQuery;
import com.dravatro.aktivocore.data.models.queries.LeaderboardQuery;
import com.dravatro.aktivocore.data.models.schemas.challenge.ChallengeSchema;
import com.dravatro.aktivocore.data.models.schemas.challenge.LeaderboardSchema;
import com.dravatro.aktivocore.data.models.schemas.challenge.ParticipantSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.Metadata;
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.exceptions.ChallengeException;
import com.dravatro.aktivocore.network.LeaderboardResponse;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import retrofit2.HttpException;

/**
 * Holds no state between calls beyond its injected collaborators, so one instance can serve any
 * number of concurrent subscriptions.
 */
public class ChallengeController {

  private final Context context;
  private final LocalRepository localRepository;
  private final AktivoApiRepository aktivoApiRepository;
  /**
   * Supplies the io scheduler used both to run each repository call and to deliver its result, so
   * emitters fire on an io thread and callers must observe on their own scheduler if they need
   * another thread.
   */
  private final AppSchedulerProvider appSchedulerProvider;

  public ChallengeController(Context context) {
    // Builds default collaborators from the context; use the four-argument constructor to supply
    // replacements such as test doubles.
    this(context, new LocalRepositoryImpl(context), new AktivoApiRepository(context), new AppSchedulerProvider());
  }

  public ChallengeController(Context context,
                             LocalRepository localRepository,
                             AktivoApiRepository aktivoApiRepository,
                             AppSchedulerProvider appSchedulerProvider) {
    this.context = context;
    this.localRepository = localRepository;
    this.aktivoApiRepository = aktivoApiRepository;
    this.appSchedulerProvider = appSchedulerProvider;
  }

  /**
   * Forwards the enrollment result to the emitter and maps any failure to a ChallengeException.
   * Unlike the other emitter methods, it does not hand the upstream Disposable to the emitter.
   */
  private void enrollToChallengeEmitter(ChallengeEnrollQuery challengeEnrollQuery, SingleEmitter<Enroll> enrollSingleEmitter) {
    aktivoApiRepository.enrollToChallenge(challengeEnrollQuery.getUserId(),
        challengeEnrollQuery.getChallengeId(),
        challengeEnrollQuery.getBodyMap())
        .subscribeOn(appSchedulerProvider.io())
        .observeOn(appSchedulerProvider.io())
        .subscribe(new SingleObserver<Enroll>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {

          }

          @Override
          public void onSuccess(@NonNull Enroll enroll) {
            enrollSingleEmitter.onSuccess(enroll);
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // An HTTP failure keeps its status code, for example 404 becomes a ChallengeException
            // with code 404. Any other error, such as an IOException, gets the catch-all code
            // 10000.
            if (e instanceof HttpException) {
              enrollSingleEmitter.onError(new ChallengeException(e, ((HttpException) e).code(), e.getMessage()));
            } else {
              enrollSingleEmitter.onError(new ChallengeException(e, 10000, e.getMessage()));
            }
          }
        });

  }

  /**
   * Splits challenges by end date against today's date. A challenge ending strictly before today
   * counts as over. One ending today or later counts as ongoing. Only the list selected by the
   * flag is returned.
   */
  private List<ChallengeSchema> filterChallenges(List<ChallengeSchema> challengeSchemas, boolean isOngoingChallenges) {
    List<ChallengeSchema> ongoingChallenges = new ArrayList<>();
    List<ChallengeSchema> overChallenges = new ArrayList<>();
    LocalDate now = LocalDate.now();

    for (ChallengeSchema challenge : challengeSchemas) {
      if (challenge.getEndDate().isBefore(now)) {
        overChallenges.add(challenge);
      } else {
        // Only ongoing challenges the user is not enrolled in get a remaining-time label. This
        // mutates the schema object in place, and that value is later copied into Challenge by the
        // days field. For example, an end date 45 days away gives diff 45, which becomes "1 Month
        // left".
        if (!challenge.getEnrolled()) {
          int diff = Days.daysBetween(LocalDate.now(), challenge.getEndDate()).getDays();
          challenge.setDays(getDaysOrMonthsRemaining(diff));
        }
        ongoingChallenges.add(challenge);
      }
    }
    return isOngoingChallenges ? ongoingChallenges : overChallenges;
  }

  /**
   * Converts one schema to a Challenge, rendering the start and end dates with toString. A null
   * start or end date would throw here.
   */
  private Challenge getChallenegeFromSchema(ChallengeSchema challengeSchema) {
    return new Challenge(
        challengeSchema.getId(),
        challengeSchema.getTitle(),
        challengeSchema.getChallengeType(),
        challengeSchema.getDescription(),
        challengeSchema.getStartDate().toString(),
        challengeSchema.getEndDate().toString(),
        challengeSchema.getEnrolled(),
        challengeSchema.getNumberOfParticipants(),
        challengeSchema.getImageUrl(),
        challengeSchema.getDays(),
        challengeSchema.getScoredBy(),
        challengeSchema.getCategoryName(),
        challengeSchema.getTarget()
    );
  }

  private void getChallengeEmitter(ChallengeQuery challengeQuery, SingleEmitter<Challenge> challengeSingleEmitter) {
    aktivoApiRepository.getChallengeById(challengeQuery.getUserId(), challengeQuery.getChallengeId())
        .subscribeOn(appSchedulerProvider.io())
        .observeOn(appSchedulerProvider.io())
        .subscribe(new SingleObserver<ChallengeSchema>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            // Registering the upstream Disposable means disposing the returned Single also cancels
            // the in-flight request.
            challengeSingleEmitter.setDisposable(d);
          }

          @Override
          public void onSuccess(@NonNull ChallengeSchema challengeSchema) {
            // A null body is reported as an error with code 10000 instead of emitting a null
            // value.
            if (challengeSchema != null) {
              challengeSingleEmitter.onSuccess(getChallenegeFromSchema(challengeSchema));
            } else {
              challengeSingleEmitter.onError(new ChallengeException(new Throwable("Challenge data is null"),
                  10000,
                  "Challenge data is null"));
            }

          }

          @Override
          public void onError(@NonNull Throwable e) {
            if (e instanceof HttpException) {
              challengeSingleEmitter.onError(new ChallengeException(e, ((HttpException) e).code(), e.getMessage()));
            } else {
              challengeSingleEmitter.onError(new ChallengeException(e, 10000, e.getMessage()));
            }

          }
        });


  }

  /**
   * Defers all work to subscription time, so the ongoing/over flag and the query are captured and
   * reused on every resubscribe.
   */
  private Single<List<Challenge>> getChallenges(ChallengeListQuery challengeListQuery, boolean isOngoingChallenges) {
    return Single.create(new SingleOnSubscribe<List<Challenge>>() {
      @Override
      public void subscribe(@NonNull SingleEmitter<List<Challenge>> emitter) throws Exception {
        getChallengesEmitter(challengeListQuery, isOngoingChallenges, emitter);
      }
    });
  }

  private void getChallengesEmitter(ChallengeListQuery challengeListQuery, boolean isOngoingChallenges,
                                    SingleEmitter<List<Challenge>> challengeEmitter) {
    // The query's ended flag goes to the server, while the isOngoingChallenges flag filters the
    // reply locally by end date. Both must agree, or the result can be empty.
    aktivoApiRepository.getChallengeList(challengeListQuery.getUserId(), challengeListQuery.isEnded())
        .subscribeOn(appSchedulerProvider.io())
        .observeOn(appSchedulerProvider.io())
        .subscribe(new SingleObserver<List<ChallengeSchema>>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            challengeEmitter.setDisposable(d);
          }

          @Override
          public void onSuccess(@NonNull List<ChallengeSchema> challengeSchemaList) {
            // Filtering runs before mapping, so the days label set during filtering is included in
            // the emitted Challenge objects.
            List<ChallengeSchema> challengeSchemas = filterChallenges(challengeSchemaList, isOngoingChallenges);
            challengeEmitter.onSuccess(getChallengesFromSchema(challengeSchemas));
          }

          @Override
          public void onError(@NonNull Throwable e) {
            if (e instanceof HttpException) {
              challengeEmitter.onError(new ChallengeException(e, ((HttpException) e).code(), e.getMessage()));
            } else {
              challengeEmitter.onError(new ChallengeException(e, 10000, e.getMessage()));
            }
          }
        });

  }

  /**
   * Applies the same field mapping as getChallenegeFromSchema to each element. Output order
   * matches input order, and an empty input gives an empty list.
   */
  private List<Challenge> getChallengesFromSchema(List<ChallengeSchema> challengeSchemaList) {
    List<Challenge> challengeList = new ArrayList<Challenge>();
    for (ChallengeSchema schema : challengeSchemaList) {
      challengeList.add(new Challenge(
          schema.getId(),
          schema.getTitle(),
          schema.getChallengeType(),
          schema.getDescription(),
          schema.getStartDate().toString(),
          schema.getEndDate().toString(),
          schema.getEnrolled(),
          schema.getNumberOfParticipants(),
          schema.getImageUrl(),
          schema.getDays(),
          schema.getScoredBy(),
          schema.getCategoryName(),
          schema.getTarget()
      ));
    }
    return challengeList;
  }

  /**
   * Returns null when the leaderboard response has no metadata. When metadata is present, its
   * current participant schema must be non-null or this throws.
   */
  private CurrentParticipant getCurrentParticipant(Metadata metadata) {
    if (metadata != null) {
      return new CurrentParticipant(metadata.getCurrentParticipantSchema().getId(),
          metadata.getCurrentParticipantSchema().getName(),
          metadata.getCurrentParticipantSchema().getRank(),
          metadata.getCurrentParticipantSchema().getScore(),
          metadata.getCurrentParticipantSchema().getImpact(),
          metadata.getCurrentParticipantSchema().getBusinessUnit());
    } else {
      return null;
    }
  }

  /**
   * Months are whole 30-day blocks, rounded down. For example, 30 to 59 days gives "1 Month left",
   * 60 gives "2 Months left", and 29 gives "29 Days left". Below 30, the singular form covers any
   * value of 1 or less, so 1 gives "1 Day left" and 0 gives "0 Day left".
   */
  private String getDaysOrMonthsRemaining(int days) {
    double months = Math.floor(days / 30.0);
    if (months == 1) {
      return String.valueOf(Math.round(months)).concat(" Month left");
    } else if (months > 1) {
      return String.valueOf(Math.round(months)).concat(" Months left");
    } else if (days > 1) {
      return String.valueOf(Math.round(days)).concat(" Days left");
    } else {
      return String.valueOf(Math.round(days)).concat(" Day left");
    }
  }

  private void getLeaderboardEmitter(
      LeaderboardQuery leaderboardQuery,
      SingleEmitter<CompleteLeaderboard> completeLeaderboardSingleEmitter) {
    // Skip and limit from the query are passed straight through for paging, for example skip 20
    // and limit 10 asks for the third page of ten.
    aktivoApiRepository.getLeaderboard(leaderboardQuery.getUserId(),
        leaderboardQuery.getChallengeId(),
        leaderboardQuery.getSkip(),
        leaderboardQuery.getLimit())
        .subscribeOn(appSchedulerProvider.io())
        .observeOn(appSchedulerProvider.io())
        .subscribe(new SingleObserver<LeaderboardResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Ties cancellation of the returned Single to the network request.
            completeLeaderboardSingleEmitter.setDisposable(d);
          }

          @Override
          public void onSuccess(LeaderboardResponse leaderboardResponse) {
            // The data list is iterated without a null check, so the response must carry a list,
            // possibly empty. Metadata, however, may be null.
            List<ParticipantSchema> leaderboardSchemas = leaderboardResponse.getData();
            Metadata metadata = leaderboardResponse.getMetadata();
            // Combines the requesting user's own entry, taken from metadata, with the page of
            // participants, keeping the server's ordering.
            CompleteLeaderboard completeLeaderboard = new CompleteLeaderboard(getCurrentParticipant(metadata), getParticipantList(leaderboardSchemas));
            completeLeaderboardSingleEmitter.onSuccess(completeLeaderboard);
          }

          @Override
          public void onError(Throwable e) {
            if (e instanceof HttpException) {
              completeLeaderboardSingleEmitter.onError(new ChallengeException(e, ((HttpException) e).code(), e.getMessage()));
            } else {
              completeLeaderboardSingleEmitter.onError(new ChallengeException(e, 10000, e.getMessage()));
            }
          }
        });
  }

  /**
   * Treats a null or empty input the same way, returning a new empty list either way, so callers
   * never receive null.
   */
  private List<Leaderboard> getLeaderboardFromSchema(List<LeaderboardSchema> leaderboardSchemaList) {
    List<Leaderboard> leaderboardList = new ArrayList<Leaderboard>();
    if (leaderboardSchemaList == null || leaderboardSchemaList.isEmpty())
      return leaderboardList;
    for (LeaderboardSchema schema : leaderboardSchemaList) {
      leaderboardList.add(new Leaderboard(
          schema.getName(),
          schema.getId(),
          schema.getScore(),
          schema.getRank(),
          schema.getImpact(),
          schema.getDisplayValue()));
    }
    return leaderboardList;
  }

  private List<Participant> getParticipantList(List<ParticipantSchema> participantSchemas) {
    List<Participant> participantList = new ArrayList<Participant>();
    // Copies each participant field by field, in the server's order. A null input list throws
    // here.
    for (ParticipantSchema schema : participantSchemas) {
      participantList.add(new Participant(schema.getParticipantType(),
          schema.getName(),
          schema.getRank(),
          schema.getScore(),
          schema.getImpact(),
          schema.getId(),
          schema.getDisplayValue(),
          schema.getBusinessUnit()));
    }
    return participantList;
  }

  private List<Participant> getParticipants(List<ParticipantSchema> participantSchemas) {
    List<Participant> participantList = new ArrayList<Participant>();
    // The empty check only skips the loop. A null list still throws at isEmpty.
    if(!participantSchemas.isEmpty()) {
      for (ParticipantSchema schema : participantSchemas) {
        participantList.add(new Participant(schema.getParticipantType(),
            schema.getName(),
            schema.getRank(),
            schema.getScore(),
            schema.getImpact(),
            schema.getId(),
            schema.getDisplayValue(),
            schema.getBusinessUnit()));
      }
    }
    return participantList;
  }

  /**
   * Enroll to a challenge
   *
   * @param challengeEnrollQuery contains the data required for enrolling to the challenge
   */

  public Single<Enroll> enrollToChallenge(final ChallengeEnrollQuery challengeEnrollQuery) {

    // Each subscription sends a separate enrollment request, so subscribing twice enrolls twice.
    return Single.create(new SingleOnSubscribe<Enroll>() {
      @Override
      public void subscribe(@NonNull final SingleEmitter<Enroll> emitter) throws Exception {
        enrollToChallengeEmitter(challengeEnrollQuery, emitter);
      }
    });
  }

  /**
   * gets a specific challenge
   *
   * @param challengeQuery contains the data required for the getChallenge method
   */

  public Single<Challenge> getChallenge(final ChallengeQuery challengeQuery) {

    // The query's user and challenge ids are read when the Single is subscribed, not when this
    // method is called.
    return Single.create(new SingleOnSubscribe<Challenge>() {
      @Override
      public void subscribe(@NonNull final SingleEmitter<Challenge> emitter) throws Exception {
        getChallengeEmitter(challengeQuery, emitter);
      }
    });
  }

  /**
   * gets the CompleteLeaderboard
   *
   * @param leaderboardQuery contains values like skip and limit
   */

  public Single<CompleteLeaderboard> getLeaderboard(final LeaderboardQuery leaderboardQuery) {
    // The Single emits a single CompleteLeaderboard per subscription. Fetching the next page needs
    // a new query with a larger skip value.
    return Single.create(new SingleOnSubscribe<CompleteLeaderboard>() {
      @Override
      public void subscribe(SingleEmitter<CompleteLeaderboard> emitter) throws Exception {
        getLeaderboardEmitter(leaderboardQuery, emitter);
      }
    });
  }

  /**
   * gets all the minimum information of challenges
   *
   * @param challengeListQuery contains UserId and boolean value of challenge type
   */
  public Single<List<Challenge>> getOngoingChallenges(final ChallengeListQuery challengeListQuery) {
    // Keeps only challenges ending today or later, after the server applies the query's ended
    // flag.
    return getChallenges(challengeListQuery, true);
  }

  /**
   * gets all the minimum information of challenges
   *
   * @param challengeListQuery contains UserId and boolean value of challenge type
   */
  public Single<List<Challenge>> getOverChallenges(final ChallengeListQuery challengeListQuery) {
    // Keeps only challenges whose end date is before today. These get no days label, so their days
    // value is whatever the server sent.
    return getChallenges(challengeListQuery, false);
  }
}
