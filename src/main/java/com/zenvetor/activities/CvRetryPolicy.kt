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
     * Returns without throwing, so the request is not failed here, and a toast is shown for each
     * failed attempt.
     */
    @Throws(VolleyError::class)
    override fun retry(error: VolleyError) {
        cv.shortToast("Check Internet Connection and try again later..")
    }
}
