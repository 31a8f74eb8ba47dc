/*
 * Declares no queries; it only gives the translation cache DAO a type.
 */
package com.welvonia.hkbuseasy.data.local.dao

public interface TranslationCacheDao
