package com.dravavo.core;

/**
 * Receives layout events: start and stop, offset, label, size and position updates.
 */
public interface LayoutCallback {
    void onStart();

    void setOffset(int offsetY, int offsetX);

    void setLabel(String label);

    void onStop();

    void setSize(int a, int b);

    void setPosition(int a, int b);
}
