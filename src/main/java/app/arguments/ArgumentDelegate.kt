package app.arguments

/** The fragment-argument delegate, under the name the preview screen imports. */
typealias ArgumentDelegate<T> = args.ArgumentDelegate<T>
