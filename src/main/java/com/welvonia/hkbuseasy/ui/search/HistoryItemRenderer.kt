/*
 * Draws one row of the search-history list: a history icon, the saved query text and a faint
 * divider, with the whole row clickable. A click re-runs that query through HistorySelectAction,
 * which writes the text back into the view model's query and submits it. The click callback is
 * remembered per viewModel and entity, so a row keeps the same handler across recompositions until
 * its entry changes.
 */
package com.welvonia.hkbuseasy.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity
import com.welvonia.hkbuseasy.ui.theme.DividerColor
import com.welvonia.hkbuseasy.ui.theme.TextPrimary
import com.welvonia.hkbuseasy.ui.theme.TextSecondary

class HistoryItemRenderer(
    val items: List<SearchHistoryEntity>,
    val viewModel: SearchViewModel
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val entity = items[index]
        val onClick = remember(viewModel, entity) {
            HistorySelectAction(viewModel, entity)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services treat the icon as decorative
            // and announce only the query text.
            Icon(
                Icons.Filled.History,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = TextSecondary
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = entity.query,
                color = TextPrimary,
                fontSize = 16.sp
            )
        }
        // Placed outside the Row, so the divider is not part of the clickable area; alpha 0.2
        // keeps it faint.
        HorizontalDivider(
            color = DividerColor.copy(alpha = 0.2f)
        )
    }

}
