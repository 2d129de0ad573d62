// Stand-in for Yandex Metrica internals (not served): only what the app's code calls.
package com.yandex.metrica;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;

import com.yandex.metrica.impl.ob.P6;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationJobService extends JobService {
    public interface Runner {
        void a(P6 action, Bundle extras, jobs.AdManager completion);
    }

    public static int e;

    public final Map<String, P6> d = new HashMap<>();
    public Runner b = (action, extras, completion) -> {};

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
