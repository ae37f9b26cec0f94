/*
 * Contract for an analytics backend identified by platformId. It is set up with the Application
 * and an AnalysisConfig, and can later take a new config or channel. It receives events, revenue
 * amounts with a label, and attribution fields. It can turn logging on or off per code, and
 * accepts a Lifecycle and a deferred deep-link listener.
 */
package app.analytics2;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

public interface AnalyticsService 
{
    public abstract int platformId();

    public abstract void init( Application application, AnalysisConfig config);

    public abstract void updateConfig(AnalysisConfig config);

    public abstract void updateChannel(AnalysisChannel analysisChannel);

    public abstract void enableLog(int code, boolean enable);

    public abstract void analysis(int code, String category, Bundle bundle, AnalysisBehavior analysisBehavior, boolean flag);

    public abstract void revenue(int code, String resId, Bundle bundle, double amount, String label, AnalysisBehavior analysisBehavior, boolean flag);

    public abstract void conversionData(String array, String campaign, String source, String medium, String content, Map<?, ?> map);

    public abstract void setDeferredAppLinkListener(DeepLinkCallback deepLinkCallback);

    public abstract void attachLifecycle(Lifecycle lifecycle);

}
