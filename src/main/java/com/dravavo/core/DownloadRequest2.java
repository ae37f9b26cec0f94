/*
 * Immutable value holding a file name, source URL and checksum for one download, all set once in
 * the constructor.
 */
package com.dravavo.core;

import java.net.URL;

public final class DownloadRequest2 {

    public final String fileName;
    public final URL sourceUrl;
    public final String checksum;

    public DownloadRequest2(String fileName, URL sourceUrl,
                     String checksum) {
        this.fileName = fileName;
        this.sourceUrl = sourceUrl;
        this.checksum = checksum;
    }
}
