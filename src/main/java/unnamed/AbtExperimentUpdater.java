/*
 * Marks an in-app messaging experiment as active in Firebase A/B Testing, either on the calling
 * thread or on the supplied executor. The experiment's ids, trigger event, start time and timeouts
 * are copied into an ActiveExperimentInfo and handed to abTesting.f.
 */
package unnamed;

import com.google.firebase.abt.FirebaseABTesting;

import java.util.Date;
import java.util.concurrent.Executor;

public class AbtExperimentUpdater {
    public final FirebaseABTesting abTesting;
    public Executor executor;

    public AbtExperimentUpdater(FirebaseABTesting abTesting, Executor executor) {
        this.abTesting = abTesting;
        this.executor = executor;
    }

    public final void updateActiveExperiment(com.google.firebase.inappmessaging.g experiment) {
        try {
            MessagingLogger.debug("Updating active experiment: " + experiment.toString());
            // The start time in milliseconds is wrapped in a Date. An ExperimentReportException
            // from the call is logged and swallowed, so callers never see the failure.
            this.abTesting.f(new ActiveExperimentInfo(experiment.getExperimentId(), experiment.getVariantId(), experiment.getTriggerEvent(), new Date(experiment.getExperimentStartTimeMillis()), experiment.getTriggerTimeoutMillis(), experiment.getTimeToLiveMillis()));
        } catch (ExperimentReportException abtConflictException) {
            MessagingLogger.error("Unable to set experiment as active with ABT, missing analytics?\n" + abtConflictException.getMessage());
        }
    }

    public void updateExperimentAsync(final com.google.firebase.inappmessaging.g experiment) {
        // Returns at once; the update runs whenever the executor schedules it.
        this.executor.execute(new Runnable() {
            public void run() {
                AbtExperimentUpdater.this.updateActiveExperiment(experiment);
            }
        });
    }
}
