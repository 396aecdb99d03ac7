/*
 * Value object for a media item's DRM configuration, compared field by field so that equal
 * settings can serve as one map key or be matched to a shared manager.
 */
package media;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/** DRM settings of a media item; equal settings share one DRM manager. */
public final class DrmSettings {

    public final UUID scheme;
    public final Uri licenseUri;
    public final boolean forceLicenseUri;
    public final Map<String, String> requestHeaders;
    public final boolean multiSession;
    public final boolean forceSecure;
    public final List<Integer> sessionTypes;
    public final byte[] keySetId;

    public DrmSettings(UUID scheme, Uri licenseUri, boolean forceLicenseUri, Map<String, String> requestHeaders,
            boolean multiSession, boolean forceSecure, List<Integer> sessionTypes, byte[] keySetId) {
        this.scheme = scheme;
        this.licenseUri = licenseUri;
        this.forceLicenseUri = forceLicenseUri;
        this.requestHeaders = requestHeaders;
        this.multiSession = multiSession;
        this.forceSecure = forceSecure;
        this.sessionTypes = sessionTypes;
        // The map, list and array are stored as given, so changing them after the settings serve
        // as a key changes equality and hash.
        this.keySetId = keySetId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DrmSettings)) {
            return false;
        }
        DrmSettings other = (DrmSettings) o;
        // keySetId is compared by contents through Arrays.equals, since array equals only checks
        // identity; two null ids count as equal.
        return Objects.equals(scheme, other.scheme) && Objects.equals(licenseUri, other.licenseUri)
            && forceLicenseUri == other.forceLicenseUri && Objects.equals(requestHeaders, other.requestHeaders)
            && multiSession == other.multiSession && forceSecure == other.forceSecure
            && Objects.equals(sessionTypes, other.sessionTypes) && Arrays.equals(keySetId, other.keySetId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode keeps the hash in step with the contents-based equals, a null id adding
        // 0; the array stays out of Objects.hash, which would hash it by identity.
        return Objects.hash(scheme, licenseUri, forceLicenseUri, requestHeaders, multiSession, forceSecure, sessionTypes)
            * 31 + Arrays.hashCode(keySetId);
    }
}
