/*
 * Robolectric tests that open SamsungSureCustomerEnrollmentActivity after SignedInPromoter.signIn,
 * click its help and contact_us menu items through the activity's shadow, and read the dialogs
 * those clicks raise. setUp builds a fresh activity for each test, and tearDown stops the
 * BackendStandIn that signIn returned. shown() finds a dialog fragment by a tag that is itself a
 * string resource, and text() reads one TextView out of that dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.CongratulationFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help and contact support from the enrollment screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class HelpDialogFragmentTest {

    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPromoter.signIn("STORE01", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SamsungSureCustomerEnrollmentActivity.class)
                .putExtra("purchase_request_type", "");
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, intent).setup().get();
        // Runs the work that setup() posted to the main looper, so it is done before any test
        // clicks a menu item.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private Dialog shown(String tag) {
        // Showing a DialogFragment commits its fragment transaction later, on the main looper.
        // Without this idle, findFragmentByTag gives null and getDialog() throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void helpShowsTheTextKeyedToTheCurrentScreen() {
        // Puts CongratulationFragment in frame_content so that help has a screen with a key to
        // look up. The idle below commits it before the click.
        activity.addFragment(CongratulationFragment.getNewInstance(), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.help);
        Dialog dialog = shown(activity.getString(R.string.help_fragment));
        assertEquals(activity.getString(R.string.congratulation), text(dialog, R.id.help_heading));
        assertEquals(activity.getString(R.string.help_congratulation), text(dialog, R.id.help_content));

        // The help dialog's close button uses the id error_ok_button. The idle lets the dismissal
        // run before isShowing is checked.
        dialog.findViewById(R.id.error_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void helpOnAScreenWithoutAKeyShowsTheNoHelpText() {
        // No fragment is added first, so the current screen has no help key: the heading is
        // expected empty and the content is help_not_match.
        shadowOf(activity).clickMenuItem(R.id.help);
        Dialog dialog = shown(activity.getString(R.string.help_fragment));
        assertEquals("", text(dialog, R.id.help_heading));
        assertEquals(activity.getString(R.string.help_not_match), text(dialog, R.id.help_content));
    }

    @Test
    public void contactSupportShowsTheStoredCareNumberAndEmail() {
        shadowOf(activity).clickMenuItem(R.id.contact_us);
        Dialog dialog = shown(activity.getString(R.string.contact_support));
        // The number and the email arrive as one message, number first, split by a newline.
        assertEquals("1800-000-0000\nsupport@merchant.example", text(dialog, android.R.id.message));
    }
}
