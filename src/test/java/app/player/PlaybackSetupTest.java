/*
 * Tests the playback setup that LoaderHolder constructors build: the audio processor chain,
 * caption tracks added to an extractor sink with generated ids, and DRM providers resolved from a
 * media entry's settings, including reuse of an equal manager. caption and entry build the
 * fixtures, and only the parts that vary are parameters.
 */
package app.player;

import static org.junit.Assert.*;

import android.net.Uri;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import audio.Processor;
import audio.SpeedProcessor;
import audio.StreamFormat;
import drm.DrmManager;
import drm.DrmProvider;
import extract.ExtractorSink;
import extract.TrackSink;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import media.DrmSettings;
import media.FormatBuilder;
import media.MediaEntry;
import media.TrackFormat;
import offline.BytesDrmCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ts.TrackIds;

@RunWith(RobolectricTestRunner.class)
public class PlaybackSetupTest {

    private static TrackFormat caption(String id, String mime) {
        FormatBuilder builder = new FormatBuilder();
        builder.id = id;
        builder.sampleMimeType = mime;
        builder.language = "en";
        return new TrackFormat(builder);
    }

    /**
     * Everything except the license uri, session types, key set id and header value is fixed, so
     * equal arguments give equal settings.
     */
    private static MediaEntry entry(String uri, List<Integer> types, byte[] keySetId, String header) {
        return new MediaEntry(new MediaEntry.Playback(new DrmSettings(
            new UUID(1, 2), Uri.parse(uri), false, Map.of("A", header), true, false, types, keySetId)));
    }

    @Test
    public void audioChainPutsGivenProcessorsFirst() {
        Processor given = new Processor() { };
        LoaderHolder holder = new LoaderHolder(new Processor[] {given});
        // The given processors come first, followed by the holder's own second and third stages.
        assertArrayEquals(new Object[] {given, holder.second, holder.third}, (Object[]) holder.first);
        SpeedProcessor speed = (SpeedProcessor) holder.third;
        // The speed stage starts neutral: speed and pitch of 1, a target rate of -1, an empty
        // buffer and no pending format.
        assertTrue(speed.speed == 1f && speed.pitch == 1f && speed.targetRate == -1 && speed.buffer == Processor.EMPTY
            && speed.pendingOutputFormat == StreamFormat.NOT_SET);
    }

    @Test
    public void captionTracksGetNewTracksAndRefuseOtherMime() {
        LoaderHolder holder = new LoaderHolder(List.of(caption(null, "application/cea-608"), caption("cc", "application/cea-708")));
        ExtractorSink sink = new ExtractorSink();
        // Ids start at 5 and step by 10, so the two captions get tracks 5 and 15; asking the sink
        // again for those ids with type 3 returns the same track objects.
        holder.addCaptionTracks(sink, new TrackIds(1, 5, 10));
        TrackSink[] out = (TrackSink[]) holder.second;
        assertTrue(sink.track(5, 3) == out[0] && sink.track(15, 3) == out[1]);
        TrackFormat first = out[0].format;
        // A caption with a null id takes the generated 1/5, and its container becomes video/mp2t,
        // while the mime and the language are kept.
        assertEquals(List.of("1/5", "video/mp2t", "application/cea-608", "en"),
            List.of(first.id, first.containerMimeType, first.sampleMimeType, first.language));
        // An id that is already set is kept.
        assertEquals("cc", out[1].format.id);

        holder.first = List.of(caption(null, "text/vtt"));
        // A mime outside the caption types is refused, and the message names it.
        Exception e = assertThrows(IllegalArgumentException.class, () -> holder.addCaptionTracks(sink, new TrackIds(1, 0, 1)));
        assertTrue(e.getMessage().contains("text/vtt"));
    }

    @Test
    public void drmProviderFromSettings() {
        LoaderHolder holder = new LoaderHolder(4);
        // Null DRM settings give the shared UNSUPPORTED provider.
        assertSame(DrmProvider.UNSUPPORTED, holder.resolveSource(new MediaEntry(new MediaEntry.Playback(null))));
        byte[] key = {1, 2};
        DrmManager http = (DrmManager) holder.resolveSource(entry("https://lic", List.of(1, 2), key, "1"));
        assertEquals(Map.of("A", "1"), ((HttpMediaDrmCallback) http.callback).keyRequestProperties);
        // The key set id is copied: a different array that holds the same bytes.
        assertTrue(http.offlineKeySetId != key && http.offlineKeySetId[1] == 2);
        DrmManager local = (DrmManager) holder.resolveSource(entry("data:abc", List.of(), null, "1"));
        // A data: license uri gives a callback whose bytes are the uri text itself.
        assertArrayEquals("data:abc".getBytes(), ((BytesDrmCallback) local.callback).bytes);
    }

    @Test
    public void equalSettingsReuseManagerChangedOnesRebuildBadSessionTypesFail() {
        LoaderHolder holder = new LoaderHolder(4);
        DrmProvider built = holder.resolveSource(entry("https://lic", List.of(1), new byte[] {7}, "1"));
        // Equal settings return the cached manager, while a changed header value builds a new one.
        assertSame(built, holder.resolveSource(entry("https://lic", List.of(1), new byte[] {7}, "1")));
        assertNotSame(built, holder.resolveSource(entry("https://lic", List.of(1), new byte[] {7}, "2")));
        assertThrows(IllegalArgumentException.class, () -> holder.resolveSource(entry("https://lic", List.of(1, 3), null, "2")));
    }
}
