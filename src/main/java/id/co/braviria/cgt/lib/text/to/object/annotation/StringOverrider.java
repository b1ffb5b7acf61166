package id.co.braviria.cgt.lib.text.to.object.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for needs a String of text from half-declared offset.
 *
 * For example. {@link String 1234.056123} from offset {@link String 0000000.001234.056123} and
 * {@link StringOverrider#pattern()} is "{@link String ^0+}"
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface StringOverrider {
	
	/**
	 * Regular expression applied to the extracted text through String.replaceAll.
	 */
	String pattern();
	
	/**
	 * Text put in place of each match.
	 */
	String replacement();
	
	boolean trimming() default false;
}
