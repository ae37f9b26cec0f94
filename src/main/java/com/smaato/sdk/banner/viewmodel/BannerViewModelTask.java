/*
 * Wraps a BannerViewModel in a Runnable, so that one of two static BannerViewModel actions can run
 * later wherever a Runnable is accepted.
 */
package com.smaato.sdk.banner.viewmodel;

public final class BannerViewModelTask implements Runnable {

    // Selects which view model action run() performs
    public final int kind;
    public final BannerViewModel viewModel;

    public BannerViewModelTask(BannerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // kind 0 calls runScheduledTask, and every other value, negative ones included, falls
        // through to runPostedTask.
        switch (kind) {
            case 0: BannerViewModel.runScheduledTask(viewModel); break;
            default: BannerViewModel.runPostedTask(viewModel); break;
        }
    }
}
