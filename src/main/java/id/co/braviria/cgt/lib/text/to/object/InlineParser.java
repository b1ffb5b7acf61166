package id.co.braviria.cgt.lib.text.to.object;

import id.co.braviria.cgt.lib.text.to.object.annotation.DatePattern;
import id.co.braviria.cgt.lib.text.to.object.annotation.InlineValueMapper;
import id.co.braviria.cgt.lib.text.to.object.annotation.StringOverrider;
import id.co.braviria.cgt.lib.text.to.object.helper.ObjectConverter;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.Date;

/**
 * Default parser for {@link AbstractInlineParser}
 *
 * @param <E> An element to converted
 */
public class InlineParser<E> extends AbstractInlineParser<E> {
	
	/**
	 * Fills each field of the element's own class that carries InlineValueMapper from a fixed
	 * slice of the line, then returns the same instance.
	 */
	@Override
	public E parse(E element, String inline) throws ParseException, IllegalAccessException {
		for (Field field : element.getClass().getDeclaredFields()){
			// field are contain annotation InlineValueMapper
			if(field.isAnnotationPresent(InlineValueMapper.class)){
				InlineValueMapper mapper = field.getDeclaredAnnotation(InlineValueMapper.class);
				field.setAccessible(true);
				
				// The slice is beginIndex up to beginIndex + length; a line too short for it
				// throws StringIndexOutOfBoundsException.
				String value = inline.substring(mapper.beginIndex(), mapper.beginIndex() + mapper.length());
				StringOverrider stringOverrider = field.getDeclaredAnnotation(StringOverrider.class);
				DatePattern datePattern = field.getDeclaredAnnotation(DatePattern.class);
				
				// StringOverrider runs before any conversion, so conversion and the empty check
				// see the trimmed and replaced text.
				value = stringOverrider != null ? getStringOverriderResult(stringOverrider, value) : value;
				
				if(mapper.type() == Date.class) {
					if(mapper.allowEmpty()){
						// if value is empty, set to null instead
						field.set(element, value.length() > 1 ? ObjectConverter.convertDate(value, datePattern.pattern()) : null);
					} else {
						field.set(element, ObjectConverter.convertDate(value, datePattern.pattern()));
					}
				} else if(mapper.type() == String.class){
					field.set(element, value);
				} else if(mapper.type() == Character.class){
					// Throws when the overridden value is empty.
					field.set(element, value.charAt(0));
				} else if(mapper.type() == Boolean.class) {
					if(mapper.allowEmpty()){
						// With allowEmpty, one character or less gives false.
						field.set(element, value.length() > 1 ? Boolean.valueOf(value) : false);
					} else {
						field.set(element, Boolean.valueOf(value));
					}
				}  else {
					if(mapper.allowEmpty()) {
						field.set(element, ObjectConverter.convertToNumberIncludeEmptyString(value, mapper.type()));
					}else {
						field.set(element, ObjectConverter.convertToNumber(value, mapper.type()));
					}
				}
			}
		}
		return element;
	}
	
	/**
	 * Get an override from {@link StringOverrider} annotation
	 *
	 * @param stringOverrider Annotation instance
	 * @param value value from an offset original string
	 * @return new String that are already on process from {@link StringOverrider}
	 */
	private String getStringOverriderResult(StringOverrider stringOverrider, String value) {
		// Trimming runs before the replacement, so a pattern anchored with ^ sees the text without
		// its leading spaces.
		if(stringOverrider.trimming()) {
			value = value.trim();
		}
		
		// The pattern is a regular expression and the replacement may use group references such as
		// $1.
		return value.replaceAll(stringOverrider.pattern(), stringOverrider.replacement());
	}
}
