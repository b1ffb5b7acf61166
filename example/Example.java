/*
 * Demonstrates both parsers on standard input: each annotated field says where its text sits in
 * the line and what type it becomes. The parsers fill those fields on a new object per line. Any
 * line that fails to parse is reported and the loop moves on to the next line.
 */
import id.co.braviria.cgt.lib.text.to.object.ArrayParser;
import id.co.braviria.cgt.lib.text.to.object.InlineParser;
import id.co.braviria.cgt.lib.text.to.object.annotation.ArrayMergingValue;
import id.co.braviria.cgt.lib.text.to.object.annotation.ArrayValueMapper;
import id.co.braviria.cgt.lib.text.to.object.annotation.DatePattern;
import id.co.braviria.cgt.lib.text.to.object.annotation.InlineValueMapper;
import id.co.braviria.cgt.lib.text.to.object.annotation.StringOverrider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Date;

/**
 * Reads standard input line by line: a line with '|' is split into fields and filled into a
 * Customer, any other line is read as a fixed-width Transfer record.
 */
public class Example {
	
	/**
	 * Fixed-width layout: date in columns 0 to 7, account in 8 to 17 and amount in 18 to 26.
	 */
	static class Transfer {
		@InlineValueMapper(beginIndex = 0, length = 8, type = Date.class)
		@DatePattern(pattern = "yyyyMMdd")
		Date date;
		
		@InlineValueMapper(beginIndex = 8, length = 10, type = String.class)
		@StringOverrider(pattern = "^0+", replacement = "", trimming = true)
		String account;
		
		@InlineValueMapper(beginIndex = 18, length = 9, type = Double.class)
		Double amount;
		
		@Override
		public String toString() {
			return String.format("Transfer{date=%tF, account=%s, amount=%s}", date, account, amount);
		}
	}
	
	static class Customer {
		@ArrayValueMapper(index = 0, type = Integer.class)
		Integer id;
		
		/**
		 * Joins the second and third fields in that order into one string.
		 */
		@ArrayMergingValue(indexes = {1, 2}, type = String.class)
		String account;
		
		/**
		 * With descending set, index 0 counts from the end, so this is the last field.
		 */
		@ArrayValueMapper(index = 0, type = String.class, descending = true)
		String city;
		
		@Override
		public String toString() {
			return "Customer{id=" + id + ", account=" + account + ", city=" + city + "}";
		}
	}
	
	public static void main(String[] args) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = reader.readLine()) != null;) {
			try {
				if (line.contains("|")) {
					// The limit of -1 keeps trailing empty fields, so "7|a|" gives three elements
					// and indexes counted from the end stay aligned with the line.
					System.out.println(new ArrayParser<Customer>().parse(new Customer(), line.split("\\|", -1)));
				} else {
					System.out.println(new InlineParser<Transfer>().parse(new Transfer(), line));
				}
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
	}
}
