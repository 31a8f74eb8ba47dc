/*
 * Handles a dialog button press in one of two ways, chosen by which constructor built the
 * listener. It either opens the system calendar editor with event details, or hands the same
 * details to BuildersKt.c. Three generic fields change meaning with kind. The casts in onClick
 * rely on each constructor setting kind to match what it stores.
 */
package unnamed;

import ads_mobile_sdk.bs1;
import ads_mobile_sdk.cs1;
import ads_mobile_sdk.cy0;
import ads_mobile_sdk.fq1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import kotlinx.coroutines.BuildersKt;

public final class EventDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * For kind 0, startOrOwner holds the begin time as a Long, which may be null; for kind 1 it
     * holds the cs1 owner. endOrActivity holds the end time or the Activity, and handler holds fq1
     * or cy0.
     */
    public final Object startOrOwner;
    public final String title;
    public final String location;
    public final String description;
    public final Object endOrActivity;
    public final Object handler;

    public EventDialogClickListener(cs1 owner, String title, String location, String description, Activity activity, cy0 callback) {
        this.kind = 1;
        this.startOrOwner = owner;
        this.title = title;
        this.location = location;
        this.description = description;
        this.endOrActivity = activity;
        this.handler = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object handlerObject = this.handler;
        Object secondObject = this.endOrActivity;
        String titleText = this.title;
        Object locationValue = this.location;
        Object firstObject = this.startOrOwner;
        switch (kind) {
            case 0:
                // Opens the calendar editor pre-filled with the event details
                Number number = (Long) firstObject;
                Long end = (Long) secondObject;
                fq1 target = (fq1) handlerObject;
                // The extras use CalendarContract event keys. beginTime and endTime are added only
                // when present, so a null time adds no extra at all.
                Intent intent = new Intent("android.intent.action.EDIT").setData(CalendarContract.Events.CONTENT_URI);
                intent.getClass();
                intent.putExtra("title", titleText);
                intent.putExtra("eventLocation", (String) locationValue);
                intent.putExtra("description", this.description);
                if (number != null) {
                    intent.putExtra("beginTime", number.longValue());
                }
                if (end != null) {
                    intent.putExtra("endTime", end.longValue());
                }
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The finished intent is then handed
                // to target.c.a.
                intent.setFlags(268435456);
                target.c.a(intent);
                return;
            default:
                cs1 owner = (cs1) firstObject;
                Activity activity = (Activity) secondObject;
                cy0 callback = (cy0) handlerObject;
                // Kind 1 does nothing on the calling thread except one call to BuildersKt.c. That
                // call receives owner.d, a new bs1 holding the owner, title, callback, location,
                // description and activity, and the value 3.
                BuildersKt.c(owner.d, null, new bs1(owner, titleText, callback, (String) locationValue, this.description, activity, null), 3);
                return;
        }
    }

    /**
     * Kind 0 constructor. It stores the times in the generic fields so that onClick can cast them
     * back to Long.
     */
    public EventDialogClickListener(String title, String location, String description, Long beginTime, Long endTime, fq1 target) {
        this.kind = 0;
        this.title = title;
        this.location = location;
        this.description = description;
        this.startOrOwner = beginTime;
        this.endOrActivity = endTime;
        this.handler = target;
    }
}
