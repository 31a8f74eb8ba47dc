/*
 * Draws one of two parts of a feedback dialog, chosen by caseIndex, and reads its untyped
 * constructor fields differently in each part. In case 0 the context and scope fields are cast,
 * and unless isLoading is set, a submit button runs a FeedbackSubmitAction built from the state
 * holders. Any other case casts them to a dismiss callback and an image-picker launcher. It then
 * shows either HeartSuccessView or a scrollable form for a rating, a description, phone, email and
 * up to three photos. Both parts work only through the MutableState and SnapshotStateList holders
 * handed in, so two instances share state only when they are given the same holders.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.ui.settings.FeedbackSubmitAction
import com.welvonia.hkbuseasy.ui.settings.HeartSuccessView
import com.welvonia.hkbuseasy.ui.settings.readFlag
import com.welvonia.hkbuseasy.ui.theme.slateGray
import kotlinx.coroutines.CoroutineScope

/**
 * Feedback dialog content: caseIndex 0 draws the submit button, any other value draws the form
 * (or the success view once the feedback has been sent).
 */
class FeedbackDialogContent(
    val caseIndex: Int,
    val isLoading: Boolean,
    val contextOrCallback: Any?,
    val scopeOrLauncher: Any?,
    val ratingOrSending: MutableState<Any?>,
    val statusOrBusy: MutableState<Any?>,
    val feedbackText: MutableState<String>,
    val contactInfo: MutableState<String>,
    val emailAddress: MutableState<String>,
    val errorMessage: MutableState<String?>,
    val imageUris: SnapshotStateList<Uri>,
    // Case 0: the star rating, for the submit action; other cases: the send status.
    val status: MutableState<Any?>,
    val errorDetail: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        // The two branches cast contextOrCallback and scopeOrLauncher to different types, so
        // caseIndex must match what the caller stored there, or the cast throws a
        // ClassCastException during composition.
        when (caseIndex) {
            0 -> {
                val contextCaptured = contextOrCallback as Context
                val scopeCaptured = scopeOrLauncher as CoroutineScope
                // While isLoading is true this branch draws nothing, so the button disappears
                // instead of showing as disabled.
                if (!isLoading) {
                    // The action is remembered across recompositions and rebuilt only when the
                    // context or scope instance changes. The state holders it receives are the
                    // ones present when it was built, so swapping in new holders with the same
                    // context and scope leaves the action bound to the old ones.
                    Button(
                        onClick = remember(contextCaptured, scopeCaptured) {
                            // In this case status holds the rating, statusOrBusy the send status and
                            // ratingOrSending the sending flag.
                            FeedbackSubmitAction(
                                contextCaptured,
                                scopeCaptured,
                                status,
                                errorMessage,
                                feedbackText,
                                statusOrBusy,
                                errorDetail,
                                ratingOrSending,
                                imageUris,
                                emailAddress,
                                contactInfo
                            )
                        },
                        enabled = !readFlag(ratingOrSending)
                                && statusOrBusy.value != "success"
                    ) {
                        Text(stringResource(R.string.feedback_submit_button))
                    }
                }
            }
            else -> {
                // In this branch isLoading means the feedback has been sent. The dismiss callback
                // is only forwarded to HeartSuccessView, and the launcher is only used by the
                // add-photo tile.
                val onDismissCaptured = contextOrCallback as () -> Unit
                val pickImageCaptured = scopeOrLauncher as
                        ManagedActivityResultLauncher<String, *>
                if (isLoading) {
                    HeartSuccessView(onDismissCaptured)
                } else {
                    // verticalScroll lets the whole form scroll when the fields, photos and error
                    // lines are taller than the dialog allows.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Star rating
                        Text(
                            text = stringResource(R.string.feedback_rating_label),
                            color = slateGray,
                            fontSize = 14.sp,
                        )
                        Spacer(Modifier.height(4.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // A star is filled when its index is at most the current rating. For
                            // example, a rating of 3 fills stars 1 to 3 and outlines stars 4 and
                            // 5, and a rating of 0 outlines all five. The value must be a Number,
                            // or the cast throws.
                            for (starIdx in 1..5) {
                                val starRes = if (starIdx <= (ratingOrSending.value as Number).toInt()) {
                                    R.drawable.ic_star_filled
                                } else {
                                    R.drawable.ic_star_outline
                                }
                                // Tapping a star stores its index as the rating, so tapping star 4
                                // sets 4. Tapping the same star again keeps that value, because
                                // nothing here clears a rating. All input in the form is disabled
                                // while readFlag(statusOrBusy) is true.
                                Icon(
                                    painter = painterResource(starRes),
                                    contentDescription = starIdx.toString(),
                                    modifier = Modifier
                                        .size(36.dp)
                                        .clickable(
                                            enabled = !readFlag(statusOrBusy),
                                            onClick = {
                                                ratingOrSending.value = starIdx
                                            },
                                        ),
                                    tint = if (starIdx <= (ratingOrSending.value as Number).toInt()) {
                                        // The tint uses the same comparison as the icon choice, so
                                        // a filled star and its highlight colour always switch
                                        // together.
                                        Color(0xFFFFB300)
                                    } else {
                                        slateGray
                                    },
                                )
                            }
                        }

                        Spacer(Modifier.height(12.dp))

                        // Description
                        Text(
                            text = stringResource(R.string.feedback_description_label),
                            color = slateGray,
                            fontSize = 14.sp,
                        )
                        Spacer(Modifier.height(4.dp))
                        // The height is held between 96 and 160 dp, and at most six lines are
                        // shown. The trailing counter only displays the current length, because
                        // onValueChange stores any text it receives.
                        OutlinedTextField(
                            value = feedbackText.value,
                            onValueChange = { feedbackText.value = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 96.dp, max = 160.dp),
                            enabled = !readFlag(statusOrBusy),
                            trailingIcon = {
                                Text(
                                    text = feedbackText.value.length.toString(),
                                    color = slateGray,
                                    fontSize = 12.sp,
                                )
                            },
                            maxLines = 6,
                            shape = RoundedCornerShape(10.dp),
                        )

                        Spacer(Modifier.height(12.dp))

                        // Phone
                        OutlinedTextField(
                            value = contactInfo.value,
                            onValueChange = { contactInfo.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !readFlag(statusOrBusy),
                            label = { Text(stringResource(R.string.feedback_phone_label)) },
                            singleLine = true,
                            shape = RoundedCornerShape(10.dp),
                        )

                        Spacer(Modifier.height(12.dp))

                        // Email
                        OutlinedTextField(
                            value = emailAddress.value,
                            onValueChange = { emailAddress.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !readFlag(statusOrBusy),
                            label = { Text(stringResource(R.string.feedback_email_label)) },
                            singleLine = true,
                            shape = RoundedCornerShape(10.dp),
                        )

                        Spacer(Modifier.height(12.dp))

                        // Photos
                        Text(
                            text = stringResource(R.string.feedback_photos_label),
                            color = slateGray,
                            fontSize = 14.sp,
                        )
                        Spacer(Modifier.height(4.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Each tile keeps the index from the composition that drew it.
                            // Removing an item from the SnapshotStateList triggers a
                            // recomposition, so the remaining tiles are redrawn with their new
                            // indexes.
                            imageUris.forEachIndexed { index, uri ->
                                Box(modifier = Modifier.size(64.dp)) {
                                    AsyncImage(
                                        model = uri,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(64.dp)
                                            .clip(RoundedCornerShape(8.dp)),
                                    )
                                    // The 18 dp icon sits on a 9 dp rounded background, which is
                                    // half its size and therefore draws a circle. Because padding
                                    // comes after the background and clickable, the 2 dp inset
                                    // shrinks only the drawn cross, not the tap area or the dark
                                    // backdrop.
                                    Icon(
                                        imageVector = Icons.Filled.Close,
                                        contentDescription = stringResource(R.string.feedback_photos_delete),
                                        tint = Color.White,
                                        modifier = Modifier
                                            .size(18.dp)
                                            .align(Alignment.TopEnd)
                                            .background(
                                                Color.Black.copy(alpha = 0.55f),
                                                RoundedCornerShape(9.dp),
                                            )
                                            .clickable(
                                                enabled = !readFlag(statusOrBusy),
                                                onClick = { imageUris.removeAt(index) },
                                            )
                                            .padding(2.dp),
                                    )
                                }
                            }
                            // The add tile appears only while fewer than three photos are
                            // attached. With 2 photos it is shown, and with 3 it is hidden, so the
                            // user cannot pick more from here.
                            if (imageUris.size < 3) {
                                // The clip comes before the grey background, so the square
                                // background is cut to the rounded 8 dp corners. Clickable comes
                                // after both, so its ripple is clipped the same way. Tapping
                                // launches the picker with an image MIME filter.
                                Box(
                                    modifier = Modifier
                                        .size(64.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(Color(0xFFE0E0E0), RectangleShape)
                                        .clickable(
                                            enabled = !readFlag(statusOrBusy),
                                            onClick = {
                                                pickImageCaptured.launch("image/*")
                                            },
                                        ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_camera_outline),
                                        contentDescription = stringResource(R.string.feedback_photos_label),
                                        modifier = Modifier.size(28.dp),
                                        tint = slateGray,
                                    )
                                }
                            }
                        }

                        // Error
                        errorMessage.value?.let { err ->
                            Spacer(Modifier.height(10.dp))
                            // Any non-null errorMessage is shown on its own, whatever the send
                            // status.
                            Text(
                                text = err,
                                color = MaterialTheme.colorScheme.error,
                                fontSize = 13.sp,
                            )
                        }

                        // Failure status with detail
                        if (status.value == "failed") {
                            // This block appears only when status holds exactly the string
                            // "failed". The bold message is always shown in that case, and the
                            // smaller detail line is added only when errorDetail is not null.
                            Spacer(Modifier.height(10.dp))
                            Text(
                                text = stringResource(R.string.feedback_failure_message),
                                color = MaterialTheme.colorScheme.error,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            val detail = errorDetail.value
                            if (detail != null) {
                                Spacer(Modifier.height(2.dp))
                                Text(
                                    text = detail,
                                    color = MaterialTheme.colorScheme.error,
                                    fontSize = 12.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
