/*
 * Shows an ad using the Activity passed to show.
 */
package app.ads2;

import android.app.Activity;

public interface AdPresenter {
    void show(Activity activity);
}
