package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address;

import static com.samsung.android.sure.merchant.standin.SaleOrder.click;
import static com.samsung.android.sure.merchant.standin.SaleOrder.error;
import static com.samsung.android.sure.merchant.standin.SaleOrder.pick;
import static com.samsung.android.sure.merchant.standin.SaleOrder.typeThenIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.UploadDocumentsActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.KycStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.ShadowPlaceGeocoder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * India's home address (after the TVS questions of an online-started sale, V1TVSStateChart) and
 * delivery address (a TV sale, V2TVStateChart after the home address): what the customer confirms
 * or types reaches the stand-in and the sale goes on. The device's geocoder knows no place here
 * (ShadowPlaceGeocoder), so a delivery address is located by its PIN code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaceGeocoder.class)
public class HomeAndDeliveryAddressTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private JsonObject purchase() {
        // The record of the single purchase SignedInPurchase sets up, used both to seed data and
        // to read results.
        return backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
    }

    private void open(String partner, KycStep reached, String purchaseType, boolean online) throws Exception {
        // The purchase starts at the given KycStep's code, which decides the step the activity
        // opens on.
        backend = SignedInPurchase.begin(partner, reached.getCode());
        SaleOrder.add(backend, null);
        // The purchase type is stored before the activity opens, so the screen reads the right
        // type.
        GcPreferenceStore.getInstance().setPurchaseTypeCode(purchaseType);
        // partner must be the name of a NbfcTagEnum constant; valueOf throws
        // IllegalArgumentException otherwise.
        activity = SignedInPurchase.open(NbfcTagEnum.valueOf(partner), purchaseType, online);
    }

    /**
     * A TVS online sale whose Aadhaar address the e-KYC left on the purchase: the customer, not
     * employed, answers both question screens, and the home address screen opens with it.
     */
    private void answerTheQuestionsOfATvsSale() throws Exception {
        open("TVS", KycStep.AADHAAR_VERIFIED, "NORMAL", true);
        // The user and address go on the record after open but before the questions are answered,
        // and the home address screen shown afterwards fills from them.
        JsonObject user = new JsonObject();
        user.addProperty("firstName", "Ravi");
        user.addProperty("lastName", "Patil");
        user.addProperty("DOB", "1990-05-10");
        purchase().add("user", user);
        JsonObject address = new JsonObject();
        // The street address has three comma-separated parts; the home screen shows the first as
        // the house number and the third as the area.
        address.addProperty("streetAddress", "12,MG Road,Shivajinagar");
        address.addProperty("city", "Pune");
        address.addProperty("state", "Maharashtra");
        // The pin is stored as a JSON number; the screen later shows it as text.
        address.addProperty("pin", 411005);
        purchase().add("address", address);
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsSetOneFragment);

        // pick selects the entry at the given index of each choice field, so reordering those
        // entries changes the answers these tests give.
        pick(activity, R.id.educational_qualification, 0);
        pick(activity, R.id.employment_status, 1);
        pick(activity, R.id.marital_status, 0);
        typeThenIdle(activity, R.id.father_name_view, "Suresh");
        typeThenIdle(activity, R.id.father_last_name_view, "Patil");
        // Submitting the first question screen leads to the second, whose income and expense
        // fields are typed next.
        click(activity, R.id.questionsonebutton);
        typeThenIdle(activity, R.id.avg_monthly_income, "30000");
        typeThenIdle(activity, R.id.avg_household_income, "50000");
        typeThenIdle(activity, R.id.avg_expenses_per_month, "10000");
        typeThenIdle(activity, R.id.emi_other_loans, "2000");
        typeThenIdle(activity, R.id.number_income_dependents, "2");
        click(activity, R.id.questionstwobutton);
        // The wait also checks the area name, because the screen can appear before its fields are
        // filled.
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof HomeAddressFragment
                && "Shivajinagar".equals(((TextView) activity.findViewById(R.id.home_area_name)).getText().toString()));
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof HomeAddressFragment);
    }

    @Test
    public void theCustomerConfirmsTheAadhaarAddressAndTheAnswersGoOutWithTheResidence() throws Exception {
        answerTheQuestionsOfATvsSale();
        // The house number and postal code come from the seeded address: the first comma part and
        // the pin.
        assertEquals("12", ((TextView) activity.findViewById(R.id.home_address)).getText().toString());
        assertEquals("411005", ((TextView) activity.findViewById(R.id.postal_code)).getText().toString());

        pick(activity, R.id.property_status, 0);
        typeThenIdle(activity, R.id.years_at_address, "24");
        // Submitting with the address unchanged sends the answers, and the sale moves to the
        // offers list.
        click(activity, R.id.submit_app);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonObject answers = purchase().getAsJsonObject("answers");
        assertTrue(String.valueOf(answers), answers.toString().contains("\"24\""));
        assertTrue(String.valueOf(answers), answers.toString().contains("\"yes\""));
        // The seeded user is still on the record after the submit.
        assertEquals("Ravi", purchase().getAsJsonObject("user").get("firstName").getAsString());
        assertEquals(KycStep.CREDIT_REQUESTED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(SaleOrder.step(activity) instanceof OffersListFragment);
    }

    @Test
    public void aChangedAddressNeedsALandmarkAndTheTvsProofAndIsSavedAsTheResidence() throws Exception {
        answerTheQuestionsOfATvsSale();
        // update_add switches the home address to editing, which asks for a landmark and a
        // proof-of-address upload.
        click(activity, R.id.update_add);
        typeThenIdle(activity, R.id.home_street_name, "FC Road");
        pick(activity, R.id.property_status, 1);
        typeThenIdle(activity, R.id.years_at_address, "12");
        // The request count before submit lets the test show that a failing form sends nothing.
        int sent = backend.received.size();

        click(activity, R.id.submit_app);
        // Both errors appear on one submit, because a changed address needs a landmark and an
        // uploaded proof before anything is sent.
        assertEquals(activity.getString(R.string.error_field_valid_landmark), error(activity, R.id.etResidenceAddress).toString());
        assertEquals(activity.getString(R.string.error_field_required), error(activity, R.id.uploaded_document_name_text).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upload_documents_layout).getVisibility());
        assertEquals(sent, backend.received.size());

        typeThenIdle(activity, R.id.etResidenceAddress, "Near Fergusson College");
        click(activity, R.id.upload_documents_layout);
        // The upload click starts UploadDocumentsActivity for a result. The test answers it with
        // RESULT_OK and a docs_name extra instead of running that activity, then drains the looper
        // so the fragment handles the result before the next submit.
        ShadowActivity.IntentForResult proof = SaleOrder.startedForResult(activity, UploadDocumentsActivity.class);
        assertNotNull(proof);
        shadowOf(activity).receiveResult(proof.intent, Activity.RESULT_OK, new Intent().putExtra("docs_name", "Rent agreement"));
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.submit_app);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonObject residence = purchase().getAsJsonObject("user").getAsJsonObject("address");
        assertEquals("RESIDENCE", residence.get("tag").getAsString());
        // The residence street joins, with commas, the seeded house number, the typed street, the
        // seeded area, the landmark and the city.
        assertEquals("12,FC Road,Shivajinagar,Near Fergusson College,Pune", residence.get("streetAddress").getAsString());
        // The pin is kept from the seeded address because it was not edited.
        assertEquals(411005, residence.get("pin").getAsInt());
        // There are no coordinates, because ShadowPlaceGeocoder finds no place and the home
        // address is not located by its PIN.
        assertTrue(residence.get("geoLat") == null || residence.get("geoLat").isJsonNull());
        assertTrue(String.valueOf(purchase().get("answers")), purchase().get("answers").toString().contains("\"no\""));
        assertTrue(SaleOrder.step(activity) instanceof OffersListFragment);
    }

    @Test
    public void theDeliveryAddressTakesTheCityFromThePinCodeAndIsLocatedByIt() throws Exception {
        open("DMI", KycStep.ADDRESS_SUBMITTED, "CE_TELEVISION", false);
        // Registers the PIN with a city, district, state and coordinates, so typing it fills the
        // form and gives the address a location.
        KycStandIn.addPincode(backend, "411001", "Pune", "Pune City", "Maharashtra", 18.52, 73.85);
        assertTrue(SaleOrder.step(activity) instanceof DeliveryAddressFragment);

        typeThenIdle(activity, R.id.delivery_addr_postal_code, "411001");
        // The lookup is answered in the background, and the district text appearing shows that the
        // response has been applied.
        SignedInPromoter.waitFor(() -> "Pune City".equals(((TextView) activity.findViewById(R.id.delivery_addr_dist_name)).getText().toString()));
        assertEquals("Maharashtra", ((TextView) activity.findViewById(R.id.delivery_addr_state_name)).getText().toString());
        typeThenIdle(activity, R.id.house_number, "12");
        typeThenIdle(activity, R.id.building_name, "Rose Apts");
        typeThenIdle(activity, R.id.landmark_name, "Near Park");
        click(activity, R.id.delivery_addr_next);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof LoanAgreementsFragment);

        JsonObject shipping = purchase().getAsJsonObject("user").getAsJsonObject("address");
        assertEquals("SHIPPING", shipping.get("tag").getAsString());
        // The delivery street is built from the house number, a comma and the building name,
        // followed by the landmark and then the district, each after a #.
        assertEquals("12,Rose Apts#Near Park#Pune City", shipping.get("streetAddress").getAsString());
        // The city field takes the PIN's city, not its district.
        assertEquals("Pune", shipping.get("city").getAsString());
        assertEquals(411001, shipping.get("pin").getAsInt());
        // The latitude is the one registered with the PIN, because the geocoder knows no place.
        assertEquals(18.52, shipping.get("geoLat").getAsDouble(), 1e-9);
        assertEquals(KycStep.DELIVERY_ADDRESS_SUBMITTED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(SaleOrder.step(activity) instanceof LoanAgreementsFragment);
    }

    @Test
    public void aDeliveryAddressThatCannotBeLocatedOrHasAShortPinIsNotSent() throws Exception {
        open("DMI", KycStep.ADDRESS_SUBMITTED, "CE_TELEVISION", false);
        typeThenIdle(activity, R.id.house_number, "12");
        typeThenIdle(activity, R.id.building_name, "Rose Apts");
        typeThenIdle(activity, R.id.landmark_name, "Near Park");
        // A four-digit PIN fails the form check, so the click sends no request at all.
        typeThenIdle(activity, R.id.delivery_addr_postal_code, "4110");
        click(activity, R.id.delivery_addr_next);
        assertEquals(activity.getString(R.string.error_field_valid_pincode), error(activity, R.id.delivery_addr_postal_code).toString());
        assertTrue(backend.received.isEmpty());

        // A six-digit PIN that was never registered starts a lookup that finds nothing.
        typeThenIdle(activity, R.id.delivery_addr_postal_code, "999999");
        SignedInPromoter.waitFor(() -> !backend.received.isEmpty());
        // The lookup's answer arrives on another thread. The pause and the looper drain let it be
        // handled before the fields are typed by hand, so its handling does not come after the
        // typed values.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        typeThenIdle(activity, R.id.delivery_addr_city_name, "Pune");
        typeThenIdle(activity, R.id.delivery_addr_dist_name, "Pune City");
        typeThenIdle(activity, R.id.delivery_addr_state_name, "Maharashtra");
        // With no registered PIN and no geocoder result the address has no location, so a dialog
        // shows the not-detected message and nothing is saved.
        click(activity, R.id.delivery_addr_next);
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains(activity.getString(R.string.ERROR_LOCATION_NOT_DETECTED_INDIA_MSG)));

        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains(activity.getString(R.string.ERROR_LOCATION_NOT_DETECTED_INDIA_MSG)));
        assertNull(purchase().get("user"));
        assertTrue(SaleOrder.step(activity) instanceof DeliveryAddressFragment);
        assertEquals(KycStep.ADDRESS_SUBMITTED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }
}

