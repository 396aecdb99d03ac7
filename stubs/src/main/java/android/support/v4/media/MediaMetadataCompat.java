// Stand-in for the support library's MediaMetadataCompat: only `m`, the table of metadata keys and
// the type each takes (0 long, 1 text, 2 bitmap, 3 rating).
package android.support.v4.media;

import android.media.MediaMetadata;

import collection.LookupMap;

public final class MediaMetadataCompat {
    public static final LookupMap m = new LookupMap();

    static {
        for (String key : new String[]{MediaMetadata.METADATA_KEY_TITLE, MediaMetadata.METADATA_KEY_ARTIST,
                MediaMetadata.METADATA_KEY_ALBUM, MediaMetadata.METADATA_KEY_DISPLAY_TITLE,
                MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, MediaMetadata.METADATA_KEY_ART_URI,
                MediaMetadata.METADATA_KEY_MEDIA_ID}) {
            m.put(key, 1);
        }
        m.put(MediaMetadata.METADATA_KEY_ART, 2);
        m.put(MediaMetadata.METADATA_KEY_ALBUM_ART, 2);
        m.put(MediaMetadata.METADATA_KEY_DISPLAY_ICON, 2);
        m.put(MediaMetadata.METADATA_KEY_DURATION, 0);
        m.put(MediaMetadata.METADATA_KEY_TRACK_NUMBER, 0);
        m.put(MediaMetadata.METADATA_KEY_RATING, 3);
        m.put(MediaMetadata.METADATA_KEY_USER_RATING, 3);
    }

    private MediaMetadataCompat() {
    }
}
