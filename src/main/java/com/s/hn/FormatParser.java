/*
 * Splits a format string such as an..25 into its letters and length bounds: the letters choose the
 * validator type, and the text after them gives the minimum and maximum.
 */
package com.s.hn;

public class FormatParser {

	private FormatParser() {}

	// Upper length bound from the part after the letters; 255 when no length is given.
	public static int getMax(String format) {
		// The letter count doubles as the start index of the length part, which assumes that all
		// letters come first; for an..25 it is 2, leaving ..25.
		int indexOfStartingPosition = getLetters(format).length();
		
		if(indexOfStartingPosition == format.length())
			return 255;
		
		String substring = format.substring(indexOfStartingPosition);
		
		// Separators are tried in the order .., - and :, and a bare number such as the one in n12
		// gives a maximum of 12.
		if(substring.contains(".."))
			return Integer.parseInt(substring.split("\\.\\.")[1]);
		else if(substring.contains("-"))
			return Integer.parseInt(substring.split("-")[1]);
		else if(substring.contains(":"))
			return Integer.parseInt(substring.split(":")[1]);
		else return Integer.parseInt(substring);
	}

	// Lower length bound from the part after the letters; 0 when no length is given.
	public static int getMin(String format) {
		int indexOfStartingPosition = getLetters(format).length();
		
		if(indexOfStartingPosition == format.length())
			return 0;
		
		String substring = format.substring(indexOfStartingPosition);
		// A leading .. as in ..25 yields a minimum of 0, and only this separator tolerates an
		// empty lower side.
		if(substring.contains("..")) {
			String min = substring.split("\\.\\.")[0];
			return min.isEmpty() ? 0 : Integer.parseInt(min);
		}
		else if(substring.contains("-"))
			return Integer.parseInt(substring.split("-")[0]);
		else if(substring.contains(":"))
			return Integer.parseInt(substring.split(":")[0]);
		else return Integer.parseInt(substring);
	}
	
	public static String getLetters(String format) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < format.length(); i++) {
			if (Character.isAlphabetic(format.charAt(i))) {
				sb.append(format.charAt(i));
			}
		}

		return sb.toString();
	}
}
