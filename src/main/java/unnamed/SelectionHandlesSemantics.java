/*
 * Writes a SelectionHandleInfo into a semantics receiver. The info combines a position read from
 * the offset provider, start or end handle, left or right anchor, and a visibility flag derived
 * from the position. Both booleans are fixed at construction, and the position is read again on
 * every invoke.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandlesSemantics implements Function1 {
   public final OffsetProvider offsetProvider;
   /**
    * true gives Handle.SelectionStart; false gives Handle.SelectionEnd.
    */
   public final boolean isStartHandle;
   /**
    * true gives SelectionHandleAnchor.Left; false gives SelectionHandleAnchor.Right.
    */
   public final boolean isLeftAnchor;

   public SelectionHandlesSemantics(OffsetProvider offsetProvider, boolean isStartHandle, boolean isLeftAnchor) {
      this.offsetProvider = offsetProvider;
      this.isStartHandle = isStartHandle;
      this.isLeftAnchor = isLeftAnchor;
   }

   @Override
   public final Object invoke(Object o) {
      SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
      long position = this.offsetProvider.a();
      Handle handle;
      if (this.isStartHandle) {
         handle = Handle.SelectionStart;
      } else {
         handle = Handle.SelectionEnd;
      }

      SelectionHandleAnchor anchor;
      if (this.isLeftAnchor) {
         anchor = SelectionHandleAnchor.Left;
      } else {
         anchor = SelectionHandleAnchor.Right;
      }

      // the position counts as specified unless it is the unspecified offset
      boolean visible = (0x7fffffff7fffffffL & position) != 9205357640488583168L;

      // Replaces any earlier value under the same key on this receiver.
      receiver.set(SelectionHandlesKt.getSelectionHandleInfoKey(), new SelectionHandleInfo(handle, position, anchor, visible));
      return Unit.INSTANCE;
   }
}
