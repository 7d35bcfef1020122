/*
 * Fallback button file names for themes without a button, exposed to Java as CallThemeKt.
 */
@file:JvmName("CallThemeKt")

package com.norletor.privarix.data.model

fun acceptDefault() = "answer_default.json"

fun rejectDefault() = "cancel_default.json"
