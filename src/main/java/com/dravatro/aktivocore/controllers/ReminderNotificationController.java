/*
 * Fetches the reminder configuration from the API and turns it into a flat list of active
 * reminders for scheduling. The response data is a loosely typed Gson map tree, and it is parsed
 * level by level: config, then modules, then categories, then reminder types, then each type's
 * time, frequency and notification. Those levels become typed models, and getAktivoReminderList
 * flattens them into Reminder objects with sequential notification ids. syncReminders is the entry
 * point, and the network call only runs when its Single is subscribed. The setters store
 * notification channel settings in the local repository, which also keeps the last seen config
 * hash.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravatro.aktivocore.data.models.reminder.Reminder;
import com.dravatro.aktivocore.data.models.reminder.ReminderAt;
import com.dravatro.aktivocore.data.models.reminder.ReminderFrequency;
import com.dravatro.aktivocore.data.models.reminders.CanAddReminderType;
import com.dravatro.aktivocore.data.models.reminders.Frequency;
import com.dravatro.aktivocore.data.models.reminders.ReminderCategoryList;
import com.dravatro.aktivocore.data.models.reminders.ReminderConfig;
import com.dravatro.aktivocore.data.models.reminders.ReminderList;
import com.dravatro.aktivocore.data.models.reminders.ReminderNotification;
import com.dravatro.aktivocore.data.models.reminders.ReminderTypeList;
import com.dravatro.aktivocore.data.models.schemas.reminders.ReminderConfigSchema;
import com.dravatro.aktivocore.data.models.schemas.reminders.ReminderListSchema;
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.exceptions.ApiException;
import com.dravatro.aktivocore.network.ApiResponse;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.HttpException;

public class ReminderNotificationController {

  /**
   * Prepended to each reminder type id to form a reminder key, so an id "abc" becomes
   * "Reminderabc".
   */
  public static final String PREFIX_REMINDER = "Reminder";
  private Context context;
  private LocalRepository localRepository;
  private AktivoApiRepository aktivoApiRepository;
  private AppSchedulerProvider appSchedulerProvider;

  /**
   * Builds the default local repository, API repository and scheduler provider from the context;
   * the four-argument constructor lets callers supply their own.
   */
  public ReminderNotificationController(Context context) {
    this(context, new LocalRepositoryImpl(context), new AktivoApiRepository(context),
        new AppSchedulerProvider());
  }

  public ReminderNotificationController(Context context, LocalRepository localRepository,
      AktivoApiRepository aktivoApiRepository, AppSchedulerProvider appSchedulerProvider) {
    this.context = context;
    this.localRepository = localRepository;
    this.aktivoApiRepository = aktivoApiRepository;
    this.appSchedulerProvider = appSchedulerProvider;
  }

  /**
   * Walks modules, then categories, then reminder types, and keeps only types whose status matches
   * "Active" ignoring case. The counter runs across the whole walk and only advances for kept
   * types. For example, if three types are found and the second is inactive, the kept ones get ids
   * 50001 and 50002. The input comes from HashMap values, so which module's reminders get the
   * lower ids is not fixed.
   */
  private ArrayList<Reminder> getAktivoReminderList(Collection<ReminderList> reminderList) {
    ArrayList<Reminder> aktivoReminders = new ArrayList<>();
    int totalReminders = 1;
    for (ReminderList reminder : reminderList) {
      List<ReminderCategoryList> reminderCategoryLists = reminder
          .getReminderCategoryList();
      for (ReminderCategoryList reminderCategoryList : reminderCategoryLists) {
        List<ReminderTypeList> reminderTypeList = reminderCategoryList
            .getReminderTypeList();
        for (ReminderTypeList rt : reminderTypeList) {
          if (rt.getStatus().equalsIgnoreCase("Active")) {
            int notificationId = 50000 + totalReminders;
            aktivoReminders.add(new Reminder(rt.getReminderTypeCode(),
                PREFIX_REMINDER + rt.getId(),
                rt.getId(), rt.getReminderNotification().getTitle(),
                rt.getReminderNotification().getDescription(),
                rt.getActionPath(), rt.getUpdatedAt(),
                new ReminderAt(rt.getReminderAt().getTime(), rt.getReminderAt().getDisplayName(),
                    new ReminderFrequency(rt.getReminderAt().getFrequency().getType(),
                        rt.getReminderAt().getFrequency().getDisplayName(),
                        getReminderDaysInUpperCase(rt.getReminderAt().getFrequency().getDays()))),
                notificationId));
            totalReminders++;
          }
        }
      }
    }
    return aktivoReminders;
  }

  /**
   * Reads only the three known string keys and ignores any others. A null map or a missing key
   * leaves that field as an empty string. The constructor receives the display name first and the
   * type code last, which is the reverse of the order the locals are declared in.
   */
  private CanAddReminderType getCanAddReminderType(LinkedTreeMap<Object, Object> canAddReminderTypeMap) {
    String reminderTypeCode = "";
    String viewTypeCode = "";
    String reminderTypeDisplayName = "";
    if (canAddReminderTypeMap != null) {
      Set<Object> nodeKeys = canAddReminderTypeMap.keySet();
      for (Object key : nodeKeys) {
        // Gson object maps use String keys, so this cast holds for parsed JSON. A non-String value
        // under a matched key would fail the String cast below.
        switch ((String) key) {
          case "reminderTypeCode":
            reminderTypeCode = ((String) canAddReminderTypeMap.get(key));
            break;
          case "viewTypeCode":
            viewTypeCode = ((String) canAddReminderTypeMap.get(key));
            break;
          case "reminderTypeDisplayName":
            reminderTypeDisplayName = ((String) canAddReminderTypeMap.get(key));
            break;
        }
      }
    }
    return new CanAddReminderType(reminderTypeDisplayName,
        viewTypeCode,
        reminderTypeCode);
  }

  /**
   * Missing keys default to empty strings and an empty day list. The days value is cast directly
   * because Gson deserializes untyped JSON arrays into ArrayList.
   */
  private Frequency getFrequency(LinkedTreeMap<Object, Object> frequencyMap) {
    String type = "";
    String displayName = "";
    ArrayList<String> days = new ArrayList<>();
    if (frequencyMap != null) {
      Set<Object> nodeKeys = frequencyMap.keySet();
      for (Object key : nodeKeys) {
        switch ((String) key) {
          case "type":
            type = ((String) frequencyMap.get(key));
            break;
          case "displayName":
            displayName = ((String) frequencyMap.get(key));
            break;
          case "days":
            days = ((ArrayList<String>) frequencyMap.get(key));
            break;
        }
      }
    }
    return new Frequency(type, displayName, days);
  }

  /**
   * Uses the fully qualified type because the imported ReminderAt belongs to the output model. If
   * the frequency key is absent, an empty map is passed on, which yields a Frequency with empty
   * strings and no days.
   */
  private com.dravatro.aktivocore.data.models.reminders.ReminderAt getReminderAt(
      LinkedTreeMap<Object, Object> reminderAtMap) {
    String displayName = "";
    String time = "";
    LinkedTreeMap<Object, Object> frequencyMap = new LinkedTreeMap<>();
    if (reminderAtMap != null) {
      Set<Object> nodeKeys = reminderAtMap.keySet();
      for (Object key : nodeKeys) {
        switch ((String) key) {
          case "displayName":
            displayName = ((String) reminderAtMap.get(key));
            break;
          case "time":
            time = ((String) reminderAtMap.get(key));
            break;
          case "frequency":
            frequencyMap = ((LinkedTreeMap<Object, Object>) reminderAtMap.get(key));
            break;
        }
      }
    }
    return new com.dravatro.aktivocore.data.models.reminders.ReminderAt(time, displayName,
        getFrequency(frequencyMap));
  }

  /**
   * Produces one category per list entry, in list order. A null entry still produces a category
   * with empty fields and an empty type list. Each entry's nested type list is parsed by
   * getReminderTypeList.
   */
  private List<ReminderCategoryList> getReminderCategory(
      ArrayList<LinkedTreeMap<Object, Object>> reminderCategoryListHashMap) {
    ArrayList<ReminderCategoryList> reminderCategoryList = new ArrayList<>();
    if (reminderCategoryListHashMap != null) {
      for (LinkedTreeMap<Object, Object> reminderCategory : reminderCategoryListHashMap) {
        String reminderCategoryCode = "";
        String reminderCategoryDisplayName = "";
        LinkedTreeMap<Object, Object> canAddReminderType = new LinkedTreeMap<>();
        ArrayList<LinkedTreeMap<Object, Object>> reminderTypeListStringHashMap = new ArrayList<>();
        if (reminderCategory != null) {
          Set<Object> nodeKeys = reminderCategory.keySet();
          for (Object key : nodeKeys) {
            switch ((String) key) {
              case "reminderCategoryCode":
                reminderCategoryCode = ((String) reminderCategory.get(key));
                break;
              case "reminderCategoryDisplayName":
                reminderCategoryDisplayName = ((String) reminderCategory.get(key));
                break;
              case "canAddReminderType":
                canAddReminderType = ((LinkedTreeMap<Object, Object>) reminderCategory
                    .get(key));
                break;
              case "reminderTypeList":
                reminderTypeListStringHashMap = ((ArrayList<LinkedTreeMap<Object, Object>>) reminderCategory
                    .get(key));
                break;
            }
          }
        }
        reminderCategoryList
            .add(new ReminderCategoryList(reminderCategoryCode, reminderCategoryDisplayName,
                getCanAddReminderType(canAddReminderType),
                getReminderTypeList(reminderTypeListStringHashMap)));
      }
    }
    return reminderCategoryList;
  }

  /**
   * Copies the scalar fields unchanged and converts only the raw reminder list maps into typed
   * ReminderList objects.
   */
  private ReminderConfig getReminderConfig(ReminderConfigSchema reminderConfigSchema) {
    return new ReminderConfig(reminderConfigSchema.getId(), reminderConfigSchema.getCompanyId(),
        reminderConfigSchema.getLanguagesSupported(),
        getReminderList(reminderConfigSchema.getReminderList()),
        reminderConfigSchema.getStatus(), reminderConfigSchema.getCreateAt(),
        reminderConfigSchema.getUpdatedAt(), reminderConfigSchema.getVersion());
  }

  /**
   * Casts the response data to a LinkedTreeMap, so the body must have been parsed by Gson into a
   * generic map. Top-level keys that are not matched are ignored, and missing ones keep their
   * empty defaults.
   */
  @NonNull
  private ArrayList<Reminder> getReminderConfigFromSchema(ApiResponse apiResponse) {
    LinkedTreeMap list = (LinkedTreeMap) apiResponse.getData();
    String id = "";
    String companyId = "";
    String status = "";
    String createAt = "";
    String updatedAt = "";
    String version = "";
    List<String> languagesSupported = new ArrayList<>();
    ArrayList<LinkedTreeMap<Object, Object>> reminderList = new ArrayList<>();
    Set<Object> nodeKeys = list.keySet();
    for (Object key : nodeKeys) {
      switch ((String) key) {
        case "_id":
          id = ((String) list.get(key));
          break;
        case "companyId":
          companyId = ((String) list.get(key));
          break;
        case "status":
          status = ((String) list.get(key));
          break;
        case "reminderList":
          reminderList = ((ArrayList<LinkedTreeMap<Object, Object>>) list.get(key));
          break;
        case "languagesSupported":
          languagesSupported = ((List<String>) list.get(key));
          break;
        // The JSON key is "createdAt" but it fills the local createAt, which becomes the schema's
        // createAt field.
        case "createdAt":
          createAt = ((String) list.get(key));
          break;
        case "updatedAt":
          updatedAt = ((String) list.get(key));
          break;
        case "version":
          version = ((String) list.get(key));
          break;
      }
    }
    ReminderConfig reminderConfig = getReminderConfig(
        new ReminderConfigSchema(id, companyId, languagesSupported, reminderList, status, createAt,
            updatedAt, version));
    // Keys the modules by module code before flattening, so a later module with a duplicate code
    // replaces an earlier one.
    return getAktivoReminderList(getReminderListHashMap(reminderConfig.getReminderList()).values());
  }

  /**
   * Returns a new list with each day uppercased, so ["mon", "Tue"] becomes ["MON", "TUE"]. The
   * case conversion uses the default locale.
   */
  private ArrayList<String> getReminderDaysInUpperCase(List<String> frequencyDays) {
    ArrayList<String> days = new ArrayList<>();
    for (String day : frequencyDays) {
      day = day.toUpperCase();
      days.add(day);
    }
    return days;
  }

  /**
   * Builds one ReminderList per raw module map. It reads the module code, display name and raw
   * category list, routes them through a ReminderListSchema, and converts the categories with
   * getReminderCategory. A null entry still yields a module with empty fields.
   */
  private List<ReminderList> getReminderList(
      ArrayList<LinkedTreeMap<Object, Object>> reminderListLinkedTreeMap) {
    ArrayList<ReminderList> reminderList = new ArrayList<>();
    if (reminderListLinkedTreeMap != null) {
      for (LinkedTreeMap<Object, Object> reminderLists : reminderListLinkedTreeMap) {
        String moduleCode = "";
        String moduleDisplayName = "";
        ArrayList<LinkedTreeMap<Object, Object>> reminderCategoryListHashMap = new ArrayList<>();
        if (reminderLists != null) {
          Set<Object> nodeKeys = reminderLists.keySet();
          for (Object key : nodeKeys) {
            switch ((String) key) {
              case "moduleCode":
                moduleCode = ((String) reminderLists.get(key));
                break;
              case "moduleDisplayName":
                moduleDisplayName = ((String) reminderLists.get(key));
                break;
              case "reminderCategoryList":
                reminderCategoryListHashMap = ((ArrayList<LinkedTreeMap<Object, Object>>) reminderLists
                    .get(key));
                break;
            }
          }
        }
        ReminderListSchema reminderListSchema = new ReminderListSchema(moduleCode, moduleDisplayName,
            reminderCategoryListHashMap);
        reminderList.add(new ReminderList(reminderListSchema.getModuleCode(),
            reminderListSchema.getModuleDisplayName(),
            getReminderCategory(reminderListSchema.getReminderCategoryList())));
      }
    }
    return reminderList;
  }

  /**
   * Runs the API call and delivers its outcome to the emitter of the Single created in
   * syncReminders. Subscription and observation both use the io scheduler, so parsing happens off
   * the calling thread. The returned Disposable is not kept, so the request cannot be cancelled
   * from here.
   */
  private void getReminderListEmitter(final SingleEmitter<ArrayList<Reminder>> emitter) {
    aktivoApiRepository.getReminderList()
        .subscribeOn(appSchedulerProvider.io())
        .observeOn(appSchedulerProvider.io())
        .subscribe(new SingleObserver<ApiResponse>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onSuccess(ApiResponse body) {
            if (body != null) {
              // When the stored hash differs from the response hash, the new hash is saved before
              // emitting. Both branches emit the same parsed list, so the hash only affects what
              // is stored, not what is returned.
              String hashKey = body.getMetadata().getHash();
              if (!localRepository.getReminderHash()
                  .equalsIgnoreCase(hashKey)) {
                localRepository.putReminderHash(hashKey);
                emitter.onSuccess(getReminderConfigFromSchema(body));
              } else {
                emitter.onSuccess(getReminderConfigFromSchema(body));
              }
            } else {
              // A null body is reported as an ApiException with code 10000 and a fixed message.
              emitter.onError(new ApiException(new Throwable("Reminder config is null"),
                  10000, "Reminder config is null"));
            }
          }

          @Override
          public void onError(Throwable e) {
            // HTTP failures carry their HTTP status code into the ApiException; any other error
            // uses code 10000.
            if (e instanceof HttpException) {
              emitter.onError(new ApiException(e, ((HttpException) e).code(), e.getMessage()));
            } else {
              emitter.onError(new ApiException(e, 10000, e.getMessage()));
            }
          }
        });
  }

  /**
   * Maps module code to module. Duplicate codes keep the last one put, and the result's iteration
   * order is not the input order.
   */
  private Map<String, ReminderList> getReminderListHashMap(List<ReminderList> reminderListArray) {
    Map<String, ReminderList> reminderListHashMap = new HashMap<>();
    for (ReminderList reminderList : reminderListArray) {
      reminderListHashMap.put(reminderList.getModuleCode(), reminderList);
    }
    return reminderListHashMap;
  }

  /**
   * Returns a notification whose title and description are empty strings when the map is null or
   * lacks those keys.
   */
  private ReminderNotification getReminderNotification(
      LinkedTreeMap<Object, Object> reminderNotification) {
    String title = "";
    String description = "";
    if (reminderNotification != null) {
      Set<Object> nodeKeys = reminderNotification.keySet();
      for (Object key : nodeKeys) {
        switch ((String) key) {
          case "title":
            title = ((String) reminderNotification.get(key));
            break;
          case "description":
            description = ((String) reminderNotification.get(key));
            break;
        }
      }
    }
    return new ReminderNotification(title, description);
  }

  /**
   * Converts each raw reminder type map into a ReminderTypeList. Absent string keys stay empty
   * strings. The nested reminderAt and notification maps are parsed by getReminderAt and
   * getReminderNotification, so a type without them still gets empty sub-objects. A null entry
   * still produces a type, with every field empty.
   */
  private List<ReminderTypeList> getReminderTypeList(
      List<LinkedTreeMap<Object, Object>> reminderTypeListLinkedTreeMap) {
    ArrayList<ReminderTypeList> reminderTypeList = new ArrayList<>();
    if (reminderTypeListLinkedTreeMap != null) {
      for (LinkedTreeMap<Object, Object> reminder : reminderTypeListLinkedTreeMap) {
        String id = "";
        String moduleCode = "";
        String reminderCategoryCode = "";
        String reminderTypeCode = "";
        String memberId = "";
        String companyId = "";
        String status = "";
        String createdAt = "";
        String updatedAt = "";
        String reminderTypeDisplayName = "";
        String viewTypeCode = "";
        String version = "";
        String actionPath = "";
        LinkedTreeMap<Object, Object> reminderAt = new LinkedTreeMap<>();
        LinkedTreeMap<Object, Object> notification = new LinkedTreeMap<>();
        if (reminder != null) {
          Set<Object> nodeKeys = reminder.keySet();
          for (Object key : nodeKeys) {
            switch ((String) key) {
              case "_id":
                id = ((String) reminder.get(key));
                break;
              case "moduleCode":
                moduleCode = ((String) reminder.get(key));
                break;
              case "reminderCategoryCode":
                reminderCategoryCode = ((String) reminder.get(key));
                break;
              case "reminderTypeCode":
                reminderTypeCode = ((String) reminder.get(key));
                break;
              case "reminderAt":
                reminderAt = ((LinkedTreeMap<Object, Object>) reminder
                    .get(key));
                break;
              case "memberId":
                memberId = ((String) reminder.get(key));
                break;
              case "companyId":
                companyId = ((String) reminder.get(key));
                break;
              case "status":
                status = ((String) reminder.get(key));
                break;
              case "createdAt":
                createdAt = ((String) reminder.get(key));
                break;
              case "updatedAt":
                updatedAt = ((String) reminder.get(key));
                break;
              case "reminderTypeDisplayName":
                reminderTypeDisplayName = ((String) reminder.get(key));
                break;
              case "viewTypeCode":
                viewTypeCode = ((String) reminder.get(key));
                break;
              case "version":
                version = ((String) reminder.get(key));
                break;
              case "notification":
                notification = ((LinkedTreeMap<Object, Object>) reminder.get(key));
                break;
              case "actionPath":
                actionPath = ((String) reminder.get(key));
                break;
            }
          }
        }
        reminderTypeList.add(new ReminderTypeList(id, moduleCode, reminderCategoryCode,
            reminderTypeCode,
            getReminderAt(reminderAt), memberId, companyId, status, createdAt,
            updatedAt, reminderTypeDisplayName, viewTypeCode, version,
            getReminderNotification(notification), actionPath));
      }
    }
    return reminderTypeList;
  }

  /**
   * These setters only write to the local repository under reminder-specific keys, separate from
   * the sleep notification settings.
   */
  public void setReminderNotificationChannelId(String channelId) {
    localRepository.putReminderNotificationChannelId(channelId);
  }

  public void setReminderNotificationChannelName(String channelName) {
    localRepository.putReminderNotificationChannelName(channelName);
  }

  public void setReminderNotificationDescription(String description) {
    localRepository.putReminderNotificationDescription(description);
  }

  /**
   * Stores the small icon as an int, such as a drawable resource id supplied by the caller.
   */
  public void setReminderNotificationIcon(int smallIcon) {
    localRepository.putReminderNotificationForSmallIcon(smallIcon);
  }

  public void setReminderNotificationTitle(String title) {
    localRepository.putReminderNotificationTitle(title);
  }

  /**
   * Single.create defers the work, so each subscription triggers a new API request. The Single
   * emits the flattened active reminders or fails with an ApiException.
   */
  public Single<ArrayList<Reminder>> syncReminders() {
    return Single.create(new SingleOnSubscribe<ArrayList<Reminder>>() {
      @Override
      public void subscribe(SingleEmitter<ArrayList<Reminder>> emitter) throws Exception {
        getReminderListEmitter(emitter);
      }
    });
  }
}
