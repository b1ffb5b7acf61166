/*
 * Checks that ArrayParser fills annotated fields from a string array. Indexes can count from the
 * start or, with descending, from the end. Several elements can be joined into one field. Fields
 * marked allowEmpty turn empty text into null, FALSE or zero. An array too short for a mapped
 * index throws.
 */
package id.co.braviria.cgt.lib.text.to.object;

import id.co.braviria.cgt.lib.text.to.object.annotation.ArrayMergingValue;
import id.co.braviria.cgt.lib.text.to.object.annotation.ArrayValueMapper;
import id.co.braviria.cgt.lib.text.to.object.annotation.DatePattern;
import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class ArrayParserTest {
	
	/**
	 * Row reads the date with the default DatePattern, which the first test shows accepts
	 * "2026-12-12".
	 */
	static class Row {
		@ArrayValueMapper(index = 0, type = Long.class)
		Long id;
		
		@ArrayValueMapper(index = 1, type = Date.class)
		@DatePattern
		Date date;
		
		@ArrayValueMapper(index = 0, type = String.class, descending = true)
		String city;
		
		/**
		 * The indexes are joined in the listed order, not in sorted order.
		 */
		@ArrayMergingValue(indexes = {3, 2}, type = String.class)
		String account;
	}
	
	static class Blank {
		@ArrayValueMapper(index = 0, type = Date.class, allowEmpty = true)
		Date date;
		
		@ArrayValueMapper(index = 1, type = Boolean.class, allowEmpty = true)
		Boolean active;
		
		@ArrayValueMapper(index = 2, type = Integer.class, allowEmpty = true)
		Integer count;
		
		@ArrayValueMapper(index = 3, type = String.class, allowEmpty = true)
		String name;
		
		/**
		 * A Character field takes the first letter of its text, so "Budi" gives 'B'.
		 */
		@ArrayValueMapper(index = 3, type = Character.class, allowEmpty = true)
		Character initial;
		
		/**
		 * An empty string mapped to a Character gives null rather than a default character.
		 */
		@ArrayValueMapper(index = 0, type = Character.class, allowEmpty = true)
		Character none;
		
		@ArrayMergingValue(indexes = {3, 2}, type = String.class, allowEmpty = true)
		String label;
		
		/**
		 * Two empty elements join to "", which allowEmpty turns into 0.0.
		 */
		@ArrayMergingValue(indexes = {0, 1}, type = Double.class, allowEmpty = true)
		Double amount;
	}
	
	@Test
	public void fillsFromIndexesCountedBothWaysAndMerged() throws Exception {
		Row row = new Row();
		// The parser returns the same instance it was given, filled in place.
		assertSame(row, new ArrayParser<Row>().parse(row, new String[] {"42", "2026-12-12", "014", "0123456", "Jakarta"}));
		
		assertEquals(Long.valueOf(42), row.id);
		assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 12).getTime(), row.date);
		assertEquals("Jakarta", row.city);
		// Element 3 "0123456" is followed by element 2 "014".
		assertEquals("0123456014", row.account);
	}
	
	@Test
	public void allowEmptyGivesNullFalseOrZeroAndKeepsText() throws Exception {
		Blank blank = new ArrayParser<Blank>().parse(new Blank(), new String[] {"", "", "", "Budi"});
		
		assertNull(blank.date);
		assertEquals(Boolean.FALSE, blank.active);
		assertEquals(Integer.valueOf(0), blank.count);
		assertEquals("Budi", blank.name);
		assertEquals(Character.valueOf('B'), blank.initial);
		assertNull(blank.none);
		assertEquals("Budi", blank.label);
		assertEquals(Double.valueOf(0), blank.amount);
	}
	
	@Test
	public void missingIndexThrows() {
		// A one-element array cannot supply index 1, so the date mapping fails.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new ArrayParser<Row>().parse(new Row(), new String[] {"42"}));
	}
	
	@Test
	public void mergeFollowsTheOrderOfTheIndexes() {
		// Indexes 2, 0, 1 pick "c", "a", "b" in that order.
		assertEquals("cab", new ArrayParser<Row>().mergeStringArray(new String[] {"a", "b", "c"}, 2, 0, 1));
	}
}
