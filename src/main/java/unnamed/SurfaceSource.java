/*
 * Wraps the surface a camera preview is drawn to: each constructor rejects null and sets only its
 * own field, and setPreview attaches whichever one is set.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Represents either a surface holder or a surface texture that a camera
 * preview can be drawn to.
 */
public class SurfaceSource {

    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;

    public SurfaceSource(SurfaceHolder surfaceHolder) {

        if (surfaceHolder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }

        this.surfaceHolder = surfaceHolder;
    }

    public SurfaceSource(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }

        this.surfaceTexture = surfaceTexture;
    }

    public void setPreview(Camera camera) throws IOException {
        // The holder is used when set and the texture otherwise; an IOException from Camera passes
        // to the caller.
        if (surfaceHolder != null) {
            camera.setPreviewDisplay(surfaceHolder);
        } else {
            camera.setPreviewTexture(surfaceTexture);
        }
    }
}
