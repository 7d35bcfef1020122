package com.norletor.privarix.databinding

/** The search tag chip binding (layout item_search_tag_home), under the name the native-ad/tag model casts to. */
typealias ItemSearchTagHomeBinding = app.binding.SearchTagHomeBinding
