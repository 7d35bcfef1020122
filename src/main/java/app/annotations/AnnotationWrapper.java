/*
 * Holds one annotation object so it can be passed wherever an Annotated value is expected.
 */
package app.annotations;

import java.lang.annotation.Annotation;

import app.reflect.Annotated;

public final class AnnotationWrapper implements Annotated {
   public final Annotation annotation;

   public AnnotationWrapper(Annotation annotation) {
      this.annotation = annotation;
   }
}
