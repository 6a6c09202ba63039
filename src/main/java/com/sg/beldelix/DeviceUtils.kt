/*
 * Top-level helpers that read the running app's version through the package manager, test whether
 * that version lies in a range, recognise the device maker from the Build brand and manufacturer
 * strings, and format floats. Version data flows from ApplicationUtils.context through
 * getPackageName and getPackageManager into getPackageInfo, then out through appVersionName or
 * appVersionCode, and a null at any step yields null. The version helpers therefore return null,
 * or false in compareSimple, until that context is set. Vendor checks read Build afresh on each
 * access and match substrings, so more than one can be true for the same device.
 */
package com.sg.beldelix

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

fun appVersionCode(): Int? {
	return getPackageInfo()?.versionCode
}

fun appVersionName(): String? {
	return getPackageInfo()?.versionName
}

/**
 * version1 is an inclusive lower bound and version2 an upper bound that is exclusive when both are
 * given but inclusive when given alone. For example, with the app at "2.0", the pair ("1.5",
 * "2.0") gives false, while (null, "2.0") gives true. It also gives false when both bounds are
 * null or the version name is unavailable.
 */
fun compareSimple(version1: String?, version2: String?): Boolean {
	var isWithinRange = false
	val currentVersionName = appVersionName() ?: return false
	if (version1 == null && version2 == null) return isWithinRange
	val currentVersion = versionToLong(currentVersionName)
	if (version1 != null && version2 == null) {
		val versionAbove = versionToLong(version1)
		if (currentVersion >= versionAbove) {
			isWithinRange = true
		}
	} else if (version2 != null && version1 == null) {
		val versionBelow = versionToLong(version2)
		if (currentVersion <= versionBelow) {
			isWithinRange = true
		}
	} else if (version1 != null && version2 != null) {
		val versionAbove = versionToLong(version1)
		val versionBelow = versionToLong(version2)
		// This is a half-open range [versionAbove, versionBelow).
		if (versionAbove <= currentVersion && currentVersion < versionBelow) {
			isWithinRange = true
		}
	}
	return isWithinRange
}

/**
 * The first four dot-separated parts, missing ones counting as 0, are read as digits of base 10000,
 * so "1.2.10" becomes 1_0002_0010_0000 and orders above "1.2.9". Anything with a part that is not
 * all digits, such as "1.2-beta", becomes 0.
 */
private fun versionToLong(s: String): Long {
	// The return inside the inline fold leaves versionToLong itself. A part of 10000 or more
	// carries into the part above it, so ordering holds only for parts below 10000.
	return (s.split(".") + List(4) { "0" }).take(4).fold(0L) { value, part -> value * 10000 + (part.toLongOrNull() ?: return 0) }
}


/**
 * Returns the consumer-visible brand of the device
 */
fun getDeviceBrand(): String {
	val brand = Build.BRAND
	return brand
}

fun getDeviceManufacturer(): String {
	val manufacturer = Build.MANUFACTURER
	return manufacturer
}

fun getDeviceModel(): String {
	val model = Build.MODEL
	return model
}

fun getPackageManager(): PackageManager? {
	return ApplicationUtils.context?.packageManager
}

fun getPackageName(): String? {
	return ApplicationUtils.context?.packageName
}

/**
 * Flags 0 request no optional fields. Any exception from the lookup, such as an unknown package
 * name, is rethrown to the caller unchanged.
 */
fun getPackageInfo(): PackageInfo? {
	try {
		val packageName = getPackageName() ?: return null
		return getPackageManager()?.getPackageInfo(packageName, 0)
	} catch (e: Throwable) {
		throw e
	}
}

/**
 * Each vendor check lowercases with Locale.ROOT, so the matching does not depend on the device
 * language, and tests whether the marker text appears anywhere in the brand or manufacturer.
 */
val isSamsung: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("samsung") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("samsung")))
	}
val isHuawei: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("huawei") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("huawei")))
	}
val isZTE: Boolean
	get() {
		// Nubia brand or manufacturer strings also count as this vendor.
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("zte") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("zte")) || getDeviceBrand().lowercase(Locale.ROOT)
			.contains("nubia") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("nubia")))
	}
val isOppo: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("oppo") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("oppo")))
	}
val isVivo: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("vivo") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("vivo")))
	}
val isXiaomi: Boolean
	get() {
		// A Redmi brand or manufacturer also counts as Xiaomi.
		return (getDeviceBrand().lowercase(Locale.ROOT).contains("xiaomi") || getDeviceBrand().lowercase(
			Locale.ROOT
		).contains("redmi") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("xiaomi")) || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("redmi")))
	}
val isOnePlus: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("oneplus") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("oneplus")))
	}
val isRealme: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("realme") || getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("realme"))
	}
val isLenovo: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("lenovo") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("lenovo")))
	}
val isLG: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("lg") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("lg")) || (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("lge")))
	}
val isMotorola: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("motorola") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("motorola")))
	}
val isMeizu: Boolean
	get() {
		// A brand containing "flyme" also counts, but the manufacturer is checked only for
		// "meizu".
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("meizu") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("meizu")) || getDeviceBrand().lowercase(Locale.ROOT)
			.contains("flyme"))
	}
val isSmartisan: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT).contains("smartisan") || getDeviceManufacturer().lowercase(
			Locale.ROOT
		).contains("smartisan"))
	}
val isHonor: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("honor") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("honor")))
	}

val isHTC: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("htc") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("htc")))
	}

val isSony: Boolean
	get() {
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("sony") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("sony")))
	}

val isNokia: Boolean
	get() {
		// A manufacturer containing "hmd" also counts as Nokia.
		return (getDeviceBrand().lowercase(Locale.ROOT)
			.contains("nokia") || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("nokia")) || (getDeviceManufacturer().lowercase(Locale.ROOT)
			.contains("hmd")))
	}

/**
 * Whole values lose the fraction and everything else falls back to Float.toString. For example,
 * 3.0f gives "3" and 3.5f gives "3.5". For 1e10f, toInt clamps to Int.MAX_VALUE, which converts
 * back to a different float, so the result is "1.0E10".
 */
fun Float.trimZeroDecimal(): String{
	return try {
		val intValue = this.toInt()
		if (this == intValue.toFloat())
			intValue.toString()
		else
			this.toString()
	} catch (e: Exception) {
		return ""
	}
}
