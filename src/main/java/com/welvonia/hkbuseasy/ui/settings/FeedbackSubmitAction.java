/*
 * Validates and starts a feedback submission from a dialog's Compose state. It reads the chosen
 * step and the text, and stops after writing an error string from resources into errorState when
 * the step is 0 or the text is blank. Otherwise it clears errorState, detailState and extraState,
 * sets submittingState to true and launches submitFeedback in scope. The launched call gets the
 * attachments, the context and the same state objects this action holds.
 */
package com.welvonia.hkbuseasy.ui.settings;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.welvonia.hkbuseasy.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FeedbackSubmitAction implements Function0<Unit> {
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState stepState;
    public final MutableState errorState;
    public final MutableState textState;
    public final MutableState detailState;
    public final MutableState extraState;
    public final MutableState submittingState;
    public final SnapshotStateList attachments;
    public final MutableState emailState;
    public final MutableState typeState;

    @Override
    public final Unit invoke() {
        MutableState stepState = this.stepState;
        // stepState must hold a non-null Number; 0 counts as no step chosen.
        int step = ((Number) stepState.getValue()).intValue();
        Context context = this.context;
        MutableState errorState = this.errorState;
        Unit unit = Unit.INSTANCE;
        // The step is checked before the text, so with both missing only the step error is
        // written.
        if (step == 0) {
            errorState.setValue(context.getString(R.string.error_choose_step));
            return unit;
        }
        MutableState textState = this.textState;
        // isBlank treats empty and whitespace-only text alike, so "   " is rejected the same as
        // "".
        if (StringsKt.isBlank((String) textState.getValue())) {
            errorState.setValue(context.getString(R.string.error_feedback_empty));
            return unit;
        }
        // Error, detail and extra values from an earlier attempt are cleared before the launch, so
        // none of them stay in place during the new attempt.
        errorState.setValue(null);
        MutableState detailState = this.detailState;
        detailState.setValue(null);
        MutableState extraState = this.extraState;
        extraState.setValue(null);
        // submittingState turns true before the coroutine is launched, so readers see it at once;
        // nothing in this action sets it back to false.
        this.submittingState.setValue(Boolean.TRUE);
        SnapshotStateList attachments = this.attachments;
        MutableState emailState = this.emailState;
        MutableState typeState = this.typeState;
        MutableState submittingState = this.submittingState;
        // EmptyCoroutineContext and CoroutineStart.DEFAULT run the block in the scope's own
        // context and schedule it at once; invoke returns without waiting for submitFeedback to
        // finish.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FeedbackDialogKt.submitFeedback(attachments, context, stepState, textState, emailState, typeState, submittingState, detailState, extraState, continuation));
        return unit;
    }

    public FeedbackSubmitAction(Context context, CoroutineScope scope, MutableState stepState, MutableState errorState, MutableState textState, MutableState detailState, MutableState extraState, MutableState submittingState, SnapshotStateList attachments, MutableState emailState, MutableState typeState) {
        this.context = context;
        this.scope = scope;
        this.stepState = stepState;
        this.errorState = errorState;
        this.textState = textState;
        this.detailState = detailState;
        this.extraState = extraState;
        this.submittingState = submittingState;
        this.attachments = attachments;
        this.emailState = emailState;
        this.typeState = typeState;
    }
}
