/*
 * Menu click listener that passes the PendingIntent of a stored RemoteAction to
 * TextClassificationHelperApi28.a.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;

public final class RemoteActionMenuListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionMenuListener(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        TextClassificationHelperApi28.a(this.action.getActionIntent());
        // Returning true reports the click as handled, so the menu does not pass this click on for
        // further handling.
        return true;
    }
}
