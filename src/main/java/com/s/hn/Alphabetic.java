/*
 * Rejects a field whose string length is outside the format's range, or whose characters are not
 * all alphabetic unless the value skips that check.
 */
package com.s.hn;

import com.sdk.data.Field;

public class Alphabetic extends FormatValidator{
	
	public Alphabetic(String format){
		super(format);
	}
	
	@Override
	public void validate(Field field) {
		
		String data = (String)field.getValue().asString();
		
		boolean isAlphabets = data.chars().allMatch(p -> Character.isAlphabetic(p));
		
		// The length rule is never waived, and an empty string passes the character test because
		// allMatch holds on no characters.
		if(!(range.inRange(data.length()) && (field.getValue().skipsCharacterCheck() || isAlphabets))){
			String name = field.getName();
			String message = new StringBuilder("Data configured for ").append(name)
					.append(" is incorrect. Data should strictly contain only alphabetic characters").toString();

			throw new IllegalArgumentException(message);
		}
		
	}
	
}
