package com.welvonia.hkbuseasy.data.repository
