/*
 * Copies an Animatable's current float value into a GraphicsLayer through f and then runs the item
 * animation's c callback, returning Unit. Both switch branches do the same work, so kind does not
 * change the result.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationAlphaUpdate implements Function1 {
  public final int kind;
  public final GraphicsLayer layer;
  public final LazyLayoutItemAnimation animation;

  public AnimationAlphaUpdate(final GraphicsLayer layer, final LazyLayoutItemAnimation animation, int kind) {
    this.kind = kind;
    this.layer = layer;
    this.animation = animation;
  }

  @Override
  public final Object invoke(Object p) {
    switch (this.kind) {
      case 0:
        final GraphicsLayer graphicsLayer = this.layer;
        final LazyLayoutItemAnimation itemAnimation = this.animation;
        final Animatable animatable = (Animatable) p;
        // The animatable value is read as a Number and narrowed to float before it reaches the
        // layer, and c is invoked only after the layer is updated.
        graphicsLayer.f(((Number) animatable.d()).floatValue());
        itemAnimation.c.invoke();
        return Unit.INSTANCE;
      default:
        final GraphicsLayer animatable2 = this.layer;
        final LazyLayoutItemAnimation lazyLayoutAnimation = this.animation;
        final Animatable animatable1 = (Animatable) p;
        animatable2.f(((Number) animatable1.d()).floatValue());
        lazyLayoutAnimation.c.invoke();
        return Unit.INSTANCE;
    }
  }
}
