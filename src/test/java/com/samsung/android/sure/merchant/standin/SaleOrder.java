package com.samsung.android.sure.merchant.standin;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.TaiwanConsentDetailsActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.UploadDocumentsActivityMorocco;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.TvsAdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.CongratulationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.TvsKycFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import unnamed.GcPreferenceStore;

/**
 * Test set-up shared by the order-step tests (IMEI, agreement, bank, delivery): the order the
 * checkout created for the signed-in purchase, held by the stand-in and named in the prefs as the
 * checkout leaves them; and what the screen shows.
 */
public final class SaleOrder {
    public static final String ORDER_ID = "O-200";
    public static final String SKU = "SM-A556E";

    private SaleOrder() {
    }

    /**
     * A signed-in promoter's purchase at that state (fresh prefs: the store singleton may hold an
     * earlier test's) with its order; the device's IMEI is set when given.
     */
    public static BackendStandIn begin(String nbfcCode, String stateCode, String imei) throws java.io.IOException {
        // Dropping the singleton makes the next getInstance build a new store, so
        // SignedInPurchase.start and add write into empty prefs.
        GcPreferenceStore.instance = null;
        BackendStandIn backend = SignedInPurchase.start(nbfcCode, stateCode);
        // Runs after start because start creates the store the order's prefs are written into.
        add(backend, imei);
        return backend;
    }

    /** A dealer of that partner signed in, the config it takes holding those add-ons (TGDEALER: TV Guard). */
    public static BackendStandIn signIn(String code, String partner, String... addOns) throws Exception {
        // Signs in with the fixed password "secret1"; the add-ons are given before the config is
        // fetched.
        BackendStandIn backend = SignedInPromoter.signIn(code, "secret1", partner);
        PromoterStandIn.giveAddOns(backend, code, addOns);
        // Blocks until the config request returns, so the add-ons are in the account's config
        // before the test goes on.
        unnamed.RepositoryProvider.getAccountRepository().getConfig().blockingGet();
        return backend;
    }

    public static JsonObject order(BackendStandIn backend) {
        return backend.records("orders").get(ORDER_ID);
    }

    /** The purchase's order of the SKU; the device's IMEI is set when given (validated earlier). */
    public static JsonObject add(BackendStandIn backend, String imei) {
        // The order points back to SignedInPurchase.PURCHASE_ID and carries the SKU with a tenure
        // of 6.
        JsonObject order = new JsonObject();
        order.addProperty("purchaseId", SignedInPurchase.PURCHASE_ID);
        order.addProperty("sku", SKU);
        order.addProperty("tenure", 6);
        // The IMEI key is left out entirely when no IMEI is given, instead of being stored as
        // null.
        if (imei != null) {
            order.addProperty("IMEI", imei);
        }
        backend.records("orders").put(ORDER_ID, order);
        // These prefs name the order, SKU, purchase type and customer contact that the order
        // screens read.
        GcPreferenceStore prefs = GcPreferenceStore.getInstance();
        prefs.setCurrentOrderId(ORDER_ID);
        prefs.setSelectedSkuId(SKU);
        prefs.setPurchaseTypeCode("NORMAL");
        prefs.setDeviceName("Galaxy A55");
        prefs.setMobileNumber("919876543210");
        prefs.setEmail("asha@example.com");
        return order;
    }

    /**
     * The next activity the screen started for a result, of that class; other starts before it
     * (a permission request) are passed over. Null when there is none.
     */
    public static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(android.app.Activity activity, Class<?> target) {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        // Each call consumes the queued starts it passes over, so they cannot be read again
        // afterwards; the loop ends with null once the queue is empty.
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            // Starts with no component, such as implicit intents, are skipped, and so are starts
            // of other classes.
            if (next.intent.getComponent() != null && target.getName().equals(next.intent.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Waits until the screen starts an activity of that class (any, when null) for a result, and gives
     * that start; other starts before it are passed over.
     */
    public static ShadowActivity.IntentForResult waitStartedForResult(Activity activity, Class<?> target) throws InterruptedException {
        // A one-element array lets the lambda hand its result out, since a lambda cannot assign a
        // local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // waitFor re-runs this until it yields non-null. With a null target, any start is taken,
        // including the first one.
        SignedInPromoter.waitFor(() -> (started[0] = target == null ? Shadows.shadowOf(activity).getNextStartedActivityForResult()
                : startedForResult(activity, target)) != null);
        return started[0];
    }

    /** The page started for a result answers OK with that data; waits until the sale shows the next step. */
    public static void answerOk(BaseActivity activity, ShadowActivity.IntentForResult page, Intent data,
                                Class<? extends Fragment> next) throws InterruptedException {
        // The page's own intent identifies the request that the activity's result handler
        // receives.
        Shadows.shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, data);
        SignedInPromoter.waitFor(() -> next.isInstance(step(activity)));
    }

    /** Accepts the loan agreement, signs it with the OTP in the e-sign dialog, sends it and asks for the copy by e-mail. */
    public static void signAgreement(Activity activity, String otp) {
        ((CheckBox) activity.findViewById(R.id.loanagreementcheckbox)).setChecked(true);
        // executePendingTransactions attaches the "eSign" dialog fragment, so findFragmentByTag
        // can find it right after the click.
        activity.findViewById(R.id.e_sign_button).performClick();
        activity.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("eSign");
        View signature = ((ViewGroup) dialog.getView().findViewById(R.id.signature_container)).getChildAt(0);
        // The signature view is given a 300 by 120 size so the strokes below fall inside it. Down
        // at (20,60), a move to (150,30) and up at (280,90) all lie within those bounds.
        signature.layout(0, 0, 300, 120);
        long now = SystemClock.uptimeMillis();
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 60, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 150, 30, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 280, 90, 0));
        ((EditText) dialog.getView().findViewById(R.id.otp_input)).setText(otp);
        dialog.getView().findViewById(R.id.confirm_button).performClick();
        // Runs what the confirm click posted before the e-mail copy is requested.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.email_copy).performClick();
    }

    /** The bank details step filled with the customer's State Bank of India account and its IFSC, then verified. */
    public static void verifyBank(Activity activity) {
        type(activity, R.id.bank_name_view, "State Bank of India");
        // The account number and its confirmation are the same, so the two fields match.
        type(activity, R.id.account_number_view, "30012345678");
        type(activity, R.id.confirm_account_number_view, "30012345678");
        type(activity, R.id.ifsc_code_view, "SBIN0040277");
        click(activity, R.id.verify_bank_button);
    }

    /** Runs delayed work at once (the delivery order is asked for 10 s after its step opens); RxJavaPlugins.reset() ends it. */
    public static void noDelays() {
        // Every lookup of the computation scheduler then gets a NoDelay. Timed work that runs on
        // it, such as the delivery order's 10 s wait, starts at once.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new NoDelay());
    }

    /**
     * Wraps a scheduler backed by a cached thread pool; its workers drop the delay and unit they
     * are given.
     */
    private static final class NoDelay extends Scheduler {
        /**
         * Each NoDelay creates its own thread pool.
         */
        private final Scheduler scheduler = Schedulers.from(Executors.newCachedThreadPool());

        @Override
        public Worker createWorker() {
            Worker worker = scheduler.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    // The delay is ignored: the task is queued on the pool at once.
                    return worker.schedule(run);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    /** On the offers list the sale shows, the first offer is selected, then on its details and at its checkout, which makes the order. */
    public static void checkOutFirstOffer(BaseActivity activity) throws InterruptedException {
        // Waits for at least one offer row and lays the list out, so row 0 has a bound view
        // holder.
        RecyclerView offers = rows(activity.findViewById(R.id.offers_recycler_view), 1);
        offers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_offer).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.offer_summary_select_button);
        // Captured after the summary click has idled, so the wait below can tell when the checkout
        // step is replaced.
        Fragment checkout = step(activity);
        click(activity, R.id.submitbutton);
        // Answers yes on the confirmation dialog the submit click opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        SignedInPromoter.waitFor(() -> step(activity) != checkout);
    }

    /** The IMEI step validates the device; waits until the sale leaves it. */
    public static void validateImei(BaseActivity activity, String imei) throws InterruptedException {
        // Keeps the IMEI step fragment, so the wait ends when any other fragment replaces it.
        Fragment imeiStep = step(activity);
        type(activity, R.id.imei_manually_edt, imei);
        click(activity, R.id.submit_imei);
        SignedInPromoter.waitFor(() -> step(activity) != imeiStep);
    }

    /**
     * From the pre-DO to the end of the sale: the order is confirmed, the code the customer's device
     * shows verifies the installation, and the promoter goes on past the delivery order.
     */
    public static void closeSale(BackendStandIn backend, BaseActivity activity) throws InterruptedException {
        // install_sure can be absent or disabled at first, so the wait checks that it exists and
        // that it is enabled.
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.install_sure) != null && activity.findViewById(R.id.install_sure).isEnabled());
        click(activity, R.id.install_sure);
        handOver(backend, activity);
    }

    /** From the order confirmation to the end of the sale, as {@link #closeSale} goes on. */
    public static void handOver(BackendStandIn backend, BaseActivity activity) throws InterruptedException {
        click(activity, R.id.next_button);
        // Looks the order up by the prefs' current order id rather than ORDER_ID, so it also finds
        // an order the app's checkout created. Its verificationCode plays the code the device
        // shows.
        JsonObject order = backend.records("orders").get(GcPreferenceStore.getInstance().getCurrentOrderId());
        type(activity, R.id.verificationcode, order.get("verificationCode").getAsString());
        click(activity, R.id.soft_install);
        // Each poll taps continue_post while the post-DO step shows with the button enabled. The
        // wait ends only on the congratulation step, so this loop is what moves the sale past the
        // delivery order.
        SignedInPromoter.waitFor(() -> {
            if (step(activity) instanceof PostDoFragment && activity.findViewById(R.id.continue_post).isEnabled()) {
                activity.findViewById(R.id.continue_post).performClick();
            }
            return step(activity) instanceof CongratulationFragment;
        });
    }

    /** The partner's KYC app is on the device: it opens the links of that address. */
    public static void kycAppInstalled(Activity activity, String link) {
        ComponentName kycApp = new ComponentName("partner.kyc", "partner.kyc.KycActivity");
        // The filter takes VIEW intents of the link's scheme (https for an https link), so intents
        // to open such links resolve to this component.
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme(Uri.parse(link).getScheme());
        Shadows.shadowOf(activity.getPackageManager()).addActivityIfNotPresent(kycApp);
        Shadows.shadowOf(activity.getPackageManager()).addIntentFilterForActivity(kycApp, links);
    }

    /** Opens the terms page that button starts, agrees there and hands its result back to the form; the page. */
    public static TaiwanConsentDetailsActivity agreeOnItsPage(Activity activity, int button) {
        click(activity, button);
        // Takes the first queued start for a result, which must be the terms page.
        ShadowActivity.IntentForResult page = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The page is built from that same intent, so it sees the extras the form sent.
        TaiwanConsentDetailsActivity details = Robolectric.buildActivity(TaiwanConsentDetailsActivity.class, page.intent).setup().get();
        details.findViewById(R.id.btnAgree).performClick();
        // The form gets RESULT_OK with an empty intent, not the result the page itself set.
        Shadows.shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, new Intent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    /**
     * Morocco's documents: taps the document's row, picks camera or PDF, takes it in the upload
     * screen and hands its result back.
     */
    public static void uploadDocument(Activity activity, int row, int choice) throws Exception {
        // Waits for row + 1 rows, so the row at that position exists before it is clicked.
        RecyclerView list = rows(activity.findViewById(R.id.recycler_view), row + 1);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // choice is the id of the camera or PDF option in the dialog the row opens.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(choice).performClick();
        ShadowActivity.IntentForResult started = startedForResult(activity, UploadDocumentsActivityMorocco.class);
        UploadDocumentsActivityMorocco screen = Robolectric.buildActivity(UploadDocumentsActivityMorocco.class, started.intent).setup().get();
        // Two sides when the screen asks for both, otherwise the front only; each pass answers one
        // capture the screen started.
        for (File side : screen.uploadBothSides ? new File[]{screen.frontFile, screen.backFile} : new File[]{screen.frontFile}) {
            Intent taking = Shadows.shadowOf(screen).getNextStartedActivity();
            // The picked address ends in the screen's fileType.
            Uri picked = Uri.parse("content://downloads/" + screen.fileType);
            // For a PDF, the content resolver serves a stream starting with "%PDF-1.4" for the
            // picked address. Otherwise a few bytes are written into the side's file so it is not
            // empty.
            if (screen.isPdf) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                        .registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4".getBytes()));
            } else {
                Files.write(side.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
            }
            Shadows.shadowOf(screen).receiveResult(taking, Activity.RESULT_OK, new Intent().setData(picked));
        }
        // Waits until the upload screen finishes itself; only then does the form get its result,
        // with no data.
        SignedInPromoter.waitFor(screen::isFinishing);
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** No progress dialog shows (the screen's requests are done). */
    public static boolean noProgress() {
        // The static dialog is null until one has been created, which also counts as no progress
        // showing.
        return unnamed.ProgressDialogHelper.progressDialog == null || !unnamed.ProgressDialogHelper.progressDialog.isShowing();
    }

    /**
     * Fills the identity form with the customer Asha Rao of that PAN and date of birth, mobile
     * 9876543210, and sends it. With a backend, the form's OTP is asked for first and the one the
     * backend issued typed in (the partners other than TVS verify the mobile on the form).
     */
    public static void identity(Activity activity, String pan, String dob, BackendStandIn otpBackend) throws InterruptedException {
        type(activity, R.id.et_first_name, "Asha");
        type(activity, R.id.et_last_name, "Rao");
        type(activity, R.id.et_email, "asha@example.com");
        // Uses the second entry of the genders array, so the value follows the app's resources.
        type(activity, R.id.et_gender, activity.getResources().getStringArray(R.array.array_genders)[1]);
        type(activity, R.id.dob_view, dob);
        type(activity, R.id.et_mobile_number, "9876543210");
        type(activity, R.id.et_identity_number, pan);
        if (otpBackend != null) {
            click(activity, R.id.button_get_otp);
            String purchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
            // Waits for an OTP record that is not yet marked verified, so a code already used for
            // this purchase is not typed again.
            SignedInPromoter.waitFor(() -> otpBackend.records("otp").containsKey(purchaseId)
                    && !otpBackend.records("otp").get(purchaseId).has("verified"));
            type(activity, R.id.et_otp, otpBackend.records("otp").get(purchaseId).get("OTP").getAsString());
        }
        activity.findViewById(R.id.verify_identity_button).performClick();
    }

    /** Gives the consent the identity form asks before it sends the customer; the device has been up longer than the wait between two purchase requests. */
    public static void consent(Activity activity) {
        // Advancing the clock 170 s runs the delayed tasks due in that span and puts the device's
        // uptime past the wait between purchase requests.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(170));
        activity.findViewById(R.id.cb_agree).performClick();
        activity.findViewById(R.id.btn_agree).performClick();
    }

    /** A TVS store sale's questions answered but for the incomes and the PIN code. */
    public static void tvsStoreQuestions(Activity activity) {
        // The numbers are entry positions in each field's drop-down list.
        pick(activity, R.id.educational_qualification, 3);
        pick(activity, R.id.employment_type, 0);
        pick(activity, R.id.sub_employment_type, 0);
        pick(activity, R.id.etCompanyTenure, 1);
        pick(activity, R.id.preferred_language, 2);
        typeThenIdle(activity, R.id.company_name_input, "Ashok Leyland");
        typeThenIdle(activity, R.id.address_line1_input, "12 Anna Salai");
        typeThenIdle(activity, R.id.address_line2_input, "Mount Road");
        typeThenIdle(activity, R.id.address_line3_input, "Near Gemini");
    }

    /**
     * A TVS store sale past its device list, on to its offers: the customer's identity and consent,
     * TVS's e-KYC page, which succeeds, then the questions with the incomes and the PIN code 600002
     * (the stand-in knows it and the Aadhaar holder).
     */
    public static void tvsCustomerToOffers(BaseActivity activity) throws InterruptedException {
        // No OTP backend is passed, because the TVS form does not verify the mobile. The date of
        // birth is 30 years back, two days earlier.
        identity(activity, "ABCDE1234F", yearsFromNow(-30), null);
        consent(activity);
        SignedInPromoter.waitFor(() -> step(activity) instanceof TvsKycFragment);
        // Feeds the success address straight to the web view's client, as if the e-KYC page had
        // redirected there.
        goTo(activity.findViewById(R.id.webView), "https://stgdevice.kyc-portal.example/static/success.html?status=Success");
        SignedInPromoter.waitFor(() -> step(activity) instanceof TvsAdditionalQuestionsV2Fragment);
        typeThenIdle(activity, R.id.monthly_income_input, "30000");
        typeThenIdle(activity, R.id.household_income_input, "60000");
        tvsStoreQuestions(activity);
        typeThenIdle(activity, R.id.pincode_input, "600002");
        // The city is filled from the PIN code, so "Chennai" shows that the lookup of 600002 has
        // returned.
        SignedInPromoter.waitFor(() -> "Chennai".equals(text(activity, R.id.city_input)));
        click(activity, R.id.submit_button);
        SignedInPromoter.waitFor(() -> step(activity) instanceof OffersListFragment);
    }

    /** The step the sale shows. */
    public static Fragment step(BaseActivity activity) {
        // Null while no fragment sits in frame_content.
        return activity.getFragmentManager().findFragmentById(R.id.frame_content);
    }

    /** The texts the latest dialog shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        // Gives an empty string when no dialog was shown, it is closed, or it has no window.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    /** Touches the field and picks that entry of the list it opens. */
    public static void pick(Activity activity, int fieldId, int position) {
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent to the field; the list is then read from the latest popup
        // window the application recorded.
        activity.findViewById(fieldId).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The entry is clicked with no row view, and the position also serves as its id.
        list(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, position, position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-in received and what the screen shows, for failure messages. */
    public static String seen(BackendStandIn backend, BaseActivity activity) {
        StringBuilder s = new StringBuilder();
        for (okhttp3.mockwebserver.RecordedRequest r : backend.received) {
            s.append(r.getMethod()).append(' ').append(r.getPath()).append('\n');
        }
        return s + " step=" + step(activity) + " dialog=" + dialogText() + " toast=" + ShadowToast.getTextOfLatestToast();
    }

    /** The list once its adapter holds that many rows, laid out so that its first rows are bound. */
    public static RecyclerView rows(RecyclerView list, int count) throws InterruptedException {
        // Waits until the adapter holds at least count rows. Measure and a 1000 by 4000 layout
        // then bind the first rows, because findViewHolderForAdapterPosition gives null for
        // unbound rows.
        SignedInPromoter.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Clicks the list's first row and lets the main looper run what that posted. */
    public static void clickFirst(RecyclerView list) {
        // Needs a bound row 0, as rows() leaves the list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The date that many years from today, two days earlier, as the forms' date pickers write it. */
    public static String yearsFromNow(int years) {
        Calendar date = Calendar.getInstance();
        // The year moves first and the two days after. Months are zero-based, hence the +1, and
        // there is no zero padding, so day 5 of March prints as 5/3/ and the year.
        date.add(Calendar.YEAR, years);
        date.add(Calendar.DAY_OF_MONTH, -2);
        return date.get(Calendar.DAY_OF_MONTH) + "/" + (date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.YEAR);
    }

    /** Clicks the field and picks that entry of the list it opens. */
    public static void pickOnClick(Activity activity, int fieldId, int position) {
        click(activity, fieldId);
        ListView list = list(Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        // Unlike pick, this passes the row view at that position to the list.
        list.performItemClick(list.getChildAt(position), position, position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first list in that view tree, or null. */
    public static ListView list(View view) {
        // Depth-first: the view itself is checked, then each child subtree in order, and the first
        // list found wins.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Puts the text in the field. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Puts the text in the field and lets the main looper run what that posted. */
    public static void typeThenIdle(Activity activity, int id, String text) {
        type(activity, id, text);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The web view goes on to that address: whether its client takes the page over. */
    public static boolean goTo(WebView webView, String url) {
        // Calls the client's shouldOverrideUrlLoading directly with a stub GET request for the
        // main frame, marked as a redirect. Nothing is actually loaded into the web view.
        return Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        });
    }

    /** Clicks the view and lets the main looper run what that posted. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text the view shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The error the field shows, or null. */
    public static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /**
     * Appends the text of every text view in the tree, depth-first and one per line; other leaf
     * views add nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
