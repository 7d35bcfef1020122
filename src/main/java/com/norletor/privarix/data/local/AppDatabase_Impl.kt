/*
 * Implements the Room database over the Button, Avatar and CallTheme tables by building the SQLite
 * open helper, the invalidation tracker and a DAO created on first use. Room calls
 * createOpenHelper and createInvalidationTracker during setup, and onOpened then stores the open
 * database and starts invalidation tracking on it. dao() wires one CallThemeDaoHolder to this
 * database and returns that same instance afterwards.
 */
package com.norletor.privarix.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import converters.GsonConverters
import db.EntityAdapter
import app.privarix.db.CallThemeDaoHolder
import app.privarix.db.CallThemeInsertAdapter
import db.NetworkConnected

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Volatile so a DAO published inside the lock is seen fully built by threads that take the
   * unlocked check in dao().
   */
  @Volatile
  @JvmField
  var daoInstance: CallThemeDaoHolder? = null

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, NetworkConnected(this),
        "18c7ddebd97f39d967d76024f6c580dc", "4ebc06f59ee5a2b865d41d7dd776c465")
    val _helperConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
    return config.sqliteOpenHelperFactory.create(_helperConfig)
  }

  /** Called by the open helper's delegate when the database opens. */
  fun onOpened(db: SupportSQLiteDatabase) {
    mDatabase = db
    internalInitInvalidationTracker(db)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, so the tracker watches only the three named tables directly.
    val _shadowTablesMap: HashMap<kotlin.String, kotlin.String> = HashMap(0)
    val _viewTables: HashMap<kotlin.String, kotlin.collections.Set<kotlin.String>> =
        HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Button", "Avatar", "CallTheme")
  }

  public override fun clearAllTables() {
    // Refuses to run on the main thread before any write starts.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Button`")
      _db.execSQL("DELETE FROM `Avatar`")
      _db.execSQL("DELETE FROM `CallTheme`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even if a DELETE throws; the checkpoint always follows, but VACUUM runs only outside
      // an enclosing transaction, because SQLite rejects VACUUM inside one.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      MutableList<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  public override fun dao(): CallThemeDaoHolder? {
    // Fast path without locking once the DAO exists.
    if (daoInstance != null) {
      return daoInstance
    }
    // Criação única e thread-safe do DAO (double-checked locking)
    synchronized(this) {
      if (daoInstance == null) {
        val dao = CallThemeDaoHolder()
        dao.converters = GsonConverters()
        dao.database = this
        dao.listAdapter = EntityAdapter(this, 0)
        dao.altListAdapter = EntityAdapter(this, 1)
        // The insert adapter receives the DAO after its converters and database are set.
        dao.themeAdapter = CallThemeInsertAdapter(dao, this)
        daoInstance = dao
      }
      return daoInstance
    }
  }

  protected override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _dependencies: HashMap<Class<*>, MutableList<Class<*>>> = HashMap()
    // Registers CallThemeDaoHolder with an empty list, so it needs no supplied type converters.
    _dependencies.put(CallThemeDaoHolder::class.java, mutableListOf())
    return _dependencies
  }
}
