/*
 * Named template event that exposes its trigger set and handles a JSON payload.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public interface TemplateEvent {
    Set getTriggers();

    void handle(JSONObject json) throws JSONException;

    String getName();
}
