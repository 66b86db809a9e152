/*
 * Turns a Throwable into an ErrorInfo2 holding a title and message for display. fromThrowable
 * chooses the case: HttpApiException errors go first to HttpErrorTypeResolver and then through a
 * long chain on the server's numeric code, other ApiException2 subtypes map by their class, and
 * every other Throwable gets the internal default error. Each case ends in fromErrorType, which
 * reads an ErrorType's title and message resources through the context held by AppContextHolder,
 * or in fromTitleAndMessage, which wraps the given strings. Some cases also read shared app state:
 * the current purchase id from GcPreferenceStore, the code from NachDocumentManager, and the
 * BuildFlags and RegionConfig switches.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.HTTPError;

import java.util.HashMap;

/**
 * Holds only static members and, being abstract, cannot be instantiated directly; callers use its
 * static factory methods.
 */
public abstract class ErrorMapper {
    /**
     * Log tag for the debug and error messages written from fromThrowable.
     */
    public static final String TAG = ErrorMapper.class.getSimpleName();

    /**
     * Looks up both strings from the ErrorType's resource ids through the application context, so
     * AppContextHolder must already hold a context when this runs. Android's Resources.getString
     * throws Resources.NotFoundException for an id with no resource, which is why the resolved
     * type below is checked before it is used.
     */
    public static ErrorInfo2 fromErrorType(ErrorType errorType) {
        String title = AppContextHolder.getContext().getResources().getString(errorType.getTitleRes());
        String message = AppContextHolder.getContext().getResources().getString(errorType.getMessageRes());
        // The builder gets only the resolved title and message; any other ErrorInfo2 fields keep
        // whatever the builder gives them.
        return ErrorInfo2.newBuilder()
                .title(title)
                .message(message)
                .build();
    }

    /**
     * Wraps the given strings as they are, with no empty or null check here; callers that need a
     * fallback choose the strings before calling.
     */
    public static ErrorInfo2 fromTitleAndMessage(String titie, String message) {
        return ErrorInfo2.newBuilder()
                .title(titie)
                .message(message)
                .build();
    }

    /**
     * Returns the result of the first matching case; tr must not be null, because its message is
     * read for logging before any type check.
     */
    public static ErrorInfo2 fromThrowable(Throwable tr) {
        Logger.debug(TAG, tr.getMessage());

        // Set by the branches that do not return directly, and returned at the end.
        ErrorInfo2 fromThrowable = null;
        // Only ApiException2 and its subtypes get specific handling; every other Throwable drops
        // to the internal default error at the end.
        if (tr instanceof ApiException2) {
            if (tr instanceof HttpApiException) {
                HttpApiException httpApiException = (HttpApiException) tr;
                // The resolver is consulted before the numeric code, so when it supplies both a
                // title and a message resource its type wins over every code branch below.
                ErrorType errorType = HttpErrorTypeResolver.resolve(httpApiException);
                // Zero is never a valid resource id, so a resolved type is used only when both its
                // texts exist. Example: if the resolver returns a type whose message id is 0, this
                // check fails and the server's own error body decides instead.
                if (errorType.getTitleRes() != 0 && errorType.getMessageRes() != 0) {
                    return fromErrorType(errorType);
                }
                // When the server sent neither a title nor a message there is nothing to show or
                // match on, so the generic server error is returned before the code is read.
                if (TextUtils.isEmpty(httpApiException.getError().title())
                        && TextUtils.isEmpty(httpApiException.getError().message())) {
                    return fromErrorType(ErrorType.SERVER_DEFAULT_ERROR);
                }
                // These are the strings every code branch below matches on or passes through; some
                // branches reassign message, but none reassign tittle.
                HTTPError httpError = httpApiException.getError();
                String tittle = httpError.title();
                String message = httpError.message();

                // The code is boxed, and each comparison below unboxes it, so it must be checked
                // for null here or the first comparison would throw a NullPointerException.
                Integer errorCode = httpError.code();
                if (errorCode == null) {
                    Logger.error(TAG, "httpError.code() is null cannot display proper error");
                    return fromErrorType(ErrorType.SERVER_DEFAULT_ERROR);
                }

                // From here the branches are tested in order and the first match returns, so a
                // code that satisfies two conditions is handled by the earlier one.
                if (errorCode == 400703) {
                    try {
                        // If parsing returns null or throws, message stays the server text and is
                        // shown under the local title. Example: the parser yields oldpurchaseid P1
                        // and oldpromoterid R2 and the store holds purchase id P3; getString with
                        // arguments formats the local message resource with P1, R2 and P3 in that
                        // order.
                        HashMap<String, String> errorMap = ErrorMessageParser.parsePurchaseIds(message);
                        if (errorMap != null) {
                            message = AppContextHolder.getContext().getResources().getString(R.string.SERVER_INVALID_OP_PENDING_PURCHASE_MSG,
                                    errorMap.get("oldpurchaseid"),
                                    errorMap.get("oldpromoterid"),
                                    GcPreferenceStore.getInstance().getCurrentPurchaseId());
                        }
                    } catch (Exception e) {
                        // fall back to the server message
                    }
                    // The local title is used whether or not the message was rebuilt above.
                    return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.SERVER_INVALID_OP_PENDING_PURCHASE_TITLE), message);
                } else if (errorCode == 400704) {
                    try {
                        // Same flow as the case above, but the ids come from parseLoanIds under
                        // the key oldloanid, and they are formatted into the same message and
                        // title resources.
                        HashMap<String, String> errorMap = ErrorMessageParser.parseLoanIds(message);
                        if (errorMap != null) {
                            message = AppContextHolder.getContext().getResources().getString(R.string.SERVER_INVALID_OP_PENDING_PURCHASE_MSG,
                                    errorMap.get("oldloanid"),
                                    errorMap.get("oldpromoterid"),
                                    GcPreferenceStore.getInstance().getCurrentPurchaseId());
                        }
                    } catch (Exception e) {
                        // fall back to the server message
                    }
                    return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.SERVER_INVALID_OP_PENDING_PURCHASE_TITLE), message);
                } else if (errorCode == 400707) {
                    // The Vietnam build flag selects the _VN title and message resources; both
                    // variants format the current purchase id into the message, and the server
                    // text is discarded.
                    if (BuildFlags.isVietnam) {
                        // getString with an argument formats the resource, so the current purchase
                        // id fills the message's placeholder.
                        message = AppContextHolder.getContext().getResources().getString(R.string.SERVER_PURCHASE_TAINTED_MSG_VN,
                                GcPreferenceStore.getInstance().getCurrentPurchaseId());
                        return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.SERVER_PURCHASE_TAINTED_TITLE_VN), message);
                    }
                    message = AppContextHolder.getContext().getResources().getString(R.string.SERVER_PURCHASE_TAINTED_MSG,
                            GcPreferenceStore.getInstance().getCurrentPurchaseId());
                    return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.SERVER_PURCHASE_TAINTED_TITLE), message);
                } else if (errorCode == 400108) {
                    // The server's title and message are replaced entirely by the local
                    // cancelled-purchase texts.
                    message = AppContextHolder.getContext().getResources().getString(R.string.STATE_PURCHASE_CANCELLED_INFO);
                    return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.STATE_PURCHASE_CANCELLED), message);
                } else if (errorCode == 409411) {
                    // For this and each other code mapped straight to an ErrorType, the server's
                    // title and message are not used; the text comes wholly from that type's
                    // resources.
                    return fromErrorType(ErrorType.SERVER_ERROR_CONFLICT_ALREADY_EXIST);
                } else if (errorCode == 400477) {
                    return fromErrorType(ErrorType.PARTNER_API_FAILURE);
                } else if (errorCode == 400490 && BuildFlags.isVietnam) {
                    return fromErrorType(ErrorType.OTP_INVALID_DEALER);
                } else if (errorCode == 400462) {
                    return fromErrorType(ErrorType.SERVER_ERROR_RATE_LIMITED);
                } else if (errorCode == 401416) {
                    return fromErrorType(ErrorType.SERVER_ERROR_INVALID_TOKEN_BLOCKED);
                } else if (errorCode == 400446) {
                    return fromErrorType(ErrorType.SERVER_ERROR_NBFC_KYC_FAILED);
                } else if (errorCode == 400445) {
                    return fromErrorType(ErrorType.SERVER_ERROR_KME_ADD_WAIT);
                } else if (errorCode == 400535) {
                    return fromErrorType(ErrorType.SURE_INCORRECT_DISTRICT);
                } else if (errorCode == 400534) {
                    return fromErrorType(ErrorType.SURE_INCORRECT_PROVINCE);
                } else if (errorCode == 422491) {
                    return fromErrorType(ErrorType.SURE_INCORRECT_MOBILE);
                } else if (errorCode == 400483) {
                    return fromErrorType(ErrorType.TVGUARD_WAIT);
                } else if (errorCode == 400536) {
                    return fromErrorType(ErrorType.SURE_INCORRECT_WARD);
                } else if (errorCode == 400471) {
                    return fromErrorType(ErrorType.SERVER_KG_ENROLL_INCOMPLETE);
                } else if (errorCode == 400447 || errorCode == 400406) {
                    // Both codes keep the server's message but replace its title with the local
                    // one.
                    return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.SERVER_ERROR_KG_ADD_WAIT_TITLE), message);
                } else if (errorCode == 400107) {
                    // With the Saudi Arabia flag set, both title and message come from local
                    // resources; otherwise the server's title is kept and only the message is
                    // replaced.
                    if (BuildFlags.isSaudiArabia) {
                        return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.invalid_promoter_code),
                                AppContextHolder.getContext().getResources().getString(R.string.SERVER_INVALID_PROMOTER_CODE_MSG));
                    }
                    return fromTitleAndMessage(tittle,
                            AppContextHolder.getContext().getResources().getString(R.string.SERVER_INVALID_PROMOTER_CODE_MSG));
                } else if (errorCode == 400101) {
                    // The same local string serves as both the title and the message.
                    return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.text_please_enter_the_valid_otp),
                            AppContextHolder.getContext().getResources().getString(R.string.text_please_enter_the_valid_otp));
                } else if (errorCode == 401000) {
                    // Keeps the server title and replaces only the message with the local OTP
                    // text, unlike the case above, which replaces both.
                    return fromTitleAndMessage(tittle,
                            AppContextHolder.getContext().getResources().getString(R.string.text_please_enter_the_valid_otp));
                } else if (errorCode == 400103) {
                    return fromErrorType(ErrorType.SERVER_ERROR_INVALID_PURCHASE_ID);
                } else if (errorCode == 400113) {
                    return fromErrorType(ErrorType.SERVER_ERROR_PURCHASE_ALREADY_CONVERTED);
                } else if (errorCode == 400114) {
                    // The ErrorType replaces the server text only when the Saudi Arabia flag is
                    // set, the title is exactly "Invalid operation" and the message contains
                    // either phrase. TextUtils.isEmpty is true for null and the conditions
                    // short-circuit, so equals and contains are never called on null. Any other
                    // 400114 error shows the server's title and message unchanged.
                    if (BuildFlags.isSaudiArabia) {
                        if (!TextUtils.isEmpty(tittle) && !TextUtils.isEmpty(message)
                                && tittle.equals("Invalid operation")
                                && (message.contains("INVALID_OP")
                                || message.contains("Invalid operation"))) {
                            return fromErrorType(ErrorType.PURCHASE_INVALID);
                        }
                    }
                    return fromTitleAndMessage(tittle, message);
                } else if (errorCode == 400601) {
                    return fromErrorType(ErrorType.PENNY_DROP_REJECTED);
                } else if (errorCode == 400602) {
                    return fromErrorType(ErrorType.DMI_KYC_NAME_MISMATCH);
                } else if (errorCode == 400410) {
                    return fromErrorType(ErrorType.NBFC_ERROR);
                } else if (errorCode == 400603) {
                    return fromErrorType(ErrorType.INVALID_PAN_NUMBER);
                } else if (errorCode == 400604) {
                    return fromErrorType(ErrorType.INVALID_ACCOUNT_NUMBER);
                } else if (errorCode == 400611) {
                    return fromErrorType(ErrorType.PIN_NOT_AVAILABLE);
                } else if (errorCode == 400605) {
                    return fromErrorType(ErrorType.STATE_MISMATCH);
                } else if (errorCode == 400606) {
                    return fromErrorType(ErrorType.ERROR_IN_CREDIT_RES);
                } else if (errorCode == 400607) {
                    return fromErrorType(ErrorType.NAME_MISMATCH);
                } else if (errorCode == 400608) {
                    return fromErrorType(ErrorType.INVALID_DL_NUMBER);
                } else if (errorCode == 400467) {
                    return fromErrorType(ErrorType.NBFC_INVALID_OTP);
                } else if (errorCode == 400609) {
                    return fromErrorType(ErrorType.PINCODE_MISMATCH);
                } else if (errorCode == 400610) {
                    return fromErrorType(ErrorType.INVALID_IFSC);
                } else if (errorCode == 400612) {
                    return fromErrorType(ErrorType.OLD_DL);
                } else if (errorCode == 400415) {
                    return fromErrorType(ErrorType.RECO_MISMATCH);
                } else if (errorCode == 400001) {
                    return fromErrorType(ErrorType.INVALID_VALIDATION_ID);
                } else if (errorCode == 400002) {
                    return fromErrorType(ErrorType.MISSING_CLIENT_SESSION);
                } else if (errorCode == 400003) {
                    return fromErrorType(ErrorType.UNKNOWN_APPLICATION_ID);
                } else if (errorCode == 400004) {
                    return fromErrorType(ErrorType.ACTION_NOT_PERMITTED);
                } else if (errorCode == 400006) {
                    return fromErrorType(ErrorType.AUTHORIZATION_FAILED);
                } else if (errorCode == 400005) {
                    return fromErrorType(ErrorType.MISSING_PARAMETERS);
                } else if (errorCode == 400008) {
                    return fromErrorType(ErrorType.INVALID_NATIONAL_ID);
                } else if (errorCode == 400009) {
                    return fromErrorType(ErrorType.INVALID_DATE_OF_BIRTH);
                } else if (RegionConfig.showDobIdError && errorCode == 400010) {
                    return fromErrorType(ErrorType.INVALID_DOB_ID);
                } else if (errorCode == 400011) {
                    return fromErrorType(ErrorType.INVALID_ADDRESS);
                } else if (errorCode == 400012) {
                    return fromErrorType(ErrorType.INVALID_ID_EMPLOYMENT);
                } else if (errorCode == 400013) {
                    return fromErrorType(ErrorType.INVALID_EMPLOYMENT_DETAILS);
                } else if (errorCode == 400014) {
                    return fromErrorType(ErrorType.LOAN_IN_FLIGHT_ASSOCIATED);
                } else if (errorCode == 400015) {
                    return fromErrorType(ErrorType.LOAN_ACTIVE_FINANCE);
                } else if (errorCode == 400016) {
                    return fromErrorType(ErrorType.INVALID_PHONE);
                } else if (errorCode == 400017) {
                    return fromErrorType(ErrorType.RATE_LIMITER);
                } else if (errorCode == 400018) {
                    return fromErrorType(ErrorType.INVALID_CALCULATION);
                } else if (errorCode == 400019) {
                    return fromErrorType(ErrorType.EXPIRED_CLIENT_SESSION);
                } else if (errorCode == 400020) {
                    return fromErrorType(ErrorType.PAYMENTS_IN_FLIGHT);
                } else if (errorCode == 400021) {
                    return fromErrorType(ErrorType.PENDING_SERVICE_REQUEST);
                } else if (errorCode == 400022) {
                    return fromErrorType(ErrorType.SMS_REJECTION);
                } else if (errorCode == 400029) {
                    return fromErrorType(ErrorType.SMS_EXPIRED);
                } else if (errorCode == 400030) {
                    return fromErrorType(ErrorType.NAFATH_REJECTION);
                } else if (errorCode == 400024) {
                    return fromErrorType(ErrorType.USER_SOFT_BLOCK);
                } else if (errorCode == 400031) {
                    return fromErrorType(ErrorType.INVALID_DISCOUNT);
                } else if (errorCode == 400025) {
                    return fromErrorType(ErrorType.NAFATH_EXPIRED);
                } else if (errorCode == 400026) {
                    return fromErrorType(ErrorType.IVR_EXPIRED);
                } else if (errorCode == 400027) {
                    return fromErrorType(ErrorType.IVR_REJECTED);
                } else if (errorCode == 400028) {
                    return fromErrorType(ErrorType.PROMISSORY_EXPIRED);
                } else if (errorCode == 400023) {
                    return fromErrorType(ErrorType.AGE_NOT_ALLOWED);
                } else if (errorCode == 400489) {
                    return fromErrorType(ErrorType.FAILED_TO_SEND_OTP);
                } else if (errorCode == 400484) {
                    return fromErrorType(ErrorType.OTP_EXPIRED);
                } else if (errorCode == 400485) {
                    return fromErrorType(ErrorType.INVALID_STATE);
                } else if (errorCode == 400508) {
                    return fromErrorType(ErrorType.DUPLICATE_ORDER_ID);
                } else if (errorCode == 400518) {
                    return fromErrorType(ErrorType.NOT_APPLICABLE_TO_SETTLE);
                } else if (errorCode == 402401) {
                    return fromErrorType(ErrorType.INCORRECT_TRANSACTION_STATUS);
                } else if (errorCode == 400478) {
                    return fromErrorType(ErrorType.EXT_API_REJECTION);
                } else if (errorCode == 400540) {
                    return fromErrorType(ErrorType.TGDD_OFFER_NOT_AVAILABLE);
                } else if (errorCode == 400538) {
                    return fromErrorType(ErrorType.INVALID_INPUT_TENURE);
                } else if (errorCode == 400537) {
                    return fromErrorType(ErrorType.INVALID_INPUT_SKU);
                } else if (errorCode == 400539) {
                    return fromErrorType(ErrorType.UPDATE_OFFER_TO_TGDD_FAILED);
                } else if (errorCode == 400492) {
                    return fromErrorType(ErrorType.TOO_MANY_OTP_ATTEMPT);
                } else if (errorCode == 400416) {
                    return fromErrorType(ErrorType.INVALID_OFFER);
                } else if (errorCode == 500007) {
                    return fromErrorType(ErrorType.SYSTEM_EXCEPTION);
                } else if (errorCode == 4001001) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_DEALER_LOGIN);
                } else if (errorCode == 4001003) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_CUSTOMER_TYPE);
                } else if (errorCode == 4001004) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_CUSTOMER_SEGMENT);
                } else if (errorCode == 4001005) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_CUSTOMER_GENDER);
                } else if (errorCode == 4001006) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_NATIONAL_IDENTITY);
                } else if (errorCode == 4001007) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_FIRST_NAME);
                } else if (errorCode == 4001008) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_LAST_NAME);
                } else if (errorCode == 4001009) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_PHONE_NUMBER);
                } else if (errorCode == 4001010) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_NATIONALITY_CODE);
                } else if (errorCode == 4001011) {
                    return fromErrorType(ErrorType.SURE_SEA_FLAG_NOT_COHERENT);
                } else if (errorCode == 4001012) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_BANK_REFERENCE);
                } else if (errorCode == 4001013) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_EMAIL);
                } else if (errorCode == 4001014) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_DATE_FORMAT);
                } else if (errorCode == 4001015) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_ADDRESSES);
                } else if (errorCode == 4001016) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_CITY);
                } else if (errorCode == 4001017) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_ZIPCODE);
                } else if (errorCode == 4001018) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_REVENUE_AMOUNT);
                } else if (errorCode == 4001019) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_CHARGES);
                } else if (errorCode == 4001020) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_CUSTOMER_ACTIVITY);
                } else if (errorCode == 4001021) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_MARITAL_STATUS);
                } else if (errorCode == 4001022) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_SALES_PRICE);
                } else if (errorCode == 4001023) {
                    return fromErrorType(ErrorType.SURE_SEA_MISSING_CUSTOMER_CONSENTMENT);
                } else if (errorCode == 4001024) {
                    return fromErrorType(ErrorType.SURE_SEA_MISSING_DEALER_CONSENTMENT);
                } else if (errorCode == 4001025) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_ASSET_OBJECT);
                } else if (errorCode == 4001026) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_ASSET_CATEGORY);
                } else if (errorCode == 4001040) {
                    return fromErrorType(ErrorType.SURE_SEA_DUPLICATE_LOAN);
                } else if (errorCode == 4001041) {
                    return fromErrorType(ErrorType.SURE_SEA_INVALID_APPLICATION);
                } else if (errorCode == 4001042) {
                    return fromErrorType(ErrorType.SURE_SEA_DUPLICATE_APPLICATION);
                } else if (errorCode == 4001043) {
                    return fromErrorType(ErrorType.SURE_SEA_UNSUPPORTED_DOCUMENT);
                } else if (errorCode == 4001044) {
                    return fromErrorType(ErrorType.SURE_SEA_DOCUMENT_SIZE_LIMIT);
                } else if (errorCode == 400487) {
                    return fromErrorType(ErrorType.DUPLICATE_SERIAL_NUMBER);
                } else if (errorCode == 401401) {
                    // Only a message containing "is not enabled" gets the dealer-not-enabled text,
                    // built with String.format so the code from NachDocumentManager fills its
                    // placeholder; any other 401401 error shows the generic local login-failed
                    // texts.
                    if (!TextUtils.isEmpty(tittle) && !TextUtils.isEmpty(message)
                            && message.contains("is not enabled")) {
                        return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.LOGIN_FAILED_TITLE)
                                , String.format(AppContextHolder.getContext().getResources().getString(R.string.LOGIN_FAILED_DEALER_NOT_ENABLED)
                                        , NachDocumentManager.getInstance().getNbfcCode()));
                    }
                    return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.LOGIN_FAILED_TITLE),
                            AppContextHolder.getContext().getResources().getString(R.string.LOGIN_FAILED_MSG));
                } else if (errorCode == 400010) {
                    // A message containing both phrases gets the local email validation text and
                    // any other 400010 error gets the local generic one, so the server's text is
                    // never shown for this code.
                    if (!TextUtils.isEmpty(tittle) && !TextUtils.isEmpty(message)
                            && message.contains("but must match") && message.contains("user.emailId")) {
                        return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.validation_failed_title)
                                , AppContextHolder.getContext().getResources().getString(R.string.validation_failed_email_desc));
                    }
                    return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.validation_failed_title)
                            , AppContextHolder.getContext().getResources().getString(R.string.validation_failed_genric_desc));
                } else if (errorCode == 400413) {
                    // text after the last '$' of the server message is appended to the dialog message
                    String messageSuffix = "";
                    // The substring step runs inside a try, so a failure there is logged and the
                    // branch goes on with an empty suffix.
                    try {
                        if (!TextUtils.isEmpty(message) && message.contains("$")) {
                            // Example: the message "Use model$ABC" gives the suffix "ABC"; a
                            // message ending in "$" gives an empty suffix, so nothing is appended
                            // below.
                            messageSuffix = message.substring(message.lastIndexOf("$") + 1);
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e.getMessage());
                    }
                    // The phrase checks run in this order, so a message containing both "select
                    // the same model" and "already registered" gets the SKU texts.
                    if (!TextUtils.isEmpty(tittle) && !TextUtils.isEmpty(message)
                            && message.contains("select the same model")) {
                        String title = AppContextHolder.getContext().getResources().getString(R.string.INCORRECT_SKU_TITLE);
                        String dialogMessage = AppContextHolder.getContext().getResources().getString(R.string.INCORRECT_SKU_MSG);
                        if (!TextUtils.isEmpty(messageSuffix)) {
                            dialogMessage = dialogMessage + " " + messageSuffix;
                        }
                        return fromTitleAndMessage(title, dialogMessage);
                    } else if (!TextUtils.isEmpty(tittle) && !TextUtils.isEmpty(message)
                            && (message.contains("already registered") || message.contains("IMEI already exist"))) {
                        String title = AppContextHolder.getContext().getResources().getString(R.string.INCORRECT_IMEI_TITLE);
                        String dialogMessage = AppContextHolder.getContext().getResources().getString(R.string.INCORRECT_IMEI_MSG);
                        if (!TextUtils.isEmpty(messageSuffix)) {
                            // The SKU message above gets a space before the suffix, while the IMEI
                            // message here has the suffix appended directly.
                            dialogMessage = dialogMessage + messageSuffix;
                        }
                        return fromTitleAndMessage(title, dialogMessage);
                    } else if (!TextUtils.isEmpty(tittle) && !TextUtils.isEmpty(message)) {
                        // A title containing "Invalid Input" keeps the server title but swaps in
                        // the local valid-input message; any other non-empty pair is shown as
                        // sent.
                        if (tittle.contains("Invalid Input")) {
                            String dialogMessage = AppContextHolder.getContext().getResources().getString(R.string.text_please_enter_the_valid_input);
                            return fromTitleAndMessage(tittle, dialogMessage);
                        }
                        return fromTitleAndMessage(tittle, message);
                    }
                    // Reached when the title or the message is empty; the empty one is filled from
                    // the other, so a single server string appears as both title and message.
                    return fromTitleAndMessage(TextUtils.isEmpty(tittle) ? message : tittle,
                            TextUtils.isEmpty(message) ? tittle : message);
                } else if (errorCode == 400464) {
                    // Same suffix extraction as in the case above; here only the IMEI texts use
                    // it.
                    String messageSuffix = "";
                    try {
                        if (!TextUtils.isEmpty(message) && message.contains("$")) {
                            messageSuffix = message.substring(message.lastIndexOf("$") + 1);
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e.getMessage());
                    }
                    // Only the IMEI case gets local text for this code. Phrase matching is
                    // case-sensitive, so "IMEI already exist" must match exactly.
                    if (!TextUtils.isEmpty(tittle) && !TextUtils.isEmpty(message)
                            && (message.contains("already registered") || message.contains("IMEI already exist"))) {
                        String title = AppContextHolder.getContext().getResources().getString(R.string.INCORRECT_IMEI_TITLE);
                        String dialogMessage = AppContextHolder.getContext().getResources().getString(R.string.INCORRECT_IMEI_MSG);
                        if (!TextUtils.isEmpty(messageSuffix)) {
                            dialogMessage = dialogMessage + messageSuffix;
                        }
                        return fromTitleAndMessage(title, dialogMessage);
                    }
                    // Any other 400464 error shows the server text, and if the title or message is
                    // missing, the non-empty one is used for both.
                    return fromTitleAndMessage(TextUtils.isEmpty(tittle) ? message : tittle,
                            TextUtils.isEmpty(message) ? tittle : message);
                } else if (errorCode == 400407) {
                    // Both texts come from local resources; the server message only decides
                    // whether the literal "(Invalid_Channel)" marker is appended to the local
                    // message, with no space before it.
                    String title = AppContextHolder.getContext().getResources().getString(R.string.GMCS_ERROR_TITLE);
                    String dialogMessage = AppContextHolder.getContext().getResources().getString(R.string.GMCS_ERROR_MSG);
                    if (!TextUtils.isEmpty(httpError.message()) && httpError.message().contains("Invalid_Channel")) {
                        dialogMessage = dialogMessage + "(Invalid_Channel)";
                    }
                    return fromTitleAndMessage(title, dialogMessage);
                } else if (!TextUtils.isEmpty(tittle)
                        && !TextUtils.isEmpty(message)
                        && (message.contains("already registered")
                        || message.contains("Imei already exist"))) {
                    return fromTitleAndMessage(AppContextHolder.getContext().getResources().getString(R.string.INCORRECT_IMEI_TITLE)
                            , AppContextHolder.getContext().getResources().getString(R.string.INCORRECT_IMEI_MSG));
                } else if (!TextUtils.isEmpty(tittle) && !TextUtils.isEmpty(message)) {
                    // These last cases assign rather than return, so they reach the single return
                    // at the end; when only the title or only the message is set, that string is
                    // used for both.
                    fromThrowable = fromTitleAndMessage(tittle, message);
                } else if (!TextUtils.isEmpty(tittle)) {
                    fromThrowable = fromTitleAndMessage(tittle, tittle);
                } else if (!TextUtils.isEmpty(message)) {
                    fromThrowable = fromTitleAndMessage(message, message);
                }
            } else if (tr instanceof ErrorInfo) {
                // The exception's own title and message are passed through without checks.
                ErrorInfo errorInfo = (ErrorInfo) tr;
                String title = errorInfo.getErrorTitle();
                String message = errorInfo.getErrorMessage();
                fromThrowable = fromTitleAndMessage(title, message);
            } else if (tr instanceof NbfcDeclinedException) {
                // From here each exception class maps to ErrorType text, and the message of tr is
                // not used.
                fromThrowable = fromErrorType(ErrorType.SERVER_ERROR_NBFC_DECLINED);
            } else if (tr instanceof SessionExpiredException) {
                fromThrowable = fromErrorType(ErrorType.SERVER_ERROR_SESSION_EXPIRED);
            } else if (tr instanceof PurchaseCancelledException) {
                fromThrowable = fromErrorType(ErrorType.SERVER_ERROR_PURCHASE_CANCELLED);
            } else if (tr instanceof AllocationErrorException) {
                fromThrowable = fromErrorType(ErrorType.RULES_SVC_ALLOCATIONERROR);
            } else if (tr instanceof InvalidUserLocationException) {
                // Calling equals on the literal gives false rather than throwing when the code is
                // null, so a null code or any other value selects the general location error.
                if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                    fromThrowable = fromErrorType(ErrorType.SERVER_ERROR_INVALID_USER_LOCATION_TVS);
                } else {
                    fromThrowable = fromErrorType(ErrorType.SERVER_ERROR_INVALID_USER_LOCATION);
                }
            } else if (tr instanceof RetryResponseException) {
                fromThrowable = fromErrorType(ErrorType.SERVER_ERROR_RETRY_RESPONSE_FROM_PARTNER);
            } else if (tr instanceof NoNetworkException) {
                // NoNetworkException and CannotFindServerError map to different ErrorTypes, so
                // they show different texts.
                fromThrowable = fromErrorType(ErrorType.INTERNAL_ERROR_NO_NETWORK);
            } else if (tr instanceof CannotFindServerError) {
                fromThrowable = fromErrorType(ErrorType.SERVER_ERROR_NO_NETWORK);
            } else if (tr instanceof ConnectionTimedOutException) {
                fromThrowable = fromErrorType(ErrorType.SERVER_ERROR_CONNECTION_TIMED_OUT);
            } else if (tr instanceof GenericServerException) {
                fromThrowable = fromErrorType(ErrorType.SERVER_DEFAULT_ERROR);
            } else if (tr instanceof PermissionsRevokedException) {
                fromThrowable = fromErrorType(ErrorType.ERROR_PERMISSIONS_REVOKED);
            } else if (tr instanceof InvalidApiSignatureException) {
                fromThrowable = fromErrorType(ErrorType.SERVER_ERROR_INVALID_API_SIGNATURE);
            } else {
                fromThrowable = fromErrorType(ErrorType.SERVER_DEFAULT_ERROR);
            }
        } else {
            // A Throwable outside the ApiException2 family, such as a plain runtime exception,
            // gets the internal default error instead of a server one.
            fromThrowable = fromErrorType(ErrorType.INTERNAL_DEFAULT_ERROR);
        }
        return fromThrowable;
    }
}
