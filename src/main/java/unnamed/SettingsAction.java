/*
 * Bundles settings-screen actions as no-argument Kotlin functions, each bound to one Context and
 * chosen by kind. The actions open location settings, start a purchase, share the app, open the
 * store listing, or open one of three web pages through SettingsScreenKt.openUrl. Every branch
 * returns Unit, and startActivity failures in the store branch are caught rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.welvonia.hkbuseasy.HKBusApp;
import com.welvonia.hkbuseasy.R;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SettingsAction implements Function0<Unit> {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Context context;

    public /* synthetic */ SettingsAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return Unit.INSTANCE;
            case 1:
                Context context2 = this.context;
                // launchPurchase takes an activity, so if the Context is not a ComponentActivity
                // this branch does nothing.
                ComponentActivity component_activity = context2 instanceof ComponentActivity ? (ComponentActivity) context2 : null;
                if (component_activity != null) {
                    HKBusApp.Companion.getInstance().getBillingManager().launchPurchase(component_activity);
                }
                return Unit.INSTANCE;
            case 2:
                Context context3 = this.context;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The share text comes from a string resource, so it follows the device locale.
                intent.putExtra("android.intent.extra.TEXT", context3.getString(R.string.share_message));
                // A chooser with a null title makes the user pick the receiving app on every
                // share.
                context3.startActivity(Intent.createChooser(intent, null));
                return Unit.INSTANCE;
            case 3:
                Context context4 = this.context;
                final Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=com.welvonia.hkbuseasy");
                // Two URIs are tried in order: the market scheme first, then the web address, and
                // both are limited to the store package.
                List storeUrls = CollectionsKt.listOf(new String[]{"market://details?id=com.welvonia.hkbuseasy", "https://play.google.com/store/apps/details?id=com.welvonia.hkbuseasy"});
                Iterator it = storeUrls.iterator();
                // Try the Play Store app first, then fall back to the browser
                while (it.hasNext()) {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse((String) it.next()));
                    // If the store package is not installed, startActivity throws and the loop
                    // moves on to the next URI.
                    intent2.setPackage("com.android.vending");
                    intent2.addFlags(268435456);
                    try {
                        context4.startActivity(intent2);
                        // The first launch that succeeds ends the action, so any later URIs are
                        // not tried.
                        return Unit.INSTANCE;
                    } catch (Exception unused) {
                        continue;
                    }
                }
                // Reached only when both store-app launches have failed; this intent sets no
                // package, so any app that handles the web URI may open it.
                try {
                    context4.startActivity(new Intent("android.intent.action.VIEW", webUri));
                } catch (Throwable th) {
                    // The throwable is wrapped and dropped, so the action still returns Unit
                    // normally.
                    new Result.Failure(th);
                }
                return Unit.INSTANCE;
            case 4:
                SettingsScreenKt.openUrl(this.context, "https://welvonia.com/app/HKBusEasy/");
                return Unit.INSTANCE;
            case 5:
                SettingsScreenKt.openUrl(this.context, "https://welvonia.com/app/HKBusEasy/privacy.html");
                return Unit.INSTANCE;
            // Covers kind 6 and every kind not matched above.
            default:
                SettingsScreenKt.openUrl(this.context, "https://welvonia.com/app/HKBusEasy/disclaimer.html");
                return Unit.INSTANCE;
        }
    }
}
