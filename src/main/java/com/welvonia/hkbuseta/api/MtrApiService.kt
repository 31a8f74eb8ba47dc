/*
 * Requests MTR bus schedules by POSTing a request model that the Gson converter serialises as the
 * JSON body.
 */
package com.welvonia.hkbuseta.api

import com.welvonia.hkbuseta.api.models.MtrBusRequest
import com.welvonia.hkbuseta.api.models.MtrBusResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MtrApiService {
    @Headers("Content-Type: application/json")
    @POST("getSchedule")
    suspend fun getMtrSchedule(@Body body: MtrBusRequest): MtrBusResponse
}
