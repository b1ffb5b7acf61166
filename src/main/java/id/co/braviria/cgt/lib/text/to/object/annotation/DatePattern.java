package id.co.braviria.cgt.lib.text.to.object.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Support for handle {@link java.util.Date date type} inside {@link String text}.
 * This annotation has been delegated to default parser on {@link id.co.braviria.cgt.lib.text.to.object package} but
 * still likely to process the other way.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DatePattern {
	/**
	 * A SimpleDateFormat pattern. Parsing is lenient by default, so an out-of-range day rolls over
	 * into a later date.
	 */
	String pattern() default "yyyy-MM-dd";
}
