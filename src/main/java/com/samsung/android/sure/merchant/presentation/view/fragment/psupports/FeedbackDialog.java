/*
 * Collects feedback: the user picks one of three rating icons and enters a code of at least five
 * characters, and both are handed to the IFeedbackHandler given to getNewInstance. The icon
 * listeners share three selection flags, keep at most one set and swap each icon between its plain
 * and clicked drawable. The no button validates input and calls handleFeedbackNext, the yes button
 * calls handleFeedbackCancel, and both drop the handler after one call. The options menu saves a
 * PDF on download and shows share and download once the file from getPostDoFile exists.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.samsung.android.sure.merchant.R;

import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.DeviceInfo;
import unnamed.PostDOViewModel;

public class FeedbackDialog extends BaseFragment {
    private static final String TAG = FeedbackDialog.class.getSimpleName();
    /**
     * Held by this instance and set by getNewInstance; it is set to null after one callback, so
     * later taps do nothing.
     */
    private IFeedbackHandler mFeedbackHandler;
    /**
     * Selection state of the three rating icons. Every icon tap clears the other two, so at most
     * one is true; all false means nothing is selected yet.
     */
    private boolean neutral = false, happy = false, satisfied = false;
    private PostDOViewModel mPostDOViewModel;
    private MenuItem mOptionsMenu, mShareMenu, mDownloadMenu;

    public static FeedbackDialog getNewInstance(IFeedbackHandler feedbackHandler) {
        Logger.d(TAG, ": getNewInstance");
        FeedbackDialog fragment = new FeedbackDialog();
        fragment.mFeedbackHandler = feedbackHandler;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mLayout = inflater.inflate(R.layout.fedback_dialog, container, false);
        Button noButton = mLayout.findViewById(R.id.no_button);
        Button yesButton = mLayout.findViewById(R.id.yes_button);
        ImageView neutralBtn = mLayout.findViewById(R.id.neutral_option);
        ImageView happyBtn = mLayout.findViewById(R.id.happy_option);
        ImageView satisfiedBtn = mLayout.findViewById(R.id.satisfied_option);
        AppCompatEditText sec_code = mLayout.findViewById(R.id.sec_code);

        // Tapping an icon resets the other two to their plain drawables and toggles its own flag.
        // A second tap on the selected neutral icon sets neutral back to false and restores
        // feedback_neutral, leaving no rating.
        neutralBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                happyBtn.setImageResource(R.drawable.feedback_happy);
                satisfiedBtn.setImageResource(R.drawable.feedback_satisfied);
                happy = false;
                satisfied = false;
                if (neutral) {
                    neutral = false;
                    neutralBtn.setImageResource(R.drawable.feedback_neutral);
                } else {
                    neutral = true;
                    neutralBtn.setImageResource(R.drawable.feedback_neutral_clicked);
                }
            }
        });

        happyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                neutralBtn.setImageResource(R.drawable.feedback_neutral);
                satisfiedBtn.setImageResource(R.drawable.feedback_satisfied);
                neutral = false;
                satisfied = false;
                if (happy) {
                    happy = false;
                    happyBtn.setImageResource(R.drawable.feedback_happy);
                } else {
                    happy = true;
                    happyBtn.setImageResource(R.drawable.feedback_happy_clicked);
                }
            }
        });

        satisfiedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                neutralBtn.setImageResource(R.drawable.feedback_neutral);
                happyBtn.setImageResource(R.drawable.feedback_happy);
                neutral = false;
                happy = false;
                if (satisfied) {
                    satisfied = false;
                    satisfiedBtn.setImageResource(R.drawable.feedback_satisfied);
                } else {
                    satisfied = true;
                    satisfiedBtn.setImageResource(R.drawable.feedback_satisfied_clicked);
                }
            }
        });

        // The handler check lets only the first successful submit count; after a callback the
        // field is null and further taps on either button return at once.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFeedbackHandler == null) {
                    return;
                }
                mFeedbackHandler.handleFeedbackCancel();
                mFeedbackHandler = null;
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFeedbackHandler == null) {
                    return;
                }
                // Code length is checked before the rating, so a four-character code with no icon
                // chosen shows only the field error. The handler is kept on both failure paths so
                // the user can fix the input and tap again.
                if (sec_code.getText().length() < 5) {
                    sec_code.setError("Enter minimum of 5 characters");
                    sec_code.requestFocus();
                } else if (neutral || happy || satisfied) {
                    // The rating is sent as a code: neutral is "1", happy "2", satisfied "3".
                    // Since at most one flag is set, the order of the checks does not change the
                    // result.
                    String type = "";
                    if (neutral) {
                        type = "1";
                    } else if (happy) {
                        type = "2";
                    } else if (satisfied) {
                        type = "3";
                    }
                    mFeedbackHandler.handleFeedbackNext(type, sec_code.getText().toString());
                    mFeedbackHandler = null;
                } else {
                    Toast.makeText(getContext(), "Please select feedback type", Toast.LENGTH_SHORT).show();
                    sec_code.requestFocus();
                }
            }
        });
        return mLayout;
    }

    /**
     * Retry and share are consumed without any action here. Returning false for unknown items
     * leaves them to other menu handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.retry_request) {
            return true;
        } else if (id == R.id.share) {
            return true;
        } else if (id == R.id.download) {
            boolean isDownloadSuccess = false;
            // With NBFC code "TVS" the file is named from the prospect name plus _PostDo.pdf,
            // otherwise from the subscriber name plus _postdo.pdf. Both go to the download
            // directory from AppPreferences, and the toast depends only on the boolean saveFile
            // returns.
            if ("TVS".equals(AppPreferences.getInstance().getNbfcCode())) {
                String pdfFileName = DeviceInfo.getInstance().getProspectName() + "_PostDo.pdf";
                isDownloadSuccess = AppPreferences.getInstance().saveFile(AppPreferences.getInstance().getDownloadDirectory(), pdfFileName);
            } else {
                String pdfFileName = DeviceInfo.getInstance().getSubscriberName() + "_postdo.pdf";
                isDownloadSuccess = AppPreferences.getInstance().saveFile(AppPreferences.getInstance().getDownloadDirectory(), pdfFileName);
            }
            if (isDownloadSuccess) {
                Toast.makeText(getActivity(), getResources().getString(R.string.postdo_pdf_download) + " Path: /sdcard/Download/SURE_PDF",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.UNKNOWN_ERROR_MSG), Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The cancel loan item is hidden on this screen whatever the file state.
        MenuItem cancelLoan = menu.findItem(R.id.cancel_loan_menu);
        cancelLoan.setVisible(false);
        mOptionsMenu = menu.findItem(R.id.retry_request);
        mShareMenu = menu.findItem(R.id.share);
        mDownloadMenu = menu.findItem(R.id.download);
        // Only when the file exists is retry hidden and share and download shown; otherwise their
        // visibility is left as the menu defined it. The null checks cover menus that lack these
        // items.
        if (AppPreferences.getInstance().getPostDoFile().exists()) {
            if (mOptionsMenu != null) {
                mOptionsMenu.setVisible(false);
            }
            if (mShareMenu != null) {
                mShareMenu.setVisible(true);
            }
            if (mDownloadMenu != null) {
                mDownloadMenu.setVisible(true);
            }
        }
    }

    /**
     * Implemented by the caller of getNewInstance; handleFeedbackNext receives the rating code
     * first and the entered text second.
     */
    public interface IFeedbackHandler {
        void handleFeedbackCancel();

        void handleFeedbackNext(String code, String msg);
    }
}
