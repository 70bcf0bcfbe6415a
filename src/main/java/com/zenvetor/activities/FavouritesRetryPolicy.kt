package com.zenvetor.activities

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

class FavouritesRetryPolicy : RetryPolicy {
    override fun getCurrentRetryCount():Int
    {
        return 50000
    }

    /**
     * Volley reads this timeout in milliseconds, so each attempt waits up to 50 seconds.
     */
    override fun getCurrentTimeout():Int
    {
        return 50000
    }

    // The error is rethrown, so a failed attempt is not retried
    override fun retry(error: VolleyError)
    {
        throw error
    }
}
