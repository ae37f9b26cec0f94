// Stand-in for a Facebook SDK object that app.dispatch4.MultiTaskRunnable case 8 refreshes under the crash
// guard (the decompiler's name; the Facebook SDK is not served here); refreshing does nothing.
package imageloader

class ImageLoaderHolder { fun refresh() {} }
