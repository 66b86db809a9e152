/*
 * Collects a customer's satisfaction choice and a typed code, checks both, and passes them to
 * PostDOViewModel.sendFeedback. onCreate gets the view model from ViewModelFactory2 through the
 * host activity. onCreateView then wires the views, runs clearData on the view model and
 * subscribes to its logs observable. That observer drives the progress indicator: SUCCESS replaces
 * the content frame with CongratulationFragment, and ERROR shows a toast and leaves the screen
 * open for another try. The three face listeners share the neutral, happy and satisfied flags, and
 * the Continue handler reads them.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PostDOViewModel;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class SECCodeFeedbackFragment extends BaseFragment {

    private static final String TAG = "SECFeedbackFragment"; //$NON-NLS-1$

    /**
     * At most one flag is true, because each face listener clears the other two before toggling
     * its own; all false means no face is picked, and Continue refuses to send.
     */
    private boolean neutral = false, happy = false, satisfied = false;
    private Button btnNext = null;

    private PostDOViewModel mPostDOViewModel;

    private LinearLayoutCompat llPoweredByLogo;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    private AppCompatImageView ivPartnerType;

    /**
     * A disabled button is dimmed to 0.2 alpha as well as made unclickable; in this class it is
     * only ever called with true.
     */
    private void enableButton(boolean status) {
        btnNext.setClickable(status);
        btnNext.setAlpha(status ? 1 : 0.2f);
        btnNext.setEnabled(status);
    }

    public static SECCodeFeedbackFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance:"); //$NON-NLS-1$
        return new SECCodeFeedbackFragment();
    }

    /**
     * HTTP: Feedback情報送信結果を処理します。
     *
     * @param result 送信した結果
     */
    private void handleUpdateOrderCommitResult(boolean result) {
        // The flag is only logged, so navigation happens whatever its value; the cast needs the
        // host to be a BaseActivity.
        Logger.debug(TAG, ": handleUpdateOrderCommitResult: updateOrderCommit = " + result); //$NON-NLS-1$

        CongratulationFragment fragNext = CongratulationFragment.getNewInstance();
        ((BaseActivity) getActivity()).replaceFragment(fragNext, R.id.frame_content);
    }

    private void initData() {

        // With no view model there is nothing to observe, so the method only logs and returns.
        if (mPostDOViewModel == null) {
            Logger.error(TAG, ": initData:failed"); //$NON-NLS-1$
            return;
        }

        // 送信中、エラーを観測します。
        if (!mPostDOViewModel.getLogsUIObservable().hasObservers()) {
            // The observer is bound to the fragment's lifecycle rather than the view's, and the
            // guard keeps a recreated view from adding a second observer that would navigate or
            // toast twice.
            mPostDOViewModel.getLogsUIObservable().observe(this, resource -> {

                Logger.debug(TAG, ": getLogsUIObservable:");

                // A null resource is ignored, leaving progress and screen as they are.
                if (resource == null) {
                    return;
                }

                Logger.debug(TAG, ": getLogsUIObservable: status = " + resource.getStatus());

                switch (resource.getStatus()) {
                    // ローディングログを表します。
                    case IN_PROGRESS:
                        showProgress(true);
                        break;

                    // DO情報送信完了
                    case SUCCESS:
                        showProgress(false);
                        handleUpdateOrderCommitResult(true);
                        break;

                    // DO情報送信失敗
                    case ERROR:
                        showProgress(false);
                        showToastMessage(getString(com.samsung.android.sure.merchant.R.string.text_sharing_feedback_failed));
                        break;

                    default:
                        break;
                }

            });
        }

    }

    private void initView(View rootView) {
        ImageView ivUnhappy = rootView.findViewById(R.id.neutral_option);
        ImageView ivHappy = rootView.findViewById(R.id.happy_option);
        ImageView ivVeryHappy = rootView.findViewById(R.id.satisfied_option);
        AppCompatEditText edtCode = rootView.findViewById(R.id.sec_code);
        btnNext = rootView.findViewById(R.id.btnNext);
        llPoweredByLogo = rootView.findViewById(R.id.llPoweredByLogo);
        rlProspectId = rootView.findViewById(R.id.rlProspectId);
        tvProspectId = rootView.findViewById(R.id.tvProspectId);
        ivPartnerType = rootView.findViewById(R.id.ivPartnerType);

        // Tablets hide the powered-by row entirely; other devices show the bank logo from
        // NachDocumentManager in the partner image.
        if(DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        } else {
            ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        }

        // This must come after the lookups above, because setProspectId uses tvProspectId and
        // rlProspectId.
        setProspectId();

        // The button starts enabled; checking happens in its click handler rather than by
        // disabling it.
        enableButton(true);

        // Neutral
        ivUnhappy.setOnClickListener(v -> {
            // Picking a face resets the other two images and flags, and clicking the selected face
            // again deselects it, leaving none chosen.
            ivHappy.setImageResource(R.drawable.feedback_happy);
            ivVeryHappy.setImageResource(R.drawable.feedback_satisfied);
            happy = false;
            satisfied = false;

            if (neutral) {
                neutral = false;
                ivUnhappy.setImageResource(R.drawable.feedback_neutral);
            } else {
                neutral = true;
                ivUnhappy.setImageResource(R.drawable.feedback_neutral_clicked);

            }
        });

        // Happy
        ivHappy.setOnClickListener(v -> {
            ivUnhappy.setImageResource(R.drawable.feedback_neutral);
            ivVeryHappy.setImageResource(R.drawable.feedback_satisfied);
            neutral = false;
            satisfied = false;

            if (happy) {
                happy = false;
                ivHappy.setImageResource(R.drawable.feedback_happy);
            } else {
                happy = true;
                ivHappy.setImageResource(R.drawable.feedback_happy_clicked);
            }
        });

        // Very Satisfied
        ivVeryHappy.setOnClickListener(v -> {
            ivUnhappy.setImageResource(R.drawable.feedback_neutral);
            ivHappy.setImageResource(R.drawable.feedback_happy);
            neutral = false;
            happy = false;

            if (satisfied) {
                satisfied = false;
                ivVeryHappy.setImageResource(R.drawable.feedback_satisfied);
            } else {
                satisfied = true;
                ivVeryHappy.setImageResource(R.drawable.feedback_satisfied_clicked);
            }
        });

        // Continue
        btnNext.setOnClickListener(v -> {

            boolean isError = false;
            String feedback_type = "";
            View mView = null;

            // The code is checked first. For example, "ab" has length 2, so the field shows an
            // error. Only a code of three or more characters moves on to the face check, whose
            // toast also returns focus to the code field.
            if (edtCode.getText().length() < 3) {
                mView = edtCode;
                isError = true;
                edtCode.setError(getResources().getString(R.string.enter_min_three));
            } else if (!(neutral || happy || satisfied)) {
                Toast.makeText(getContext(), getResources().getString(R.string.feedback_type), Toast.LENGTH_SHORT).show();
                mView = edtCode;
                isError = true;
            }

            if (isError) {
                mView.requestFocus();
            } else {
                // Neutral maps to "1", happy to "2" and satisfied to "3"; the flags are exclusive,
                // so one branch applies. The send result arrives later through the observer set up
                // in initData.
                if (neutral) {
                    feedback_type = "1";
                } else if (happy) {
                    feedback_type = "2";
                } else if (satisfied) {
                    feedback_type = "3";
                }

                // フィードバック送信
                mPostDOViewModel.sendFeedback(feedback_type, edtCode.getText().toString());
            }
        });
    }

    /**
     * This runs in onCreateView before initData, so clearData happens before this fragment starts
     * observing.
     */
    private void resetData() {

        if (mPostDOViewModel == null) {
            Logger.error(TAG, ": resetData:failed"); //$NON-NLS-1$
            return;
        }

        mPostDOViewModel.clearData();

    }

    private void setDOViewModel(PostDOViewModel viewModel) {
        this.mPostDOViewModel = viewModel;
    }

    //Fragment is Lifecycle

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before onCreateView, which needs the field set; the cast requires a
        // BaseActivity host.
        setDOViewModel(ViewModelFactory2.getPostDOViewModel((BaseActivity) getActivity()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The host must be the enrollment activity or the cast throws, and setHasOptionsMenu is
        // what makes onPrepareOptionsMenu run for this fragment.
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(5);
        setHasOptionsMenu(true);

        initView(rootView);
        // The order is initView, then resetData, then initData, so the views and button handler
        // exist before any status can arrive.
        resetData();
        initData();

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);

        // The activity's menu must contain this item, since the result is used without a null
        // check.
        MenuItem item = menu.findItem(R.id.cancel_loan_menu);
        item.setVisible(false);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume refreshes the screen through OfferUtils and records the visit under TAG.
        OfferUtils.refreshScreen(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    public void setProspectId(){
        // A null or empty prospect id hides the whole row; otherwise the id is put into the
        // prospectid_indication format string.
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if(!TextUtils.isEmpty(prospectId)){
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication),prospectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }
}
