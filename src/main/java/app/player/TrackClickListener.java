/*
 * A click listener that makes one track the selection of its group by rewriting the player's
 * selection parameters.
 */
package app.player;

import android.view.View;

import engine.PlayerCore;

import java.util.List;

import media.MediaTrackGroup;
import media.PlaybackController;

/** Selects one track: its group gets an override holding that track alone. */
public final class TrackClickListener implements View.OnClickListener {

    private final PlaybackController player;
    private final MediaTrackGroup group;
    private final TrackInfo track;

    /** The adapter is not needed: the selection lives in the player. */
    public TrackClickListener(TrackSelectionAdapter adapter, PlaybackController player, MediaTrackGroup group, TrackInfo track) {
        this.player = player;
        this.group = group;
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        // The player must be a PlayerCore or the cast throws. The current parameters are read,
        // given this group with a one-item list, such as List.of(2) for track 2, and set back.
        PlayerCore core = (PlayerCore) player;
        core.setSelectionParameters(core.getSelectionParameters().with(group, List.of(track.trackIndex)));
    }
}
