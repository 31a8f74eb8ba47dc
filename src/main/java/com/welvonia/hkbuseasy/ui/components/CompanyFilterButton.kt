/*
 * Shows a button with a fixed text label after a leading gap and forwards clicks to onClick.
 */
package com.welvonia.hkbuseasy.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

@Composable
fun CompanyFilterButton(
    onClick: () -> Unit,
    containerColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier

) {
    val density = LocalDensity.current
    // Converting through the current density follows the user's font scale. For example, at scale
    // 1.3 the gap becomes 26 dp.
    val spaceWidth = with(density) { 20.sp.toDp() }
    Button(
        onClick = onClick,
        modifier = modifier
    ) {
        // Leading gap sized from 20.sp
        Spacer(modifier = Modifier.width(spaceWidth))
        // containerColor tints the label text, not the button. The Unspecified default leaves the
        // colour to Text's style and content colour.
        Text(
            text = stringResource(com.welvonia.hkbuseasy.R.string.canton_road),
            color = containerColor
        )
    }
}
