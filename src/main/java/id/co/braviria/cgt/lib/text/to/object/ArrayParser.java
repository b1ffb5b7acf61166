/*
 * Fills the annotated fields of a caller-supplied object from an array of text tokens, such as a
 * split delimited record. parse walks the object's declared fields. A field with ArrayMergingValue
 * gets its listed tokens joined by mergeStringArray, and one with ArrayValueMapper gets a single
 * token picked from the front or the back. The text is then converted to the annotation's type
 * through ObjectConverter and written by reflection. The same object is filled in place and
 * returned, so fields without either annotation keep their values.
 */
package id.co.braviria.cgt.lib.text.to.object;

import id.co.braviria.cgt.lib.text.to.object.annotation.ArrayMergingValue;
import id.co.braviria.cgt.lib.text.to.object.annotation.ArrayValueMapper;
import id.co.braviria.cgt.lib.text.to.object.annotation.DatePattern;
import id.co.braviria.cgt.lib.text.to.object.helper.ObjectConverter;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.Date;

/**
 * Default parser for {@link AbstractArrayParser}
 *
 * @param <E> An element to converted
 */
public class ArrayParser<E> extends AbstractArrayParser<E> {
	
	@Override
	public E parse(E element, String[] content) throws ParseException, IllegalAccessException {
		String value = null;
		// getDeclaredFields covers only this class's own fields, not inherited ones; a field
		// carrying both annotations is handled as a merged value only.
		for (Field field : element.getClass().getDeclaredFields()) {
			
			if (field.isAnnotationPresent(ArrayMergingValue.class)) {
				ArrayMergingValue mapper = field.getDeclaredAnnotation(ArrayMergingValue.class);
				field.setAccessible(true);
				
				// With allowEmpty, a merged value of one character or less gives a null Date and a
				// false Boolean; a blank number gives zero and an empty Character null.
				value = mergeStringArray(content, mapper.indexes());
				if (mapper.allowEmpty()) {
					
					if (mapper.type() == Date.class) {
						// A Date field must also carry DatePattern, whose pattern is handed to
						// SimpleDateFormat.
						DatePattern datePattern = field.getDeclaredAnnotation(DatePattern.class);
						field.set(element, value.length() > 1 ? ObjectConverter.convertDate(value, datePattern.pattern()) : null);
					} else if (mapper.type() == Boolean.class) {
						field.set(element, value.length() > 1 ? Boolean.valueOf(value) : false);
					} else if (mapper.type() == Character.class) {
						field.set(element, value.length() > 0 ? value.charAt(0) : null);
					} else if (mapper.type() == String.class) {
						field.set(element, value);
					} else {
						field.set(element, ObjectConverter.convertToNumberIncludeEmptyString(value, mapper.type()));
					}
				} else {
					
					// Without allowEmpty no empty check is made: an empty value makes charAt throw
					// StringIndexOutOfBoundsException, a blank number throws
					// NumberFormatException, and types other than Integer, Float, Long or Double
					// are set to null.
					if (mapper.type() == Date.class) {
						DatePattern datePattern = field.getDeclaredAnnotation(DatePattern.class);
						field.set(element, ObjectConverter.convertDate(value, datePattern.pattern()));
					} else if (mapper.type() == Boolean.class) {
						field.set(element, Boolean.valueOf(value));
					} else if (mapper.type() == Character.class){
						field.set(element, value.charAt(0));
					} else if (mapper.type() == String.class) {
						field.set(element, value);
					} else {
						field.set(element, ObjectConverter.convertToNumber(value, mapper.type()));
					}
				}
			} else if(field.isAnnotationPresent(ArrayValueMapper.class)) {
				ArrayValueMapper mapper = field.getDeclaredAnnotation(ArrayValueMapper.class);
				field.setAccessible(true);
				
				// With descending the index counts from the end: with 5 tokens, index 1 picks
				// content[3]; an index outside the array throws ArrayIndexOutOfBoundsException.
				value = content[!mapper.descending() ? mapper.index() : (content.length-1) - mapper.index()];
				// Same empty rule as for merged values.
				if (mapper.allowEmpty()) {
					if (mapper.type() == Date.class) {
						DatePattern datePattern = field.getDeclaredAnnotation(DatePattern.class);
						field.set(element, value.length() > 1 ? ObjectConverter.convertDate(value, datePattern.pattern()) : null);
					} else if (mapper.type() == Boolean.class) {
						field.set(element, value.length() > 1 ? Boolean.valueOf(value) : false);
					} else if (mapper.type() == Character.class) {
						field.set(element, value.length() > 0 ? value.charAt(0) : null);
					} else if (mapper.type() == String.class) {
						field.set(element, value);
					} else {
						field.set(element, ObjectConverter.convertToNumberIncludeEmptyString(value, mapper.type()));
					}
				} else {
					if (mapper.type() == Date.class){
						DatePattern datePattern = field.getDeclaredAnnotation(DatePattern.class);
						field.set(element, ObjectConverter.convertDate(value, datePattern.pattern()));
					} else if (mapper.type() == Boolean.class) {
						field.set(element, Boolean.valueOf(value));
					} else if (mapper.type() == Character.class){
						field.set(element, value.charAt(0));
					} else if (mapper.type() == String.class) {
						field.set(element, value);
					} else {
						field.set(element, ObjectConverter.convertToNumber(value, mapper.type()));
					}
				}
			}
		}
		return element;
	}
	
	public Object convert(String content) {
		return null;
	}
	
	/**
	 * Merging string from text array
	 *
	 * @param array {@link String} array to merged
	 * @param indexes index array to merge from text array
	 * @return {@link String} that merged
	 */
	public String mergeStringArray(String[] array, int ...indexes) {
		// Tokens are joined in the order of indexes with no separator, and an index may repeat:
		// {"AB","CD","EF"} with indexes 2,0 gives "EFAB", and no indexes gives "". Taking up to
		// two tokens per pass gives the same result as taking one.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i<indexes.length;) {
			sb.append(array[indexes[i++]]);
			if(i < indexes.length){
				sb.append(array[indexes[i++]]);
			}
		}
		
		return sb.toString();
	}
}
