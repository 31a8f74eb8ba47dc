package com.welvonia.hkbuseasy.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.core.content.ContextCompat
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.AlightArrivalBus
import com.welvonia.hkbuseasy.util.AlightArrivalData
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.notification.NotificationHelper
import com.welvonia.hkbuseasy.util.SettingsManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

/**
 * Foreground service that follows the location while alight targets are armed and fires the
 * arrival alert (notification, cue, vibration, spoken message) near a target stop. Its work is
 * in the extension functions beside it.
 */
class AlightTrackingService : Service() {

    companion object {
        const val ACTION_DISARM_ROUTE = "com.welvonia.hkbuseasy.DISARM_ROUTE"
        private const val TARGET_MAX_AGE_MS = 3 * 60 * 60 * 1000L

        fun startTracking(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, AlightTrackingService::class.java))
        }

        /** Asks the service to silence the alert and disarm one route's targets. */
        fun disarmRoute(context: Context, company: String, routeNumber: String, bound: String) {
            context.startService(
                Intent(context, AlightTrackingService::class.java).setAction(ACTION_DISARM_ROUTE)
                    .putExtra("company", company).putExtra("routeNumber", routeNumber).putExtra("bound", bound),
            )
        }

        /** `company_route_bound|stopId#seq`: the part before '|' names the route group. */
        fun key(t: AlightTargetEntity): String = "${t.company}_${t.routeNumber}_${t.bound}|${t.stopId}#${t.seq}"

        fun targetKey(t: AlightTargetEntity): String = key(t)

        fun spellDigits(digits: String): String =
            digits.filter { it.isDigit() }.map { digitWords[it - '0'] }.joinToString("")
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    lateinit var repository: BusRepository
    lateinit var settings: SettingsManager

    @Volatile var targets: List<AlightTargetEntity> = emptyList()
    @Volatile var pendingKeys: Set<String> = emptySet()
    @Volatile var seenKeys: Set<String> = emptySet()
    val armedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val loadingGroups: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Per route group: the seq of the stop the bus was last seen at (the forward cursor). */
    val cursorSeqs: MutableMap<String, Int> = ConcurrentHashMap()
    /** Per route group: its stops in order. */
    val groupStops: MutableMap<String, List<BusStop>> = ConcurrentHashMap()
    /** Per route group: learned travel-time samples keyed by each segment's start seq. */
    val segmentSamples: MutableMap<String, Map<Int, List<Long>>> = ConcurrentHashMap()

    @Volatile var ttsReady = false
    @Volatile var ringing = false
    var tts: TextToSpeech? = null
    var player: MediaPlayer? = null
    var cancelCallback: (() -> Unit)? = null
    private var alertJobs = mutableListOf<Job>()

    override fun onCreate() {
        super.onCreate()
        repository = BusRepository(HKBusApp.instance.database)
        settings = SettingsManager(this)
        startInForeground(0)
        tts = TextToSpeech(this) { status -> ttsReady = status == TextToSpeech.SUCCESS }.apply {
            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}
                override fun onDone(utteranceId: String?) { cancelCallback?.invoke() }
                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) { cancelCallback?.invoke() }
            })
        }
        scope.launch {
            runCatching {
                repository.database.alightTargetDao().deleteOlderThan(System.currentTimeMillis() - TARGET_MAX_AGE_MS)
            }
            observeTargetsBody()
        }
        scope.launch {
            // The grace period starts once the stored targets were read, so a slow first read
            // does not count as "no targets".
            targets = runCatching { repository.database.alightTargetDao().getAll().first() }.getOrDefault(emptyList())
            ObserveTargetsDelay(this@AlightTrackingService).run()
        }
        scope.launch { ObserveLocationBlock(this@AlightTrackingService).run(this) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_DISARM_ROUTE) {
            val company = intent.getStringExtra("company").orEmpty()
            val routeNumber = intent.getStringExtra("routeNumber").orEmpty()
            val bound = intent.getStringExtra("bound").orEmpty()
            scope.launch {
                stopAllAlerts()
                disarmOneRoute(company, routeNumber, bound)
            }
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        stopAllAlerts()
        tts?.shutdown()
        scope.cancel()
        super.onDestroy()
    }

    private fun startInForeground(count: Int) {
        val notification = NotificationHelper.trackingNotification(this, count)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NotificationHelper.TRACKING_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NotificationHelper.TRACKING_ID, notification)
        }
    }

    fun postNotification(count: Int) = startInForeground(count)

    suspend fun stopSelfClean() {
        stopAllAlerts()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    fun stopAllAlerts() {
        ringing = false
        alertJobs.forEach { it.cancel() }
        alertJobs.clear()
        runCatching { tts?.stop() }
        cancelCallback?.invoke()
        player?.let { runCatching { it.stop() }; runCatching { it.release() } }
        player = null
        runCatching { (getSystemService(VIBRATOR_SERVICE) as Vibrator).cancel() }
    }

    /** Rings for one target: notification and bus state first, then sound, vibration and voice as set. */
    fun fireArrival(target: AlightTargetEntity, lat: Double, lng: Double, radius: Int) {
        val data = AlightArrivalData(
            routeNumber = target.routeNumber,
            companyCode = target.company,
            bound = target.bound,
            serviceType = "1",
            stopName = LangPrefs.localize(target.stopNameTc, target.stopNameSc, target.stopNameEn),
            stopLat = target.lat,
            stopLng = target.lng,
            userLat = lat,
            userLng = lng,
            focusSeq = target.seq,
            radiusM = radius,
        )
        AlightArrivalBus.alightArrivalState.value = data
        NotificationHelper.showArrivalNotification(this, data)
        ringing = true
        alertJobs += scope.launch {
            if (runCatching { settings.vibrationEnabledFlow.first() }.getOrDefault(true)) vibrate()
            val voice = runCatching { settings.voiceEnabledFlow.first() }.getOrDefault(true)
            if (voice) {
                runVoiceLoop(runCatching { settings.voiceGenderFlow.first() }.getOrDefault("female"), target, data.stopName)
            } else if (runCatching { settings.alarmSoundEnabled.first() }.getOrDefault(true)) {
                runCatching { playCueTwice() }
            }
        }
        alertJobs += scope.launch { fireArrival() }
        Log.d("AlightTracking", "fireArrival: ${data.routeNumber} ${data.stopName}")
    }

    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 600, 400, 600, 400, 600), -1))
    }

    /** Plays the arrival ringtone (or the default notification sound) twice. */
    suspend fun playCueTwice() {
        val chosen = runCatching { settings.alertRingtoneFlow.first() }.getOrDefault("")
        val uri = if (chosen.isNotBlank()) Uri.parse(chosen) else RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val mp = MediaPlayer()
        try {
            mp.setAudioAttributes(AudioAttributes.Builder().setUsage(arrivalAudioUsage()).build())
            mp.setDataSource(this, uri)
            mp.prepare()
        } catch (e: Exception) {
            mp.release()
            throw e
        }
        player = mp
        val finished = Ref.BooleanRef()
        suspendCancellableCoroutine<Unit> { cont ->
            cont.invokeOnCancellation(PlayCueTwiceCancelHandler(finished, this, mp))
            mp.setOnCompletionListener(PlayCueTwiceCompletionListener(Ref.IntRef(), this, mp, cont))
            mp.start()
        }
    }

    suspend fun speakUtterance(text: String) {
        tts?.let { speakUtteranceBody(it, text) }
    }

    fun arrivalAudioUsage(): Int = AudioAttributes.USAGE_ALARM

    /** Cantonese reading of 1..999, e.g. 12 = 十二, 101 = 一百零一, 110 = 一百一十. */
    fun numberToWords(value: Int): String {
        val hundreds = value / 100
        val tens = value % 100 / 10
        val ones = value % 10
        val sb = StringBuilder()
        if (hundreds > 0) sb.append(digitWords[hundreds]).append('百')
        if (tens > 0) {
            if (hundreds > 0 || tens > 1) sb.append(digitWords[tens])
            sb.append('十')
        } else if (hundreds > 0 && ones > 0) {
            sb.append('零')
        }
        if (ones > 0) sb.append(digitWords[ones])
        return sb.toString()
    }
}

internal val digitWords = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
