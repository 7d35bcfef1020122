package p2

import androidx.room.RoomDatabase

/** The DAO whose boolean query CallThemeOperation's default kind runs (an obfuscated leftover): its database. */
class p_2(@JvmField val a: RoomDatabase)
