package com.norletor.privarix.presentation.fragment.seeall

import androidx.navigation.NavController
import app.epoxy.BaseFragment

/** The see-all screens' getter form of the NavController. */
internal fun BaseFragment<*>.getNavController(): NavController? = navController
