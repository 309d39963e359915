/*
 * Holds only static lookup data and no methods, for code that locates app-owned media, cache and
 * trash locations under shared storage. APP_MEDIA_PATHS maps each display name and package to
 * (MediaCategory, path) pairs. One app can list several pairs under the same category, and the
 * same category can appear at a top-level folder such as Pictures/ or DCIM/ as well as under
 * Android/data/<package> or Android/media/<package>. CACHE_PATHS maps a display name and package
 * to plain paths with no category. A package may appear in both lists, so callers merging them may
 * meet the same app twice. Every list comes from CollectionsKt.listOf, so none of them accepts
 * added entries.
 */
package code.utils.consts;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

/**
 * Known per-app media and cache directories, plus trash and .nomedia markers.
 */
public final class MediaPathCatalog {

    // ══════════════════════════════════════════════════════════════════════════════
    // Trash and .nomedia markers
    // ══════════════════════════════════════════════════════════════════════════════

    public static final List<String> TRASHED_FILE_MARKERS = CollectionsKt.listOf(".trashed");
    /**
     * A file named .nomedia in a directory tells the Android media scanner to skip that directory.
     * Unlike the path lists below, this holds a bare file name with no folder part, so callers
     * have to match it against a file's own name rather than against a path.
     */
    public static final List<String> NO_MEDIA_MARKERS = CollectionsKt.listOf(".nomedia");
    /**
     * Unlike the two marker lists, this entry is a directory path in the same slash-separated
     * relative form as the per-app catalog paths. Any code that already resolves those paths
     * against a storage root can resolve this one the same way.
     */
    public static final List<String> MEDIA_TRASH_DIRS = CollectionsKt.listOf("Android/.Trash");

    // ══════════════════════════════════════════════════════════════════════════════
    // Per-app media directories: (app name, package, [(category, relative path)])
    // ══════════════════════════════════════════════════════════════════════════════

    public static final List<Triple<String, String, List<Pair<MediaCategory, String>>>> APP_MEDIA_PATHS = CollectionsKt.listOf(new Triple[]{
            new Triple<>("Telegram", "org.telegram.messenger", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.DOCUMENT, "Telegram/Telegram Documents"),
                    new Pair<>(MediaCategory.IMAGE, "Telegram/Telegram Images"),
                    new Pair<>(MediaCategory.VIDEO, "Telegram/Telegram Video"),
                    new Pair<>(MediaCategory.AUDIO, "Telegram/Telegram Audio"),
                    new Pair<>(MediaCategory.DOWNLOAD, "Pictures/Telegram"),
                    new Pair<>(MediaCategory.DOWNLOAD, "Movies/Telegram"),
                    new Pair<>(MediaCategory.DOWNLOAD, "Download/Telegram"),
                    new Pair<>(MediaCategory.DOCUMENT, "Android/data/org.telegram.messenger/files/Telegram/Telegram Documents"),
                    new Pair<>(MediaCategory.IMAGE, "Android/data/org.telegram.messenger/files/Telegram/Telegram Images"),
                    new Pair<>(MediaCategory.VIDEO, "Android/data/org.telegram.messenger/files/Telegram/Telegram Video"),
                    new Pair<>(MediaCategory.AUDIO, "Android/data/org.telegram.messenger/files/Telegram/Telegram Audio"),
                    new Pair<>(MediaCategory.FILE, "Android/data/org.telegram.messenger/files/Telegram/Telegram Files"),
                    new Pair<>(MediaCategory.IMAGE, "Android/media/org.telegram.messenger/Telegram/Telegram Images"),
                    new Pair<>(MediaCategory.VIDEO, "Android/media/org.telegram.messenger/Telegram/Telegram Video")
            })),
            new Triple<>("WhatsApp", "com.whatsapp", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.VIDEO, "WhatsApp/WhatsApp Video"),
                    new Pair<>(MediaCategory.IMAGE, "WhatsApp/WhatsApp Images"),
                    new Pair<>(MediaCategory.VOICE_NOTE, "WhatsApp/WhatsApp Voice Notes"),
                    new Pair<>(MediaCategory.GIF, "WhatsApp/WhatsApp Animated Gifs"),
                    new Pair<>(MediaCategory.DOCUMENT, "WhatsApp/WhatsApp Documents"),
                    new Pair<>(MediaCategory.AUDIO, "WhatsApp/WhatsApp Audio"),
                    new Pair<>(MediaCategory.STICKER, "WhatsApp/WhatsApp Stickers"),
                    new Pair<>(MediaCategory.WALLPAPER, "WhatsApp/Wallpaper"),
                    new Pair<>(MediaCategory.PROFILE_PHOTO, "WhatsApp/WhatsApp Profile Photos"),
                    new Pair<>(MediaCategory.VIDEO, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video"),
                    new Pair<>(MediaCategory.IMAGE, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"),
                    new Pair<>(MediaCategory.VOICE_NOTE, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes"),
                    new Pair<>(MediaCategory.GIF, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs"),
                    new Pair<>(MediaCategory.DOCUMENT, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents"),
                    new Pair<>(MediaCategory.AUDIO, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio"),
                    new Pair<>(MediaCategory.STICKER, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers"),
                    new Pair<>(MediaCategory.WALLPAPER, "Android/media/com.whatsapp/WhatsApp/Media/Wallpaper"),
                    new Pair<>(MediaCategory.PROFILE_PHOTO, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos")
            })),
            new Triple<>("Viber", "com.viber.voip", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.VIDEO, "viber/media/Viber Videos"),
                    new Pair<>(MediaCategory.IMAGE, "viber/media/Viber Images"),
                    new Pair<>(MediaCategory.FILE, "Android/data/com.viber.voip/files"),
                    new Pair<>(MediaCategory.IMAGE, "Pictures/Viber")
            })),
            new Triple<>("VK", "com.vkontakte.android", CollectionsKt.listOf(new Pair<>(MediaCategory.DOWNLOAD, "VK/Downloads"))),
            new Triple<>("Instagram", "com.instagram.android", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.IMAGE, "Pictures/Instagram"),
                    new Pair<>(MediaCategory.VIDEO, "Movies/Instagram"),
                    new Pair<>(MediaCategory.FILE, "Android/data/com.instagram.android/files")
            })),
            new Triple<>("Youtube", "com.google.android.youtube", CollectionsKt.listOf(new Pair<>(MediaCategory.FILE, "Android/data/com.google.android.youtube/files"))),
            new Triple<>("Facebook", "com.facebook.katana", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/com.facebook.katana/files"),
                    new Pair<>(MediaCategory.DOWNLOAD, "DCIM/Facebook")
            })),
            new Triple<>("Facebook Messenger", "com.facebook.orca", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/com.facebook.orca/files"),
                    new Pair<>(MediaCategory.DOWNLOAD, "Pictures/Messenger")
            })),
            new Triple<>("Facebook Messenger Lite", "com.facebook.mlite", CollectionsKt.listOf(new Pair<>(MediaCategory.DOWNLOAD, "Pictures/Messenger_Lite"))),
            new Triple<>("TikTok", "com.zhiliaoapp.musically", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/com.zhiliaoapp.musically/files"),
                    new Pair<>(MediaCategory.FILE, "Android/data/com.zhiliaoapp.musically/bytedance")
            })),
            new Triple<>("Avito", "com.avito.android", CollectionsKt.listOf(new Pair<>(MediaCategory.FILE, "Android/data/com.avito.android/files"))),
            new Triple<>("Likee ", "video.like", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "video.like"),
                    new Pair<>(MediaCategory.FILE, "Android/data/video.like/files"),
                    new Pair<>(MediaCategory.DOWNLOAD, "DCIM/Likee Video")
            })),
            new Triple<>("Ula ", "com.allgoritm.youla", CollectionsKt.listOf(new Pair<>(MediaCategory.FILE, "Android/data/com.allgoritm.youla/files"))),
            new Triple<>("Zaycev ", "free.zaycev.net", CollectionsKt.listOf(new Pair<>(MediaCategory.FILE, "Android/data/free.zaycev.net/files"))),
            new Triple<>("Odnoklassniki", "ru.ok.android", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/ru.ok.android/files"),
                    new Pair<>(MediaCategory.DOWNLOAD, "Pictures/Odnoklassniki")
            })),
            new Triple<>("SHAREit", "com.lenovo.anyshare.gps", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/com.lenovo.anyshare.gps/files"),
                    new Pair<>(MediaCategory.APP, "SHAREit/apps"),
                    new Pair<>(MediaCategory.AUDIO, "SHAREit/audios"),
                    new Pair<>(MediaCategory.DOWNLOAD, "SHAREit/download"),
                    new Pair<>(MediaCategory.FILE, "SHAREit/files"),
                    new Pair<>(MediaCategory.IMAGE, "SHAREit/pictures"),
                    new Pair<>(MediaCategory.VIDEO, "SHAREit/videos")
            })),
            new Triple<>("SHAREit Lite", "shareit.lite", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/com.lenovo.anyshare.gps/files"),
                    new Pair<>(MediaCategory.APP, "SHAREit Lite/apps"),
                    new Pair<>(MediaCategory.AUDIO, "SHAREit Lite/audios"),
                    new Pair<>(MediaCategory.DOWNLOAD, "SHAREit Lite/download"),
                    new Pair<>(MediaCategory.FILE, "SHAREit Lite/files"),
                    new Pair<>(MediaCategory.IMAGE, "SHAREit Lite/pictures"),
                    new Pair<>(MediaCategory.VIDEO, "SHAREit Lite/videos")
            })),
            new Triple<>("mail.ru", "ru.mail.mailapp", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/ru.mail.mailapp/files"),
                    new Pair<>(MediaCategory.DOWNLOAD, "Mail.Ru")
            })),
            new Triple<>("Snapchat", "com.snapchat.android", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Snapchat"),
                    new Pair<>(MediaCategory.FILE, "Android/data/com.snapchat.android/files")
            })),
            new Triple<>("Yandex browser", "com.yandex.browser", CollectionsKt.listOf(new Pair<>(MediaCategory.FILE, "Android/data/com.yandex.browser/files"))),
            new Triple<>("Twitter", "com.twitter.android", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/com.twitter.android/files"),
                    new Pair<>(MediaCategory.DOWNLOAD, "Pictures/Twitter")
            })),
            new Triple<>("KakaoTalk", "com.kakao.talk", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.CACHE, "Android/data/com.kakao.talk/contents"),
                    new Pair<>(MediaCategory.CACHE, "Android/data/com.kakao.talk/tmp"),
                    new Pair<>(MediaCategory.FILE, "Android/data/com.kakao.talk/KakaoTalk"),
                    new Pair<>(MediaCategory.IMAGE, "Pictures/KakaoTalk"),
                    new Pair<>(MediaCategory.DOWNLOAD, "KakaoTalkDownload"),
                    new Pair<>(MediaCategory.FILE, "KakaoTalk")
            })),
            new Triple<>("Line", "jp.naver.line.android", CollectionsKt.listOf(new Pair<>(MediaCategory.DOWNLOAD, "Pictures/LINE"))),
            new Triple<>("Pinterest", "com.pinterest", CollectionsKt.listOf(new Pair<>(MediaCategory.DOWNLOAD, "DCIM/100PINT"))),
            new Triple<>("Flipboard", "flipboard.app", CollectionsKt.listOf(new Pair<>(MediaCategory.FILE, "Android/data/flipboard.app/files"))),
            new Triple<>("Backgrounds HD", "com.ogqcorp.bgh", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/com.ogqcorp.bgh/files"),
                    new Pair<>(MediaCategory.DOWNLOAD, "Pictures/OGQ")
            })),
            new Triple<>("Dropbox", "com.dropbox.android", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/com.dropbox.android/files"),
                    new Pair<>(MediaCategory.CACHE, "Android/data/com.dropbox.android/asset_cache")
            })),
            new Triple<>("Zedge", "net.zedge.android", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/net.zedge.android/files"),
                    new Pair<>(MediaCategory.DOWNLOAD, "zedge")
            })),
            new Triple<>("Imo", "com.imo.android.imoim", CollectionsKt.listOf(new Pair[]{
                    new Pair<>(MediaCategory.FILE, "Android/data/com.imo.android.imoim/files"),
                    new Pair<>(MediaCategory.MEDIA, "DCIM/imo"),
                    new Pair<>(MediaCategory.APP, "IMO/IMO apps"),
                    new Pair<>(MediaCategory.ARCHIVE, "IMO/IMO archives"),
                    new Pair<>(MediaCategory.AUDIO, "IMO/IMO audio"),
                    new Pair<>(MediaCategory.DOCUMENT, "IMO/IMO documents"),
                    new Pair<>(MediaCategory.IMAGE, "IMO/IMO images"),
                    new Pair<>(MediaCategory.VIDEO, "IMO/IMO videos"),
                    new Pair<>(MediaCategory.CACHE, "nerv-cache2")
            })),
            new Triple<>("Netflix", "com.netflix.mediaclient", CollectionsKt.listOf(new Pair<>(MediaCategory.FILE, "Android/data/com.netflix.mediaclient/files")))
    });

    // ══════════════════════════════════════════════════════════════════════════════
    // Per-app cache directories: (app name, package, [relative path])
    // ══════════════════════════════════════════════════════════════════════════════

    public static final List<Triple<String, String, List<String>>> CACHE_PATHS = CollectionsKt.listOf(new Triple[]{
            new Triple<>("SHAREit", "com.lenovo.anyshare.gps", CollectionsKt.listOf(new String[]{
                    "SHAREit/.caches",
                    "SHAREit/download/videos/.caches"
            })),
            new Triple<>("CLEANit", "com.ushareit.cleanit", CollectionsKt.listOf("CLEANit/.caches")),
            new Triple<>("Samsung Gallery", "com.sec.android.gallery3d", CollectionsKt.listOf("Android/data/com.sec.android.gallery3d/files/.Trash")),
            new Triple<>("Gallery", "com.samsung.android.app.smartcapture", CollectionsKt.listOf("Android/data/com.samsung.android.app.smartcapture/files/Pictures")),
            new Triple<>("Viber", "com.viber.voip", CollectionsKt.listOf(new String[]{
                    "Android/data/com.viber.voip/files/.public_cache",
                    "Android/data/com.viber.voip/files/.temp"
            })),
            new Triple<>("Nox Cleaner", "com.noxgroup.app.cleaner", CollectionsKt.listOf("Android/data/com.noxgroup.app.cleaner/files/vungle_cache")),
            new Triple<>("Clean Master", "com.cleanmaster.mguard", CollectionsKt.listOf("Android/data/com.cleanmaster.mguard/files/logs")),
            new Triple<>("VideoShow", "com.xvideostudio.videoeditor", CollectionsKt.listOf("1Videoshow/cache")),
            new Triple<>("AirBrush", "com.magicv.airbrush", CollectionsKt.listOf("AirBrush/.cache")),
            new Triple<>("InShot", "com.camerasideas.instashot", CollectionsKt.listOf("inshot/.cache")),
            new Triple<>("VK", "com.vkontakte.android", CollectionsKt.listOf(new String[]{
                    ".vkontakte/autoplay_gif_cache",
                    ".vkontakte/clips_cache"
            })),
            new Triple<>("Huawei Themes", "com.huawei.android.thememanager", CollectionsKt.listOf("Huawei/Themes/.cache")),
            new Triple<>("Huawei Cloud", "com.huawei.hicloud", CollectionsKt.listOf("Huawei/CloudDrive/.thumbnail"))
    });
}
