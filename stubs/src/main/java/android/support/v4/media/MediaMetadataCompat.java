// Stand-in for the support library's MediaMetadataCompat: only METADATA_KEYS_TYPE, the table of
// metadata keys and the type each takes (0 long, 1 text, 2 bitmap, 3 rating).
package android.support.v4.media;

import android.media.MediaMetadata;

import collection.LookupMap;

public final class MediaMetadataCompat {
    public static final LookupMap METADATA_KEYS_TYPE = new LookupMap();

    static {
        for (String key : new String[]{MediaMetadata.METADATA_KEY_TITLE, MediaMetadata.METADATA_KEY_ARTIST,
                MediaMetadata.METADATA_KEY_ALBUM, MediaMetadata.METADATA_KEY_DISPLAY_TITLE,
                MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, MediaMetadata.METADATA_KEY_ART_URI,
                MediaMetadata.METADATA_KEY_MEDIA_ID, MediaMetadata.METADATA_KEY_AUTHOR,
                MediaMetadata.METADATA_KEY_WRITER, MediaMetadata.METADATA_KEY_COMPOSER,
                MediaMetadata.METADATA_KEY_COMPILATION, MediaMetadata.METADATA_KEY_DATE,
                MediaMetadata.METADATA_KEY_GENRE, MediaMetadata.METADATA_KEY_ALBUM_ARTIST,
                MediaMetadata.METADATA_KEY_ALBUM_ART_URI, MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION,
                MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI, "android.media.metadata.MEDIA_URI"}) {
            METADATA_KEYS_TYPE.put(key, 1);
        }
        for (String key : new String[]{MediaMetadata.METADATA_KEY_DURATION, MediaMetadata.METADATA_KEY_TRACK_NUMBER,
                MediaMetadata.METADATA_KEY_YEAR, MediaMetadata.METADATA_KEY_NUM_TRACKS,
                MediaMetadata.METADATA_KEY_DISC_NUMBER, MediaMetadata.METADATA_KEY_BT_FOLDER_TYPE,
                "android.media.metadata.ADVERTISEMENT", "android.media.metadata.DOWNLOAD_STATUS"}) {
            METADATA_KEYS_TYPE.put(key, 0);
        }
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_ART, 2);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_ALBUM_ART, 2);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_DISPLAY_ICON, 2);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_RATING, 3);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_USER_RATING, 3);
    }

    /**
     * No instance can be made here, unlike the support library, which builds MediaMetadataCompat
     * objects through its Builder and from a framework MediaMetadata.
     */
    private MediaMetadataCompat() {
    }
}
