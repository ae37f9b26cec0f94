package imagesave

/**
 * What to write and where (see ImageSaver.writeBitmap). Fields left empty or 0 get defaults there:
 * timeMillis the current uptime, fileName a timestamp, extension png or jpg by the bitmap's config,
 * directory the folder of [saveLocation] (it must end with a separator). With [isDeleteAfter], the
 * temporary folder is cleared before the file is written.
 */
class SaveParams(
    var saveLocation: SaveLocation,
    var fileName: String?,
    var isDeleteAfter: Boolean
) {
    var timeMillis: Long = 0L
    var extension: String? = null
    var directory: String? = null
}
