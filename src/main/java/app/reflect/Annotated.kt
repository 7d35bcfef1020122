package app.reflect

/**
 * Marks something that carries an annotation (app.annotations.AnnotationWrapper).
 */
interface Annotated
