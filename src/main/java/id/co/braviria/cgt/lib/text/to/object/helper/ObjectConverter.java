package id.co.braviria.cgt.lib.text.to.object.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helper for convert object to object
 *
 */
public class ObjectConverter {
	
	/**
	 * Handling default convertion for number
	 *
	 * @param value value of {@link String text} on offset
	 * @param type primitive type
	 * @return objective conversion. <br/>
	 * if value cannot be parse into target type number, that will throw {@link NumberFormatException}
	 */
	public static Object convertToNumber(String value, Class type) {
		// Supports only Integer, Float, Long and Double; any other type gives null. Surrounding
		// spaces make the integer parsers throw.
		if(type == Integer.class) {
			return Integer.parseInt(value);
		} else if(type == Float.class) {
			return Float.parseFloat(value);
		} else if(type == Long.class) {
			return Long.parseLong(value);
		} else if(type == Double.class) {
			return Double.parseDouble(value);
		}
		return null;
	}
	
	/**
	 * Same as {@link #convertToNumber(String, Class)}, but an empty or blank value
	 * is parsed as zero.
	 *
	 * @param value that will be parse
	 * @param type target number type
	 * @return parsed number, zero for an empty or blank value,
	 * or null for an unsupported type
	 */
	public static Object convertToNumberIncludeEmptyString(String value, Class type) {
		// An empty or blank value becomes "0"; a single digit such as "7" is parsed as it is.
		if(type == Integer.class) {
			return Integer.parseInt(value.trim().length() > 0 ? value : "0");
		} else if(type == Float.class) {
			return Float.parseFloat(value.trim().length() > 0 ? value : "0");
		} else if(type == Long.class) {
			return Long.parseLong(value.trim().length() > 0 ? value : "0");
		} else if(type == Double.class) {
			return Double.parseDouble(value.trim().length() > 0 ? value : "0");
		}
		return null;
	}
	
	/**
	 * Try parse {@link String text} to {@link Date date}.
	 *
	 * @param value text written in the given pattern
	 * @param pattern format of date inside text. (Eg. "yyyy-MM-dd HH:mm")
	 * @throws ParseException When date format and value of text are doesn't match
	 * @return A parsed {@link String} to {@link Date date}
	 */
	public static Date convertDate(String value, String pattern) throws ParseException {
		// A length is never negative, so this check never returns null.
		if(value.length() < 0) {
			return null;
		}
		// A new formatter is made for each call because SimpleDateFormat is not thread-safe. Its
		// parse reads only a leading date and ignores trailing text.
		return new SimpleDateFormat(pattern).parse(value);
	}
}
