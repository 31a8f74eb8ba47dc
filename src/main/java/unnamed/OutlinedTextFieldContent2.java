/*
 * Captures every argument of an OutlinedTextField call and replays it when invoked with a
 * composer. When invoked, invoke passes the captured value, callbacks, styling, keyboard settings,
 * line limits and colors to OutlinedTextFieldKt.a unchanged. Only the three captured flag words
 * are adjusted, each passed through RecomposeScopeImplKt.a. The instance holds no mutable state,
 * so invoking it again repeats the identical call with the same captured arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent2 implements Function2 {
   public final String value;
   public final Function1 onValueChange;
   public final Modifier modifier;
   public final boolean enabled;
   public final boolean readOnly;
   public final TextStyle textStyle;
   public final Function2 label;
   public final Function2 placeholder;
   public final Function2 leadingIcon;
   public final Function2 trailingIcon;
   public final VisualTransformation visualTransformation;
   public final KeyboardOptions keyboardOptions;
   public final KeyboardActions keyboardActions;
   public final boolean singleLine;
   public final int maxLines;
   public final int minLines;
   public final MutableInteractionSource interactionSource;
   public final Shape shape;
   public final TextFieldColors colors;
   /**
    * The three flag words are stored as given at construction. invoke adjusts them before passing
    * them on.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int changedFlags2;
   /**
    * Passed through to OutlinedTextFieldKt.a exactly as captured, with no adjustment.
    */
   public final int defaultFlags;

   public OutlinedTextFieldContent2(
      String value,
      Function1 onValueChange,
      Modifier modifier,
      boolean enabled,
      boolean readOnly,
      TextStyle textStyle,
      Function2 label,
      Function2 placeholder,
      Function2 leadingIcon,
      Function2 trailingIcon,
      VisualTransformation visualTransformation,
      KeyboardOptions keyboardOptions,
      KeyboardActions keyboardActions,
      boolean singleLine,
      int maxLines,
      int minLines,
      MutableInteractionSource interactionSource,
      Shape shape,
      TextFieldColors colors,
      int changedFlags,
      int changedFlags1,
      int changedFlags2,
      int defaultFlags
   ) {
      this.value = value;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.textStyle = textStyle;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.visualTransformation = visualTransformation;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.singleLine = singleLine;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.interactionSource = interactionSource;
      this.shape = shape;
      this.colors = colors;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.changedFlags2 = changedFlags2;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Bit 0x01 is ORed only into the first flag word before conversion. For example, a captured
      // 0x30 enters RecomposeScopeImplKt.a as 0x31. The second and third words enter as captured.
      int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
      int changed1 = RecomposeScopeImplKt.a(this.changedFlags1);
      int changed2 = RecomposeScopeImplKt.a(this.changedFlags2);
      OutlinedTextFieldKt.a(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, composer, changed, changed1, changed2, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
