/*
 * Holds a full-size SurfaceView and starts a CameraSource on it once the surface exists and a
 * source has come in through start, whichever happens second. The surface callback and start both
 * go through startIfReady. startIfReady consumes the source, so each source handed in is started
 * once.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows a Play Services CameraSource's live picture: the camera starts on the preview surface as
 * soon as both the source and the surface are there.
 */
public class CameraSourcePreview extends FrameLayout {
    private static final String TAG = "CameraSourcePreview";
    private final SurfaceView surfaceView;
    /**
     * True between surfaceCreated and surfaceDestroyed.
     */
    private boolean surfaceAvailable;
    /**
     * The source waiting for a surface. It is null after it has been started.
     */
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException | SecurityException e) {
                    // Errors here are only logged because this callback cannot throw a checked
                    // exception, whereas start passes an IOException to its caller.
                    Logger.error(TAG, "Could not start camera source. " + e.getMessage());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * If the surface already exists, the camera starts now and any IOException reaches the caller.
     * Otherwise the start waits for surfaceCreated.
     */
    public void start(CameraSource cameraSource) throws IOException {
        this.cameraSource = cameraSource;
        startIfReady();
    }

    @SuppressWarnings("MissingPermission")
    private void startIfReady() throws IOException {
        if (surfaceAvailable && cameraSource != null) {
            cameraSource.start(surfaceView.getHolder());
            // Cleared so that a later surfaceCreated, for example after the surface is recreated,
            // does not start the same source again.
            cameraSource = null;
        }
    }
}
