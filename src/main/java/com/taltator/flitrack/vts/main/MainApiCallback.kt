/*
 * Retrofit callback for DashboardResponse calls whose handlers are both empty, so HTTP errors and
 * network failures pass silently.
 */
package com.taltator.flitrack.vts.main

import api.DashboardResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The result of the request is not used
class MainApiCallback internal constructor() : Callback<DashboardResponse?> {
    override fun onResponse(call: Call<DashboardResponse?>, response: Response<DashboardResponse?>) {
    }

    override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {
    }
}
