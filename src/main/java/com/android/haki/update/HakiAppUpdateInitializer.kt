package com.android.haki.update

import androidx.startup.Initializer
import android.content.Context
import androidx.work.WorkManagerInitializer
import g2.d_2
import g2.x_2
import g2.z_2
import h2.p_2
import h2.u_2
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import p2.o_2
import app.work.e_2

class HakiAppUpdateInitializer : Initializer<Unit> {

	override fun create(context: Context) {
		val constraints = d_2(e_2(null), 2, false, false, false, false, -1L, -1L, LinkedHashSet<androidx.work.Constraints.ContentUriTrigger>().toSet())

		val builder = z_2(1, HakiAppUpdateWorker::class.java)
		val workSpec = builder.c
		val intervalMillis = TimeUnit.DAYS.toMillis(1L)
		val tag = o_2.y
		if (intervalMillis < 900000L) {
			x_2.d().g(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
		}
		val interval = intervalMillis.coerceAtLeast(900000L)
		val flex = intervalMillis.coerceAtLeast(900000L)
		if (interval < 900000L) {
			x_2.d().g(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
		}
		workSpec.h = interval.coerceAtLeast(900000L)
		if (flex < 300000L) {
			x_2.d().g(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
		}
		if (flex > workSpec.h) {
			x_2.d().g(tag, "Flex duration greater than interval duration; Changed to $interval")
		}
		workSpec.i = flex.coerceIn(300000L, workSpec.h)
		builder.c.j = constraints
		val workRequest = builder.c()

		val workManager = u_2.R(context)
		val requests = Collections.singletonList(workRequest)
		p_2(workManager, "HakiAppUpdateWorker", 1, requests).y0()
	}

	override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
		WorkManagerInitializer::class.java
	)
}
