package com.welvonia.hkbuseasy.util
