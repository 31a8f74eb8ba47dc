/*
 * Handles a tap on one company toggle: it either refuses the change and shows a short Toast, or
 * reports the company's code and its new selection state through the callback.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.welvonia.hkbuseta.model.BusCompany;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompanySelectionAction implements Function0 {
    public final Function2<String, Boolean, Unit> callback;
    public final BusCompany company;
    public final Context context;
    public final boolean isSelected;
    public final boolean allowAll;
    public final Set selectedSet;

    public CompanySelectionAction(boolean allowAll, boolean isSelected, Set selectedSet, Context context, Function2 callback, BusCompany company) {
        this.allowAll = allowAll;
        this.isSelected = isSelected;
        this.selectedSet = selectedSet;
        this.context = context;
        this.callback = callback;
        this.company = company;
    }

    @Override
    public final Object invoke() {
        // Deselection is refused when allowAll is false and this company is selected while the set
        // holds at most one entry; e.g. size 1 with isSelected true shows the message, so at least
        // one company stays chosen.
        if (!this.allowAll && this.isSelected && this.selectedSet.size() <= 1) {
            Context context = this.context;
            // A duration of 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(context, context.getString(2131558513), 0).show();
        } else {
            // The inverse of the current state is sent, so a selected company is reported with
            // false and an unselected one with true.
            this.callback.invoke(this.company.getCode(), Boolean.valueOf(!this.isSelected));
        }
        return Unit.a;
    }
}
