/*
 * Static helpers for the purchase screens. They read shared state at call time through the
 * GcPreferenceStore, DeviceAdminManager and NachDocumentManager singletons, and keep one mutable
 * map, badges. Date helpers go through parseCalendar and yearsBetween, amount helpers through
 * toDecimal and format, and add-on lookups through findAddOnOfType. Most remaining methods are
 * thin names that delegate to a single worker. Photo capture runs pickImage, then launchCamera
 * (directly or from the permission callback), then startCrop. The request codes from
 * captureRequestCodes let the screen match each result to its document slot.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.util.IslamicCalendar;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.purchase.ItemDescriptionDetails;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by the purchase screens: licence and device identity state, the soft
 * keyboard, document photos, dates of birth, amounts, add-on lookups and input checks.
 */
public final class OfferUtils {
    private static final String TAG = "OfferUtils";

    /** Dates are stored and sent to the server in this form. */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";
    /** Dates are shown and picked as day/month/year without leading zeros, e.g. "5/3/2000". */
    private static final String DISPLAY_DATE_FORMAT = "d/M/yyyy";
    /**
     * parseCalendar tries these patterns in this order and keeps the first that parses. For
     * example, "05-03-2000" fails the first pattern because day 2000 is invalid, fails the second
     * on its dashes, and is read by the third.
     */
    private static final String[] DATE_FORMATS = {SERVER_DATE_FORMAT, DISPLAY_DATE_FORMAT, "dd-MM-yyyy"};

    /** Badge colour per add-on sku code, for the accessory lists. */
    public static final Map<String, Badge> badges = new HashMap<>();

    private OfferUtils() {
    }

    public static class Badge {
        /** Colour as Color.parseColor reads it, e.g. "#1428A0". */
        public String color;
    }

    /* ===================== Licence and device identity ===================== */

    /**
     * True while the Knox licence still has to be activated on this device. The name reads the
     * other way round, as the login screen uses it: a true result leads to activateKnoxLicense()
     * and keeps the sign-in form hidden. The state is the licence flag DeviceAdminManager stores
     * only after the KNOX_LICENSE_STATUS broadcast reported success.
     */
    public static boolean isLicenseActivated() {
        // The flag is read from the singleton on every call, so the result follows the stored
        // state at that moment.
        return !DeviceAdminManager.getInstance().licenseEnabled;
    }

    /**
     * Serial number of this device, "" when the system does not let the app read it (API 29+
     * without privileged access, or a missing READ_PHONE_STATE grant).
     */
    public static String getDeviceIdentity() {
        String serial;
        try {
            // Build.getSerial exists from API 26 and throws SecurityException without the required
            // access. Older releases expose the static Build.SERIAL field instead.
            serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            Logger.warn(TAG, "serial number not readable: " + e.getMessage());
            return "";
        }
        // Some devices report the Build.UNKNOWN text instead of failing. It is treated as
        // unreadable, compared without regard to case.
        if (serial == null || Build.UNKNOWN.equalsIgnoreCase(serial)) {
            return "";
        }
        return serial;
    }

    /** The device's serial number can be read (see getDeviceIdentity). */
    public static boolean isDeviceIdentityReady() {
        // The serial is read again on every call. A device without readable access always gives
        // false.
        return !TextUtils.isEmpty(getDeviceIdentity());
    }

    /* ===================== App updates ===================== */

    /** The app version released on the Play Store (config) is newer than the installed one. */
    public static boolean isLoanOffer() {
        return isNewerThanInstalled(GcPreferenceStore.getInstance().getReleasedAppVersionCode());
    }

    /** The app version offered for download from the merchant link (config) is newer than the installed one. */
    public static boolean isInstallmentOffer() {
        return isNewerThanInstalled(GcPreferenceStore.getInstance().getMerchantAppS3Version());
    }

    /**
     * Compares the config value as an integer with the installed version code. For example, " 120
     * " against an installed 118 gives true, and an equal value gives false. Empty or non-numeric
     * config counts as not newer.
     */
    private static boolean isNewerThanInstalled(String versionCode) {
        if (TextUtils.isEmpty(versionCode)) {
            return false;
        }
        try {
            return Integer.parseInt(versionCode.trim()) > NachDocumentManager.getInstance().getVersionCode();
        } catch (NumberFormatException e) {
            Logger.warn(TAG, "version code not a number: " + versionCode);
            return false;
        }
    }

    /* ===================== Soft keyboard and window ===================== */

    /** Hides the soft keyboard from the activity's window. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // hideSoftInputFromWindow needs a token from this window. With nothing focused, the
            // decor view supplies one.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard even when it was shown explicitly, which
            // HIDE_IMPLICIT_ONLY would not.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Raises the soft keyboard for the view that has focus. */
    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // There is no decor-view fallback here: without a focused view nothing happens.
        // SHOW_IMPLICIT is a request the system may ignore.
        if (view != null && imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Lets the window resize above the soft keyboard, so the form's lower fields and buttons stay
     * reachable while typing.
     */
    public static void adjustWindowForInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // The given value replaces the window's soft input mode as a whole, so any state flags set
        // for this window are replaced too.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /*
     * The screens call the two steps above under their own names: the window is adjusted for input
     * from onViewCreated/onResume and the keyboard is hidden from onStop and before the screen
     * moves on.
     */

    public static void applyScreenSettings(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void applyWindowSettings(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void setupWindow(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void setupScreen(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void prepareScreen(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void configureWindow(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void setupKeyboard(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void setupKeyboardBehavior(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void lockOrientation(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void onScreenResumed(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void onScreenResume(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void onScreenVisible(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void onScreenShown(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void onFragmentResumed(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void onActivityResumed(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void refreshView(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void refreshScreen(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void refreshState(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void refreshOffers(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void refreshOfferState(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void initOffers(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void register(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void setCurrentActivity(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void showProgress(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void requestLocationUpdate(Activity activity) {
        adjustWindowForInput(activity);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void releaseScreen(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Checks the start of an Indonesian tax number (NPWP): eight serial digits followed by their
     * check digit, which must satisfy the Luhn (mod 10) check.
     */
    public static boolean isValidNpwp(String npwpPart) {
        // The input must be exactly nine ASCII digits, so dots or dashes must be removed before
        // the call.
        if (npwpPart == null || !npwpPart.matches("[0-9]{9}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks right to left and doubles every second digit, leaving the rightmost check digit
        // undoubled. A doubled value over 9 loses 9. For example, "000000018" gives 8 + 2 = 10 and
        // passes, while "000000019" gives 11 and fails.
        for (int i = npwpPart.length() - 1; i >= 0; i--) {
            int digit = npwpPart.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static void resetWindow(Activity activity) {
        hideKeyboard(activity);
    }

    public static void onScreenStopped(Activity activity) {
        hideKeyboard(activity);
    }

    public static void onScreenStop(Activity activity) {
        hideKeyboard(activity);
    }

    public static void onScreenHidden(Activity activity) {
        hideKeyboard(activity);
    }

    public static void onFragmentStopped(Activity activity) {
        hideKeyboard(activity);
    }

    public static void onActivityStopped(Activity activity) {
        hideKeyboard(activity);
    }

    public static void resetOffers(Activity activity) {
        hideKeyboard(activity);
    }

    public static void unregister(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideProgress(Activity activity) {
        hideKeyboard(activity);
    }

    /** Called when the sign-in succeeded, before the screen moves on. */
    public static void updateOffers(Activity activity) {
        hideKeyboard(activity);
    }

    /* ===================== Buttons and upload marks ===================== */

    /** A disabled button ignores taps and is drawn faded (alpha 0.2). */
    public static void setButtonEnabled(boolean enable, View button) {
        // Clickable and enabled are both set, so the view neither takes clicks nor shows its
        // enabled-state drawables. Alpha alone would leave it tappable.
        button.setClickable(enable);
        button.setAlpha(enable ? 1.0F : 0.2F);
        button.setEnabled(enable);
    }

    public static void setSubmitEnabled(boolean enable, View button) {
        setButtonEnabled(enable, button);
    }

    public static void setViewEnabled(boolean enable, View button) {
        setButtonEnabled(enable, button);
    }

    /** Marks a document slot as done: its upload icon shows the success mark. */
    public static void markDocumentUploaded(View layout, ImageView icon) {
        // setSelected lets the slot layout's state drawables show the done state. The icon is made
        // visible even where it was hidden.
        layout.setSelected(true);
        icon.setImageResource(R.drawable.icon_upload_success);
        icon.setVisibility(View.VISIBLE);
    }

    public static void markUploaded(View layout, ImageView icon) {
        markDocumentUploaded(layout, icon);
    }

    public static void updateUploadState(View layout, ImageView icon) {
        markDocumentUploaded(layout, icon);
    }

    /* ===================== Document photos ===================== */

    /**
     * Camera permission request code and camera request code for a photo file. The screens tell the
     * results apart by these codes (DocumentBasedKYCActivity, UploadDocumentsActivity,
     * UploadInvoiceFragment); any other file uses 101 and 1001.
     */
    private static int[] captureRequestCodes(File photo) {
        // A null photo is treated as an unnamed file. Names match exactly and are case-sensitive,
        // so "POI_IMG.jpg" gets the default 101 and 1001. Element 0 is the permission request code
        // and element 1 the camera request code.
        String name = photo != null ? photo.getName() : "";
        switch (name) {
            case "poi_img.jpg":
                return new int[]{110, 1100};
            case "poi_back_img.jpg":
                return new int[]{111, 1110};
            case "poa_img.jpg":
                return new int[]{112, 1111};
            case "poa_back_img.jpg":
                return new int[]{113, 11110};
            case "upload_osv.jpeg":
                return new int[]{135, 135};
            case "upload_bank_cheque.jpeg":
                return new int[]{145, 145};
            case "upload_kyc_doc.jpeg":
                return new int[]{146, 146};
            default:
                return new int[]{101, 1001};
        }
    }

    /**
     * Opens the camera for the photo, asking for the camera permission first when it is not held;
     * the screen's onRequestPermissionsResult then calls launchCamera.
     */
    public static void pickImage(Activity activity, File photo) {
        // The permission request carries element 0 of the pair, so the screen's permission
        // callback can tell which document slot asked.
        if (ColorResources.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                    captureRequestCodes(photo)[0]);
        } else {
            launchCamera(activity, photo);
        }
    }

    public static void requestImageCapture(Activity activity, File photo) {
        pickImage(activity, photo);
    }

    /** Starts the camera app writing its picture into the photo file. */
    public static void launchCamera(Activity activity, File photo) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a photo file, no EXTRA_OUTPUT is set, and the camera app returns only a small
        // thumbnail in the result intent.
        if (photo != null) {
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider", and the file must lie under one of its configured paths, or
            // getUriForFile throws IllegalArgumentException. The grant flags let the camera app
            // write to that content URI.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Element 1 marks the camera result in onActivityResult, for example 1100 for poi_img.jpg.
        activity.startActivityForResult(intent, captureRequestCodes(photo)[1]);
    }

    public static void openCamera(Activity activity, File photo) {
        launchCamera(activity, photo);
    }

    public static void captureImage(Activity activity, File photo) {
        launchCamera(activity, photo);
    }

    public static void openPhotoFile(Activity activity, File photo) {
        launchCamera(activity, photo);
    }

    /** Crops the captured photo into the crop file; the result comes back as UCrop.REQUEST_CROP. */
    public static void startCrop(Activity activity, File photo, File cropped) {
        // The captured photo is only the source. The cropped image is written to the second file,
        // and both are passed as file URIs.
        UCrop.of(Uri.fromFile(photo), Uri.fromFile(cropped)).start(activity);
    }

    public static void copyCapturedPhoto(Activity activity, File photo, File cropped) {
        startCrop(activity, photo, cropped);
    }

    /* ===================== Dates ===================== */

    /**
     * Reads a date in any of DATE_FORMATS (stored "yyyy-MM-dd", shown "d/M/yyyy", or
     * "dd-MM-yyyy"); null when the text is empty or none of them fits.
     */
    public static Calendar parseCalendar(String date) {
        // A null or empty text gives null, so callers must handle null.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        for (String pattern : DATE_FORMATS) {
            // A new formatter is made for each attempt because SimpleDateFormat is not
            // thread-safe. Locale.US keeps the expected digits whatever the device language.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Non-lenient parsing rejects impossible fields, such as month 13 or day 2000, instead
            // of rolling them over, so the next pattern gets its turn.
            format.setLenient(false);
            try {
                // Trimming keeps spaces around a typed value from failing every pattern.
                Date parsed = format.parse(date.trim());
                Calendar calendar = Calendar.getInstance();
                // The calendar holds midnight of the parsed day in the device's default time zone.
                calendar.setTime(parsed);
                return calendar;
            } catch (ParseException e) {
                // try the next format
            }
        }
        // Reached only when every pattern failed, for example for "2000/03/05".
        Logger.warn(TAG, "unreadable date: " + date);
        return null;
    }

    public static Calendar parseDate(String date) {
        return parseCalendar(date);
    }

    public static Calendar parseDob(String date) {
        return parseCalendar(date);
    }

    /** The date in the stored and server form "yyyy-MM-dd"; unreadable text comes back unchanged. */
    public static String formatDob(String date) {
        // Normalises any accepted form, so "5/3/2000" and "05-03-2000" both become "2000-03-05".
        // Text that no pattern reads, such as "", is returned as given rather than null.
        Calendar calendar = parseCalendar(date);
        if (calendar == null) {
            return date;
        }
        return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    public static String toDobString(String date) {
        return formatDob(date);
    }

    public static String formatDate(String date) {
        return formatDob(date);
    }

    public static String formatDateForServer(String date) {
        return formatDob(date);
    }

    public static String formatDobForServer(String date) {
        return formatDob(date);
    }

    public static String convertDateFormat(String date) {
        return formatDob(date);
    }

    public static String convertDobFormat(String date) {
        return formatDob(date);
    }

    /** Age in whole years today for a Gregorian birth date (month 0-based, as Calendar.MONTH). */
    public static int getAge(int year, int month, int day) {
        // Today comes from the device clock and default time zone, so the age changes at local
        // midnight.
        Calendar today = Calendar.getInstance();
        return yearsBetween(year, month, day,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /** Age in whole years today for a Gregorian date of birth; 0 when the date is unreadable. */
    public static int getAge(String dob) {
        Calendar birth = parseCalendar(dob);
        if (birth == null) {
            // An unreadable date gives the same 0 as a birth less than a year ago.
            return 0;
        }
        Calendar today = Calendar.getInstance();
        return yearsBetween(birth.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    public static int calculateAge(String dob) {
        return getAge(dob);
    }

    /**
     * Age in whole Gregorian years today for a Hijri (Umm al-Qura) date of birth written "d/M/yyyy",
     * as the Saudi form's Hijri picker writes it for a National ID holder; 0 when unreadable.
     */
    public static int getAgeGregorian(String dob) {
        IslamicCalendar birth = parseHijri(dob);
        if (birth == null) {
            return 0;
        }
        Calendar gregorian = Calendar.getInstance();
        // Both calendars share the birth instant, so reading it through a Gregorian Calendar gives
        // the Gregorian birth date that getAge compares with today.
        gregorian.setTime(birth.getTime());
        return getAge(gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH), gregorian.get(Calendar.DAY_OF_MONTH));
    }

    /** The Hijri (Umm al-Qura) date written "d/M/yyyy" (month 1-based); null when unreadable. */
    private static IslamicCalendar parseHijri(String dob) {
        if (TextUtils.isEmpty(dob)) {
            return null;
        }
        // Expects day, month and year separated by "/". Any other part count gives null, for
        // example "1445-03-05".
        String[] parts = dob.trim().split("/");
        if (parts.length != 3) {
            return null;
        }
        IslamicCalendar date = new IslamicCalendar();
        // The calculation type is set before any field, so the fields below are read in Umm
        // al-Qura reckoning.
        date.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        try {
            // clear() drops the current time that the constructor filled in, so only the given
            // date is set.
            date.clear();
            // The text's 1-based month becomes the calendar's 0-based one. For example, "5/3/1420"
            // sets year 1420, month index 2, day 5.
            date.set(Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[1].trim()) - 1, Integer.parseInt(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        return date;
    }

    /**
     * Age in whole Hijri (Umm al-Qura) years today for a Gregorian date of birth written "d/M/yyyy",
     * as the Saudi form's date picker writes it for an Iqama holder; 0 when unreadable.
     */
    public static int getAgeHijri(String dob) {
        Calendar birth = parseCalendar(dob);
        if (birth == null) {
            return 0;
        }
        IslamicCalendar hijriBirth = new IslamicCalendar();
        hijriBirth.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        // Both dates are moved to Umm al-Qura fields before yearsBetween, so the age counts Hijri
        // years. These are shorter than Gregorian years, so the result can be higher than getAge's
        // result for the same birth.
        hijriBirth.setTime(birth.getTime());
        IslamicCalendar today = new IslamicCalendar();
        today.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        today.setTime(new Date());
        return yearsBetween(hijriBirth.get(IslamicCalendar.YEAR), hijriBirth.get(IslamicCalendar.MONTH),
                hijriBirth.get(IslamicCalendar.DAY_OF_MONTH), today.get(IslamicCalendar.YEAR),
                today.get(IslamicCalendar.MONTH), today.get(IslamicCalendar.DAY_OF_MONTH));
    }

    /** Whole months from the date of birth (month 0-based, as Calendar gives it) to today. */
    public static String getAgeInMonths(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        // For example, a birth of year 2023, month 5, day 20, with today at year 2024, month 2,
        // day 10, gives 12 + (2 - 5) = 9.
        int months = (today.get(Calendar.YEAR) - year) * 12 + (today.get(Calendar.MONTH) - month);
        // The month is not complete until today's day reaches the birth day, so the example drops
        // to 8.
        if (today.get(Calendar.DAY_OF_MONTH) < day) {
            months--;
        }
        return String.valueOf(months);
    }

    private static int yearsBetween(int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay) {
        int years = toYear - fromYear;
        // For example, a birth on 15 March 2000 and today 10 March 2024 give 24, which drops to 23
        // because the birthday has not come yet this year.
        if (toMonth < fromMonth || (toMonth == fromMonth && toDay < fromDay)) {
            years--;
        }
        return years;
    }

    /* ===================== Amounts ===================== */

    /** The amount text without grouping commas; null when it is empty or not a number. */
    private static BigDecimal toDecimal(String amount) {
        if (amount == null || TextUtils.isEmpty(amount.trim())) {
            return null;
        }
        try {
            // Commas are removed so grouped text reads back, for example "1,234.50" gives 1234.50.
            // BigDecimal also accepts a sign or an exponent, so "-5" and "1e3" pass.
            return new BigDecimal(amount.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(String amount, String pattern, boolean grouping) {
        BigDecimal value = toDecimal(amount);
        if (value == null) {
            // Input that is not a number: blank text gives "0", and other text such as "N/A" is
            // returned as given.
            return amount == null || TextUtils.isEmpty(amount.trim()) ? "0" : amount;
        }
        // US symbols keep '.' as the decimal point and ',' as the grouping mark on any device
        // locale.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setGroupingUsed(grouping);
        // HALF_UP replaces DecimalFormat's default half-even rounding, so "2.5" with pattern "0"
        // gives "3" and not "2".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** Grouped, up to two decimals: "12345.5" gives "12,345.5", "0.0" gives "0". */
    public static String formatAmount(String amount) {
        return format(amount, "#,##0.##", true);
    }

    /** Grouped with exactly two decimals: "12345.5" gives "12,345.50". */
    public static String formatAlternateAmount(String amount) {
        return format(amount, "#,##0.00", true);
    }

    /** Without grouping or decimals: "12345.5" gives "12346". */
    public static String formatPlainAmount(String amount) {
        return format(amount, "0", false);
    }

    /** Whole grouped price: "15999.0" gives "15,999". */
    public static String formatPrice(String price) {
        return format(price, "#,##0", true);
    }

    /** Feature lines of an add-on description as a bulleted text, one line each. */
    public static String formatBulletList(java.util.List<String> items) {
        StringBuilder text = new StringBuilder();
        for (String item : items) {
            // Null and blank items are skipped and the rest are trimmed. For example, ["A", " ",
            // "B "] gives "• A", a line break, then "• B". An empty list gives "".
            if (item == null || item.trim().isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append("\u2022 ").append(item.trim());
        }
        return text.toString();
    }

    /** The amount as a number; 0 when it is empty or not a number (e.g. "null"). */
    public static Float parseAmount(String amount) {
        BigDecimal value = toDecimal(amount);
        // The decimal is narrowed to float, which keeps about seven significant digits, so
        // "12345678.9" becomes 1.2345679E7.
        return value != null ? value.floatValue() : 0F;
    }

    /** The amount as a decimal; 0 when it is empty or not a number. */
    public static BigDecimal toBigDecimal(String amount) {
        BigDecimal value = toDecimal(amount);
        return value != null ? value : BigDecimal.ZERO;
    }

    public static Float parsePrice(String price) {
        return parseAmount(price);
    }

    /** Whole number typed in a form field, e.g. "0500" gives 500; 0 when empty or not a number. */
    public static int toInt(String value) {
        BigDecimal number = toDecimal(value);
        // intValue drops the fraction and commas are removed first, so "12.9" gives 12 and "1,200"
        // gives 1200.
        return number != null ? number.intValue() : 0;
    }

    /* ===================== Finance products and add-ons ===================== */

    /** Down payment of the product (its region field), 0 when absent. */
    public static Float getDeviceDownPayment(FinanceProduct product) {
        // Region text that is not a number gives 0 here rather than an error.
        return parseAmount(product.getRegion());
    }

    /** The device's own down payment as a decimal amount. */
    public static BigDecimal getDeviceOnlyDownPayment(FinanceProduct product) {
        // The decimal is built from the Float's text, so it carries float precision, not that of
        // the original region string.
        return new BigDecimal(getDeviceDownPayment(product).toString());
    }

    public static Float getDownPaymentAmount(FinanceProduct product) {
        return getDeviceDownPayment(product);
    }

    public static Float calculateDownPayment(FinanceProduct product) {
        return getDeviceDownPayment(product);
    }

    /** Colour of the product variant: code from its subtitle, name from its footnote. */
    public static ItemDescriptionDetails getColorDetails(FinanceProduct product) {
        ItemDescriptionDetails details = new ItemDescriptionDetails();
        details.colorCode = product.getSubtitle();
        details.colorName = product.getFootnote();
        return details;
    }

    /** What the checkout shows next to the device name: the variant's colour. */
    public static ProductDetails getDisplayInfo(FinanceProduct product) {
        // Uses the same two product fields as getColorDetails: the label takes the colour name
        // from the footnote, and the colour takes the code from the subtitle.
        ProductDetails details = new ProductDetails();
        details.setLabel(product.getFootnote());
        details.setColor(product.getSubtitle());
        return details;
    }

    /** The device description lines as one line, separated by ", ". */
    public static String sanitizeDescription(List<String> lines) {
        // For example, ["128GB", "Black"] gives "128GB, Black".
        return lines != null ? TextUtils.join(", ", lines) : "";
    }

    /** One description per line, from the "|" or line separated description text. */
    public static String formatDescription(String description) {
        // Splitting is left to NachDocumentManager.getItemDetailList, and this method only joins
        // the parts with line breaks.
        return TextUtils.join("\n", NachDocumentManager.getInstance().getItemDetailList(description));
    }

    /** First add-on of the type, or null. */
    private static AddOn findAddOnOfType(List<AddOn> addOns, AddOn.AddontypeEnum type) {
        // A null list gives null. Otherwise the first match in list order wins, so with two
        // INSURANCE add-ons the earlier one is returned, and null entries are skipped.
        if (addOns == null) {
            return null;
        }
        for (AddOn addOn : addOns) {
            if (addOn != null && addOn.addontype() == type) {
                return addOn;
            }
        }
        return null;
    }

    /** The Care+ add-on is the INSURANCE add-on of the offer. */
    public static AddOn getCarePlusAddOn(List<AddOn> addOns) {
        return findAddOnOfType(addOns, AddOn.AddontypeEnum.INSURANCE);
    }

    public static AddOn getCreditShieldAddOn(List<AddOn> addOns) {
        return findAddOnOfType(addOns, AddOn.AddontypeEnum.CREDITSHIELD);
    }

    public static AddOn getGalaxyForeverAddOn(List<AddOn> addOns) {
        return findAddOnOfType(addOns, AddOn.AddontypeEnum.GALAXYFOREVER);
    }

    public static AddOn getLineOfCreditAddOn(List<AddOn> addOns) {
        return findAddOnOfType(addOns, AddOn.AddontypeEnum.LINEOFCREDIT);
    }

    public static AddOn getLineOfCreditAddon(List<AddOn> addOns) {
        return getLineOfCreditAddOn(addOns);
    }

    public static AddOn findLineOfCreditAddon(List<AddOn> addOns) {
        return getLineOfCreditAddOn(addOns);
    }

    public static AddOn getUpgradeBenefitAddOn(List<AddOn> addOns) {
        return findAddOnOfType(addOns, AddOn.AddontypeEnum.UPGRADEBONUS);
    }

    public static AddOn getFlexiDownPaymentAddOn(List<AddOn> addOns) {
        return findAddOnOfType(addOns, AddOn.AddontypeEnum.FLEXIDOWNPAYMENT);
    }

    /** The dealer price adjustment is the FLEXIBLEPRICE add-on. */
    public static AddOn getDealerPriceAdjustmentAddon(List<AddOn> addOns) {
        return findAddOnOfType(addOns, AddOn.AddontypeEnum.FLEXIBLEPRICE);
    }

    public static AddOn findFlexiblePriceAddon(List<AddOn> addOns) {
        return getDealerPriceAdjustmentAddon(addOns);
    }

    public static AddOn getMultiTenureAddOn(List<AddOn> addOns) {
        return findAddOnOfType(addOns, AddOn.AddontypeEnum.MULTITENURE);
    }

    public static AddOn findTenureAddOn(List<AddOn> addOns) {
        return getMultiTenureAddOn(addOns);
    }

    /** The multi-tenure add-on whose loan gives the chosen tenure. */
    public static AddOn getSelectedAddOn(List<AddOn> addOns) {
        return getMultiTenureAddOn(addOns);
    }

    /** The tenure options: every multi-tenure add-on of the list. */
    public static ArrayList<AddOn> filterAddOns(List<AddOn> addOns) {
        // Keeps list order and never returns null. The list is empty when the input is null or has
        // no multi-tenure add-on.
        ArrayList<AddOn> tenures = new ArrayList<>();
        if (addOns != null) {
            for (AddOn addOn : addOns) {
                if (addOn != null && addOn.addontype() == AddOn.AddontypeEnum.MULTITENURE) {
                    tenures.add(addOn);
                }
            }
        }
        return tenures;
    }

    /** The wearable (watch, buds, gear or ring) add-on, or null. */
    public static AddOn getWearableAddon(List<AddOn> addOns) {
        if (addOns == null) {
            return null;
        }
        for (AddOn addOn : addOns) {
            // Returns the first add-on of any of the four types in list order. It does not look
            // for WATCH first, then BUDS.
            if (addOn != null && (addOn.addontype() == AddOn.AddontypeEnum.WATCH
                    || addOn.addontype() == AddOn.AddontypeEnum.BUDS
                    || addOn.addontype() == AddOn.AddontypeEnum.GEAR
                    || addOn.addontype() == AddOn.AddontypeEnum.RING)) {
                return addOn;
            }
        }
        return null;
    }

    public static AddOn findUpgradeAddOn(List<AddOn> addOns) {
        return getUpgradeBenefitAddOn(addOns);
    }

    public static AddOn findCreditShieldAddOn(List<AddOn> addOns) {
        return getCreditShieldAddOn(addOns);
    }

    public static AddOn findWearableAddOn(List<AddOn> addOns) {
        return getWearableAddon(addOns);
    }

    /** The add-on bought on its own as the purchase's main item (flagged primary), or null. */
    public static AddOn findStandaloneAddOn(List<AddOn> addOns) {
        if (addOns == null) {
            return null;
        }
        for (AddOn addOn : addOns) {
            // Boolean.TRUE.equals treats a null primary flag as not primary.
            if (addOn != null && Boolean.TRUE.equals(addOn.primary())) {
                return addOn;
            }
        }
        return null;
    }

    /** The first add-on that carries its own loan, whose EMI the offers list shows; or null. */
    public static AddOn findAddOn(List<AddOn> addOns) {
        if (addOns == null) {
            return null;
        }
        for (AddOn addOn : addOns) {
            if (addOn != null && addOn.loan() != null) {
                return addOn;
            }
        }
        return null;
    }

    /** The product category names a loan product, e.g. "TABLET_LOAN". */
    public static boolean isLoanCategory(String category) {
        // Locale.ROOT keeps the upper-casing independent of the device language. Any name
        // containing the word matches, for example "loan_phone".
        return category != null && category.toUpperCase(Locale.ROOT).contains("LOAN");
    }

    /* ===================== Documents in the web view ===================== */

    /** Plain agreement text as an HTML page, line breaks kept. */
    public static String textToHtml(String text) {
        // The text is escaped before <br/> is added, so characters such as < and & in the
        // agreement show as text and the breaks are the only markup. A null text gives an empty
        // page.
        String body = TextUtils.htmlEncode(text != null ? text : "").replace("\n", "<br/>");
        return "<html><body>" + body + "</body></html>";
    }

    /** A document link (e.g. a .doc file) opened through the Google Docs viewer. */
    public static String toViewableUrl(String url) {
        try {
            // The document URL is percent-encoded as the url parameter, so its own ? and & do not
            // split the outer query. UTF-8 is always supported, so the catch is not expected to
            // run.
            return "https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    /* ===================== Input checks ===================== */

    public static boolean isBlankString(String value) {
        // Whitespace-only text counts as blank.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        // Surrounding spaces are trimmed before matching against Android's general email pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidMobileNumber(String number) {
        // Patterns.PHONE is permissive: spaces, dashes, dots, parentheses and a leading + are
        // allowed, and a value as short as "123" matches.
        return number != null && Patterns.PHONE.matcher(number.trim()).matches();
    }

    public static boolean isValidPhone(String number) {
        return isValidMobileNumber(number);
    }

    public static boolean isValidPhoneNumber(String number) {
        return isValidMobileNumber(number);
    }

    /** 15 digits whose last one is the Luhn check digit. */
    public static boolean isValidImei(String imei) {
        if (imei == null || !imei.matches("\\d{15}")) {
            return false;
        }
        int sum = 0;
        // Doubles the digits at odd indexes, which counted from the right are every second digit
        // before the check digit. A doubled value over 9 loses 9. For example, 490154203237518
        // sums 30 + 30 = 60 and passes.
        for (int i = 0; i < 15; i++) {
            int digit = imei.charAt(i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public static boolean isInvalidImei(String imei) {
        return !isValidImei(imei);
    }

    /** Samsung serial number: 11 upper-case letters or digits. */
    public static boolean isValidSerialNumber(String serial) {
        // The value is matched as given, without upper-casing, so "r58n12345ab" fails and
        // "R58N12345AB" passes.
        return serial != null && serial.matches("[A-Z0-9]{11}");
    }

    public static boolean isValidSerial(String serial) {
        return isValidSerialNumber(serial);
    }

    /** A scanned device code that is not an IMEI must be a serial number. */
    public static boolean isValidScannedCode(String code) {
        return isValidSerialNumber(code);
    }

    /** Indian PAN: five letters, four digits, one letter. */
    public static boolean isValidPan(String pan) {
        // The value is upper-cased first, so "abcde1234f" passes.
        return pan != null && pan.toUpperCase(Locale.ROOT).matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /** Indian IFSC: four letters, a zero, six letters or digits. */
    public static boolean isValidIfscCode(String ifsc) {
        // The fifth character must be the digit zero. The value is upper-cased first, so
        // lower-case input passes.
        return ifsc != null && ifsc.toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}");
    }

    /** Bank account number: 9 to 18 digits. */
    public static boolean isValidAccountNumber(String accountNumber) {
        // Only digits are allowed, with no spaces. Eight digits fail, and so do nineteen.
        return accountNumber != null && accountNumber.matches("\\d{9,18}");
    }

    /**
     * National identity number of the build's country: Moroccan CIN (one or two letters and up to
     * six digits) or Saudi national id (ten digits starting with 1).
     */
    public static boolean isValidNationalId(String id) {
        if (id == null) {
            return false;
        }
        // BuildFlags.isMorocco picks the rule for the build. The Moroccan pattern is not
        // upper-cased, so "ab123456" fails.
        if (BuildFlags.isMorocco) {
            return id.matches("[A-Z]{1,2}[0-9]{1,6}");
        }
        return id.matches("1[0-9]{9}");
    }

    /** Saudi iqama (residence) number: ten digits starting with 2. */
    public static boolean isValidIqamaId(String id) {
        // Exactly ten digits with a leading 2, so a value starting with 1, the national id prefix,
        // fails.
        return id != null && id.matches("2[0-9]{9}");
    }

    /** Philippine driving licence, e.g. "N01-12-123456" or "N0112123456". */
    public static boolean isValidDrivingLicense(String license) {
        // Each dash is optional on its own, so "N01-12123456" also passes.
        return license != null && license.toUpperCase(Locale.ROOT).matches("[A-Z][0-9]{2}-?[0-9]{2}-?[0-9]{6}");
    }

    /** Philippine passport: one or two letters, six or seven digits, optionally a letter. */
    public static boolean isValidPassport(String passport) {
        // For example, "EB1234567" and "P1234567A" both pass.
        return passport != null && passport.toUpperCase(Locale.ROOT).matches("[A-Z]{1,2}[0-9]{6,7}[A-Z]?");
    }

    /**
     * Taiwan national id: a letter, 1 or 2, seven digits and a check digit. The letter stands for a
     * two-digit number; with the nine digits it must give a weighted sum divisible by 10.
     */
    public static boolean isValidTaiwanId(String id) {
        if (id == null) {
            return false;
        }
        String value = id.toUpperCase(Locale.ROOT);
        // The second character must be 1 or 2, followed by eight digits: seven body digits and the
        // check digit.
        if (!value.matches("[A-Z][12][0-9]{8}")) {
            return false;
        }
        // Every upper-case letter appears once in the string, so codes run from 10 to 35, with 'A'
        // giving 10 and 'B' 11.
        int code = "ABCDEFGHJKLMNPQRSTUVXYWZIO".indexOf(value.charAt(0)) + 10;
        // The code's tens digit has weight 1 and its units digit weight 9. For 'A' this gives 1 +
        // 0 = 1.
        int sum = code / 10 + (code % 10) * 9;
        for (int i = 1; i < 9; i++) {
            // The seven body digits at indexes 2 to 8, together with the 1 or 2 at index 1, are
            // weighted 8 down to 1.
            sum += (value.charAt(i) - '0') * (9 - i);
        }
        // The check digit has weight 1. For example, "A123456789" gives 1 + 120 + 9 = 130, which
        // passes.
        sum += value.charAt(9) - '0';
        return sum % 10 == 0;
    }

    /** The promoter's configured sale categories (config categoryListOrder) include tablets. */
    public static boolean isTabletLoanEnabled() {
        String categories = GcPreferenceStore.getInstance().getStringCategoryListOrder();
        // A substring match on the upper-cased config, so "tablet" or "TABLETS" matches. A null
        // config gives false.
        return categories != null && categories.toUpperCase().contains("TABLET");
    }

    /** The promoter's configured sale categories include wearables (watches, buds). */
    public static boolean isWearableLoanEnabled() {
        String categories = GcPreferenceStore.getInstance().getStringCategoryListOrder();
        // Either word is enough, for example "smartwatch" matches through "WATCH".
        return categories != null && (categories.toUpperCase().contains("WEARABLE")
                || categories.toUpperCase().contains("WATCH"));
    }

    /**
     * Search boxes take letters, digits, spaces and ordinary punctuation; emoji and other symbols
     * typed or pasted are dropped.
     */
    public static final android.text.InputFilter INPUT_FILTER = (source, start, end, dest, dstart, dend) -> {
        // Only the inserted range from start to end is examined. dest is not read, so text already
        // in the field is never dropped.
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            // Both halves of a surrogate pair are dropped, which removes emoji outside the basic
            // plane. OTHER_SYMBOL and MATH_SYMBOL also drop symbols such as ☺, + and =, so "a+b☺"
            // becomes "ab".
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL || type == Character.MATH_SYMBOL) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // Returning null tells the framework to keep the source as it is. Only a changed range is
        // replaced with the kept characters.
        return changed ? kept.toString() : null;
    };
}
