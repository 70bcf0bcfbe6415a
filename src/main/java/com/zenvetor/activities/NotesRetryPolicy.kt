/*
 * Volley retry policy giving a fixed 50,000 ms timeout and no retries.
 */
package com.zenvetor.activities

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

class NotesRetryPolicy : RetryPolicy {
    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }

    @Throws(VolleyError::class)
    override fun retry(error: VolleyError) {
        // Rethrowing ends the request with this error.
        throw error
    }
}
