/*
 * Shows a dialog that explains location use, with an icon, a title, a message and allow or cancel
 * buttons. It requests no permission itself and only reports the user's choice through onConfirm
 * or onDismiss.
 */
package com.welvonia.hkbuseasy.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welvonia.hkbuseasy.R

@Composable
fun LocationDisclosureDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The cancel button, a back press and a tap outside all call onDismiss, so the caller cannot
    // tell them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = stringResource(R.string.dialog_location_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
        },
        text = {
            Text(
                text = stringResource(R.string.dialog_location_message),
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        icon = {
            Icon(
                Icons.Default.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        },
        confirmButton = {
            Button(onClick = onConfirm) { Text(stringResource(R.string.dialog_location_allow)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_location_cancel)) }
        },
    )
}
