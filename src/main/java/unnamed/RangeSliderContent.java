/*
 * Composer callback for a range slider. When invoked with a Composer, it calls back into the
 * captured SliderDefaults with every captured argument and returns Unit.a. It calls method g when
 * variant is 0 and method c for any other variant. The two calls share the same argument order and
 * the same flag computation and differ only in the method name.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RangeSliderContent implements Function2 {
  /**
   * 0 selects SliderDefaults.g; every other value selects SliderDefaults.c.
   */
  public final int variant;
  public final SliderDefaults defaults;
  public final RangeSliderState state;
  public final Modifier modifier;
  public final boolean enabled;
  public final SliderColors colors;
  public final Function2 twoArgLambda;
  public final Function3 threeArgLambda;
  /**
   * Passed as the seventh and eighth arguments, right after the two lambdas.
   */
  public final float firstValue;
  public final float secondValue;
  /**
   * Flags from the original call; at invoke time bit 0 is forced on before they go through
   * RecomposeScopeImplKt.a.
   */
  public final int changed;

  public RangeSliderContent(
      SliderDefaults sliderDefaults,
      RangeSliderState rangeSliderState,
      Modifier modifier,
      boolean enabled,
      SliderColors sliderColors,
      Function2 twoArgLambda,
      Function3 threeArgLambda,
      float firstValue,
      float secondValue,
      int changed,
      int variant) {
    this.variant = variant;
    this.defaults = sliderDefaults;
    this.state = rangeSliderState;
    this.modifier = modifier;
    this.enabled = enabled;
    this.colors = sliderColors;
    this.twoArgLambda = twoArgLambda;
    this.threeArgLambda = threeArgLambda;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    switch (this.variant) {
      case 0:
        // this.changed | 1 sets the lowest bit, so 6 becomes 7 and 7 stays 7.
        int changedFlags = RecomposeScopeImplKt.a(this.changed | 1);
        SliderDefaults sliderDefaults = this.defaults;
        RangeSliderState rangeSliderState = this.state;
        Function3 function3 = this.threeArgLambda;
        // The composer argument must be a Composer, or the cast throws ClassCastException.
        sliderDefaults.g(
            rangeSliderState,
            this.modifier,
            this.enabled,
            this.colors,
            this.twoArgLambda,
            function3,
            this.firstValue,
            this.secondValue,
            (Composer) composer,
            changedFlags);
        return Unit.a;
      default:
        int changedFlags2 = RecomposeScopeImplKt.a(this.changed | 1);
        SliderDefaults sliderDefaults2 = this.defaults;
        RangeSliderState rangeSliderState2 = this.state;
        Function3 function32 = this.threeArgLambda;
        sliderDefaults2.c(
            rangeSliderState2,
            this.modifier,
            this.enabled,
            this.colors,
            this.twoArgLambda,
            function32,
            this.firstValue,
            this.secondValue,
            (Composer) composer,
            changedFlags2);
        return Unit.a;
    }
  }
}
