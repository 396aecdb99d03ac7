/*
 * A FrameLayout that only stores the attached player, the selection button, and the icons and
 * descriptions for the selected and unselected states. No code here applies these to the button.
 */
package app.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import media.PlaybackController;

/** The player's control view: the attached player and the track selection button's looks. */
public class PlayerControls extends FrameLayout {

    public PlaybackController attachedPlayer;
    public ImageView selectionButton;
    public Drawable selectedIcon;
    public Drawable unselectedIcon;
    public CharSequence selectedDescription;
    public CharSequence unselectedDescription;

    public PlayerControls(Context context) {
        super(context);
    }
}
