/*
 * Completes an image request held by a SizeCallback. Mode 0, set by the one-argument constructor,
 * loads a drawable through the AdSupportManager singleton, passes it with the request's resource
 * class through SdkUtils.castDrawable and delivers the result. Mode 1, set by the two-argument
 * constructor, only reports a load failure. Both modes read the status under the request's lock
 * first and do nothing further when it is 4.
 */
package com.dravavo.core;

/**
 * Runnable that either delivers a loaded resource to a request (mode 0)
 * or notifies the request that loading failed (mode 1).
 */
public final class TaskRunnable implements Runnable {

    public final SizeCallback mRequest;

    public final int mode;

    public TaskRunnable(SizeCallback request) {
        mode = 0;
        mRequest = request;
    }

    /**
     * The name argument is not stored; passing it only selects mode 1.
     */
    public TaskRunnable(SizeCallback request, String name) {
        mode = 1;
        mRequest = request;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {

                SizeCallback request = mRequest;
                // Any exception here is reported to the request as a load failure.
                try {
                    ImageRequest imageRequest = request.imageRequest;
                    boolean cancelled;
                    // status 4 marks a cancelled request
                    synchronized (imageRequest.lock) {
                        cancelled = imageRequest.status == 4;
                    }
                    if (!cancelled) {
                        AdSupportManager instance = AdSupportManager.getInstance();
                        ImageRequest imgRequest = request.imageRequest;
                        // The drawable is looked up by the request's key and options, and the
                        // result of the cast is what onResourceReady receives.
                        Object resource = SdkUtils.castDrawable(
                                instance.loadDrawable(imgRequest.key, imgRequest.requestOptions),
                                request.imageRequest.resourceClass);
                        request.imageRequest.onResourceReady(resource);
                    }
                } catch (Exception e) {
                    try {
                        // Failure reporting is itself guarded, so a second exception here is
                        // swallowed.
                        request.imageRequest.notifyLoadFailed();
                    } catch (Exception ignored) {
                    }
                }

                return;
            }

            default: {

                SizeCallback request = mRequest;

                try {
                    ImageRequest imageRequest = request.imageRequest;
                    boolean cancelled;
                    synchronized (imageRequest.lock) {
                        cancelled = imageRequest.status == 4;
                    }
                    if (!cancelled) {
                        // Any exception from reading the request or reporting failure is
                        // swallowed, so in either mode no Exception escapes run.
                        request.imageRequest.notifyLoadFailed();
                    }
                } catch (Exception e) {

                }

            }
        }
    }
}
