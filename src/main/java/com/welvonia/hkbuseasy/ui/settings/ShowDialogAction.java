/*
 * Opens a settings dialog by storing a newly built SettingsScreen content object in dialogContent
 * and then setting dialogVisible to true. The content object receives both activity result
 * launchers, the context, the three text states, the scope and the BusRepository. This action
 * passes all of them on and reads none of their values itself.
 */
package com.welvonia.hkbuseasy.ui.settings;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.data.repository.BusRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogAction implements Function0 {
    public final ManagedActivityResultLauncher ringtoneLauncher;
    public final ManagedActivityResultLauncher fileLauncher;
    public final Context context;
    public final MutableState nameState;
    public final MutableState emailState;
    public final MutableState messageState;
    public final CoroutineScope scope;
    public final BusRepository repository;
    public final MutableState dialogContent;
    public final MutableState dialogVisible;

    @Override
    public final Object invoke() {
        // A new content object is built on every invoke from the current field references, rather
        // than one instance being reused.
        dialogContent.setValue(new SettingsScreenKt$SettingsScreen$4$4$7$1$2$1$1(ringtoneLauncher, fileLauncher, context, nameState, emailState, messageState, scope, repository));
        // dialogContent is written before dialogVisible, so any reader that sees visibility turn
        // true finds the content already in place.
        dialogVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ShowDialogAction(ManagedActivityResultLauncher ringtoneLauncher, ManagedActivityResultLauncher fileLauncher, Context context, MutableState nameState, MutableState emailState, MutableState messageState, CoroutineScope scope, BusRepository repository, MutableState dialogContent, MutableState dialogVisible) {
        this.ringtoneLauncher = ringtoneLauncher;
        this.fileLauncher = fileLauncher;
        this.context = context;
        this.nameState = nameState;
        this.emailState = emailState;
        this.messageState = messageState;
        this.scope = scope;
        this.repository = repository;
        this.dialogContent = dialogContent;
        this.dialogVisible = dialogVisible;
    }
}
