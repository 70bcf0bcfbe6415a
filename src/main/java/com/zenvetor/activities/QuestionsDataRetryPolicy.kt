/*
 * This Volley retry policy gives each request a 50000 ms timeout and rethrows the first error, so
 * no retry happens.
 */
package com.zenvetor.activities

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

class QuestionsDataRetryPolicy : RetryPolicy {
    override fun getCurrentRetryCount(): Int {
        return 50000
    }

    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun retry(error: VolleyError) {
        throw error
    }

}
