/*
 * Collects a drawn signature and an OTP in one dialog. The drawing lives in a SignatureView added
 * to the layout's container at view creation. On confirm the OTP is checked first, then the
 * signature. Only when both are present is the drawing rendered to a PNG and handed over before
 * the dialog closes. The listener is kept in a field set by newInstance, not in the arguments.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.samsung.android.sure.merchant.R;

import java.io.ByteArrayOutputStream;

/**
 * E-sign dialog: the customer draws a signature and enters the OTP received by SMS. Confirm hands
 * the signature (Base64 PNG) and the OTP to the listener and closes the dialog.
 */
public class ESignDialogFragment extends DialogFragment {

    public interface ESignResultListener {
        void handleConfirm(String base64Signature, String smsOtp);
    }

    private ESignResultListener mListener;
    private SignatureView mSignatureView;

    public static ESignDialogFragment newInstance(ESignResultListener listener) {
        ESignDialogFragment fragment = new ESignDialogFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.esign_dialog_fragment, container, false);
        FrameLayout signatureContainer = view.findViewById(R.id.signature_container);
        EditText otpInput = view.findViewById(R.id.otp_input);
        Button clearButton = view.findViewById(R.id.clear_signature);
        Button confirmButton = view.findViewById(R.id.confirm_button);

        // A new view for each onCreateView, so a drawing is not carried over when the view is
        // recreated.
        mSignatureView = new SignatureView(getActivity());
        signatureContainer.addView(mSignatureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        clearButton.setText(R.string.clear);
        confirmButton.setText(R.string.submit);
        clearButton.setOnClickListener(v -> mSignatureView.clear());
        confirmButton.setOnClickListener(v -> {
            String otp = otpInput.getText().toString().trim();
            // An empty OTP marks the field and moves focus to it; the dialog stays open.
            if (TextUtils.isEmpty(otp)) {
                otpInput.setError(getString(R.string.error_field_required));
                otpInput.requestFocus();
                return;
            }
            // A blank signature leaves the dialog open without any message.
            if (mSignatureView.isEmpty()) {
                return;
            }
            // Without a listener the input is dropped, but the dialog still closes.
            if (mListener != null) {
                mListener.handleConfirm(mSignatureView.toBase64Png(), otp);
            }
            dismiss();
        });
        return view;
    }

    /** Plain drawing surface for the signature. */
    private static class SignatureView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        SignatureView(Context context) {
            super(context);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // Width in pixels; the same paint draws on screen and into the exported bitmap.
            mPaint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each ACTION_DOWN starts a new stroke in the same path, so several strokes make one
            // signature. Other actions, such as ACTION_CANCEL or a second finger going down,
            // return false.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPath.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    mPath.lineTo(event.getX(), event.getY());
                    break;
                default:
                    return false;
            }
            invalidate();
            return true;
        }

        boolean isEmpty() {
            return mPath.isEmpty();
        }

        void clear() {
            mPath.reset();
            invalidate();
        }

        String toBase64Png() {
            // Needs a laid-out view: Bitmap.createBitmap rejects a zero width or height. The white
            // fill keeps the PNG from having a transparent background.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(mPath, mPaint);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality 100 has no effect; NO_WRAP keeps the Base64 text on
            // one line.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
