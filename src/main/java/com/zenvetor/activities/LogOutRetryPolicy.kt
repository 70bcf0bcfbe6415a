package com.zenvetor.activities

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Each attempt times out after 50000 ms. retry() rethrows, so a failed attempt is not retried.
 */
class LogOutRetryPolicy : RetryPolicy {
	override fun getCurrentTimeout(): Int {
		return 50000
	}

	override fun getCurrentRetryCount(): Int {
		return 50000
	}

	override fun retry(error: VolleyError) {
		throw error
	}
}
