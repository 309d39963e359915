// Stand-in for the RecentlyNonNull annotation that Google's Play services SDK jars carry (none of
// those jars is on the class path here); the app's copy of the UMP SDK is annotated with it.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
