/*
 * Inserts a reorder barrier (z true) or an in-order barrier (z false) into a Canvas. From SDK 29
 * the call is handed to RenderNodeHelper. Below SDK 29, the Canvas methods insertReorderBarrier
 * and insertInorderBarrier are looked up by reflection on the first call, cached in static fields,
 * and invoked on each call after that. If the lookup or an invocation fails, the exception is
 * swallowed and the call does nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CanvasBarrierHelper {
    /**
     * Both method fields are filled by the first insertBarrier call below SDK 29, and are left
     * null if the lookup fails.
     */
    public static Method insertReorderBarrierMethod;
    public static Method insertInorderBarrierMethod;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is never
     * retried.
     */
    public static boolean reflectionInitialized;
    public static final CanvasBarrierHelper INSTANCE = new CanvasBarrierHelper();

    public final void insertBarrier(Canvas canvas, boolean z) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            RenderNodeHelper.INSTANCE.insertBarrier(canvas, z);
            return;
        }
        if (!reflectionInitialized) {
            try {
                // SDK 28 goes through the extra getDeclaredMethod indirection; other versions
                // below 29 call getDeclaredMethod on Canvas directly.
                if (i == 28) {
                    // The hidden methods are reached through reflection on getDeclaredMethod itself
                    Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
                    insertReorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    insertInorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                    insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                }
                Method method = insertReorderBarrierMethod;
                if (method != null) {
                    method.setAccessible(true);
                }
                Method method2 = insertInorderBarrierMethod;
                if (method2 != null) {
                    method2.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
            }
            reflectionInitialized = true;
        }
        try {
            if (z) {
                Method method3 = insertReorderBarrierMethod;
                if (method3 != null) {
                    Intrinsics.checkNotNull(method3);
                    method3.invoke(canvas, new Object[0]);
                }
            }
            // Exactly one kind of barrier is attempted per call: true returns after the reorder
            // barrier, and false falls through to the in-order one.
            if (z) {
                return;
            }
            Method method4 = insertInorderBarrierMethod;
            if (method4 != null) {
                Intrinsics.checkNotNull(method4);
                method4.invoke(canvas, new Object[0]);
            }
        } catch (IllegalAccessException | InvocationTargetException unused2) {
        }
    }
}
