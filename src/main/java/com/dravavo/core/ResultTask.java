/*
 * An AsyncTask base class: the result of doInBackground is cast to a String on the main thread and
 * passed to deliverResult. The base deliverResult ignores the string. When a tracker is set, it
 * clears the tracker's tertiary field and calls drainExecutorQueue.
 */
package com.dravavo.core;

import android.os.AsyncTask;

import com.facebook.applinks.MultiRoleHandler;

public abstract class ResultTask extends AsyncTask {
    public final TaskSupport.Callback callback;

    public MultiRoleHandler tracker;

    public ResultTask(TaskSupport.Callback callback) {
        this.callback = callback;
    }

    public void deliverResult(final String url) {
        if (tracker != null) {
            tracker.tertiary = null;
            tracker.drainExecutorQueue();
        }
    }

    @Override
    public void onPostExecute(final Object url) {
        // A non-String result throws ClassCastException here; a null result is passed on as null.
        deliverResult((String) url);
    }

}
