/*
 * Checks that InlineParser cuts a single line into slices given by begin index and length and
 * converts each slice to its field type. A bad date slice raises ParseException, and a line too
 * short for a slice raises StringIndexOutOfBoundsException.
 */
package id.co.braviria.cgt.lib.text.to.object;

import id.co.braviria.cgt.lib.text.to.object.annotation.DatePattern;
import id.co.braviria.cgt.lib.text.to.object.annotation.InlineValueMapper;
import id.co.braviria.cgt.lib.text.to.object.annotation.StringOverrider;
import org.junit.Test;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class InlineParserTest {
	
	/**
	 * The test line splits as "20261212", "  00123", "A", "true", "0012.50", covering columns 0 to
	 * 26.
	 */
	static class Record {
		@InlineValueMapper(beginIndex = 0, length = 8, type = Date.class)
		@DatePattern(pattern = "yyyyMMdd")
		Date date;
		
		@InlineValueMapper(beginIndex = 8, length = 7, type = String.class)
		@StringOverrider(pattern = "^0+", replacement = "", trimming = true)
		String account;
		
		/**
		 * With no length given, one character is read, here 'A' at column 15.
		 */
		@InlineValueMapper(beginIndex = 15, type = Character.class)
		Character status;
		
		@InlineValueMapper(beginIndex = 16, length = 4, type = Boolean.class)
		Boolean active;
		
		@InlineValueMapper(beginIndex = 20, length = 7, type = Double.class)
		Double amount;
	}
	
	/**
	 * Each field reads one blank character, showing what allowEmpty yields for each type.
	 */
	static class Blank {
		@InlineValueMapper(beginIndex = 0, type = Date.class, allowEmpty = true)
		Date date;
		
		@InlineValueMapper(beginIndex = 1, type = Boolean.class, allowEmpty = true)
		Boolean active;
		
		@InlineValueMapper(beginIndex = 2, type = Integer.class, allowEmpty = true)
		Integer count;
	}
	
	@Test
	public void fillsEachMappedTypeFromItsSlice() throws Exception {
		Record record = new Record();
		assertSame(record, new InlineParser<Record>().parse(record, "20261212  00123Atrue0012.50"));
		
		assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 12).getTime(), record.date);
		// Getting "123" from "  00123" shows that trimming happens before the leading-zero pattern
		// is applied.
		assertEquals("123", record.account);
		assertEquals(Character.valueOf('A'), record.status);
		assertEquals(Boolean.TRUE, record.active);
		assertEquals(Double.valueOf(12.5), record.amount);
	}
	
	@Test
	public void allowEmptyGivesNullFalseOrZero() throws Exception {
		Blank blank = new InlineParser<Blank>().parse(new Blank(), "   ");
		
		assertNull(blank.date);
		assertEquals(Boolean.FALSE, blank.active);
		assertEquals(Integer.valueOf(0), blank.count);
	}
	
	@Test
	public void rejectsBadDateAndShortLine() {
		InlineParser<Record> parser = new InlineParser<>();
		
		assertThrows(ParseException.class, () -> parser.parse(new Record(), "2026AB12  00123Atrue0012.50"));
		// An 8-character line has no text for the account slice, which starts at column 8.
		assertThrows(StringIndexOutOfBoundsException.class, () -> parser.parse(new Record(), "20261212"));
	}
}
