// Stand-in for androidx.hilt:hilt-work's HiltWorker annotation (hilt-work is served by no registry
// here); it marks a worker that the app's worker factory builds.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
