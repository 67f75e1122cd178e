package com.garsatia.sdk.models

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A request to the Garsatia API; execute() sends it in the background, so the caller's thread is
 * never blocked.
 */
class GarsatiaRequest internal constructor(private val call: Call<Void>) {
    fun execute() {
        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {}

            override fun onFailure(call: Call<Void>, t: Throwable) {}
        })
    }
}
