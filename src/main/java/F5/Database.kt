package F5

import C5.e_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.database.DatabaseException
import java.net.URI
import java.util.Random

/** A parsed database URL: [a] its root URL, [b] the path after it. */
class ParsedUrl(@JvmField val a: String, @JvmField val b: e_2)

object n_2 {
    /** Splits [url] into the database root and its path. */
    @JvmStatic
    fun d(url: String?): ParsedUrl {
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            throw DatabaseException("Invalid Firebase Database url specified: $url")
        }
        if (uri.scheme == null || uri.host == null) throw DatabaseException("Invalid Firebase Database url specified: $url")
        val root = uri.scheme + "://" + uri.host + (if (uri.port != -1) ":" + uri.port else "")
        return ParsedUrl(root, e_2(uri.path ?: ""))
    }

    /** Fails when [condition] does not hold. */
    @JvmStatic
    fun c(condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed")
    }
}

/** Checks of paths and values before a write. */
object o_2 {
    private val invalidKeyChars = Regex("[\\[\\].#$/\\u0000-\\u001F\\u007F]")

    /** A path string: no key may hold '.', '#', '$', '[' or ']'. */
    @JvmStatic
    fun a(path: String) {
        if (Regex("[\\[\\].#$]").containsMatchIn(path)) {
            throw DatabaseException("Invalid Firebase Database path: $path. Firebase Database paths must not contain '.', '#', '$', '[', or ']'")
        }
    }

    /** A path string from the root, which may start with ".info". */
    @JvmStatic
    fun b(path: String) = a(if (path.startsWith(".info")) path.substring(5) else if (path.startsWith("/.info")) path.substring(6) else path)

    /** A value to write: plain values, or maps of them under valid keys. */
    @JvmStatic
    fun c(value: Any?) {
        if (value is Map<*, *>) {
            for ((name, child) in value) {
                if (!name.toString().startsWith(".")) key(name.toString())
                c(child)
            }
        } else if (value is List<*>) {
            value.forEach { c(it) }
        } else if (value is Double && (value.isNaN() || value.isInfinite())) {
            throw DatabaseException("Invalid value: Value cannot be NaN, Inf or -Inf.")
        }
    }

    /** A key: not empty, without '.', '#', '$', '[', ']', '/' or control characters. */
    @JvmStatic
    fun key(name: String) {
        if (name.isEmpty() || invalidKeyChars.containsMatchIn(name)) {
            throw DatabaseException("Invalid key: $name. Keys must not contain '/', '.', '#', '$', '[', or ']'")
        }
    }
}

/** State of the push-id maker: [a] its random source, [b] the last time used, [c] the last 12 random digits. */
object k {
    @JvmField
    val a = Random()

    @JvmField
    var b = 0L

    @JvmField
    val c = IntArray(12)
}

/** Completes [source] when a write ends: with success, or with the write's failure. */
class m_2(private val source: TaskCompletionSource<Void>) {
    fun a(error: Exception?) {
        if (error == null) source.setResult(null) else source.setException(error)
    }
}

/** A write's task [a] with the listener [b] that completes it. */
class h_2(@JvmField val a: Task<Void>, @JvmField val b: m_2)
