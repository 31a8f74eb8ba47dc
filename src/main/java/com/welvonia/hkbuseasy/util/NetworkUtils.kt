/*
 * Declares an empty NetworkUtils class with no members or behavior.
 */
package com.welvonia.hkbuseasy.util

class NetworkUtils
