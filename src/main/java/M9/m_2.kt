package M9

/** Kotlin's Lazy, under the name ra.Q_2 uses. */
typealias m_2 = Lazy<Any?>
