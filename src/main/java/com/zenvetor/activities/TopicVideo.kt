/*
 * Plays one video from a URI passed in the intent extras under "path", with a topic string under
 * "_topic", and records viewing timestamps. initViews sizes the VideoView to the screen, attaches
 * a MediaController, starts playback and saves the start time under "s_time". That save is why
 * SharedPreference.initialize must run first in onCreate. The end time is taken when playback
 * completes or when the screen pauses. The position kept in onPause is restored the next time the
 * video is prepared.
 */
package com.zenvetor.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.Toast
import android.widget.VideoView
import com.zenvetor.R
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.SharedPreference
import java.text.SimpleDateFormat
import java.util.Date

class TopicVideo : BaseActivity() {
    private lateinit var vidPlay: VideoView
    lateinit var topicId: String
    lateinit var topic: String
    var isComplete: Boolean = false
    private lateinit var progBar: ProgressBar
    private lateinit var mediaController: MediaController
    /**
     * Playback position in milliseconds, saved in onPause. A value of 0 means no saved position.
     */
    private var currentPosition = 0
    private lateinit var displayMetrics: DisplayMetrics
    private lateinit var args: Bundle
    lateinit var path: String
    lateinit var startTime: String
    lateinit var endTime: String

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_video)

        SharedPreference.initialize(this)
        args = intent.extras!!
        path = args.getString("path", null)
        topic = args.getString("_topic", null)
        initViews()
    }

    private fun initViews() {
        vidPlay = findViewById(R.id.vidPlay1)
        progBar = findViewById(R.id.progBar1)

        mediaController = MediaController(this)
        displayMetrics = DisplayMetrics()
        // The display size in pixels becomes the view's minimum width and height.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        vidPlay.minimumWidth = displayMetrics.widthPixels
        vidPlay.minimumHeight = displayMetrics.heightPixels

        mediaController.setAnchorView(vidPlay)
        vidPlay.setMediaController(mediaController)
        vidPlay.setVideoURI(Uri.parse(path))
        vidPlay.start()
        vidPlay.seekTo(vidPlay.currentPosition)

        // Runs once the media is ready. It hides the spinner, then seeks to the saved position if
        // there is one, or otherwise to 1 ms.
        vidPlay.setOnPreparedListener {
            progBar.visibility = View.GONE
            if (currentPosition > 0) {
                vidPlay.seekTo(currentPosition)
                Log.i("currentPosition", currentPosition.toString())
            } else {
                vidPlay.seekTo(1)
            }
        }

        // Completion takes the end time and sets isComplete, which makes the following onPause
        // skip vidAnalysis.
        vidPlay.setOnCompletionListener {
            Toast.makeText(this, "Completed", Toast.LENGTH_LONG).show()
            vidAnalysis()
            isComplete = true
        }
        getCurrentTimeStamp()
    }

    override
    fun onPause() {
        super.onPause()
        // The end time is recorded on leaving unless the video has completed; onStart clears the
        // flag each time. The position is kept so the video resumes there.
        if (!isComplete) {
            vidAnalysis()
        }
        currentPosition = vidPlay.currentPosition
        closeProgDialog(this)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getCurrentTimeStamp() {
        // The timestamp uses the default time zone and locale, to one-second resolution.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        startTime = simpleDateFormat.format(Date())
        SharedPreference.save("s_time", startTime)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getLastTimeStamp() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // endTime is only held in this field, and unlike startTime it is not written to
        // SharedPreference.
        endTime = simpleDateFormat.format(Date())
    }

    override
    fun onStart() {
        super.onStart()
        isComplete = false
    }

    /**
     * Only takes the end timestamp, through getLastTimeStamp.
     */
    private fun vidAnalysis() {
        getLastTimeStamp()
    }
}
