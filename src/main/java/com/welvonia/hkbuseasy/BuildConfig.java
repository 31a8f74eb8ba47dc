package com.welvonia.hkbuseasy;

public final class BuildConfig {
}
