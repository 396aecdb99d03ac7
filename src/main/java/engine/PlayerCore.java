/*
 * Stores the track selection parameters as one replaceable value: views read them, derive new ones
 * and set the result back.
 */
package engine;

import java.util.Map;

import media.PlaybackController;
import media.SelectionParameters;

/** The player: holds the track selection parameters the control views read and change. */
public class PlayerCore implements PlaybackController {

    /**
     * Starts from parameters built over an empty map, so getSelectionParameters returns a value
     * even before the first set.
     */
    private SelectionParameters selectionParameters = new SelectionParameters(Map.of());

    public SelectionParameters getSelectionParameters() {
        return selectionParameters;
    }

    public void setSelectionParameters(SelectionParameters parameters) {
        selectionParameters = parameters;
    }
}
