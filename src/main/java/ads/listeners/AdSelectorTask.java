/*
 * Defers one of two static selector calls to whichever executor runs it. Mode 0 calls a.b with the
 * stored selector and request, and any other mode calls a.e.
 */
package ads.listeners;

import com.five_corp.ad.internal.adselector.a;
import com.five_corp.ad.internal.adselector.b;
import com.five_corp.ad.internal.m;

public final class AdSelectorTask implements Runnable {
    public final int mode;
	
	public final b selector;
	public final m request;
	
	public AdSelectorTask(b selector, m request, int mode) {
		this.mode = mode;
		this.selector = selector;
		this.request = request;
	}
	
	@Override
	public void run() {
		switch (mode) {
			case 0:
			a.b(selector, request);
			break;
			default:
			a.e(selector, request);
			break;
		}
	}
	
}
