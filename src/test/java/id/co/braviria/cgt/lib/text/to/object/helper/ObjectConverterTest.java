/*
 * Covers the ObjectConverter helpers. They parse Integer, Float, Long and Double from text and
 * return null for other number types. One variant reads empty or blank text as zero. Dates are
 * parsed against a given pattern.
 */
package id.co.braviria.cgt.lib.text.to.object.helper;

import org.junit.Test;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

public class ObjectConverterTest {
	
	@Test
	public void convertsEachSupportedNumberType() {
		assertEquals(12, ObjectConverter.convertToNumber("12", Integer.class));
		assertEquals(1.5f, ObjectConverter.convertToNumber("1.5", Float.class));
		assertEquals(12345678901L, ObjectConverter.convertToNumber("12345678901", Long.class));
		assertEquals(2.25, ObjectConverter.convertToNumber("2.25", Double.class));
		// Short is not a supported type, so the result is null rather than an exception.
		assertNull(ObjectConverter.convertToNumber("12", Short.class));
		// Surrounding spaces are not trimmed here, so " 12" is rejected.
		assertThrows(NumberFormatException.class, () -> ObjectConverter.convertToNumber(" 12", Integer.class));
	}
	
	@Test
	public void emptyOrBlankCountsAsZero() {
		assertEquals(0, ObjectConverter.convertToNumberIncludeEmptyString("", Integer.class));
		// Blank text counts as zero, just like the empty string.
		assertEquals(0, ObjectConverter.convertToNumberIncludeEmptyString(" ", Integer.class));
		assertEquals(7, ObjectConverter.convertToNumberIncludeEmptyString("7", Integer.class));
		assertEquals(12L, ObjectConverter.convertToNumberIncludeEmptyString("12", Long.class));
		assertNull(ObjectConverter.convertToNumberIncludeEmptyString("12", Short.class));
	}
	
	@Test
	public void convertsDateWithPatternOrThrows() throws Exception {
		assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 12, 8, 30).getTime(),
				ObjectConverter.convertDate("12/12/2026 08:30", "dd/MM/yyyy HH:mm"));
		// The text does not match the dd/MM/yyyy pattern, so the date parse throws.
		assertThrows(ParseException.class, () -> ObjectConverter.convertDate("2026-12-12", "dd/MM/yyyy"));
	}
}
