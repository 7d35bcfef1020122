package com.norletor.privarix.data.model

import java.io.Serializable

/**
 * Modelo de dado para os botões da tela de chamada, representado por um id e duas URLs para os botões
 * a serem exibidos na aplicação.
 */
@kotlinx.serialization.Serializable
data class Button(
    val id: Long,
    val acceptUrl: String,
    val rejectUrl: String,
    val isPremium: Boolean = false
) : Serializable
