/*
 * Wraps the arguments for a ViewFactoryHolder so it can be built lazily: each invoke constructs a
 * new holder from the captured context, factory, composition context, saveable registry, group id
 * and owner view, and returns only that holder's layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewFactoryLambda implements Function0 {
    public final Context context;
    public final Function1 factory;
    public final CompositionContext compositionContext;
    public final SaveableStateRegistry saveableStateRegistry;
    /**
     * Handed to the ViewFactoryHolder constructor without change.
     */
    public final int groupId;
    public final View ownerView;

    public ViewFactoryLambda(Context context, Function1 function1, CompositionContext compositionContext, 
            SaveableStateRegistry saveableStateRegistry, int i, View view) {
        this.context = context;
        this.factory = function1;
        this.compositionContext = compositionContext;
        this.saveableStateRegistry = saveableStateRegistry;
        this.groupId = i;
        this.ownerView = view;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Function1 function1 = this.factory;
        CompositionContext compositionContext = this.compositionContext;
        SaveableStateRegistry saveableStateRegistry = this.saveableStateRegistry;
        int i = this.groupId;
        View view = this.ownerView;
        // getClass() makes a null ownerView throw a NullPointerException here, before the holder
        // is built.
        view.getClass();
        // The cast requires ownerView to implement Owner, or it throws a ClassCastException. The
        // holder is not kept, and callers receive only its layout node.
        return new ViewFactoryHolder(context, function1, compositionContext, saveableStateRegistry, i, (Owner) view).getLayoutNode();
    }
}
