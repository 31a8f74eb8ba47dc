package com.welvonia.hkbuseasy.ui.search
