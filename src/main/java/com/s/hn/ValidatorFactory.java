/*
 * Builds a RecordBuilder that holds one format validator, chosen by the template's letters
 * regardless of case.
 */
package com.s.hn;

public class ValidatorFactory {

	public static RecordBuilder forFormat(String template){
			
		String letters = FormatParser.getLetters(template);

		RecordBuilder recordBuilder = new RecordBuilder();

		// All letters in the template are matched together, so AN..25 selects Alphanumeric, and
		// any other combination, or no letters at all, throws Incorrect format.
		switch (letters.toLowerCase()) {
		case "n":
			return recordBuilder.add(new Numeric(template));
		case "a":
			return recordBuilder.add(new Alphabetic(template));
		case "an":
			return recordBuilder.add(new Alphanumeric(template));
		case "b":
			return recordBuilder.add(new Binary(template));
		case "ans":
			return recordBuilder.add(new AlphanumericSpecial(template));
		case "cn":
			return recordBuilder.add(new CompressedNumeric(template));
		}

		throw new IllegalArgumentException("Incorrect format");
	}
	
}
