/*
 * Puts a script ahead of ad HTML that assigns window.MRAID_ENV and then carries the MRAID script
 * read from a raw resource. The resource is read fully and decoded as UTF-8. With a null context,
 * a read error or an empty script, the HTML comes back unchanged.
 */
package com.dravavo.core;

import android.content.Context;
import android.text.TextUtils;

import com.rixengine.R;
import com.rixengine.base.AlxLogLevel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 注入 MRAID_ENV 脚本
 */
public abstract class MraidScriptUtil {
    public static String wrapWithMraidScript(Context context, String html) {
        String mraidScript = null;
        if (context != null) {
            InputStream openRawResource = null;
            try {
                openRawResource = context.getResources().openRawResource(R.raw.alx_mraid);
                ByteArrayOutputStream append = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies 8 KB chunks until read returns -1 at end of stream.
                while (true) {
                    int read = openRawResource.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    append.write(buffer, 0, read);
                }
                mraidScript = append.toString("UTF-8");
            } catch (Exception e) {
                mraidScript = null;
                AlxLogLevel level = AlxLogLevel.DATA;
                AdLogger.error("AlxAssetUtil", e);
            } finally {
                // Runs on success and failure; the stream is still null if opening the resource
                // threw.
                SdkUtils.closeQuietly(openRawResource);
            }
        }
        if (TextUtils.isEmpty(mraidScript)) {
            return html;
        }
        StringBuilder envBuilder = new StringBuilder("window.MRAID_ENV = {");
        envBuilder.append(SdkUtils.jsonField("version", "3.0"));
        envBuilder.append(SdkUtils.jsonField("sdk", "RixEngine"));
        envBuilder.append(SdkUtils.jsonField("sdkVersion", "3.9.1"));
        envBuilder.append(SdkUtils.jsonField("appId", AdRequestConfig.appId));
        envBuilder.append(SdkUtils.jsonField("ifa", AdRequestConfig.advertisingId));
        // The comma separator follows limitAdTracking but not coppa, the last entry; coppa is true
        // only when AdRequestConfig.coppa is 1.
        envBuilder.append(SdkUtils.describeValue("limitAdTracking", ",", true));
        envBuilder.append(SdkUtils.describeValue("coppa", "", AdRequestConfig.coppa == 1));
        envBuilder.append("};");
        // Pieces are passed in this order: opening tag, env assignment, MRAID script, closing tag,
        // then the original HTML, and the call's result is returned.
        return androidx.constraintlayout.core.parser.i1lLLiILI.IliiL1LliI1i(new StringBuilder("<script>"),
                envBuilder.toString(), mraidScript, "</script>", html);
    }
}
