// Stand-in for Yandex Metrica internals (not served): only what the app's code calls.
package jobs;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;

import com.yandex.metrica.ConfigurationJobService;

public class AdManager {
    public final ConfigurationJobService service;
    public final JobParameters parameters;
    public final JobWorkItem workItem;

    public AdManager(ConfigurationJobService service, JobParameters parameters, JobWorkItem workItem) {
        this.service = service;
        this.parameters = parameters;
        this.workItem = workItem;
    }
}
