/*
 * Captures a selfie through a Play services vision camera source, saves it as a JPEG in the app's
 * files directory, and drives a chain of view-model calls that ends in submitting the purchase.
 * onCreate prepares the target file, reads the purchase id, builds the view model, and either
 * creates the camera source or asks for camera permission; onResume starts the source in the
 * preview, onPause stops it and onDestroy releases it. A capture is rotated, scaled, written over
 * the same file and shown in a preview panel, from which retake rebuilds the camera and confirm
 * calls submitSelfie. Four observed states show or hide progress and, on success, call the next
 * view-model step; the last one stores purchase state and opens the enrollment activity. Verify
 * and submit failures open a retry dialog whose callbacks retake or close.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.material.snackbar.Snackbar;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppContextHolder;
import unnamed.ColorResources;
import unnamed.GcPreferenceStore;
import unnamed.HttpApiException;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.PermissionCompat;
import unnamed.ResourceState;
import unnamed.RetryDialogFragment;
import unnamed.SelfieVerificationBinding;
import unnamed.SelfieViewModel;
import unnamed.ViewModelFactory2;

public class SelfieVerificationActivity extends BaseActivity implements RetryDialogFragment.RetryListener {

	private static final String TAG = "SelfieVerificationActivity";
	/**
	 * Request code sent with the camera permission request; onRequestPermissionsResult handles
	 * only results carrying it and passes any other code to the superclass.
	 */
	private static final int RC_HANDLE_CAMERA_PERM = 2;
	/**
	 * Request code given to the Play services error dialog shown when services are unavailable.
	 */
	private static final int RC_HANDLE_GMS = 9001;
	private SelfieVerificationBinding binding;
	private SelfieViewModel viewModel;
	/**
	 * Starts on the front camera; onSwitchCameraClick flips it, createCameraSource uses it to pick
	 * the facing, and takePicture uses it to pick the rotation.
	 */
	private boolean useFrontCamera = true;
	/**
	 * The single destination for every capture: each picture overwrites this file, and the same
	 * file is shown in the preview and uploaded.
	 */
	private File frontFaceFile;
	/**
	 * Read from the launching intent's purchase_id extra and null when that extra is absent;
	 * passed to submitPurchase and stored as the current purchase once the promoter is attached.
	 */
	private String purchaseId;
	/**
	 * Null until permission is granted and createCameraSource runs, and again after each release;
	 * every method that uses it checks for null first.
	 */
	private CameraSource cameraSource = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SelfieVerificationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		createImageFile();
		setupView();
		setupClickListeners();
		// observeViewModel has to come after setupView, which creates the view model; if it ran
		// earlier it would find it null and register no observers.
		observeViewModel();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_selfie_verification;
	}

	private void setupClickListeners() {
		binding.switchCameraButton.setOnClickListener(this::onSwitchCameraClick);
		binding.captureButton.setOnClickListener(this::onCaptureClick);
		binding.retakeButton.setOnClickListener(this::onRetakeClick);
		binding.confirmButton.setOnClickListener(this::onConfirmClick);
	}

	private void observeViewModel() {
		if (viewModel == null) return;
		viewModel.getSelfieUpdateState().observe(this, this::handleSelfieUpdateState);
		viewModel.getVerifyState().observe(this, this::handleSelfieVerifyState);
		viewModel.getAttachPromoterState().observe(this, this::handleAttachPromoterState);
		viewModel.getSubmitState().observe(this, this::handleSubmitState);
	}

	/**
	 * Only the path is built here, with mkdir creating the single images folder under the
	 * app-private files directory; the file itself appears when takePicture writes to it.
	 */
	private void createImageFile() {
		File mediaStorage = new File(AppContextHolder.getContext().getFilesDir(), "images");
		if (!mediaStorage.exists()) {
			mediaStorage.mkdir();
		}
		frontFaceFile = new File(mediaStorage, "upload_front_face.jpeg");
	}

	/**
	 * Also rerun by onSwitchCameraClick and resetCapture to rebuild the camera source. Each run
	 * rereads the purchase id, asks the factory for a view model and resets the toolbar. If CAMERA
	 * is already granted it creates a new camera source with the current facing; otherwise it asks
	 * for permission again.
	 */
	private void setupView() {
		purchaseId = getIntent().getStringExtra("purchase_id");
		viewModel = ViewModelFactory2.createViewModel(this);
		setupToolbar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setSupportActionBar(binding.toolbar);
		binding.toolbar.setTitle(getString(R.string.selfie_verification));
		int rc = ColorResources.checkPermission(this, Manifest.permission.CAMERA);
		if (rc == PackageManager.PERMISSION_GRANTED) {
			createCameraSource();
		} else {
			requestCameraPermission();
		}
	}

	private void onCaptureClick(View v) {
		takePicture();
	}


	private void onRetakeClick(View v) {
		// From preview to selection mode
		resetCapture();
	}

	/**
	 * No file is read here; the outcome of submitSelfie comes back through the observed states.
	 */
	private void onConfirmClick(View v) {
		if (frontFaceFile != null) {
			// Submit the selfie to verify
			viewModel.submitSelfie();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume; if permission is still missing the source is null and nothing
		// starts.
		startCameraSource();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stopping rather than releasing keeps the source for the next onResume; onDestroy is what
		// releases it.
		if (cameraSource != null) {
			cameraSource.stop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (cameraSource != null) {
			cameraSource.release();
			cameraSource = null;
		}
	}

	/**
	 * On success the spinner stays visible and frontFaceFile is uploaded, so the next result shows
	 * up through another observed state. Statuses other than the three handled here are ignored.
	 */
	private void handleSelfieUpdateState(ResourceState state) {
		Logger.debug(TAG, ": getSelfieUpdateObservable:");
		if (state != null) {
			Logger.debug(TAG, ": getSelfieUpdateObservable: status = " + state.getStatus());
			switch (state.getStatus()) {
				case IN_PROGRESS:
					showProgress(this, true);
					break;
				case SUCCESS:
					showProgress(this, true);
					viewModel.uploadSelfie(frontFaceFile);
					break;
				case ERROR:
					showProgress(this, false);
					handleError(state.getError(), false);
					break;
			}
		}
	}

	/**
	 * A success calls verifySelfie with the spinner still shown; a failure hides the spinner and
	 * offers the retry dialog instead of the generic error handling.
	 */
	private void handleSelfieVerifyState(ResourceState state) {
		Logger.debug(TAG, ": getSelfieUpdateObservable:");
		if (state != null) {
			Logger.debug(TAG, ": getSelfieUpdateObservable: status = " + state.getStatus());
			switch (state.getStatus()) {
				case IN_PROGRESS:
					showProgress(this, true);
					break;
				case SUCCESS:
					showProgress(this, true);
					viewModel.verifySelfie();
					break;
				case ERROR:
					showProgress(this, false);
					retryDialog();
					break;
			}
		}
	}

	private void handleAttachPromoterState(ResourceState attachPromoterState) {
		Logger.debug(TAG, ": getAttachePromoterObservable:");
		if (attachPromoterState != null) {
			Logger.debug(TAG, ": getAttachePromoterObservable: status = " + attachPromoterState.getStatus());
			switch (attachPromoterState.getStatus()) {
				case IN_PROGRESS:
					showProgress(this, true);
					break;
				case SUCCESS:
					// Records the purchase id and CREDIT_REQUESTED as the stored state. It then
					// opens the enrollment activity marked as a pending sale, with
					// CREDIT_REQUESTED as both its state and previous state, and finishes so that
					// back does not return to this camera screen.
					showProgress(this, false);
					Bundle bundle = new Bundle();
					GcPreferenceStore.getInstance().setCurrentPurchaseId(purchaseId);
					GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.CREDIT_REQUESTED.getValue());
					Intent intent = new Intent(getApplicationContext(), SamsungSureCustomerEnrollmentActivity.class);
					bundle.putBoolean("pending_sell_item", true);
					bundle.putString("pending_sell_item_state", KycStep.CREDIT_REQUESTED.getValue());
					bundle.putString("pending_sell_item_pre_state", KycStep.CREDIT_REQUESTED.getValue());
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
					break;
				case ERROR:
					showProgress(this, false);
					if(attachPromoterState.getError()!=null &&
							attachPromoterState.getError() instanceof HttpApiException){
						HttpApiException apisException = (HttpApiException)attachPromoterState.getError();
						if(apisException.getError()!=null){
							apisException.getError().message();
						}
						if(apisException.getError()!=null){
							apisException.getError().code().intValue();
						}
					}

					// Every error, whether or not it is an HttpApiException, ends up in
					// handleError.
					handleError(attachPromoterState.getError(),false);
					break;
			}
		}
	}

	/**
	 * Success keeps the spinner up and calls submitPurchase with the purchase id and the promoter
	 * code from preferences; failure hides the spinner and opens the retry dialog.
	 */
	private void handleSubmitState(ResourceState state) {
		if (state != null) {
			switch (state.getStatus()) {
				case IN_PROGRESS:
					showProgress(this, true);
					break;
				case SUCCESS:
					showProgress(this, true);
					viewModel.submitPurchase(purchaseId, GcPreferenceStore.getInstance().getPromoterCode() );
					break;
				case ERROR:
					showProgress(this, false);
					retryDialog();
					break;
			}
		}
	}

	private void retryDialog() {
		// This activity is passed as the listener, and its resetCapture and cancel overrides serve
		// as the dialog's callbacks.
		RetryDialogFragment dialog = RetryDialogFragment.create(this);
		dialog.show(getFragmentManager(), "retry");
	}

	/**
	 * Handles the requesting of the camera permission.  This includes
	 * showing a "Snackbar" message of why the permission is needed then
	 * sending the request.
	 */
	private void requestCameraPermission() {
		Logger.info(TAG, "Camera permission is not granted. Requesting permission");
		final String[] permissions = new String[]{Manifest.permission.CAMERA};
		// When no rationale is needed the system prompt is shown straight away; otherwise the
		// request waits until the user taps OK on the Snackbar, which stays on screen
		// indefinitely.
		if (!PermissionCompat.shouldShowRationale(this, Manifest.permission.CAMERA)) {
			PermissionCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
			return;
		}
		Activity activity = this;
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PermissionCompat.requestPermissions(activity, permissions,
						RC_HANDLE_CAMERA_PERM);
			}
		};

		Snackbar.make(binding.cameraPreview, R.string.permission_camera_rationale,
				Snackbar.LENGTH_INDEFINITE)
				.setAction(R.string.ok, listener)
				.show();
	}

	/**
	 * Fits the bitmap to the target keeping its aspect ratio. For a wide target (width/height
	 * above 1) the height is kept and the width derived; otherwise the width is kept and the
	 * height derived. With the 800x600 used by takePicture, a 1080x1920 capture gives ratioW
	 * 0.5625 and a 337x600 result, while a 1920x1080 capture gives 1066x600, since the derived
	 * side is not capped. A non-positive width or height returns the bitmap unchanged.
	 */
	Bitmap scaleBitmap(Bitmap b, int width, int height) {
		if (height > 0 && width > 0) {
			int w = b.getWidth();
			int h = b.getHeight();
			float ratioW = (float) w / h;
			int newW = width;
			int newH = height;
			if ((float) width / height > 1) {
				newW = (int) (newH * ratioW);
			} else {
				newH = (int) (newW / ratioW);
			}
			b = Bitmap.createScaledBitmap(b, newW, newH, true);
		}
		return b;
	}

	/*
	 * Shows the captured image from the saved file in the preview.
	 */

	private void showCapturedImage() {
		if (frontFaceFile != null) {
			try {
				// Clearing the image first drops the view's previous URI; because the path never
				// changes, setting it again without this would skip reloading the newly written
				// file.
				binding.photoPreview.setImageResource(0);
				binding.photoPreview.refreshDrawableState();
				binding.photoPreview.setVisibility(View.VISIBLE);
				binding.photoPreview.setImageURI(Uri.parse(frontFaceFile.getAbsolutePath()));
				showPhotoPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(getApplicationContext(), R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * If Play services are unavailable the error dialog is shown but execution continues. The
	 * preview starts only when a camera source exists, and a failed start releases and nulls the
	 * source so that later calls see none.
	 */
	private void startCameraSource() {

		// check that the device has play services available.
		int code = GoogleApiAvailability.getInstance().
				isGooglePlayServicesAvailable(getApplicationContext());
		if (code != ConnectionResult.SUCCESS) {
			Dialog dlg =
					GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
			dlg.show();
		}

		if (cameraSource != null) {
			try {
				binding.cameraPreview.start(cameraSource);
			} catch (IOException e) {
				Logger.error(TAG, "Unable to start camera source.", e);
				cameraSource.release();
				cameraSource = null;
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		if (requestCode != RC_HANDLE_CAMERA_PERM) {
			Logger.debug(TAG, "Got unexpected permission result: " + requestCode);
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			return;
		}

		// Only the first result is checked, since a single permission was requested. The source is
		// only created here; startCameraSource, which onResume calls, starts it.
		if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Logger.debug(TAG, "Camera permission granted - initialize the camera source");
			createCameraSource();
			return;
		}

		Logger.error(TAG, "Permission not granted: results len = " + grantResults.length +
				" Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

		// The dialog's only button finishes the activity.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.no_camera_permission)
				.setPositiveButton(R.string.ok, listener)
				.show();
	}

	/**
	 * The current source is released and rebuilt through setupView so that the new facing takes
	 * effect, then the preview is restarted.
	 */
	private void onSwitchCameraClick(View v) {
		useFrontCamera = !useFrontCamera;
		// Switch the camera
		if (cameraSource != null) {
			cameraSource.release();
		}
		cameraSource = null;
		setupView();
		startCameraSource();
	}

	/**
	 * Builds but does not start a camera source that feeds its frames to the face detector; the
	 * source is built even when the detector is not yet operational.
	 */
	private void createCameraSource() {

		Context context = getApplicationContext();

		// A face detector is created to detect faces.

		FaceDetector detector = new FaceDetector.Builder(context)
				.setProminentFaceOnly(true) // optimize for single, relatively large face
				.setTrackingEnabled(true) // enable face tracking
				.setClassificationType(FaceDetector.ALL_CLASSIFICATIONS) // for one face this is OK
				.setMode(FaceDetector.FAST_MODE) // favor speed over accuracy
				.build();

		if (!detector.isOperational()) {
			// Note: The first time that an app using face API is installed on a device, GMS will
			// download a native library to the device in order to do detection.  Usually this
			// completes before the app is run for the first time.  But if that download has not yet
			// completed, then the above call will not detect any faces.
			//
			// isOperational() can be used to check if the required native library is currently
			// available.  The detector will automatically become operational once the library
			// download completes on device.
			Logger.info(TAG, "Face detector dependencies are not yet available.");
		}

		int facing = CameraSource.CAMERA_FACING_BACK;
		if(useFrontCamera){
			facing = CameraSource.CAMERA_FACING_FRONT;
		}

		cameraSource = new CameraSource.Builder(context, detector)
				.setFacing(facing)
				.setRequestedFps(30.0f)
				.setAutoFocusEnabled(true)
				.build();
	}

	/**
	 * Does nothing until a camera source exists. The callback decodes the JPEG bytes, rotates
	 * them, scales them to fit 800x600 through scaleBitmap, re-encodes them over frontFaceFile and
	 * then switches to the preview; null bytes leave the screen unchanged.
	 */
	private void takePicture() {
		if (cameraSource == null) {
			return;
		}

		cameraSource.takePicture(null, new CameraSource.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] bytes) {
				if (bytes != null) {
					Bitmap myBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					Matrix matrix = new Matrix();
					if (useFrontCamera) {
						// The front camera image is turned by 270 degrees and the back camera
						// image by 90 degrees before scaling.
						matrix.postRotate(270);
					} else {
						matrix.postRotate(90);
					}

					// The whole source area is copied through the rotation matrix; filtering is
					// off, so the pixels are not smoothed, which keeps right-angle turns exact.
					Bitmap rotatedBitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, false);
					int width = 800;
					int height = 600;
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					Bitmap scaled = scaleBitmap(rotatedBitmap, width, height);
					// Quality 100 keeps JPEG loss at its lowest; the encoded bytes are held in
					// memory and written in one go, replacing the previous capture.
					scaled.compress(Bitmap.CompressFormat.JPEG, 100, bos);
					FileOutputStream fos = null;

					try {
						fos = new FileOutputStream(frontFaceFile);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					try {
						fos.write(bos.toByteArray());
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					showCapturedImage();
				}
			}
		});
	}

	@Override
	public void resetCapture() {
		binding.cameraLayout.setVisibility(View.VISIBLE);
		binding.previewLayout.setVisibility(View.GONE);
		binding.rootLayout.setBackgroundColor(Color.BLACK);
		binding.instructionText.setTextColor(Color.WHITE);
		if (cameraSource != null) {
			cameraSource.release();
		}
		cameraSource = null;
		setupView();
		startCameraSource();
	}

	@Override
	public void cancel() {
		finish();
	}

	private void showPhotoPreview() {

		// Mirrors resetCapture's styling: hides the camera panel, shows the preview, and switches
		// to a white background with dark text; the camera source is not stopped.
		binding.cameraLayout.setVisibility(View.GONE);
		binding.previewLayout.setVisibility(View.VISIBLE);
		binding.instructionText.setTextColor(ColorResources.getColor(this, R.color.black_opacity_100));
		binding.rootLayout.setBackgroundColor(Color.WHITE);
	}
}
