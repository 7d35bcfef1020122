package com.norletor.privarix.data.model

const val Prefix_Picked_Image = 1000000
