package media;

import java.util.UUID;

/** DRM scheme ids. */
public final class DrmUuids {

    /** The common PSSH system id, shared by all schemes. */
    public static final UUID COMMON = new UUID(0x1077EFECC0B24D02L, 0xACE33C1E52E2FB4BL);

    private DrmUuids() {
    }
}
