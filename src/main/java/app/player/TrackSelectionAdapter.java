/*
 * Adapter for a settings list of tracks: row 0 is a leading choice, auto when mode is 0 and none
 * otherwise, and each later row shows the TrackInfo one position earlier in the list. setTracks
 * replaces the list and updates the controls' selection button. onBindViewHolder passes through
 * bindItem to bindOption, which reads the attached player's selection parameters and each group's
 * selected flags to set check marks and attach click listeners. Both view fields hold the same
 * controls, given at construction.
 */
package app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fongmi.android.tv.ui.activity.IndexedClickListener;
import com.yl.toq.R;

import common.ItemList;

import engine.PlayerCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import media.MediaTrackGroup;
import media.PlaybackController;
import media.SelectionParameters;
import media.TrackGroupInfo;

import recycler.RowAdapter;
import recycler.RowHolder;

public final class TrackSelectionAdapter extends RowAdapter {

    /**
     * Mode 0 makes row 0 the auto entry; any other mode makes it the none entry, and mode 1 also
     * redraws each track's check mark from its selected flag alone.
     */
    public final int mode;
    public final PlayerControls settingsView;
    public final PlayerControls playerView;
    /**
     * TrackInfo entries, starting empty; setTracks replaces the reference rather than copying the
     * list.
     */
    public List options;

    public TrackSelectionAdapter(final PlayerControls controls, final int mode) {
        this.options = new ArrayList();
        this.mode = mode;
        playerView = controls;
        settingsView = controls;
    }

    /**
     * True when any listed track's group has an override in parameters; an empty list gives false,
     * as does an override on a group not in the list.
     */
    public boolean hasSelectedTrack(final SelectionParameters parameters) {
        for (int offset = 0; offset < options.size(); ++offset) {
            MediaTrackGroup group = ((TrackInfo) options.get(offset)).group.trackGroup;
            if (parameters.overrides.containsKey(group)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The list must be an ItemList of TrackInfo. The button shows the selected icon and
     * description when at least one listed track is selected, and the unselected ones otherwise,
     * including for an empty list; without a button only the list is stored.
     */
    public void setTracks(final List tracks) {
        PlayerControls host = settingsView;
        ImageView anchor = host.selectionButton;
        boolean anySelected = false;

        for (int index = 0; index < ((ItemList) tracks).count; ++index) {
            TrackInfo track = (TrackInfo) ((ItemList) tracks).get(index);
            TrackGroupInfo group = track.group;
            int trackIndex = track.trackIndex;
            if (group.selected[trackIndex]) {
                anySelected = true;
                break;
            }
        }

        if (anchor != null) {
            anchor.setImageDrawable(anySelected ? host.selectedIcon : host.unselectedIcon);
            anchor.setContentDescription(anySelected ? host.selectedDescription : host.unselectedDescription);
        }

        options = tracks;
    }

    private void logTag(final String tag) {
    }

    /**
     * Example: three tracks give four rows, while an empty list gives none, so the leading row
     * never appears alone.
     */
    @Override
    public final int getItemCount() {
        // One extra row for the leading entry.
        return options.isEmpty() ? 0 : options.size() + 1;
    }

    /**
     * Both branches call bindItem, which handles the mode.
     */
    @Override
    public void onBindViewHolder(final RowHolder holder, final int index) {
        SettingViewHolder item = (SettingViewHolder) holder;

        switch (mode) {
            case 1:
                bindItem(item, index);
                break;
            default:
                bindItem(item, index);
                break;
        }
    }

    @Override
    public final RowHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated against parent without attaching, since the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(playerView.getContext()).inflate(
            R.layout.exo_styled_sub_settings_list_item,
            parent,
            false
        );
        return new SettingViewHolder(itemView);
    }

    /**
     * Mode 1 runs bindOption and then, for track rows, sets the check mark from the track's
     * selected flag alone, replacing the visibility bindOption set. Example: a selected track
     * whose group has no override is unchecked by bindOption but checked in mode 1.
     */
    public void bindItem(final SettingViewHolder holder, final int index) {
        switch (mode) {
            case 1:
                bindOption(holder, index);
                if (index > 0) {
                    TrackInfo track = (TrackInfo) options.get(index - 1);
                    View indicator = holder.checkView;
                    TrackGroupInfo group = track.group;
                    int trackIndex = track.trackIndex;
                    indicator.setVisibility(group.selected[trackIndex] ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            default:
                bindOption(holder, index);
                break;
        }
    }

    /**
     * Does nothing without an attached player, leaving the row as it was last bound.
     */
    public final void bindOption(final SettingViewHolder holder, final int index) {
        PlaybackController trackPlayer = playerView.attachedPlayer;
        if (trackPlayer == null) {
            return;
        }

        if (index == 0) {
            switch (mode) {
                case 0:
                    holder.textView.setText(R.string.exo_track_selection_auto);
                    Objects.requireNonNull(settingsView.attachedPlayer);
                    // The auto row is checked only when no listed group has an override in the
                    // player's current parameters.
                    boolean hasExplicitSelection = hasSelectedTrack(((PlayerCore) settingsView.attachedPlayer).getSelectionParameters());
                    holder.checkView.setVisibility(hasExplicitSelection ? View.INVISIBLE : View.VISIBLE);
                    holder.itemView.setOnClickListener(new IndexedClickListener(this, 7));
                    break;
                default:
                    holder.textView.setText(R.string.exo_track_selection_none);
                    // The none row is checked only when no listed track is selected.
                    boolean anySelected = false;
                    for (int offset = 0; offset < options.size(); ++offset) {
                        TrackInfo track = (TrackInfo) options.get(offset);
                        TrackGroupInfo group = track.group;
                        int trackIndex = track.trackIndex;
                        if (group.selected[trackIndex]) {
                            anySelected = true;
                            break;
                        }
                    }
                    holder.checkView.setVisibility(anySelected ? View.INVISIBLE : View.VISIBLE);
                    holder.itemView.setOnClickListener(new IndexedClickListener(this, 9));
                    break;
            }
        } else {
            TrackInfo trackOption = (TrackInfo) options.get(index - 1);
            MediaTrackGroup mediaGroup = trackOption.group.trackGroup;
            SelectionParameters selection = ((PlayerCore) trackPlayer).getSelectionParameters();
            // A track row is checked when its group has a non-null override and the track itself
            // is selected; an override on the group while this track is unselected leaves it
            // unchecked.
            boolean override = selection.overrides.get(mediaGroup) != null && trackOption.group.selected[trackOption.trackIndex];
            holder.textView.setText(trackOption.trackName);
            holder.checkView.setVisibility(override ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new TrackClickListener(this, trackPlayer, mediaGroup, trackOption));
        }
    }
}
