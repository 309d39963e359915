/*
 * Static lookup table from a file extension, written without a leading dot, to its MIME type
 * string.
 */
package code.jobs.other.filesTransferOnPC;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MimeTypes {

    // Content types by file extension.
    public static final HashMap<String, String> mimeTypes = MapsKt.hashMapOf(new Pair<>("html", "text/html"), new Pair<>("js", "text/javascript"), new Pair<>("css", "text/css"), new Pair<>("png", "image/png"), new Pair<>("ico", "image/x-icon"), new Pair<>("woff", "font/woff"), new Pair<>("woff2", "font/woff2"), new Pair<>("ttf", "application/x-font-ttf"), new Pair<>("json", "application/json"), new Pair<>("txt", "text/plain"));
}
