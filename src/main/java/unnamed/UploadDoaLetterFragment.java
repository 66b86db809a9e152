/*
 * Builds the DOA letter screen from fields the factory methods set and fills the purchase summary
 * when a purchase was given. The next button stays disabled until a photo exists. takePhoto picks
 * the target file and starts the camera, and the host activity forwards the camera result to
 * onActivityResult. That method checks the file, shows it and enables next, which hands oldImei,
 * the photo and the purchase to the new device step.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.ImeiLookupActivity;

import java.io.File;

/**
 * The DOA letter step of the swap screen: shows the purchase found for the old IMEI and takes a
 * photo of the dealer's DOA letter with the camera; once there is a photo, the next button leads
 * to the new device's IMEI.
 */
public class UploadDoaLetterFragment extends BaseFragment {
    public FragmentUploadDoaLetterBinding binding;
    public String oldImei;
    public PurchaseUIModelBase purchase;
    /**
     * The file the camera is asked to write. It is null until takePhoto runs, and onActivityResult
     * ignores results while it is null.
     */
    public File doaLetter;

    /**
     * The DOA letter step after a delivery address was corrected (CustomerUpdateDeliveryAddressFragment):
     * no old IMEI and no purchase to show.
     */
    public static UploadDoaLetterFragment newInstance() {
        return new UploadDoaLetterFragment();
    }

    /**
     * Sets the fields before the view exists, because onCreateView reads them to fill the summary.
     * Both may be null, as with newInstance.
     */
    public static UploadDoaLetterFragment create(String oldImei, PurchaseUIModelBase purchase) {
        UploadDoaLetterFragment fragment = new UploadDoaLetterFragment();
        fragment.oldImei = oldImei;
        fragment.purchase = purchase;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUploadDoaLetterBinding.inflate(inflater, container, false);
        if (getActivity() instanceof ImeiLookupActivity) {
            ImeiLookupActivity activity = (ImeiLookupActivity) getActivity();
            activity.setSubtitle(getString(R.string.upload_doa_letter));
            activity.setDoaHeaderVisible(true);
        }
        if (purchase != null) {
            if (purchase.getUser() != null) {
                binding.customerName.setText(String.format("%s %s", purchase.getUser().firstName(), purchase.getUser().lastName()));
                binding.mobileNumber.setText(purchase.getUser().mobileNumber());
            }
            binding.deviceName.setText(purchase.getOffer() != null ? purchase.getOffer().name() : "");
            binding.imeiNumber.setText(oldImei);
            // Shows the contact id when there is one, otherwise the purchase id.
            binding.prospectId.setText(purchase.getContactId() != null ? purchase.getContactId() : purchase.getPurchaseId());
        }
        binding.uploadDoaPreview.setVisibility(View.GONE);
        // Only onActivityResult enables this, and only once the photo file exists.
        binding.nextNewDeviceButton.setEnabled(false);
        binding.uploadDoaButton.setOnClickListener(v -> takePhoto());
        binding.nextNewDeviceButton.setOnClickListener(v -> ((BaseActivity) getActivity()).replaceFragment(
                DoaFragmentFactory.newInstance("newDevice", oldImei, doaLetter, purchase), R.id.doa_frag_container));
        return binding.getRoot();
    }

    public void takePhoto() {
        // Photos go under filesDir/documents. mkdirs creates the folder on first use and does
        // nothing once it exists.
        File folder = new File(getActivity().getFilesDir(), "documents");
        folder.mkdirs();
        // The name depends only on the purchase: purchase id 42 gives doa_letter_42.jpg, and no
        // purchase gives doa_letter_delivery.jpg. Taking the photo again therefore reuses the same
        // file.
        doaLetter = new File(folder, "doa_letter_" + (purchase != null ? purchase.getPurchaseId() : "delivery") + ".jpg");
        OfferUtils.launchCamera(getActivity(), doaLetter);
    }

    /** The camera's answer, handed on by ImeiLookupActivity. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On cancel, or when no photo file was written, the screen and the next button keep their
        // previous state.
        if (resultCode != Activity.RESULT_OK || doaLetter == null || !doaLetter.exists()) {
            return;
        }
        binding.uploadDoaPreview.setVisibility(View.VISIBLE);
        binding.doaImageView.setImageBitmap(BitmapFactory.decodeFile(doaLetter.getAbsolutePath()));
        binding.nextNewDeviceButton.setEnabled(true);
    }
}
