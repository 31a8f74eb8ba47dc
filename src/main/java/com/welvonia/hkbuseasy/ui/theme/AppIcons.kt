/*
 * Empty holder object that declares no icons or members.
 */
package com.welvonia.hkbuseasy.ui.theme

object AppIcons
