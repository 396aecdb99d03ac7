/*
 * Keeps the shared list of sites and looks one up by key.
 */
package config;

import com.fongmi.android.tv.bean.Site;

import java.util.ArrayList;
import java.util.List;

/** The sites of the loaded config. */
public final class SiteConfig {
    public static final SiteConfig instance = new SiteConfig();
    public final List<Site> sites = new ArrayList<>();

    /** The site with this key, or an empty one. */
    public Site getSite(String key) {
        // Returns the first match; every listed site needs a non-null key, or equals throws. An
        // unknown key gets a new empty Site, never null.
        for (Site site : sites) if (site.key.equals(key)) return site;
        return new Site();
    }
}
