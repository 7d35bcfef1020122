/*
 * Bundles many small adapters behind one object: each method casts the shared target field to the
 * type it needs, such as a StringBuilder, SharedPreferences, SubtitleParserFactory,
 * JsonStringWriter, Handler, ValuesBuilder or StreamListener, and reads or sets the shared flag.
 * An instance is therefore usable only through the methods that match what its constructor stored,
 * and a mismatched cast throws ClassCastException. The constructors fill kind, target and flag,
 * and kind is read only by toString. The companion keeps one volatile instance whose DebugServer
 * target backs isServerRunning and stopDebugServer. start creates a DebugServer, stores it in
 * target and reports the outcome to a callback, but the companion checks see that server only once
 * this object is stored in instance.
 */
package app.debug

import actionbar.ToolbarActionBarHost
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import callbacks.VibrationHelper
import checks.Preconditions
import chunks.ChunkExtractorHolder
import collections.CollectionSizes
import collections.CollectionUtils
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.ConnectionListener
import common.PendingTask
import direction.DirectionCheck
import elements.Element
import escapes.EscapeTables
import events.Priority
import events.TransportEvent
import extraction.Extractor
import extraction.TrackOutput
import extras.IgnoringCallback
import extras.JpegReader
import handlers.MessageCallback
import httpd.ClientConnection
import httpd.HttpServer
import ints.IntCollection
import ints.IntVisitor
import java.io.Closeable
import java.util.ArrayList
import java.util.Objects
import java.util.logging.Level
import jsonout.JsonStringWriter
import keys.KeyDescriptor
import layout.RelativePadding
import matroska.MatroskaReader
import media.KeyFlagSet
import media.MediaFormat
import media.MimeTypeUtils
import menu.MenuCallback
import menu.PanelMenu
import mp4.FragmentedExtractor
import network.AddressLookup
import params.UrlCodec
import params.ValuesBuilder
import png.PngReader
import query.SortField
import streams.StreamCloser
import streams.StreamItem
import streams.StreamListener
import strings.Concat
import subtitles.SubtitleExtractor
import subtitles.SubtitleParserFactory
import subtitles.TranscodingExtractor
import text.TextJoin
import transport.EventTransport
import ui.transition.InsetsListener
import viewsupport.ViewHelpers
import views.BuilderViews
import visitors.EntryVisitor
import windowinsets.WindowInsetsState

open class TaggedWrapper : EntryVisitor, ValuesBuilder, MenuCallback, InsetsListener, IntVisitor, StreamListener {
    // Selects which role this instance plays; see toString() and the constructors.
    @JvmField var kind: Int = 0
    /**
     * Object that every delegating method casts to its own expected type; the constructors set it,
     * and start replaces it with the new server.
     */
    @JvmField var target: Any? = null
    /**
     * Per-role switch whose meaning depends on the method. It marks the first item for appendInt,
     * a finished build for the key set, a call in progress for closePanel and postOrRun,
     * synchronous writes for preferences, and a stopped stream for release.
     */
    @JvmField var flag: Boolean = false
    /**
     * Sets only kind, so target stays null and flag stays false.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }
    /**
     * Kind 4: toString renders the sort field as an ascending ordering term, case-insensitive when
     * flag is true.
     */
    constructor(field: SortField, flag: Boolean)
    {
        this.kind = 4
        this.target = field
        this.flag = flag
    }
    companion object 
    {
        // Single shared holder read by isServerRunning and stopDebugServer; @Volatile makes a
        // write from one thread visible to the others.
        @JvmField @Volatile var instance: TaggedWrapper? = null
        // True only when the stored instance holds a DebugServer whose socket is open and whose
        // server thread is alive; a null instance or a null target gives false.
        @JvmStatic
        fun isServerRunning(): Boolean 
        {
            // Reads the volatile field once, so every check below sees the same object.
            val current = this.instance
            if (current != null && (current.target as DebugServer?) != null) 
            {
                val server: HttpServer = current.target as DebugServer
                if (server.serverSocket != null && server.serverThread != null && !server.serverSocket.isClosed && server.serverThread.isAlive) 
                {
                    return true
                }
            }
            return false
        }
        // Closes the listening socket first so no new connections are accepted, then closes each
        // client's input stream and socket, then waits for the server thread to end. instance is
        // cleared even when nothing was running.
        @JvmStatic
        fun stopDebugServer() 
        {
            if (this.isServerRunning()) 
            {
                val server: HttpServer = this.instance!!.target as DebugServer
                try 
                {
                    HttpServer.closeQuietly(server.serverSocket)
                    val runner = server.asyncRunner
                    // Copies the running list, so the loop walks a snapshot that later changes to
                    // that list cannot disturb.
                    val it = ArrayList(runner.running).iterator()
                    while (it.hasNext()) 
                    {
                        val connection = it.next() as ClientConnection
                        HttpServer.closeQuietly(connection.input)
                        HttpServer.closeQuietly(connection.socket)
                    }
                    // join blocks the caller until the server thread exits.
                    server.serverThread?.join()
                }
                catch (e: Exception) 
                {
                    // A failure while closing or joining is logged, and teardown still continues
                    // below.
                    HttpServer.logger.log(Level.SEVERE, "Could not stop all connections", e)
                }
                this.instance!!.target = null
                if (this.instance!!.flag) {
                    Log.d("AndroidRemoteDebugger", "Android Remote Debugger is stopped.")
                }
            }
            this.instance = null
        }
    }
    constructor(target: Any?, flag: Boolean, kind: Int) 
    {
        this.kind = kind
        this.target = target
        this.flag = flag
    }
    constructor(target: Any?, kind: Int, flag: Boolean) 
    {
        this.kind = kind
        this.target = target
    }
    /**
     * This two-argument form turns flag on by default.
     */
    constructor(target: Any?, kind: Int) 
    {
        this.kind = kind
        this.target = target
        this.flag = true
    }
    /**
     * Kind 17 gets an empty SparseBooleanArray for addKey and buildSet; every other kind gets a
     * Handler on the main looper, which postOrRun uses.
     */
    constructor(kind: Int) 
    {
        this.kind = kind
        when (kind) 
        {
            17 -> this.target = SparseBooleanArray()
            else -> {
                this.target = Handler(Looper.getMainLooper(), MessageCallback(1))
            }
        }
    }
    /**
     * Joins values into the StringBuilder target with ", " between them. A true flag marks the
     * first item, so visiting 1, 2, 3 with flag set produces "1, 2, 3".
     */
    override fun appendInt(source: IntCollection, value: Int) 
    {
        val b = flag
        val builder = this.target as StringBuilder
        if (b) 
        {
            this.flag = false
        } 
        else 
        {
            builder.append(", ")
        }
        builder.append(value)
    }
    /**
     * Kind 11: wraps a raw builder and copies its flag. Names and values are encoded on the way in
     * and decoded on the way out.
     */
    constructor(encodedParametersBuilder: ValuesBuilder) 
    {
        this.kind = 11
        this.target = encodedParametersBuilder
        this.flag = encodedParametersBuilder.isFlag()
    }
    constructor(context: Context) 
    {
        this.kind = 19
        this.target = context.applicationContext
    }
    /**
     * Kind 3: preference access, with flag false so that writes go through apply.
     */
    constructor(prefs: SharedPreferences) 
    {
        this.kind = 3
        this.target = prefs
        this.flag = false
    }
    /**
     * Adds a key to the set under construction; checkState refuses the call once buildSet has run.
     */
    fun addKey(key: Int) 
    {
        Preconditions.checkState(!this.flag)
        (this.target as SparseBooleanArray).append(key, true)
    }
    /**
     * Marks the builder as used, so any later addKey or buildSet call fails the state check. The
     * returned set wraps the same SparseBooleanArray.
     */
    fun buildSet(): KeyFlagSet 
    {
        Preconditions.checkState(!this.flag)
        this.flag = true
        return KeyFlagSet(this.target as SparseBooleanArray)
    }
    fun clearFlag() 
    {
        this.flag = false
    }
    /**
     * Picks an extractor from the container MIME type. Text needs flag on and otherwise yields
     * null; WebM and Matroska prefixes go to the Matroska reader; JPEG and PNG go to their own
     * readers; everything else, including a null type, goes to the fragmented reader.
     */
    fun createExtractor(
        trackType: Int,
        format: MediaFormat,
        enableExtraTrack: Boolean,
        formats: ArrayList<*>,
        output: TrackOutput
    ): ChunkExtractorHolder? 
    {
        val extractor: Extractor
        val mimeType = format.containerMimeType
        if (MimeTypeUtils.isText(mimeType)) 
        {
            if (!this.flag) 
            {
                return null
            }
            extractor = SubtitleExtractor((this.target as SubtitleParserFactory).create(format), format)
        } 
        else if (mimeType != null && (mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm") || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska") || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska"))) 
        {
            val matroskaFlags = if (!this.flag) 3 else 1
            extractor = MatroskaReader(matroskaFlags, this.target as SubtitleParserFactory)
        } 
        else if (Objects.equals(mimeType, "image/jpeg")) 
        {
            extractor = JpegReader(1)
        } 
        else if (Objects.equals(mimeType, "image/png")) 
        {
            extractor = PngReader(1)
        } 
        else {
            val baseFlags = if (enableExtraTrack) 4 else 0
            // Worked case: enableExtraTrack true with flag false gives 4 or 0x20, which is 0x24;
            // with flag true the value stays 4.
            val mp4Flags = if (!flag) baseFlags or 0x20 else baseFlags
            extractor = FragmentedExtractor(
                this.target as SubtitleParserFactory,
                mp4Flags,
                formats,
                output
            )
        }
        // Non-subtitle extractors that don't handle subtitles themselves get wrapped for transcoding
        val wrapped = if (this.flag && !MimeTypeUtils.isText(mimeType) && extractor.underlying() !is FragmentedExtractor && extractor.underlying() !is MatroskaReader) {
            TranscodingExtractor(extractor, this.target as SubtitleParserFactory)
        } else extractor
        return ChunkExtractorHolder(wrapped, trackType, format)
    }
    override fun clear() {
        (this.target as ValuesBuilder).clear()
    }
    /**
     * Guards against reentry. flag stays set while the overflow menu and any open action-button
     * popup are dismissed and the window callback is told, so a nested closePanel call returns at
     * once.
     */
    override fun closePanel(menu: PanelMenu, closeAll: Boolean) 
    {
        if (this.flag) 
        {
            return
        }
        this.flag = true
        val host = this.target as ToolbarActionBarHost
        val menuView = host.decorToolbar.toolbar.menuView
        if (menuView != null) 
        {
            val presenter = menuView.t
            if (presenter != null) 
            {
                presenter.hideOverflowMenu()
                val popup = presenter.actionButtonPopup
                if (popup != null && popup.isShowing()) 
                {
                    popup.popup.dismiss()
                }
            }
        }
        host.windowCallback.onPanelClosed(108, menu)
        this.flag = false
    }
    /**
     * Names are stored encoded, so a lookup encodes the name first.
     */
    override fun contains(name: String): Boolean {
        val s = UrlCodec.encode(name, false)
        return (this.target as ValuesBuilder).contains(s)
    }
    override fun isEmpty(): Boolean {
        return (this.target as ValuesBuilder).isEmpty()
    }
    override fun keys(): Set<String> {
        return BuilderViews.viewOf(this.target as ValuesBuilder).keys()
    }
    /**
     * Decodes every stored name. Names that decode to the same text collapse into one entry in the
     * returned set.
     */
    override fun names(): Set<String> {
        val iterable = (this.target as ValuesBuilder).names()
        val values = ArrayList<String>(CollectionSizes.sizeOrDefault(iterable, 10))
        for (s in iterable as Iterable<String?>) {
            values.add(UrlCodec.decode(s, 0, 0, 15, false))
        }
        return CollectionUtils.toSet(values)
    }
    /**
     * Returns null when the name is absent; otherwise returns a fresh list with each stored value
     * decoded.
     */
    override fun getValues(name: String): List<String?>? {
        val s = UrlCodec.encode(name, false)
        val list = (this.target as ValuesBuilder).getValues(s)
        var decoded: ArrayList<String?>? = null
        if (list != null) {
            decoded = ArrayList(CollectionSizes.sizeOrDefault(list, 10))
            for (value in list as Iterable<String?>) {
                decoded.add(UrlCodec.decode(value, 0, 0, 11, true))
            }
        }
        return decoded
    }
    /**
     * Encodes the name and each value before storing, the inverse of getValues; an empty iterable
     * stores an empty list.
     */
    override fun setValues(name: String, values: Iterable<String>) 
    {
        val s = UrlCodec.encode(name, false)
        val list = ArrayList<String>(CollectionSizes.sizeOrDefault(values, 10))
        for (value in values) {
            list.add(UrlCodec.encode(value, true))
        }
        (this.target as ValuesBuilder).setValues(s, list)
    }
    /**
     * Records the failure in flag before forwarding, so later release calls close items here
     * instead of passing them on.
     */
    override fun onError(e: Throwable) {
        this.flag = true
        (this.target as StreamListener).onError(e)
    }
    /**
     * Checks presence first, so an absent key returns null rather than the empty default.
     */
    fun getPref(key: String): String? 
    {
        val prefs = this.target as SharedPreferences
        var value: String? = null
        if (prefs.contains(key)) 
        {
            value = prefs.getString(key, "")
        }
        return value
    }
    override fun isFlag(): Boolean
    {
        return this.flag
    }
    fun isFlagSet(): Boolean
    {
        return this.flag
    }
    /**
     * Flag on means setup failed, so the event is dropped with a note. Otherwise the event is sent
     * at default priority, and any throwable from sending becomes a logged failure message.
     */
    fun logBillingEvent(
        logEvent: zzlk
    ) 
    {
        var message: String
        if (this.flag) 
        {
            message = "Skipping logging since initialization failed."
        } 
        else 
        {
            try 
            {
                (this.target as EventTransport).send(TransportEvent(logEvent, Priority.DEFAULT, null), IgnoringCallback(16))
                return
            }
            catch (unused: Throwable) 
            {
                message = "logging failed."
            }
        }
        zze.zzl("BillingLogger", message)
    }
    /**
     * Throws on a null sequence or a negative start, and on a start past the end, because length
     * minus start is then negative. Without a check object the flag decides. A check result of 0
     * gives true, 1 gives false, and any other result falls back to the flag.
     */
    fun matchesAt(
        sequence: CharSequence?,
        start: Int
    ): Boolean 
    {
        if (sequence == null || start < 0 || sequence.length - start < 0) 
        {
            throw IllegalArgumentException()
        }
        val check = this.target as DirectionCheck?
            ?: return this.isFlagSet()
        val result = check.check(sequence, start)
        return if (result != 0) {
            if (result != 1) {
                isFlagSet()
            } else {
                false
            }
        } else {
            true
        }
    }
    /**
     * Bytes, shorts and ints are widened to Long before formatting, so each prints as a plain
     * decimal such as -5.
     */
    fun writeByte(value: Byte) 
    {
        val writer = this.target as JsonStringWriter
        writer.write(value.toLong().toString())
    }
    /**
     * Reserves one slot, then raises size before storing, so the char lands at the old end index.
     */
    fun writeChar(ch: Char) {
        val writer = this.target as JsonStringWriter
        writer.ensureTotalCapacity(writer.size, 1)
        val index = writer.size
        writer.size = index + 1
        (writer.array as CharArray)[index] = ch
    }
    /**
     * Fast path: copies the whole value after an opening quote and scans it. If no char needs
     * escaping, only the closing quote is added.
     */
    fun writeJsonString(value: String)
    {
        val writer = this.target as JsonStringWriter
        // The two extra slots hold the opening and closing quotes.
        val length = value.length + 2
        writer.ensureTotalCapacity(writer.size, length)
        val charArray = writer.array as CharArray
        val quoteIndex = writer.size
        val firstIndex = quoteIndex + 1
        charArray[quoteIndex] = '\"'
        val chars = value.toCharArray()
        System.arraycopy(chars, 0, charArray, firstIndex, chars.size)
        val endIndex = chars.size + firstIndex
        var position = firstIndex
        while (position < endIndex) {
            val current = charArray[position]
            val markers = EscapeTables.markers
            // A char outside the table, or one whose marker is 0, needs no escaping.
            if (current.code >= markers.size || markers[current.code].toInt() == 0) {
                position++
                continue
            }
            // A character needs escaping: rewrite the rest of the value, escaping as it goes
            val valueLength = value.length
            for (index in position - firstIndex until valueLength) {
                // Each step reserves at least two slots, enough for a backslash pair.
                writer.ensureTotalCapacity(position, 2)
                val charAt = value[index]
                val table = EscapeTables.markers
                if (charAt.code < table.size) {
                    val marker = table[charAt.code]
                    if (marker.toInt() != 0) {
                        // Marker 1 means a full replacement string from the table. Any other
                        // nonzero marker is written as a backslash followed by the marker itself
                        // as a char.
                        if (marker.toInt() == 1) {
                            val escaped = EscapeTables.replacements[charAt.code]!!
                            writer.ensureTotalCapacity(position, escaped.length)
                            escaped.toCharArray(writer.array as CharArray, position, 0, escaped.length)
                            position = escaped.length + position
                            writer.size = position
                            continue
                        }
                        val array = writer.array as CharArray
                        array[position] = '\\'
                        array[position + 1] = marker.toInt().toChar()
                        position += 2
                        writer.size = position
                        continue
                    }
                }
                (writer.array as CharArray)[position] = charAt
                position++
            }
            // Adds the closing quote after the escaped text; size ends one past it.
            writer.ensureTotalCapacity(position, 1)
            (writer.array as CharArray)[position] = '\"'
            writer.size = position + 1
            return
        }
        // Example: a 3-char value written at size 10 puts the opening quote at 10 and the chars at
        // 11 to 13, then the closing quote at 14, leaving size 15.
        charArray[endIndex] = '\"'
        writer.size = endIndex + 1
    }
    override fun notifyInt(value: Int) 
    {
        (this.target as StreamListener).notifyInt(value)
    }
    @Synchronized
    fun postOrRun(task: PendingTask, deferred: Boolean) 
    {
        if (!this.flag && !deferred) 
        {
            this.flag = true
            task.run()
            this.flag = false
        }
        else {
            (this.target as Handler).obtainMessage(1, task).sendToTarget()
        }
    }
    override fun putEntry(key: KeyDescriptor, value: Any?, extra: Any?): Any? 
    {
        // The value must be an Element and extra must be null, or the casts throw. The flag is
        // passed to toValue, and the result is stored in the map target under the key's name.
        val element = value as Element
        extra as Void?
        val name = key.keyName()
        val converted = element.toValue(this.flag)
        (this.target as MutableMap<Any?, Any?>).put(name, converted)
        return null
    }
    /**
     * Flag on writes synchronously with commit; flag off queues the write with apply.
     */
    fun putPreference(key: String, value: String) 
    {
        val editor = (this.target as SharedPreferences).edit().putString(key, value)
        if (this.flag) 
        {
            editor.commit()
        } 
        else 
        {
            editor.apply()
        }
    }
    /**
     * After onError or setCompleted has set flag, a Closeable item is closed quietly here and is
     * not forwarded.
     */
    override fun release(item: StreamItem)
    {
        if (this.flag)
        {
            if (item is Closeable)
            {
                StreamCloser.closeQuietly(item)
            }
            return
        }
        (this.target as StreamListener).release(item)
    }
    /**
     * Uses the same commit-or-apply choice as putPreference.
     */
    fun removePreference(key: String) 
    {
        val editor = (this.target as SharedPreferences).edit().remove(key)
        if (this.flag) {
            editor.commit()
        } else {
            editor.apply()
        }
    }
    fun resetFlag()
    {
        this.flag = false
    }
    /**
     * Setting flag before forwarding makes later release calls stop passing items on.
     */
    override fun setCompleted(completed: Boolean) 
    {
        this.flag = true
        (this.target as StreamListener).setCompleted(completed)
    }
    fun setFlag()
    {
        this.flag = true
    }
    /**
     * If a server already looks running, reports success for the same address without starting
     * another. Otherwise builds a DebugServer on the device address and port, stores it as target
     * and reports true; if construction or start throws, it reports false.
     */
    fun start(context: Context, connectionListener: ConnectionListener, port: Int, snackbarPot: VibrationHelper) {
        val address = AddressLookup.localAddress(context)
        // Port 8080, for example, appends ":8080" to the looked-up address.
        val hostAndPort = "$address:$port"
        if (isServerRunning()) 
        {
            if (this.flag) 
            {
                Log.d("AndroidRemoteDebugger", "Server is already running")
            }
            snackbarPot.onResult(hostAndPort, true)
            return
        }
        // Setting flag before the calls below makes every log line in this attempt print.
        this.flag = true
        try 
        {
            val server: HttpServer = DebugServer(context, address, port, connectionListener)
            this.target = server
            server.start()
            val message = "Android Remote Debugger is started. Go to: http://$hostAndPort"
            if (this.flag) {
                Log.d("AndroidRemoteDebugger", message)
            }
            snackbarPot.onResult(hostAndPort, true)
        } catch (e: Exception) {
            val message = Concat.of("Failed connection. ", hostAndPort, " is busy")
            if (this.flag) {
                Log.e("AndroidRemoteDebugger", message, e)
            }
            snackbarPot.onResult(hostAndPort, false)
        }
    }
    /**
     * For a column named "name", kind 4 yields "name COLLATE NOCASE ASC" with flag on or "name
     * ASC" with flag off. Kind 12 yields "FALL_THROUGH" with flag on, otherwise the target's text.
     */
    override fun toString(): String {
        when (this.kind) {
            4 -> {
                val b = this.flag
                val collate = this.target as SortField
                return if (b) {
                    TextJoin.concat(collate.columnName(), " COLLATE NOCASE ASC")
                } else {
                    TextJoin.concat(collate.columnName(), " ASC")
                }
            }
            12 -> return if (this.flag) "FALL_THROUGH" else this.target.toString()
            else -> return super.toString()
        }
    }
    fun unlock() {
        this.flag = false
    }
    /**
     * Forwards to the window callback and always reports the menu as opened.
     */
    override fun onMenuOpened(
        menu: PanelMenu
    ): Boolean 
    {
        val host = this.target as ToolbarActionBarHost
        host.windowCallback.onMenuOpened(108, menu)
        return true
    }
    /**
     * Adds the system bar insets to the sheet view's padding and margins. Each side changes only
     * when the behavior calls for it, and start and end initial padding swap under right-to-left
     * layout. The insets are returned unchanged.
     */
    override fun applyInsets(view: View, insets: WindowInsetsState, initialPadding: RelativePadding): WindowInsetsState 
    {
        val impl = insets.impl
        val systemBars = impl.getInsets(7)
        val gestures = impl.getInsets(32)
        val top = systemBars.top
        val bottomSheetBehavior = this.target as BottomSheetBehavior<*>
        bottomSheetBehavior.w = top
        val rtl = ViewHelpers.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        if (bottomSheetBehavior.o) {
            bottomSheetBehavior.v = insets.systemWindowInsetBottom()
            paddingBottom = bottomSheetBehavior.v + initialPadding.bottom
        }
        val left = systemBars.left
        if (bottomSheetBehavior.p) {
            // Example: left to right, an initial start of 16 and a left inset of 24 give a left
            // padding of 40; under right to left the initial end is used instead.
            paddingLeft = (if (rtl) initialPadding.end else initialPadding.start) + left
        }
        val right = systemBars.right
        if (bottomSheetBehavior.q) {
            paddingRight = (if (rtl) initialPadding.start else initialPadding.end) + right
        }
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left
            changed = true
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != right) {
            marginLayoutParams.rightMargin = right
            changed = true
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != systemBars.top) {
            marginLayoutParams.topMargin = systemBars.top
            changed = true
        }
        // Layout params are reassigned only when a margin actually changed, because setting them
        // requests a new layout.
        if (changed) {
            view.layoutParams = marginLayoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        // With flag on, the bottom gesture inset is copied into the behavior.
        val useGestureInsets = this.flag
        if (useGestureInsets) {
            bottomSheetBehavior.m = gestures.bottom
        }
        if (bottomSheetBehavior.o || useGestureInsets) {
            bottomSheetBehavior.P()
        }
        return insets
    }
    fun writeInt(value: Int) {
        (this.target as JsonStringWriter).write(value.toLong().toString())
    }
    fun writeLong(value: Long) {
        (this.target as JsonStringWriter).write(value.toString())
    }
    fun writeShort(value: Short) {
        (this.target as JsonStringWriter).write(value.toLong().toString())
    }
    fun writeString(v: String)
    {
        (this.target as JsonStringWriter).write(v)
    }
    fun prepare() {}
    fun finish() {}
    /**
     * Kind 10: with a null check, matchesAt answers from this flag alone.
     */
    constructor(algorithm: DirectionCheck?, flag: Boolean) : this(algorithm, 10, false)
    {
        this.flag = flag
    }
    /**
     * Kind 8 holds a text value with a flag.
     */
    constructor(flag: Boolean, text: String)
    {
        this.kind = 8
        this.flag = flag
        this.target = text
    }
}
