package id.co.braviria.cgt.lib.text.to.object.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for String field in object that will holds a another value from
 * another index array offset inside text.
 *
 * You can ignore if your sure about you will set that field manually.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ArrayValueMapper {
	
	/**
	 * Position in the array, counted from the start unless descending is true.
	 */
	int index();
	
	/**
	 * Casting from a string to {@link String int} or {@link String Double}
	 */
	Class type();

	/**
	 * Null support value. often happened in a bulk import data from text file and that null value
	 * implicit from text with blank value on certain offset
	 */
	boolean allowEmpty() default false;

	/**
	 * Ascending by default, could be descending (index counted from the end) by setting it to true
	 */
	boolean descending() default false;
}
