package id.co.braviria.cgt.lib.text.to.object.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicator for casting from a String's offset to POJO
 *
 * you can use this annotation on your POJO's field
 * for getting a result from offset or text field
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InlineValueMapper {
	
	/**
	 * An index with from offset of the text
	 */
	int beginIndex();
	
	/**
	 * Size of text content
	 */
	int length() default 1;
	
	/**
	 * Casting from a string to {@link String int} or {@link String Double}
	 */
	Class type();

	/**
	 * Null support value. often happened in a bulk import data from text file and that null value
	 * implicit from text with blank value on certain offset
	 */
	boolean allowEmpty() default false;
}
