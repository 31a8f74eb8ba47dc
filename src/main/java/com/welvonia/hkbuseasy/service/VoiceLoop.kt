package com.welvonia.hkbuseasy.service

import android.media.AudioAttributes
import android.speech.tts.TextToSpeech
import android.util.Log
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.util.LangPrefs
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * Repeating voice announcement loop. Waits for the TTS engine to become ready, sets the TTS
 * language from the active voice-language preference (not the device locale), picks a voice by
 * gender on a best-effort basis (matched on the voice name), then announces the route and the
 * approaching stop for as long as the alarm is ringing.
 *
 * @param voiceGender "female" prefers a female voice; anything else prefers a male voice.
 * @param target the matched watch target (its route number is spoken into the template).
 * @param stopName the stop being approached.
 */
internal suspend fun AlightTrackingService.runVoiceLoop(voiceGender: String, target: AlightTargetEntity, stopName: String) {
        // The TTS engine binds asynchronously: wait up to 3s for it. Speaking on an unbound
        // engine is a silent no-op, so give up if it still isn't ready.
        var ttsWaited = 0
        // Polls every 100 ms, at most 30 times.
        while (!ttsReady && ttsWaited < 3_000) { kotlinx.coroutines.delay(100); ttsWaited += 100 }
        if (!ttsReady) {
            Log.w("AlightTracking", "startVoiceLoop: TTS not ready — skip voice loop")
            // Clears the ringing flag before returning, since no announcement loop will run.
            ringing = false
            return
        }

        // Pick the TTS language from the voice-language preference:
        // 0 = Cantonese (zh-HK), 1 = Mandarin (zh-CN), 2 = English.
        val voiceLocale = when (LangPrefs.mode.ordinal) {
            0 -> java.util.Locale("zh", "HK")
            1 -> java.util.Locale("zh", "CN")
            2 -> java.util.Locale.ENGLISH
            else -> throw NoWhenBranchMatchedException()
        }
        tts?.let { t ->
            if (t.language != voiceLocale) {
                val langResult = t.setLanguage(voiceLocale)
                when {
                    // Language data missing or not supported — a zh-HK request falls back to zh-CN
                    // so it still gets a Chinese voice.
                    langResult == TextToSpeech.LANG_MISSING_DATA ||
                        langResult == TextToSpeech.LANG_NOT_SUPPORTED -> {
                        // Only zh-HK falls back; the fallback result is logged, not checked, so
                        // speech may still use the engine's prior language.
                        if (voiceLocale.language == "zh" && voiceLocale.country.equals("HK", true)) {
                            val fallbackResult = t.setLanguage(java.util.Locale("zh", "CN"))
                            Log.w("AlightTracking", "TTS zh-HK unavailable, fell back to zh-CN (res=$fallbackResult)")
                        } else {
                            Log.w("AlightTracking", "TTS language $voiceLocale not available (res=$langResult)")
                        }
                    }
                }
            }
            val wantFemale = voiceGender == "female"
            val voice = t.voices?.firstOrNull { v ->
                val nm = v.name.lowercase(Locale.ENGLISH)
                val isFemale = nm.contains("female") || nm.contains("woman")
                // "female"/"woman" contain "male"/"man", so a female name never counts as male
                val isMale = !isFemale && (nm.contains("male") || nm.contains("man"))
                // A name with neither marker never matches, so when no voice qualifies the
                // engine's current voice is kept.
                if (wantFemale) isFemale && !isMale else isMale && !isFemale
            }
            // Setting a voice can throw on some engines; the failure is ignored and the current
            // voice stays.
            if (voice != null) try { t.voice = voice } catch (_: Throwable) {}
            t.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(arrivalAudioUsage())
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
        }

        // Build the spoken route number: each maximal digit run is read as one number, every
        // other character is spoken on its own. Cantonese reads 1..999 via numberToWords;
        // English keeps every run as digits; Mandarin reads runs below 100 as Chinese numerals.
        // Everything else is spelled out.
        val cantoneseNumbers = LangPrefs.mode == LangPrefs.Mode.TRADITIONAL
        val rUp = target.routeNumber
        val spokenBuilder = StringBuilder()
        var routeIdx = 0
        while (routeIdx < rUp.length) {
            val ch = rUp[routeIdx]
            if (ch.isDigit()) {
                var j = routeIdx
                while (j < rUp.length && rUp[j].isDigit()) j++
                val run = rUp.substring(routeIdx, j)
                // A digit run too long for Int becomes 0, and leading zeros drop, so "007" reads
                // as 7.
                val v = run.toIntOrNull() ?: 0
                val readSmall = if (cantoneseNumbers) {
                    // Runs of 0 or 1000 and above are spelled digit by digit instead.
                    if (v in 1..999) numberToWords(v) else AlightTrackingService.spellDigits(run)
                } else if (LangPrefs.mode == LangPrefs.Mode.ENGLISH) {
                    run
                } else if (v < 100) {
                    when {
                        v <= 0 -> "零"
                        v < 10 -> digitWords[v]
                        v == 10 -> "十"
                        // For example 12 gives "十" followed by digitWords[2], and 20 gives
                        // digitWords[2] followed by "十" with nothing after.
                        v < 20 -> "十" + digitWords[v - 10]
                        else -> digitWords[v / 10] + "十" + (if (v % 10 == 0) "" else digitWords[v % 10])
                    }
                } else {
                    AlightTrackingService.spellDigits(run)
                }
                spokenBuilder.append(readSmall).append(' ')
                routeIdx = j
            } else {
                // Letters and symbols are appended as they stand, so "N21B" becomes "N", the
                // number 21, then "B".
                spokenBuilder.append(ch).append(' ')
                ++routeIdx
            }
        }
        // Drops the space appended after the last token; an empty route number yields an empty
        // string.
        val route = spokenBuilder.toString().trim()
        // Strip a bracketed sub-code such as "(N21B)" from the stop name — TTS would read it out.
        val destClean = stopName.replace(Regex("[\\(（][^\\)）]*[\\)）]"), "").trim()
        val msg: String
        val remind: String
        when (LangPrefs.mode.ordinal) {
            0 -> { msg = "$route ，即將抵達 $destClean，"; remind = "請準備落車。" }
            1 -> { msg = "$route ，即將抵達 $destClean，"; remind = "請準備下车。" }
            2 -> { msg = "Bus Number $route is about to arrive at $destClean."; remind = "Please prepare to alight." }
            else -> throw NoWhenBranchMatchedException()
        }
        // Repeat while the alarm rings: cue sound, route→stop sentence, a short pause, then the
        // reminder. Bails as soon as the alarm stops.
        while (ringing) {
            // The alarm-sound setting gates only the cue; speech is always spoken. A failed read
            // defaults to sound on, and a failing cue never ends the loop.
            val alarmSound = try { settings.alarmSoundEnabled.first() } catch (_: Throwable) { true }
            if (alarmSound) try { playCueTwice() } catch (_: Throwable) {}
            // Re-checked after each blocking step so a stop during the cue or the sentence ends
            // the cycle without speaking further.
            if (!ringing) { Log.d("AlightTracking", "startVoiceLoop: voice loop ended"); return }
            speakUtterance(msg)
            if (!ringing) { Log.d("AlightTracking", "startVoiceLoop: voice loop ended"); return }
            // Short pause before the reminder.
            kotlinx.coroutines.delay(100)
            // The loop's only pause point after the reminder is the cue, so with the alarm sound
            // off the announcements repeat back to back.
            speakUtterance(remind)
        }
        Log.d("AlightTracking", "startVoiceLoop: voice loop ended")
}
