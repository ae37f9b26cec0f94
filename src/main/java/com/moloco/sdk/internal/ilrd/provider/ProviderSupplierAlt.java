/*
 * Builds a fresh object from its owner each time it is invoked: kind 0 yields an OverlayContainer
 * around the owner's mutable state, and every other kind yields a JourneyStateRef around its shape
 * scope.
 */
package com.moloco.sdk.internal.ilrd.provider;

import app.flow.JourneyMutableState;
import app.flow.JourneyStateRef;
import flow.OverlayContainer;
import flow.ShapeScope;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplierAlt implements Function0 {
    public final int kind;
    public final RewardType owner;

    public ProviderSupplierAlt(RewardType container, int i) {
        this.kind = i;
        this.owner = container;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0, negative values included, falls to the JourneyStateRef branch.
        switch (kind) {
            case 0:
                JourneyMutableState sh = owner.mutableState;
                return new OverlayContainer(sh);
            default:
                ShapeScope result = owner.shapeScope;
                return new JourneyStateRef(result);
        }
    }
}
