package com.zenvetor.activities

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Each attempt times out after 50000 ms. retry() keeps no count and never throws.
 */
class LogOutRetryPolicy : RetryPolicy {
	override fun getCurrentTimeout(): Int {
		return 50000
	}

	override fun getCurrentRetryCount(): Int {
		return 50000
	}

	override fun retry(error: VolleyError) {}
}
