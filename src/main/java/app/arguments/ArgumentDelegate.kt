package app.arguments

/** The fragment-argument delegate under the name the preview imports. */
typealias ArgumentDelegate<T> = args.ArgumentDelegate<T>
