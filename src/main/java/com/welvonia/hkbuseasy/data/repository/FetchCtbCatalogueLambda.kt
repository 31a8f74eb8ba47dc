/*
 * Suspend block that fetches the CTB route list over HTTP and parses the JSON with Gson into a
 * CtbRouteResponse. Any failure gives null. create binds a new copy to the scope, and invoke runs
 * that copy straight away with a successful Unit result.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.api.models.CtbRouteResponse
import kotlin.Result

internal class FetchCtbCatalogueLambda(val repository: BusRepository, completion: kotlin.coroutines.Continuation<*>?) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion as? kotlin.coroutines.Continuation<Any?>), kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope?, kotlin.coroutines.Continuation<Any?>?, Any?> {
    var scope: kotlinx.coroutines.CoroutineScope? = null
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        val i = FetchCtbCatalogueLambda(repository, completion as kotlin.coroutines.Continuation<Any?>)
        i.scope = value as kotlinx.coroutines.CoroutineScope
        return i as kotlin.coroutines.Continuation<kotlin.Unit>
    }
    
    override fun invoke(p1: kotlinx.coroutines.CoroutineScope?, p2: kotlin.coroutines.Continuation<Any?>?): Any? {
        return (create(p1, p2!!) as FetchCtbCatalogueLambda).invokeSuspend(Result.success(Unit))
    }

    
    /**
     * Rethrows a failed incoming result, then makes one blocking call through
     * repository.httpClient.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return  try {
            okhttp3.Request.Builder().url("https://rt.data.gov.hk/v1/transport/citybus-nwfb/route/ctb").build().let { request: okhttp3.Request ->
                repository.httpClient.value.newCall(request).execute().use<okhttp3.Response, kotlin.String?> { response: okhttp3.Response -> if (response.isSuccessful)
                    response.body?.string()
                else
                    null
                }
            }?.let { body: String -> com.google.gson.Gson().fromJson(body, CtbRouteResponse::class.java) }
        } catch (_: Throwable) {
            // Network, I/O and JSON errors all end here, so this block returns either a parsed
            // response or null.
            null
        }
    }
}
