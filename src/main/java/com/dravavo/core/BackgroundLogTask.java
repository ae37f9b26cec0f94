/*
 * Performs one background job chosen by mode. Mode 0 appends a two-line entry to a dated log file
 * inside a directory. Any other mode logs a request's URL and bodies, sends the content as a JSON
 * POST through HttpRequestTask, and logs the reply. The constructor only stores the four values
 * and run reads them, so an instance can be handed to any executor. Exceptions in either branch
 * are caught and dropped; any other Throwable from the file branch is rethrown after the file is
 * closed.
 */
package com.dravavo.core;

import com.rixengine.base.AlxLogLevel;
import com.rixengine.http.AlxHttpMethod;
import com.rixengine.http.AlxHttpResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

public final class BackgroundLogTask implements Runnable {

    /**
     * Selects the branch in run: 0 writes to a file, and every other value sends an HTTP request.
     */
    public final int mode;
    /**
     * A directory path in mode 0, and the request URL otherwise.
     */
    public final String pathOrUrl;
    /**
     * The first line of a file entry in mode 0; in other modes it is only logged, not sent.
     */
    public final String payload;
    /**
     * The second line of a file entry in mode 0; in other modes it is the request body.
     */
    public final String content;

    public BackgroundLogTask(String pathOrUrl, String payload, String content, int mode) {
        this.mode = mode;
        this.pathOrUrl = pathOrUrl;
        this.payload = payload;
        this.content = content;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                String filePath = this.pathOrUrl;
                String data = this.payload;
                String mode = this.content;
                // Only the directory and the second line are required; a null first line is still
                // written, since StringBuilder appends it as the text null.
                if (mode == null || filePath == null) {
                    return;
                }
                RandomAccessFile randomAccessFile = null;

                try {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // mkdirs treats the whole path as a directory, and the log files are
                        // created inside it.
                        file.mkdirs();
                    }
                    long now = System.currentTimeMillis();

                    // One file per calendar day, named alx_ plus the date in yyyy-MM-dd form, so a
                    // new day starts a new file.
                    String fileName = "alx_" + SdkUtils.formatTime(now,"yyyy-MM-dd")+".log";
                    File logFile = new File(file.getPath(), fileName);

                    if (logFile.exists()) {
                        long size = logFile.length();
                        // Rotate the day's log once it grows beyond 2 MB
                        if (size > 2097152L) {
                            synchronized (logFile) {

                                if (logFile.length() > 2097152L) {
                                    // The full file is renamed with a seconds-resolution
                                    // timestamp, and an empty file is recreated under the day's
                                    // name so that later entries start fresh.
                                    String name = "alx_" + SdkUtils.formatTime(now,"yyyy-MM-dd_HH-mm-ss")+".log";
                                    logFile.renameTo(new File(file.getPath(), name));
                                    if (!logFile.exists()) {
                                        logFile.createNewFile();
                                    }
                                }
                            }
                        }
                    }else{
                        logFile.createNewFile();
                    }

                    // Append to the end of the file, separating entries by a blank line
                    randomAccessFile = new RandomAccessFile(logFile,"rws");
                    // Seeking to the current length turns the write into an append; the offset is
                    // 0 for a new or just-rotated file.
                    long offset = randomAccessFile.length();
                    randomAccessFile.seek(offset);

                    StringBuilder messageBuilder = new StringBuilder();
                    // No separator comes before the first entry, so a new file begins directly
                    // with the data.
                    if (offset > 0) {
                        messageBuilder.append("\r\n\r\n");
                    }
                    messageBuilder.append(data);
                    messageBuilder.append("\r\n");
                    messageBuilder.append(mode);

                    // Entries are encoded as UTF-8; for example, data a and content b on a
                    // non-empty file add \r\n\r\na\r\nb.
                    randomAccessFile.write(messageBuilder.toString().getBytes("UTF-8"));
                    randomAccessFile.close();
                } catch (FileNotFoundException e) {
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException e2) {
                        }
                    }
                    // A file that cannot be opened ends the task in the same way as any other
                    // failure.
                    break;
                } catch (Exception e3) {
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException e4) {
                        }
                    }
                } catch (Throwable th) {
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException e5) {
                        }
                    }
                    throw th;
                }
                break;
            default:
                String urlContent = this.content;
                String urlDesc = this.pathOrUrl;

                try {
                    // The three log calls record the URL, the payload, and the content that is
                    // actually sent.
                    AlxLogLevel level = AlxLogLevel.DATA;
                    AdLogger.log(level,"AlxSdkData-url",urlDesc);
                    AdLogger.log(level,"AlxSdkData-params",this.payload);
                    AdLogger.log(level,"AlxSdkData-params[aes]",urlContent);

                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Accept","application/json");
                    AlxHttpMethod method = AlxHttpMethod.POST;
                    HttpRequestParams params = new HttpRequestParams();
                    params.enabled = true;
                    params.method = AlxHttpMethod.GET.getValue();
                    params.url = urlDesc;
                    params.body = urlContent;
                    params.contentType = "application/json;charset=UTF-8";
                    params.headers = headers;
                    params.tag = null;
                    params.enabled = false;
                    // Because method is the non-null POST constant, the request goes out as POST
                    // with enabled false, replacing the GET and true set earlier.
                    if(method != null ){
                        params.method = method.getValue();
                    }

                    HttpRequestTask request = new HttpRequestTask(params);

                    // execute runs on the current thread, and a null response is not logged.
                    AlxHttpResponse netResponse =  request.execute();

                    if (netResponse != null) {
                        AdLogger.log(level,"AlxSdkData-response",netResponse.getResponseMsg());
                    }
                } catch (Exception e6) {
                }
        }
    }
}
