package ime

/** Content committed by an input method; [content] is its InputContentInfoCompat. */
class InputContentHolder(val content: Any?)
