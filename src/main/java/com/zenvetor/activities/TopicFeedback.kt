/*
 * Displays the static topic feedback layout and has no state, input handling or other lifecycle
 * logic.
 */
package com.zenvetor.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvetor.R

class TopicFeedback : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_feedback)
    }
}
