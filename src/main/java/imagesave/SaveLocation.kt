package imagesave

/** Where ImageSaver writes an image: the public gallery, the app's temporary folder, or its network folder. */
enum class SaveLocation {
    GALLERY,
    TEMP,
    NETWORK,
}
