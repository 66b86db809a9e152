/*
 * View model running two flows, loading purchases and swapping a device, each reporting through
 * its own ResourceLiveData. Each flow first sets IN_PROGRESS on the calling thread, then builds an
 * RxJava chain subscribed on io and observed on computation. It registers that chain with
 * addDisposable and posts SUCCESS or ERROR from the callbacks, while setIdle resets both observers
 * to IDLE. repository is only the fallback source when the remote purchase list is empty; all
 * other repository calls go to remoteRepository.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.SwapDeviceReq;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SwapDevicePresenter extends BaseViewModel {
  /**
   * Log tag for every message this class writes.
   */
  public static final String TAG = "ov1";
  public PurchaseRepository repository;
  public PurchaseRepository remoteRepository;
  public PurchaseFullMapper purchaseMapper;
  public ResourceLiveData purchasesObserver;
  public ResourceLiveData swapObserver;

  public SwapDevicePresenter(PurchaseRepository purchaseRepository, PurchaseFullMapper purchaseFullMapper, ResourceLiveData resourceLiveData, ResourceLiveData resourceLiveData2) {
    // This constructor leaves repository null and uses the given repository as remoteRepository.
    this((PurchaseRepository) null, purchaseRepository, purchaseFullMapper, resourceLiveData, resourceLiveData2);
  }

  public ResourceLiveData getPurchasesObserver() {
    return this.purchasesObserver;
  }

  public ResourceLiveData getSwapObserver() {
    return this.swapObserver;
  }

  public final SingleSource fetchPurchasesOrEmpty(String str, List list) {
    // An empty remote result falls back to repository.getPurchases, and a non-empty one is
    // re-emitted unchanged as a Single list.
    return list.size() == 0 ? repository.getPurchases(str) : Observable.fromIterable(list).toList();
  }

  public final List mapPurchases(List list) {
    // Each element is cast to PurchaseFullRes while copying, so any other element type fails here
    // with ClassCastException.
    List arrayList = new ArrayList();
    Iterator it = list.iterator();
    while (it.hasNext()) {
      PurchaseFullRes purchaseFullRes = (PurchaseFullRes) it.next();
      arrayList.add(purchaseFullRes);
    }
    // blockingGet runs the mapping synchronously and blocks the thread running this map step.
    return (List) Observable.fromIterable(arrayList).map(this.purchaseMapper).toList().blockingGet();
  }

  public final void onPurchasesLoaded(List list) {
    Logger.debug(TAG, "getPurchases : search imei");
    // postValue is used because this runs on a computation thread, and LiveData.setValue is only
    // allowed on the main thread.
    purchasesObserver.postValue(((ResourceState.ResourceStateBuilder) ResourceState.builder().data(list).status(ResourceStatusHolder.ResourceStatus.SUCCESS)).build());
  }

  public final void onPurchasesError(Throwable th) {
    Logger.error(TAG, "getPurchases : search imei " + th.getMessage());
    purchasesObserver.postValue(((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR)).error(th)).build());
  }

  public final SingleSource swapAfterProof(String str, SwapDeviceReq swapDeviceReq, Boolean bool) {
    // The upload result is not inspected; the swap is requested whatever Boolean the upload
    // emitted.
    return remoteRepository.swapDevice(str, swapDeviceReq).subscribeOn(Schedulers.io());
  }

  public final void onSwapSuccess(Boolean bool) {
    Logger.debug(TAG, "SwapDevice : swapping Imei ");
    // The Boolean emitted by the swap call is not inspected, so any emission posts SUCCESS with no
    // data.
    swapObserver.postValue(((ResourceState.ResourceStateBuilder) ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS)).build());
  }

  public final void onSwapError(Throwable th) {
    Logger.error(TAG, "SwapDevice : swapping Imei " + th.getMessage());
    swapObserver.postValue(((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR)).error(th)).build());
  }

  public void setIdle() {
    // Uses setValue, so it must be called on the main thread; each observer is skipped when it is
    // null.
    ResourceLiveData resourceLiveData = this.purchasesObserver;
    if (resourceLiveData != null) {
      resourceLiveData.setValue(((ResourceState.ResourceStateBuilder) ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE)).build());
    }
    ResourceLiveData resourceLiveData2 = this.swapObserver;
    if (resourceLiveData2 != null) {
      resourceLiveData2.setValue(((ResourceState.ResourceStateBuilder) ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE)).build());
    }
  }

  public void loadPurchases(String str) {
    // Set synchronously with setValue, so loadPurchases must be called on the main thread.
    purchasesObserver.setValue(((ResourceState.ResourceStateBuilder) ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)).build());
    SwapDevicePresenter presenter = this;
    // Remote purchases come first, then the empty-list fallback, then mapping, all on io; results
    // are delivered on computation.
    addDisposable(remoteRepository.getPurchases(str).flatMap(new Function() {
      @Override
      public final Object apply(Object obj) {
        return presenter.fetchPurchasesOrEmpty(str, (List) obj);
      }
    }).map(new Function() {
      @Override
      public final Object apply(Object obj) {
        return presenter.mapPurchases((List) obj);
      }
    }).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(new Consumer() {
      @Override
      public final void accept(Object obj) {
        presenter.onPurchasesLoaded((List) obj);
      }
    }, new Consumer() {
      @Override
      public final void accept(Object obj) {
        presenter.onPurchasesError((Throwable) obj);
      }
    }));
  }

  public void swapDevice(final String str, String str2, String str3, String str4, File file, boolean z) {
    swapObserver.setValue(((ResourceState.ResourceStateBuilder) ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)).build());
    // The token is the last four digits of the current time in milliseconds; a count ending in
    // 12345 gives "2345".
    String str5 = "" + System.currentTimeMillis();
    String substring = str5.substring(str5.length() - 4, str5.length());
    final SwapDeviceReq build = SwapDeviceReq.builder().oldImei(str2).newImei(str3).reason(str4).token(substring).retry(Boolean.FALSE).build();
    Single flatMap;
    // With z set, the proof file is uploaded first and the swap runs only after the upload emits;
    // otherwise the swap is sent directly.
    if (z) {
      SwapDevicePresenter presenter = this;
      flatMap = remoteRepository.uploadFace(str, ((PurchaseOfferMappings.KycDocumentType) null).SWAP_DEVICE_PROOF.toString() + ",NA", file, ((PurchaseOfferMappings.ProofCategory) null).OTHER.toString(), Boolean.TRUE, "SAVE").flatMap(new Function() {
        @Override
        public final Object apply(Object obj) {
          return presenter.swapAfterProof(str, build, (Boolean) obj);
        }
      });
    } else {
      flatMap = remoteRepository.swapDevice(str, build).subscribeOn(Schedulers.io());
    }
    SwapDevicePresenter presenter = this;
    // Either chain is observed on computation, so the callbacks post their states rather than set
    // them.
    addDisposable(flatMap.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(new Consumer() {
      @Override
      public final void accept(Object obj) {
        presenter.onSwapSuccess((Boolean) obj);
      }
    }, new Consumer() {
      @Override
      public final void accept(Object obj) {
        presenter.onSwapError((Throwable) obj);
      }
    }));
  }

  /**
   * Main constructor; repository may be null when reached through the four-argument constructor.
   */
  public SwapDevicePresenter(PurchaseRepository purchaseRepository, PurchaseRepository purchaseRepository2, PurchaseFullMapper purchaseFullMapper, ResourceLiveData resourceLiveData, ResourceLiveData resourceLiveData2) {
    this.repository = purchaseRepository;
    this.purchasesObserver = resourceLiveData;
    this.swapObserver = resourceLiveData2;
    this.remoteRepository = purchaseRepository2;
    this.purchaseMapper = purchaseFullMapper;
  }

}
