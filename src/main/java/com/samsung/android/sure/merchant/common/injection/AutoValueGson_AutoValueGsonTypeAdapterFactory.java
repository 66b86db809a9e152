/*
 * Picks a Gson TypeAdapter for the app's domain model classes by testing the requested type
 * against a fixed list of classes. It returns the adapter that the matching class's static factory
 * method builds from the given Gson. Gson hands create a TypeToken, and create takes its raw class
 * and walks the checks from top to bottom. It stops at the first listed class that the raw class
 * equals or extends. The class declares no fields, so the result depends only on the requested
 * type and the Gson passed in; when no check matches, create returns null, which under Gson's
 * factory contract leaves the type to the other adapters Gson knows.
 */
package com.samsung.android.sure.merchant.common.injection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.sure.merchant.domain.model.HTTPError;
import com.samsung.android.sure.merchant.domain.model.HTTPError;
import com.samsung.android.sure.merchant.domain.model.ImageArt;
import com.samsung.android.sure.merchant.domain.model.config.WordSet;
import com.samsung.android.sure.merchant.domain.model.config.WordSets;
import com.samsung.android.sure.merchant.domain.model.config.WordSetsGroups;
import com.samsung.android.sure.merchant.domain.model.document.FormExtractorEntity;
import com.samsung.android.sure.merchant.domain.model.document.OCRRequestData;
import com.samsung.android.sure.merchant.domain.model.document.OCRResponse;
import com.samsung.android.sure.merchant.domain.model.document.OCRResponseData;
import com.samsung.android.sure.merchant.domain.model.findifsc.SureBranchIFSC;
import com.samsung.android.sure.merchant.domain.model.findifsc.SureIFSCDetail;
import com.samsung.android.sure.merchant.domain.model.login.AttestReq;
import com.samsung.android.sure.merchant.domain.model.login.AttestRes;
import com.samsung.android.sure.merchant.domain.model.login.ConfigRes;
import com.samsung.android.sure.merchant.domain.model.login.DealerCapabilities;
import com.samsung.android.sure.merchant.domain.model.login.DealerCapability;
import com.samsung.android.sure.merchant.domain.model.login.DealerDetailsRes;
import com.samsung.android.sure.merchant.domain.model.login.NonceRes;
import com.samsung.android.sure.merchant.domain.model.login.SessionReq;
import com.samsung.android.sure.merchant.domain.model.login.SessionRes;
import com.samsung.android.sure.merchant.domain.model.offers.AccessoriesWearableData;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.ApplicableAccessories;
import com.samsung.android.sure.merchant.domain.model.offers.AttachPromoterReq;
import com.samsung.android.sure.merchant.domain.model.offers.CartDetailsRes;
import com.samsung.android.sure.merchant.domain.model.offers.CreditShieldItem;
import com.samsung.android.sure.merchant.domain.model.offers.Device;
import com.samsung.android.sure.merchant.domain.model.offers.Financier;
import com.samsung.android.sure.merchant.domain.model.offers.Loan;
import com.samsung.android.sure.merchant.domain.model.offers.MultiFinancierOffersResponse;
import com.samsung.android.sure.merchant.domain.model.offers.O2OAttachResp;
import com.samsung.android.sure.merchant.domain.model.offers.Offer;
import com.samsung.android.sure.merchant.domain.model.offers.OffersError;
import com.samsung.android.sure.merchant.domain.model.offers.OffersErrorData;
import com.samsung.android.sure.merchant.domain.model.offers.OffersRes;
import com.samsung.android.sure.merchant.domain.model.offers.Product;
import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentReq;
import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentRes;
import com.samsung.android.sure.merchant.domain.model.order.BundleAccessoriesReq;
import com.samsung.android.sure.merchant.domain.model.order.BundleAccessory;
import com.samsung.android.sure.merchant.domain.model.order.Content;
import com.samsung.android.sure.merchant.domain.model.order.DORes;
import com.samsung.android.sure.merchant.domain.model.order.DisbursalReq;
import com.samsung.android.sure.merchant.domain.model.order.DocumentRes;
import com.samsung.android.sure.merchant.domain.model.order.LoanAgreementRes;
import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;
import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfoReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderRes;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCancelReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCommitReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateNachReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateSignReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateVerifyReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderValidationReq;
import com.samsung.android.sure.merchant.domain.model.order.PaymentReq;
import com.samsung.android.sure.merchant.domain.model.order.PaymentRes;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.Bank;
import com.samsung.android.sure.merchant.domain.model.purchase.DemographicsReq;
import com.samsung.android.sure.merchant.domain.model.purchase.DemographicsReqNbfcEx;
import com.samsung.android.sure.merchant.domain.model.purchase.DevicePickupReq;
import com.samsung.android.sure.merchant.domain.model.purchase.DevicePickupRes;
import com.samsung.android.sure.merchant.domain.model.purchase.DownPaymentQRRes;
import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;
import com.samsung.android.sure.merchant.domain.model.purchase.KycRequest;
import com.samsung.android.sure.merchant.domain.model.purchase.KycResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.MobileVerification;
import com.samsung.android.sure.merchant.domain.model.purchase.Nominee;
import com.samsung.android.sure.merchant.domain.model.purchase.PermanentAddress;
import com.samsung.android.sure.merchant.domain.model.purchase.PinAddress;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseEventReq;
import com.samsung.android.sure.merchant.domain.model.purchase.FinancierSelectionRequest;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseEventRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullListRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseLogSinkRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseRes;
import com.samsung.android.sure.merchant.domain.model.purchase.StatusReq;
import com.samsung.android.sure.merchant.domain.model.purchase.StatusRes;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditVerificationReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SwapDeviceReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadActionReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadRes;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadUrlReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadUrlRes;
import com.samsung.android.sure.merchant.domain.model.purchase.User;
import com.samsung.android.sure.merchant.domain.model.purchase.UserAlt;
import com.samsung.android.sure.merchant.domain.model.purchase.UserCampaign;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilitiesAllocationReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilitiesAllocationRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilityAllocationInfo;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilityResolutionReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilityResolutionRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceCommitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceInitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceOTPVerifyReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceOTPVerifyRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceSendOTPReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceUpdateReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.ResolutionUserDetails;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;

/**
 * Final and package-private, so only code in this package can refer to it by name, and no subclass
 * can insert checks ahead of these. Supporting a new model class means adding a branch inside
 * create.
 */
final class AutoValueGson_AutoValueGsonTypeAdapterFactory extends AutoValueGsonTypeAdapterFactory {
  /**
   * Needs no setup because create takes everything it uses from its two parameters and this class
   * declares no fields. Concurrent calls from different Gson instances therefore share no state
   * held here.
   */
  public AutoValueGson_AutoValueGsonTypeAdapterFactory() {
  }

  /**
   * Each branch casts an adapter declared for one listed model class to TypeAdapter<T>. Because T
   * is erased, the cast performs no runtime check and cannot throw at that point, so the compiler
   * flags it as unchecked and this annotation quiets those warnings across the method. What ties
   * the two types together is the isAssignableFrom test guarding each cast, which lets T through
   * only when it is the listed class or a subtype of it.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getRawType strips generic arguments, so only the erased class takes part in the tests below.
    // For a TypeToken of List<Address> the class tested is List, not Address, so a parameterized
    // container is judged by its own raw class.
    Class<? super T> rawType = type.getRawType();
    // The test is asked of the listed class with rawType as argument. It holds when rawType equals
    // the listed class, extends it, or implements it if it is an interface, so an exact match is
    // not required. Worked case: for rawType Address, this check and the AddOn check fail, the
    // Address check succeeds, and create returns at once, so no later branch is consulted.
    if (AccessoriesWearableData.class.isAssignableFrom(rawType)) {
      // The adapter comes from the model class's own static typeAdapter method, which receives the
      // Gson that requested it rather than a newly built one.
      return (TypeAdapter<T>) AccessoriesWearableData.typeAdapter(gson);
    }
    // AddOn's branch runs only for types that failed the AccessoriesWearableData test. Each branch
    // thus carries the implicit condition that every earlier test was false.
    if (AddOn.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddOn.typeAdapter(gson);
    }
    // Address is tested three checks before AddressesResponse. Each type gets the adapter of the
    // first branch it satisfies, so the position of a branch matters only when rawType is
    // assignable to more than one listed class.
    if (Address.class.isAssignableFrom(rawType)) {
      // When rawType is a subclass of Address, this still returns Address's adapter, typed for
      // Address. Values are written and read through that adapter, not through one specific to the
      // subclass.
      return (TypeAdapter<T>) Address.typeAdapter(gson);
    }
    if (AddressesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddressesResponse.typeAdapter(gson);
    }
    if (ApplicableAccessories.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApplicableAccessories.typeAdapter(gson);
    }
    // ApproveDocumentReq and ApproveDocumentRes get distinct adapters, as do the other request and
    // response pairs. A Gson TypeAdapter both writes and reads, so one adapter serves outgoing and
    // incoming JSON for its class.
    if (ApproveDocumentReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApproveDocumentReq.typeAdapter(gson);
    }
    if (ApproveDocumentRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApproveDocumentRes.typeAdapter(gson);
    }
    if (AttachPromoterReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AttachPromoterReq.typeAdapter(gson);
    }
    if (AttestReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AttestReq.typeAdapter(gson);
    }
    if (AttestRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AttestRes.typeAdapter(gson);
    }
    if (Bank.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Bank.typeAdapter(gson);
    }
    if (BundleAccessoriesReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BundleAccessoriesReq.typeAdapter(gson);
    }
    if (BundleAccessory.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BundleAccessory.typeAdapter(gson);
    }
    if (CapabilitiesAllocationReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CapabilitiesAllocationReq.typeAdapter(gson);
    }
    if (CapabilitiesAllocationRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CapabilitiesAllocationRes.typeAdapter(gson);
    }
    if (CapabilityAllocationInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CapabilityAllocationInfo.typeAdapter(gson);
    }
    if (CapabilityResolutionReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CapabilityResolutionReq.typeAdapter(gson);
    }
    if (CapabilityResolutionRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CapabilityResolutionRes.typeAdapter(gson);
    }
    if (CartDetailsRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CartDetailsRes.typeAdapter(gson);
    }
    if (ConfigRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ConfigRes.typeAdapter(gson);
    }
    if (Content.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Content.typeAdapter(gson);
    }
    if (CreditShieldItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreditShieldItem.typeAdapter(gson);
    }
    // DORes comes before the Dealer entries, matching case-sensitive alphabetical order in which
    // uppercase O sorts before lowercase e. Position has no meaning to matching beyond the
    // first-match rule.
    if (DORes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DORes.typeAdapter(gson);
    }
    if (DealerCapabilities.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DealerCapabilities.typeAdapter(gson);
    }
    if (DealerCapability.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DealerCapability.typeAdapter(gson);
    }
    if (DealerDetailsRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DealerDetailsRes.typeAdapter(gson);
    }
    // DemographicsReq is tested before DemographicsReqNbfcEx. If the latter were a subclass of the
    // former, it would never reach its own branch and would receive DemographicsReq's adapter
    // instead. A class that needs its own adapter must appear above any listed class it extends.
    if (DemographicsReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DemographicsReq.typeAdapter(gson);
    }
    if (DemographicsReqNbfcEx.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DemographicsReqNbfcEx.typeAdapter(gson);
    }
    if (Device.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Device.typeAdapter(gson);
    }
    if (DevicePickupReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DevicePickupReq.typeAdapter(gson);
    }
    if (DevicePickupRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DevicePickupRes.typeAdapter(gson);
    }
    if (DisbursalReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DisbursalReq.typeAdapter(gson);
    }
    if (DocumentRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DocumentRes.typeAdapter(gson);
    }
    if (DownPaymentQRRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DownPaymentQRRes.typeAdapter(gson);
    }
    // Seven EnrollDevice branches run one after another. A type reaching them has already failed
    // every check above, and the first of the seven it is assignable to decides its adapter.
    if (EnrollDeviceCommitReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EnrollDeviceCommitReq.typeAdapter(gson);
    }
    if (EnrollDeviceInitReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EnrollDeviceInitReq.typeAdapter(gson);
    }
    if (EnrollDeviceOTPVerifyReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EnrollDeviceOTPVerifyReq.typeAdapter(gson);
    }
    if (EnrollDeviceOTPVerifyRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EnrollDeviceOTPVerifyRes.typeAdapter(gson);
    }
    if (EnrollDeviceRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EnrollDeviceRes.typeAdapter(gson);
    }
    if (EnrollDeviceSendOTPReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EnrollDeviceSendOTPReq.typeAdapter(gson);
    }
    if (EnrollDeviceUpdateReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EnrollDeviceUpdateReq.typeAdapter(gson);
    }
    // HTTPError is tested here, ahead of FormExtractorEntity, so from this point the list no
    // longer follows alphabetical order. A new entry should be placed by the subtype rule rather
    // than by its name.
    if (HTTPError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HTTPError.typeAdapter(gson);
    }
    if (FormExtractorEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FormExtractorEntity.typeAdapter(gson);
    }
    if (HTTPError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HTTPError.typeAdapter(gson);
    }
    if (ImageArt.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImageArt.typeAdapter(gson);
    }
    if (KycOption.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) KycOption.typeAdapter(gson);
    }
    if (KycRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) KycRequest.typeAdapter(gson);
    }
    if (KycResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) KycResponse.typeAdapter(gson);
    }
    // Financier and MultiFinancierOffersResponse are listed after the Kyc entries and before Loan,
    // out of alphabetical order. This placement changes the result only if rawType is assignable
    // both to one of these and to an earlier listed class.
    if (Financier.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Financier.typeAdapter(gson);
    }
    if (MultiFinancierOffersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MultiFinancierOffersResponse.typeAdapter(gson);
    }
    if (Loan.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Loan.typeAdapter(gson);
    }
    if (LoanAgreementRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoanAgreementRes.typeAdapter(gson);
    }
    if (MobileVerification.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MobileVerification.typeAdapter(gson);
    }
    if (Nominee.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Nominee.typeAdapter(gson);
    }
    if (NonceRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NonceRes.typeAdapter(gson);
    }
    if (O2OAttachResp.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) O2OAttachResp.typeAdapter(gson);
    }
    if (OCRRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OCRRequestData.typeAdapter(gson);
    }
    if (OCRResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OCRResponse.typeAdapter(gson);
    }
    if (OCRResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OCRResponseData.typeAdapter(gson);
    }
    // Offer, OffersError, OffersErrorData and OffersRes are distinct classes that only share a
    // name prefix. isAssignableFrom compares class hierarchy, so a type named like one of them
    // matches only if it actually extends it.
    if (Offer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Offer.typeAdapter(gson);
    }
    if (OffersError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OffersError.typeAdapter(gson);
    }
    if (OffersErrorData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OffersErrorData.typeAdapter(gson);
    }
    if (OffersRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OffersRes.typeAdapter(gson);
    }
    if (OrderAddonInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderAddonInfo.typeAdapter(gson);
    }
    if (OrderAddonInfoReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderAddonInfoReq.typeAdapter(gson);
    }
    // OrderReq and OrderRes precede the OrderUpdate entries. Each of the five OrderUpdate request
    // classes has its own branch, so another update variant needs its own check even if its JSON
    // shape matches an existing one.
    if (OrderReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderReq.typeAdapter(gson);
    }
    if (OrderRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderRes.typeAdapter(gson);
    }
    if (OrderUpdateCancelReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderUpdateCancelReq.typeAdapter(gson);
    }
    if (OrderUpdateCommitReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderUpdateCommitReq.typeAdapter(gson);
    }
    if (OrderUpdateNachReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderUpdateNachReq.typeAdapter(gson);
    }
    if (OrderUpdateSignReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderUpdateSignReq.typeAdapter(gson);
    }
    if (OrderUpdateVerifyReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderUpdateVerifyReq.typeAdapter(gson);
    }
    if (OrderValidationReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderValidationReq.typeAdapter(gson);
    }
    if (PaymentReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentReq.typeAdapter(gson);
    }
    if (PaymentRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentRes.typeAdapter(gson);
    }
    if (PermanentAddress.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PermanentAddress.typeAdapter(gson);
    }
    if (PinAddress.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PinAddress.typeAdapter(gson);
    }
    if (Product.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Product.typeAdapter(gson);
    }
    if (PurchaseCancelReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseCancelReq.typeAdapter(gson);
    }
    if (PurchaseEventReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseEventReq.typeAdapter(gson);
    }
    if (FinancierSelectionRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FinancierSelectionRequest.typeAdapter(gson);
    }
    if (PurchaseEventRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseEventRes.typeAdapter(gson);
    }
    if (PurchaseFullListRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseFullListRes.typeAdapter(gson);
    }
    if (PurchaseFullRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseFullRes.typeAdapter(gson);
    }
    if (PurchaseFullResData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseFullResData.typeAdapter(gson);
    }
    if (PurchaseInitReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseInitReq.typeAdapter(gson);
    }
    if (PurchaseLogSinkRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseLogSinkRes.typeAdapter(gson);
    }
    if (PurchaseRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseRes.typeAdapter(gson);
    }
    // PurchaseUIModelBase is the only entry imported from the presentation.uimodel package rather
    // than domain.model, so a UI model is also serialized through this factory. Any subclass of it
    // matches this branch.
    if (PurchaseUIModelBase.class.isAssignableFrom(rawType)) {
      // Unlike every other branch, this one calls a static method named gsonTypeAdapter instead of
      // typeAdapter. A new branch must call whichever adapter method its class declares.
      return (TypeAdapter<T>) PurchaseUIModelBase.gsonTypeAdapter(gson);
    }
    if (ResolutionUserDetails.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ResolutionUserDetails.typeAdapter(gson);
    }
    if (SessionReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SessionReq.typeAdapter(gson);
    }
    if (SessionRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SessionRes.typeAdapter(gson);
    }
    if (StatusReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StatusReq.typeAdapter(gson);
    }
    if (StatusRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StatusRes.typeAdapter(gson);
    }
    if (SubCreditInitReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubCreditInitReq.typeAdapter(gson);
    }
    if (SubCreditSvcType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubCreditSvcType.typeAdapter(gson);
    }
    if (SubCreditVerificationReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubCreditVerificationReq.typeAdapter(gson);
    }
    if (SureBranchIFSC.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SureBranchIFSC.typeAdapter(gson);
    }
    if (SureIFSCDetail.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SureIFSCDetail.typeAdapter(gson);
    }
    if (SwapDeviceReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SwapDeviceReq.typeAdapter(gson);
    }
    if (UploadActionReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UploadActionReq.typeAdapter(gson);
    }
    if (UploadRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UploadRes.typeAdapter(gson);
    }
    if (UploadUrlReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UploadUrlReq.typeAdapter(gson);
    }
    if (UploadUrlRes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UploadUrlRes.typeAdapter(gson);
    }
    // User comes before UserAlt, UserCampaign and UserReq. Each of those three reaches its own
    // branch only if it is not assignable to User or to any other class tested earlier.
    if (User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) User.typeAdapter(gson);
    }
    if (UserAlt.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserAlt.typeAdapter(gson);
    }
    if (UserCampaign.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserCampaign.typeAdapter(gson);
    }
    if (UserReq.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserReq.typeAdapter(gson);
    }
    // WordSet, WordSets and WordSetsGroups come from the config package and are the last types
    // tested. A type assignable to any earlier listed class never reaches them.
    if (WordSet.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WordSet.typeAdapter(gson);
    }
    if (WordSets.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WordSets.typeAdapter(gson);
    }
    // Gson caches the adapter it obtains for each TypeToken, so the full top-to-bottom scan
    // normally runs once per type for each Gson instance rather than once per value. A type that
    // matches late in the list costs more checks only on that first lookup.
    if (WordSetsGroups.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WordSetsGroups.typeAdapter(gson);
    }
    // Reached when every check fails, for example for String, Integer or List. Returning null
    // rather than throwing tells Gson this factory declines the type, and Gson then tries the
    // factories after it, including its built-in and reflective ones.
    return null;
  }
}
