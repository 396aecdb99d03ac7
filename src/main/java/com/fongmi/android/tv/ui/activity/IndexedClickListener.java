/*
 * Rewrites the player's track selection when an option row is clicked: it reads the current
 * parameters, changes them for every listed track group, and sets the result back on the player.
 */
package com.fongmi.android.tv.ui.activity;

import android.view.View;

import app.player.TrackInfo;
import app.player.TrackSelectionAdapter;

import engine.PlayerCore;

import java.util.List;

import media.SelectionParameters;

/**
 * Click handlers picked by kind, owner a TrackSelectionAdapter. 7: the "auto" row clears the
 * listed groups' overrides; 9: the "none" row turns the listed tracks off.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public IndexedClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // owner must be a TrackSelectionAdapter whose settings view is attached to a PlayerCore,
        // or these casts throw.
        TrackSelectionAdapter adapter = (TrackSelectionAdapter) owner;
        PlayerCore player = (PlayerCore) adapter.settingsView.attachedPlayer;
        // null for kind 7 clears each group's override; an empty list for any other kind selects
        // no tracks in the group.
        List<Integer> tracks = kind == 7 ? null : List.of();
        SelectionParameters parameters = player.getSelectionParameters();
        for (Object option : adapter.options) {
            // Each result is kept, so the changes for all groups pile up before the single set
            // below.
            parameters = parameters.with(((TrackInfo) option).group.trackGroup, tracks);
        }
        player.setSelectionParameters(parameters);
    }
}
