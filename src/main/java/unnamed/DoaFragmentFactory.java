/*
 * Maps a step name to its fragment: only "doaLetter" gets the upload fragment, which is given no
 * letter file. Every other name, unknown ones included, becomes an IMEI step, which treats
 * anything but "oldDevice" as the new-device step.
 */
package unnamed;

import android.app.Fragment;

import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;

import java.io.File;

/**
 * The steps of the IMEI lookup and device swap (DOA) screen, by name: "oldDevice" finds the
 * purchase by the IMEI of the device brought back, "doaLetter" takes the photo of the DOA letter,
 * "newDevice" takes the IMEI of the replacement and leads to ConfirmSwapFinalFragment. Each step
 * passes on the old IMEI, the letter photo and the purchase found.
 */
public final class DoaFragmentFactory {

    private DoaFragmentFactory() {
    }

    public static Fragment newInstance(String step, String oldImei, File doaLetter, PurchaseUIModelBase purchase) {
        if ("doaLetter".equals(step)) {
            return UploadDoaLetterFragment.create(oldImei, purchase);
        }
        return DoaImeiFragment.create(step, oldImei, doaLetter, purchase);
    }
}
