/*
 * Draws a white full-screen splash that stacks a logo, a bold green label, an animated loading bar
 * and a grey caption down the centre. SplashScreen lays out the column and hands a full-width
 * modifier to LoadingIndicator. LoadingIndicator owns its own infinite animation, so no state is
 * shared, and the bar keeps moving for as long as it stays in composition.
 */
package com.welvonia.hkbuseasy.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.ui.theme.seedGreen

@Composable
fun LoadingIndicator(modifier: Modifier) {

    // The transition is remembered, so recomposing the caller does not restart the animation
    // clock.
    val infiniteTransition = rememberInfiniteTransition(label = "splashSweep")

    // sweepT climbs linearly from 0 to 1 every 1400 ms and then jumps back to 0. For example, at
    // 700 ms it is 0.5, which becomes 180 degrees below.
    val sweepT by infiniteTransition.animateFloat(

        initialValue = 0f,

        targetValue = 1f,

        animationSpec = infiniteRepeatable(

            animation = tween(

                durationMillis = 1400,

                easing = LinearEasing

            ),

            repeatMode = RepeatMode.Restart

        ),

        label = "sweepT"

    )

    // The ends are light and the middle is seedGreen. With no start or end set, the gradient
    // stretches across whatever width the segment is drawn at.
    val arcBrush = Brush.horizontalGradient(

        listOf(

            Color(0xFFE3F2FD),

            seedGreen,

            Color(0xFFE3F2FD)

        )

    )

    // The track is a 10 dp pill with 50 percent corners. The clip keeps the rotating segment
    // inside the track's rounded outline.
    Box(

        modifier = modifier

            .height(10.dp)
            .shadow(4.dp, RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
            .background(Color(0xFFE3ECF5)),

        contentAlignment = Alignment.TopStart

    ) {

        // The segment is 45 percent of the track width and turns once around its own centre per
        // cycle. sweepT is read inside graphicsLayer, so each frame only redraws the layer. The
        // Restart jump from 360 to 0 degrees shows no seam because both angles look the same.
        Box(

            modifier = Modifier

                .fillMaxHeight()

                .fillMaxWidth(0.45f)

                .graphicsLayer { rotationZ = sweepT * 360f }

                .background(

                    arcBrush,

                    RoundedCornerShape(50)

                )

        )

    }

}

@Composable

fun SplashScreen() {

    Box(

        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),

        contentAlignment = Alignment.Center

    ) {

        // The 56 dp side padding also sets the loading bar's width, since the bar fills the
        // column.
        Column(

            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 56.dp),

            horizontalAlignment = Alignment.CenterHorizontally,

            verticalArrangement = Arrangement.Center

        ) {
                Image(
                    painter = painterResource(id = R.drawable.hellobusguy_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(260.dp)
                    ,


                    )

            Spacer(modifier = Modifier.height(20.dp))

            Text(

                text = stringResource(R.string.networking_spaced_label),

                color = seedGreen,

                fontSize = 26.sp,

                fontWeight = FontWeight.Bold

            )

            Spacer(modifier = Modifier.height(36.dp))

            LoadingIndicator(Modifier
                .fillMaxWidth())

            Spacer(modifier = Modifier.height(10.dp))

            Text(

                text = stringResource(R.string.splash_loading_data),

                color = Color(0xFF5A6B7D),

                fontSize = 15.sp

            )

        }

    }

}
