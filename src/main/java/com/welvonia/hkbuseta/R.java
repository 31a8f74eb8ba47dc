package com.welvonia.hkbuseta;

public final class R {
}
