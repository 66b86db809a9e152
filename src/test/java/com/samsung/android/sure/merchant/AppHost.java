package com.samsung.android.sure.merchant;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureLoginActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The app's host here: Robolectric creates the Application from the manifest, the backend stand-in
 * starts (the app's base URLs now point at it), then the launcher activity starts, and this prints
 * what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        try {
            show();
        } finally {
            backend.stop();
        }
    }

    private void show() {
        Activity activity = Robolectric.buildActivity(SamsungSureLoginActivity.class).setup().get();
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        System.out.println("First screen:\n" + screen);
        // Fails only when no visible view carries text.
        assertTrue(screen.length() > 0);
    }

    /**
     * Walks the tree depth-first in child order. An invisible or gone view is skipped along with
     * its whole subtree. Only TextViews with non-empty text (buttons and edit fields included, as
     * subclasses) are written, one per line, prefixed by their simple class name.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(view.getClass().getSimpleName()).append("] ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }
}
