/*
 * Collects five star ratings and a free-text comment and submits them. Pressing submit runs
 * validation, which requires every rating to be at least half a star. If it passes, the member id
 * from SharedPreference and each rating, converted to a string, go to sendFeedbackJob on an IO
 * coroutine. onCreate initializes AppControllers and SharedPreference before any click can read
 * the member id.
 */
package com.zenvetor.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.zenvetor.R
import com.zenvetor.databinding.ActivityFeedBackBinding
import com.zenvetor.utils.AppControllers
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedBackActivity : BaseActivity() {

	lateinit var binding : ActivityFeedBackBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this,R.layout.activity_feed_back)
		AppControllers.initialize(this)
		SharedPreference.initialize(this)
		initViews()
	}

	private fun initViews() {
		setSupportActionBar(binding.feedbackToolbar)
		supportActionBar!!.setDisplayShowHomeEnabled(true)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.title = "AOCN-IANCON 2022"

		binding.btnSubmit.setOnClickListener {
			if(validation()){
				val memId = SharedPreference.get("member_id")
				// Ratings are Floats converted with toString, so 3.5 stars is sent as "3.5" and 4
				// stars as "4.0".
				sendFeedback(
					memId, binding.rtField1.rating.toString(),
					binding.rtField2.rating.toString(),
					binding.rtField3.rating.toString(),
					binding.rtField4.rating.toString(),
					binding.rtField5.rating.toString(),
					binding.txtAddCmnt.text.toString()
				)
			}
		}
	}

	private fun validation(): Boolean {
		// A bar left at 0 fails because 0 < 0.5, while any half star passes; on failure a toast is
		// shown and nothing is sent.
		if (binding.rtField1.rating < 0.5f || binding.rtField2.rating < 0.5f
			|| binding.rtField3.rating < 0.5f || binding.rtField4.rating < 0.5f
			|| binding.rtField5.rating < 0.5f)
		{
			shortToast("Give ratings")
			return false
		}
		return true
	}

	private fun sendFeedback(
		mem_id: String,
		relevance: String,
		quality: String,
		speaker_pro: String,
		venue: String,
		arrang: String,
		comments: String
	) {
		// The launched Job is neither kept nor awaited, so the click handler returns at once while
		// sendFeedbackJob runs on the IO dispatcher.
		CoroutineScope(Dispatchers.IO).launch {
			sendFeedbackJob(
				this@FeedBackActivity, mem_id, relevance, quality, speaker_pro, venue,
				arrang, comments
			)
		}
	}
	override
	fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish()
		}
		return super.onOptionsItemSelected(item)
	}
}
