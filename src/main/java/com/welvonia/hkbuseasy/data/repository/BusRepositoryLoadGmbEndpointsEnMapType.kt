/*
 * Gson type token for a string-keyed map of TimetableSeed values.
 */
package com.welvonia.hkbuseasy.data.repository

import com.google.gson.reflect.TypeToken

class GmbEndpointsEnMapType : TypeToken<Map<String, TimetableSeed>>()
