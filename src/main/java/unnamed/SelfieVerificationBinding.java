/*
 * Wraps the selfie screen's inflated view tree. inflate builds it from the
 * activity_selfie_verification layout, and bind then collects each child by id. The screen reads
 * the public fields directly, and the fields are fixed once bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.sure.merchant.R;

/**
 * View binding of res/layout/activity_selfie_verification.xml.
 */
public final class SelfieVerificationBinding {
    /**
     * Returned by getRoot. The constructor stores this same root view here and in rootLayout.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView instructionText;
    public final RelativeLayout cameraLayout;
    public final CameraSourcePreview cameraPreview;
    public final ImageButton switchCameraButton;
    public final ImageButton captureButton;
    public final LinearLayout previewLayout;
    public final ImageView photoPreview;
    public final Button retakeButton;
    public final Button confirmButton;

    private SelfieVerificationBinding(RelativeLayout rootView, Toolbar toolbar, TextView instructionText,
                                      RelativeLayout cameraLayout, CameraSourcePreview cameraPreview,
                                      ImageButton switchCameraButton, ImageButton captureButton,
                                      LinearLayout previewLayout, ImageView photoPreview, Button retakeButton,
                                      Button confirmButton) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.instructionText = instructionText;
        this.cameraLayout = cameraLayout;
        this.cameraPreview = cameraPreview;
        this.switchCameraButton = switchCameraButton;
        this.captureButton = captureButton;
        this.previewLayout = previewLayout;
        this.photoPreview = photoPreview;
        this.retakeButton = retakeButton;
        this.confirmButton = confirmButton;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * to nothing.
     */
    public static SelfieVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfieVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while inflate
        // still returns the layout's own root. The view is added separately afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_selfie_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view comes straight from findViewById with no null check, so an id absent under
     * rootView leaves its field null. rootView must be a RelativeLayout, or the cast throws
     * ClassCastException.
     */
    public static SelfieVerificationBinding bind(View rootView) {
        return new SelfieVerificationBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.instructionText),
                rootView.findViewById(R.id.cameraLayout),
                rootView.findViewById(R.id.cameraPreview),
                rootView.findViewById(R.id.switchCameraButton),
                rootView.findViewById(R.id.captureButton),
                rootView.findViewById(R.id.previewLayout),
                rootView.findViewById(R.id.photoPreview),
                rootView.findViewById(R.id.retakeButton),
                rootView.findViewById(R.id.confirmButton));
    }
}
