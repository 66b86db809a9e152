package unnamed;

import android.app.DialogFragment;

/**
 * Feedback popup at the end of a purchase. The host listens for the user skipping it or sending a
 * rating.
 */
public class FeedbackDialog extends DialogFragment {

    public interface FeedbackListener {
        void handleFeedbackCancel();

        /**
         * @param timeTaken     time the customer took, as sent with the feedback
         * @param valueSelected the chosen rating
         */
        void handleFeedbackNext(String timeTaken, String valueSelected);
    }
}
