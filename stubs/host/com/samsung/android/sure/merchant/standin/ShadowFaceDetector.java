// Stand-in for Play Services' face detector (play-services-vision FaceDetector), whose native
// library Google Play services downloads on a device: on this host isOperational() is false and no
// face is ever found. This Robolectric shadow detects the faces the camera has in view
// (facesInView, set by a test as the scene in front of the camera), one a face, centred in the
// frame's bitmap; a frame without a bitmap shows none.
package com.samsung.android.sure.merchant.standin;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    /** The faces in front of the camera; each photo taken shows them. Reset to 0 after a test. */
    public static int facesInView = 0;

    @Implementation
    public boolean isOperational() {
        // Always true, unlike Play Services, which gives false until its native face library is
        // available.
        return true;
    }

    @Implementation
    public SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = new SparseArray<>();
        // Reads only the bitmap; the real detector also accepts frames built from image data.
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) {
            return faces;
        }
        float size = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
        for (int id = 0; id < facesInView; id++) {
            PointF corner = new PointF((bitmap.getWidth() - size) / 2f, (bitmap.getHeight() - size) / 2f);
            faces.put(id, new Face(id, corner, size, size, 0f, 0f, 0f, new Landmark[0], new Contour[0],
                    Face.UNCOMPUTED_PROBABILITY, Face.UNCOMPUTED_PROBABILITY, Face.UNCOMPUTED_PROBABILITY, 0.9f));
        }
        return faces;
    }

    @Implementation
    public void release() {
    }
}
