/*
 * Kinds of content in known app folders; each type number equals the entry's position, 0 to 14, so
 * reordering entries breaks that match.
 */
package code.utils.consts

/**
 * What a known app folder holds; type picks the label of the found files.
 */
enum class MediaCategory(val type: Int) {
    DOCUMENT(0),
    IMAGE(1),
    VIDEO(2),
    AUDIO(3),
    DOWNLOAD(4),
    VOICE_NOTE(5),
    GIF(6),
    STICKER(7),
    WALLPAPER(8),
    PROFILE_PHOTO(9),
    FILE(10),
    APP(11),
    CACHE(12),
    MEDIA(13),
    ARCHIVE(14)
}
