/*
 * A fragment shows the final confirmation of a device swap (the offer, the customer, the device
 * and an optional photo), then submits the swap through a SwapDevicePresenter and reacts to its
 * status. create or setDeviceData must supply the data before the view is built, because initView
 * reads it once. onCreate builds the presenter and subscribes to its swap observer, and
 * onCreateView inflates the binding and fills it. The submit button calls submitSwap, and status
 * updates arrive in onSwapStatusChanged, which toggles progress, shows errors, or on success
 * replaces this fragment with a FallbackFragment.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.Offer;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.ImeiLookupActivity;

import java.io.File;

public class ConfirmSwapFinalFragment extends BaseFragment {
    public ConfirmSwapFinalBinding binding;
    public File imageFile;
    /**
     * Filled from deviceUiModel in initView and stays null if no model was given; submitSwap sends
     * it as it is.
     */
    public String deviceId;
    public Offer offer = null;
    public String deviceName = null;
    public String deviceModel = null;
    public PurchaseUIModelBase deviceUiModel = null;
    public String logTag = "ConfirmSwapFinal";
    public SwapDevicePresenter viewModel = null;
    /**
     * Timestamp of the photo file at the last non-simple submission, compared in submitSwap to
     * flag a changed photo.
     */
    public long lastModified = 0;

    public static ConfirmSwapFinalFragment create(String deviceName, String deviceModel, File imageFile, PurchaseUIModelBase deviceUiModel) {
        ConfirmSwapFinalFragment fragment = new ConfirmSwapFinalFragment();
        fragment.setDeviceData(deviceName, deviceModel, imageFile, deviceUiModel);
        return fragment;
    }

    private void setViewModel(SwapDevicePresenter swapDevicePresenter) {
        this.viewModel = swapDevicePresenter;
    }

    public void initData() {
        // Subscribing only when the observer has none keeps a repeat call from adding a second
        // handler for the same statuses.
        if (!this.viewModel.getSwapObserver().hasObservers()) {
            this.viewModel.getSwapObserver().observe(this, obj -> onSwapStatusChanged((ResourceState) obj));
        }
    }

    public void initView() {
        Bitmap bitmap;
        File file = this.imageFile;
        if (file != null) {
            // The bitmap is decoded up front but is shown only when an offer exists, because the
            // photo branch sits inside the offer check.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        } else {
            bitmap = null;
        }
        if (RegionConfig.isSimpleMode) {
            this.binding.extraInfoLayout.setVisibility(8);
        }
        // Text and images are filled only when both the UI model and its offer are present,
        // otherwise the layout keeps its inflated defaults. deviceId is still set whenever the
        // model exists.
        if (this.deviceUiModel != null) {
            this.offer = this.deviceUiModel.getOffer();
            this.deviceId = this.deviceUiModel.getPurchaseId();
            if (this.offer != null) {
                ImageLoaderFactory.getSamsungSureImageLoader().loadImage(getActivity(), this.binding.offerImageView, this.offer.imageUrl());
                ImageLoaderFactory.getSamsungSureImageLoader().loadImage(getActivity(), this.binding.offerThumbnailView, this.offer.imageUrl());
                this.binding.offerNameText.setText(this.offer.name());
                this.binding.offerTitleText.setText(this.offer.name());
                this.binding.deviceNameText.setText(this.deviceName);
                this.binding.deviceModelText.setText(this.deviceModel);
                this.binding.contactIdText.setText(this.deviceUiModel.getContactId());
                this.binding.customerNameText.setText(String.format("%s %s", this.deviceUiModel.getUser().firstName(), this.deviceUiModel.getUser().lastName()));
                this.binding.mobileNumberText.setText(this.deviceUiModel.getUser().mobileNumber());
                if (this.imageFile != null) {
                    this.binding.photoImageView.setVisibility(0);
                    this.binding.photoImageView.setImageBitmap(bitmap);
                } else {
                    this.binding.photoImageView.setVisibility(8);
                }
            }
        }
        // The submit listener is attached in every case, even when no offer was shown.
        this.binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConfirmSwapFinalFragment.this.submitSwap();
            }
        });
    }

    private void onSwapStatusChanged(ResourceState status) {
        Logger.log(this.logTag, ": getSwapDeviceUIObservable:");
        // A null status is logged and ignored. Every state except IN_PROGRESS hides the progress
        // indicator.
        if (status != null) {
            Logger.log(this.logTag, ": getSwapDeviceUIObservable: status = " + status.getState());
            switch (status.getState()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    showResultScreen();
                    break;
                case ERROR:
                    showProgress(false);
                    showError(status.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    public void setDeviceData(String deviceName, String deviceModel, File imageFile, PurchaseUIModelBase deviceUiModel) {
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.imageFile = imageFile;
        this.deviceUiModel = deviceUiModel;
    }

    public final void showResultScreen() {
        // Assumes the host activity is a BaseActivity that holds the container id; a different
        // host fails on the cast.
        FallbackFragment fragment = FallbackFragment.create(this.deviceModel, this.deviceUiModel);
        ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.doa_frag_container);
    }

    public final void submitSwap() {
        // Simple mode skips the timestamp tracking entirely and always reports the photo as
        // unchanged.
        if (RegionConfig.isSimpleMode) {
            this.viewModel.swapDevice(this.deviceId, this.deviceName, this.deviceModel, "", this.imageFile, false);
            return;
        }
        // Report whether the photo file changed since the last submission
        boolean isChanged = false;
        // A null imageFile or a missing file reads as 0, which matches the initial
        // value, so it reports no change. Example: the first submit with timestamp 1700 stores
        // 1700 and sends true, and a resubmit of the same file sends false.
        long mnLastModefied = this.imageFile != null ? this.imageFile.lastModified() : 0;
        if (this.lastModified != mnLastModefied) {
            this.lastModified = mnLastModefied;
            isChanged = true;
        }
        this.viewModel.swapDevice(this.deviceId, this.deviceName, this.deviceModel, "", this.imageFile, isChanged);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initData, which dereferences it. The purchase repository
        // is passed for both repository arguments, along with two fresh ResourceLiveData
        // instances.
        setViewModel(new SwapDevicePresenter(RepositoryProvider.getPurchaseRepository(), RepositoryProvider.getPurchaseRepository(), new ResultMapper(), new ResourceLiveData(), new ResourceLiveData()));
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ConfirmSwapFinalBinding.inflate(inflater, container, false);
        ((ImeiLookupActivity) getActivity()).setSubtitle(getActivity().getString(R.string.confirm_swap_final));
        initView();
        return this.binding.getRoot();
    }
}
