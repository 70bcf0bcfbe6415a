package com.zenvetor.activities

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

class CvRetryPolicy internal constructor(private val cv: CV) :
    RetryPolicy {
    /**
     * The socket timeout for each attempt is 5000 ms, in Volley's milliseconds.
     */
    override fun getCurrentTimeout(): Int {
        return 5000
    }

    override fun getCurrentRetryCount(): Int {
        return 5000
    }

    /**
     * Shows a toast and rethrows, so a failed attempt is not retried and the request fails.
     */
    @Throws(VolleyError::class)
    override fun retry(error: VolleyError) {
        cv.shortToast("Check Internet Connection and try again later..")
        throw error
    }
}
