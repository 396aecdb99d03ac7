/*
 * Looks both views up once, in the constructor, so that binding a row reuses them; a layout
 * lacking either id leaves that field null.
 */
package app.player;

import android.view.View;
import android.widget.TextView;

import com.yl.toq.R;

import recycler.RowHolder;

/** A settings row: its text and its check mark. */
public final class SettingViewHolder extends RowHolder {

    public final TextView textView;
    public final View checkView;

    public SettingViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.exo_text);
        checkView = itemView.findViewById(R.id.exo_check);
    }
}
