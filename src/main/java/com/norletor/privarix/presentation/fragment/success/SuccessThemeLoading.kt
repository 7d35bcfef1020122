package com.norletor.privarix.presentation.fragment.success

import app.privarix.home.ThemeListViewModel

/** Fetches the carousel's themes into the view model's themes flow. */
suspend fun ThemeListViewModel.loadThemes() = app.privarix.home.loadThemes(this)
