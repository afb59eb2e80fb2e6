/*
 * Defines a JobService whose job completes at once: onCreate builds the local repository, and
 * onStartJob reads the stored user id and then reports that no work is pending.
 */
package com.dravatro.aktivocore.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class SyncFitDataJob extends JobService {

    private LocalRepository localRepository;
    /**
     * Job id handed to JobScheduler; it must differ from every other job id this app schedules.
     */
    public static final int JOB_RECURRENT_ID = 3;

    @Override
    public void onCreate() {
        super.onCreate();
        localRepository = new LocalRepositoryImpl(this);
    }
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        TextUtils.isEmpty(localRepository.getUserId());
        // Returning false tells JobScheduler the work is already finished, so jobFinished never
        // needs to be called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // False means the job is not rescheduled when the system stops it.
        return false;
    }
}
