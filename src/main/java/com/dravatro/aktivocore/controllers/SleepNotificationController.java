/*
 * Stores the sleep notification channel id, name, description, small icon and title in local
 * storage. Each setter writes one value straight to the repository, using the general notification
 * keys rather than the reminder-specific ones.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;

import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;

public class SleepNotificationController {

  private LocalRepository localRepository;

  /**
   * Creates its own local repository from the context; there is no constructor for supplying one.
   */
  public SleepNotificationController(Context context) {
    localRepository = new LocalRepositoryImpl(context);
  }

  public void setSleepNotificationChannelId(String channelId) {
    localRepository.putNotificationChannelId(channelId);
  }

  public void setSleepNotificationChannelName(String channelName) {
    localRepository.putNotificationChannelName(channelName);
  }

  public void setSleepNotificationDescription(String description) {
    localRepository.putNotificationDescription(description);
  }

  public void setSleepNotificationIcon(int smallIcon) {
    localRepository.putNotificationForSmallIcon(smallIcon);
  }

  public void setSleepNotificationTitle(String title) {
    localRepository.putNotificationTitle(title);
  }
}
