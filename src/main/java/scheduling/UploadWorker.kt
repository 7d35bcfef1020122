package scheduling

/** Uploads stored events; holds the store it reads from. */
interface UploadWorker {
    val eventStore: Any?
}
