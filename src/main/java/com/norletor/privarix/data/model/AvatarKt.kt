package com.norletor.privarix.data.model

/**
 * Constante para representar o ID considerado inválido para um Avatar, ou seja, sem avatar algum.
 */
internal const val EMPTY_AVATAR_ID: Long = Long.MAX_VALUE
