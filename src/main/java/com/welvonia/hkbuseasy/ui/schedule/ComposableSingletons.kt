package com.welvonia.hkbuseasy.ui.schedule
