package com.welvonia.hkbuseasy.ui.settings

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.api.FeedbackClient
import com.welvonia.hkbuseasy.data.api.FeedbackPayload
import com.welvonia.hkbuseasy.data.api.FeedbackResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FeedbackDialogContent
import java.util.UUID

/**
 * The feedback form: star rating, description, phone, e-mail and up to three photos, sent to the
 * feedback server. The form body and the send button are [FeedbackDialogContent] cases 1 and 0;
 * [FeedbackSubmitAction] checks the input and starts [submitFeedback].
 */
@Composable
fun FeedbackDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The rating is a star count, 0 while none is chosen.
    val rating = remember { mutableStateOf<Any?>(0) }
    // True from the tap on send until the server has answered.
    val sending = remember { mutableStateOf<Any?>(false) }
    // null before a send, then "success" or "failed".
    val status = remember { mutableStateOf<Any?>(null) }
    val feedbackText = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val errorDetail = remember { mutableStateOf<String?>(null) }
    val imageUris = remember { mutableStateListOf<Uri>() }
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // A cancelled pick gives null; the form offers the picker only below three photos.
        if (uri != null && imageUris.size < 3) imageUris.add(uri)
    }
    val sent = status.value == "success"
    AlertDialog(
        // While a send is running the dialog stays open, so its result is not lost.
        onDismissRequest = { if (!readFlag(sending)) onDismiss() },
        title = { Text(stringResource(R.string.feedback), fontWeight = FontWeight.Bold) },
        text = {
            FeedbackDialogContent(
                1, sent, onDismiss, pickImage, rating, sending, feedbackText, phone, email,
                errorMessage, imageUris, status, errorDetail,
            )()
        },
        confirmButton = {
            FeedbackDialogContent(
                0, sent, context, scope, sending, status, feedbackText, phone, email,
                errorMessage, imageUris, rating, errorDetail,
            )()
        },
        dismissButton = {
            if (!sent) {
                TextButton(onClick = onDismiss, enabled = !readFlag(sending)) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        },
    )
}

/** A state that holds true; any other value, null included, reads as false. */
fun readFlag(state: MutableState<Any?>): Boolean = state.value == true

/** Shown in place of the form once the feedback has been sent; the button closes the dialog. */
@Composable
fun HeartSuccessView(onDismiss: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Filled.Favorite, null, modifier = Modifier.size(56.dp), tint = Color(0xFFE53935))
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.feedback_success_message), fontSize = 16.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(12.dp))
        Button(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
    }
}

/**
 * The send started by [FeedbackSubmitAction]: the rating, the text (with the phone number, which
 * the payload has no field for), the e-mail and the photos as Base64 go to the feedback server.
 * Afterwards [detailState] holds "success" or "failed", [extraState] the failure's reason, and
 * [submittingState] is false again.
 */
suspend fun submitFeedback(
    attachments: SnapshotStateList<Uri>,
    context: Context,
    stepState: MutableState<Any?>,
    textState: MutableState<String>,
    emailState: MutableState<String>,
    typeState: MutableState<String>,
    submittingState: MutableState<Any?>,
    detailState: MutableState<Any?>,
    extraState: MutableState<String?>,
) {
    // A photo that cannot be read is left out rather than failing the whole send.
    val images = withContext(Dispatchers.IO) {
        attachments.toList().mapNotNull { uri ->
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
            }.getOrNull()
        }
    }
    val phone = typeState.value.trim()
    val meta = FeedbackClient.collectDeviceMeta()
    val payload = FeedbackPayload(
        id = UUID.randomUUID().toString(),
        ts = System.currentTimeMillis(),
        rating = (stepState.value as Number).toInt(),
        text = textState.value.trim() + if (phone.isNotEmpty()) "\n\nTel: $phone" else "",
        email = emailState.value.trim().ifEmpty { null },
        os = meta.os,
        model = meta.model,
        images = images.ifEmpty { null },
    )
    when (val result = FeedbackClient.sendFeedback(payload)) {
        is FeedbackResult.Success -> detailState.value = "success"
        is FeedbackResult.Failure -> {
            detailState.value = "failed"
            extraState.value = result.reason
        }
    }
    submittingState.value = false
}
