/*
 * Captures a view for registration as an OMID friendly obstruction. It keeps the view wrapped in a
 * ViewWrapper, its class name, the purpose and the description, all fixed at construction.
 */
package com.dravavo.core;

import android.view.View;

import com.iab.omid.library.algorixco.adsession.FriendlyObstructionPurpose;

public final class FriendlyObstructionEntry {
    public final ViewWrapper viewWrapper;
    public final String className;
    public final FriendlyObstructionPurpose purpose;
    public final String description;

    public FriendlyObstructionEntry(View view, FriendlyObstructionPurpose purpose, String description) {
        this.viewWrapper = new ViewWrapper(view);
        // getCanonicalName returns null for anonymous and local classes, so className can be null.
        this.className = view.getClass().getCanonicalName();
        this.purpose = purpose;
        this.description = description;
    }
}
