/*
 * Shows a modal list of five bus companies, each a tappable row with a tinted bus icon, a
 * localized name and a checkbox. The dialog holds no selection state of its own: the caller passes
 * the current set of company codes, gets each tap through onToggle, and must update that set so
 * the rows recompose with new checkmarks. The confirm button sits inside the text slot and the
 * dialog's own confirm slot is left empty, so confirming and dismissing reach the caller as
 * separate callbacks.
 */
package com.welvonia.hkbuseasy.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.outlined.CheckBoxOutlineBlank
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.ui.theme.ctbColor
import com.welvonia.hkbuseasy.ui.theme.darkGreen
import com.welvonia.hkbuseasy.ui.theme.gmbColor
import com.welvonia.hkbuseasy.ui.theme.kmbColor
import com.welvonia.hkbuseasy.ui.theme.lavender
import com.welvonia.hkbuseasy.ui.theme.mtrColor
import com.welvonia.hkbuseasy.ui.theme.nlbColor
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.model.BusCompany

@Composable
fun CompanyFilterDialog(
    companyCodes: Set<String>,
    onToggle: (String, Boolean) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    showAll: Boolean = false,
    title: String? = null,
) {
    // The order of this list sets the order of the rows, and each company's paired theme color
    // tints its icon, its checkbox and its selected background.
    val allCompanies = listOf(
        BusCompany.KMB to kmbColor,
        BusCompany.CTB to ctbColor,
        BusCompany.NLB to nlbColor,
        BusCompany.MTR to mtrColor,
        BusCompany.GMB to gmbColor,
    )

    // A back press or a tap outside calls onDismiss, not onConfirm, so the caller decides what
    // happens to toggles made before closing.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = true,
        ),
        text = {
            val displayCompanies = allCompanies
            Column {
                // The heading row appears only when a title is passed.
                title?.let { Text(text = it, fontWeight = FontWeight.Bold) }
                // A row counts as selected when its company code is in companyCodes, so if the set
                // holds only KMB's code, only that row is checked and tapping it calls onToggle
                // with that code and false.
                displayCompanies.forEach { (company, color) ->
                    val selected = companyCodes.contains(company.code)
                    // onToggle receives the company code and its state after the tap.
                    CompanyFilterItem(
                        company = company,
                        color = color,
                        selected = selected,
                        onClick = { onToggle(company.code, !selected) },
                    )
                }
                // This button only calls onConfirm; whether the dialog closes depends on the
                // caller.
                Button(onClick = onConfirm) {
                    Text(text = stringResource(R.string.confirm), fontWeight = FontWeight.Bold)
                }
            }
        },
        confirmButton = {},
    )
}

/**
 * Draws one stateless row whose look depends only on selected: a 12% alpha wash of the company
 * color, a darkGreen or slateGray name, and a filled or outlined checkbox.
 */
@Composable
fun CompanyFilterItem(
    company: BusCompany,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Clipping comes before background and clickable so the tint and touch ripple follow the
    // rounded corners, and padding comes after clickable so the padded area is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(if (selected) color.copy(alpha = 0.12f) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description.
        Icon(
            imageVector = Icons.Filled.DirectionsBus,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = color,
        )
        Spacer(Modifier.width(10.dp))
        Text(
            // Mode ordinal 1 shows the simplified name, 2 the English one, anything else the traditional one
            text = when (LangPrefs.mode.ordinal) {
                1 -> company.displayNameSc
                2 -> company.displayName
                else -> company.displayNameZh
            },
            color = if (selected) darkGreen else slateGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // The weighted spacer takes the leftover width, which pushes the checkbox to the right
        // edge of the full-width row.
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = if (selected) Icons.Filled.CheckBox else Icons.Outlined.CheckBoxOutlineBlank,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (selected) color else lavender,
        )
    }
}
