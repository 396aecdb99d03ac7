/*
 * A fixed, ordered view over an array of track groups, read by index.
 */
package source;

import track.GroupInfo;

/** The track groups of a media period, in order. */
public class TrackGroups {
    public final int length;
    private final GroupInfo[] groups;

    public TrackGroups(GroupInfo[] groups) {
        // The array is kept as given, not copied, so the caller's later writes show through get,
        // while length stays as it was at construction.
        this.groups = groups;
        this.length = groups.length;
    }

    public GroupInfo get(int index) {
        // An index outside 0 to length - 1 throws ArrayIndexOutOfBoundsException.
        return groups[index];
    }
}
