/*
 * Classifies a text with the on-device integrity detection model and reports whether it was
 * flagged. The model gets one sample made of a 30-element zero feature vector plus the raw text,
 * and its first prediction is compared with "none". A missing predictions array, or a null first
 * entry, is treated as "none" and does not flag the text.
 */
package app.events.filter;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.ml.ModelManager.Task;

public final class IntegrityChecker {
    public static final IntegrityChecker INSTANCE = new IntegrityChecker();
    public static boolean enabled;
    public static boolean initialized;

    // Runs the integrity model on the text; any result other than "none" counts as flagged.
    public final boolean hasIntegrityIssue(String str) {
        // When CrashShieldHandler has disabled this object, text is never flagged.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            String str2 = null;
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    // One zero-filled feature row of length 30 pairs with the single text in the
                    // texts array, so the batch holds exactly one sample.
                    float[] fArr = new float[30];
                    for (int i = 0; i < 30; i++) {
                        fArr[i] = 0.0f;
                    }
                    String[] predictions = ModelManager.predict(Task.MTML_INTEGRITY_DETECT, new float[][]{fArr}, new String[]{str});
                    if (predictions != null) {
                        str2 = predictions[0];
                        if (str2 == null) {
                            str2 = "none";
                        }
                    } else {
                        str2 = "none";
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, this);
                }
            }
            return !"none".equals(str2);
        } catch (Throwable th2) {
            CrashShieldHandler.handleThrowable(th2, this);
            return false;
        }
    }
}
