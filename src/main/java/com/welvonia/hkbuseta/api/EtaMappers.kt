package com.welvonia.hkbuseta.api
