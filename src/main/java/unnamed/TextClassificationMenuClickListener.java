/*
 * Handles a click on a text-classification menu item. It builds an activity PendingIntent around
 * the classification's intent, passes it to TextClassificationHelperApi28.a, and reports the click
 * as handled.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;

public final class TextClassificationMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification classification;

    public TextClassificationMenuClickListener(Context context, TextClassification textClassification) {
        this.context = context;
        this.classification = textClassification;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TextClassification textClassification = this.classification;
        String text = textClassification.getText();
        // The request code is the hash of the classified text, or 0 when getText() returns null.
        int requestCode = text != null ? text.hashCode() : 0;
        Intent intent = textClassification.getIntent();
        TextClassificationHelperApi28.a(PendingIntent.getActivity(this.context, requestCode, intent, 201326592));
        // Returning true tells the menu that the click was consumed.
        return true;
    }
}
