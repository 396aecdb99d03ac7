/*
 * Drives the player screens under Robolectric: the track selection adapter's rows, check marks and
 * clicks against a PlayerCore's overrides; the speed dialog built from an activity; and what
 * LoaderHolder's constructors put in its kind and its slots. bind creates and binds every row and
 * keeps the holders in rows, so a test can click them afterwards.
 */
package app.player;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.custom.CustomLeftRightLayout;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import common.ItemList;
import databinding.DialogBinding;
import engine.PlayerCore;
import java.util.List;
import java.util.Map;
import media.MediaTrackGroup;
import media.TrackGroupInfo;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<SettingViewHolder> rows = new java.util.ArrayList<>();

    /**
     * An activity whose layout inflater, once bare is set, inflates every layout as an empty
     * FrameLayout, so bindings cannot find their child views.
     */
    public static class BareActivity extends HomeActivity {
        boolean bare;

        public Object getSystemService(String name) {
            return !bare || !LAYOUT_INFLATER_SERVICE.equals(name) ? super.getSystemService(name) : new LayoutInflater(this) {
                // Returning itself keeps inflaters cloned for other contexts bare as well.
                public LayoutInflater cloneInContext(Context c) {
                    return this;
                }

                public View inflate(int id, ViewGroup root, boolean attach) {
                    return new FrameLayout(getContext());
                }
            };
        }
    }

    /** Row texts, + when checked. */
    private String bind(TrackSelectionAdapter adapter) {
        String out = "";
        // rows is rebuilt on every call, so its indices always match the last bind.
        rows.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.add((SettingViewHolder) adapter.onCreateViewHolder(null, 0));
            adapter.onBindViewHolder(rows.get(i), i);
            out += rows.get(i).textView.getText() + (rows.get(i).checkView.getVisibility() == View.VISIBLE ? "+ " : "- ");
        }
        return out;
    }

    @Test
    public void trackListRowsChecksAndClicks() {
        PlayerControls controls = new PlayerControls(context);
        PlayerCore player = new PlayerCore();
        controls.attachedPlayer = player;
        controls.selectionButton = new ImageView(context);
        controls.selectedIcon = new ColorDrawable(1);
        controls.selectedDescription = "on";
        MediaTrackGroup group = new MediaTrackGroup();
        // fr, the group's second track, starts out selected.
        TrackGroupInfo info = new TrackGroupInfo(group, new boolean[] {false, true});
        ItemList tracks = new ItemList(new TrackInfo(info, 0, "en"), new TrackInfo(info, 1, "fr"));

        TrackSelectionAdapter auto = new TrackSelectionAdapter(controls, 0);
        // No tracks are set yet, so the adapter has no rows.
        assertEquals(0, auto.getItemCount());
        auto.setTracks(tracks);
        // Setting these two tracks shows the selected icon and its description on the button.
        assertSame(controls.selectedIcon, controls.selectionButton.getDrawable());
        assertEquals("on", controls.selectionButton.getContentDescription());
        // Row 0 is the Auto row and the track rows follow, so row i + 1 is track i; with no
        // overrides, only Auto is checked.
        assertEquals("Auto+ en- fr- ", bind(auto));
        // Clicking row 2 selects fr, which is recorded as an override of the group to track index
        // 1.
        rows.get(2).itemView.performClick();
        assertEquals(Map.of(group, List.of(1)), player.getSelectionParameters().overrides);
        assertEquals("Auto- en- fr+ ", bind(auto));
        // Clicking Auto drops every override.
        rows.get(0).itemView.performClick();
        assertTrue(player.getSelectionParameters().overrides.isEmpty());

        TrackSelectionAdapter none = new TrackSelectionAdapter(controls, 1);
        none.options = tracks;
        // With no overrides, the None adapter checks fr from the group's own selected flags.
        assertEquals("None- en- fr+ ", bind(none));
        // Clicking None overrides the group with an empty track list.
        rows.get(0).itemView.performClick();
        assertEquals(Map.of(group, List.of()), player.getSelectionParameters().overrides);

        // With only one track, the button's icon is cleared.
        none.setTracks(new ItemList(tracks.get(0)));
        assertNull(controls.selectionButton.getDrawable());
    }

    @Test
    public void speedDialogShowsAndMissingSliderIsNamed() {
        BareActivity home = Robolectric.buildActivity(BareActivity.class).setup().get();
        LoaderHolder holder = new LoaderHolder(home);
        DialogBinding binding = (DialogBinding) holder.first;
        // The slider is a direct child of the binding root.
        assertSame(binding.getRoot(), binding.slider.getParent());
        ((Dialog) holder.third).show();
        assertTrue(((Dialog) holder.third).isShowing());

        home.bare = true;
        // Once the activity is bare, the slider is not found, so construction fails with a
        // NullPointerException whose message names the slider's id.
        assertEquals("Missing required view with ID: com.yl.toq:id/slider",
            assertThrows(NullPointerException.class, () -> new LoaderHolder(home)).getMessage());
    }

    @Test
    public void optionRowsAndHolderSlots() {
        View view = new View(context);
        LoaderHolder h = new LoaderHolder(null, view, null);
        // A null, a view and a null give kind 0, with the view in the first slot.
        assertTrue(h.kind == 0 && h.first == view);
        assertTrue(new LoaderHolder(5).second instanceof loader.SpiderHost);
        back.BackListener listener = new back.BackListener() { };
        h = new LoaderHolder(listener, view);
        assertTrue(h.first == view && h.second instanceof back.Api34Callback && h.third == listener);
        h = new LoaderHolder("app", String.class, ThreadMode.MAIN);
        // Kind 15 puts the third argument in second and the second argument in third.
        assertTrue(h.kind == 15 && h.second == ThreadMode.MAIN && h.third == String.class);
        h = new LoaderHolder(16);
        // Kind 16's third slot holds a strategy of kind 12.
        assertEquals(12, ((support.IndexedStrategy) h.third).kind);
        h = new LoaderHolder("app", "boot");
        // == holds for boot because equal string literals are the same interned object.
        assertTrue(h.kind == 19 && h.second == "boot" && h.third == null);
        h = new LoaderHolder(1);
        // Kind 1 shares one object between second and third, and first is a different object.
        assertTrue(h.second == h.third && h.first != h.second);

        View[] roots = {new ProgressLayout(context), new CustomLeftRightLayout(context), new LinearLayoutCompat(context)};
        // Each of kinds 9 to 11 returns the root it was given: roots[kind - 9] pairs kind 9 with
        // ProgressLayout, kind 10 with CustomLeftRightLayout and kind 11 with LinearLayoutCompat.
        for (int kind = 9; kind <= 11; kind++) {
            assertSame(roots[kind - 9], new LoaderHolder(kind, roots[kind - 9], null, null).getRoot());
        }
    }
}
