package com.android.haki.update

import U.F_2
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import databinding.ActivityAppUpdateBinding
import e.m_2

class HakiAppUpdateActivity : AppCompatActivity() {

	private val binding by lazy {
		ActivityAppUpdateBinding.inflate(layoutInflater)
	}

	companion object {
		const val ZERO_VALUE = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		m_2.a(this)

		val rootView = ActivityAppUpdateBinding.inflate(layoutInflater).root
		setContentView(rootView)

		F_2.l(rootView) { v, insets ->
			val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
			v.updatePadding(0, 0, 0, navigationBarInsets.bottom)
			insets
		}
	}
}
