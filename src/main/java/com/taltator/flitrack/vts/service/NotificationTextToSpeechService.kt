package com.taltator.flitrack.vts.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

/**
 * Reads a push message aloud: NotificationHelper starts it with the message's voice text under "voiceSoundData"
 * when the alert's sound is "Voice Notification". Each text is spoken after the ones before it; the service stops
 * once the last one has been spoken.
 */
class NotificationTextToSpeechService : Service(), TextToSpeech.OnInitListener {

    private var textToSpeech: TextToSpeech? = null
    private var ready = false
    // Texts that arrive before the speech engine is ready, with the start id of each
    private val pending = ArrayList<Pair<Int, String>>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val text = intent?.getStringExtra("voiceSoundData").orEmpty()
        if (ready) {
            speak(startId, text)
        } else {
            pending.add(Pair(startId, text))
            if (textToSpeech == null) {
                textToSpeech = TextToSpeech(this, this)
            }
        }
        return START_NOT_STICKY
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            stopSelf()
            return
        }
        ready = true
        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {}

            override fun onDone(utteranceId: String) {
                // Stops only when this was the last text handed to the service
                stopSelf(utteranceId.toInt())
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {
                stopSelf(utteranceId.toInt())
            }
        })
        for ((startId, text) in pending) {
            speak(startId, text)
        }
        pending.clear()
    }

    private fun speak(startId: Int, text: String) {
        if (text.isBlank()) {
            stopSelf(startId)
            return
        }
        textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, startId.toString())
    }

    override fun onDestroy() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        super.onDestroy()
    }
}
