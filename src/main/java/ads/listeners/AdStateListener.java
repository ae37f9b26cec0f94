/*
 * Forwards results to a selector together with a fixed request. The mode set at construction picks
 * the callback for m results: 0 goes to c, 1 goes to d and any other value goes to f.
 */
package ads.listeners;

import com.five_corp.ad.internal.ad_check.b;
import com.five_corp.ad.internal.adselector.a;
import com.five_corp.ad.internal.context.d;
import com.five_corp.ad.internal.context.e;
import com.five_corp.ad.internal.context.i;
import com.five_corp.ad.internal.context.r;
import com.five_corp.ad.internal.m;

public final class AdStateListener implements d, b, r, e {
	public final a selector;
	public final com.five_corp.ad.internal.adselector.b request;

	/** Selects which selector callback receives the result. */
    public final int mode;
	
	public AdStateListener(a selector, com.five_corp.ad.internal.adselector.b request, int mode) {
		this.mode = mode;
		this.selector = selector;
		this.request = request;
	}

    @Override
    public void a(m result) {
		switch (mode) {
			case 0:
			selector.c(request, result);
			break;
			case 1:
			selector.d(request, result);
			break;
			default:
			selector.f(request, result);
			break;
		}
    }

    @Override
    public void a(i result) {
        selector.b(request, result);
    }
	
}
