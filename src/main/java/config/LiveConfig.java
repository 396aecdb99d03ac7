/*
 * Keeps one shared list of lives; getLives returns the list itself, so a change made through it is
 * seen by every caller.
 */
package config;

import com.fongmi.android.tv.bean.Live;

import java.util.ArrayList;
import java.util.List;

/** The lives of the loaded config. */
public final class LiveConfig {
    public static final LiveConfig instance = new LiveConfig();
    private final List<Live> lives = new ArrayList<>();

    public List<Live> getLives() {
        return lives;
    }
}
