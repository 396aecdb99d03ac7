/*
 * Immutable map of per-group track overrides; every change returns a new instance built from a
 * modified copy of the map.
 */
package media;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Immutable track selection: per group the forced track indices (empty turns the group off). */
public final class SelectionParameters {

    public final Map<MediaTrackGroup, List<Integer>> overrides;

    public SelectionParameters(Map<MediaTrackGroup, List<Integer>> overrides) {
        // Map.copyOf makes an unmodifiable copy and rejects null keys or values.
        this.overrides = Map.copyOf(overrides);
    }

    /** A copy with the group's override set to tracks, or cleared when tracks is null. */
    public SelectionParameters with(MediaTrackGroup group, List<Integer> tracks) {
        Map<MediaTrackGroup, List<Integer>> map = new HashMap<>(overrides);
        if (tracks == null) {
            map.remove(group);
        } else {
            map.put(group, tracks);
        }
        // The receiver keeps its own map unchanged.
        return new SelectionParameters(map);
    }
}
