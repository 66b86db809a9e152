// Stand-in for an internal type of Firebase ML Vision (com.google.firebase:firebase-ml-vision), which is not served.
package com.google.android.gms.internal.firebase_ml;

/** The ML task transactor that a text recognizer runs its requests through; it carries nothing here. */
public class zzqn {
}
